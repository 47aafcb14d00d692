/*
 * Shows one category's messages in a ViewPager starting at the position given in the launching
 * intent. The category is read from the catname extra, and its messages go into categoryEntries
 * before TextPagerAdapter is built. The page counter and favorite star are set for the first page,
 * and each icon gets a listener that receives this activity, while MessageDao backs isSaved.
 */
package com.vellavex.sms.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.vellavex.sms.share.db.MessageDao;
import com.vellavex.sms.share.db.MessageEntry;

import java.util.Iterator;
import java.util.List;

public class SMSDisplayerActivity extends Activity {
	TextPagerAdapter pagerAdapter;
	  @SuppressWarnings("rawtypes")
	List categoryEntries = null;
	
	MessageDao database;

	  /**
	   * Current page, taken from the index extra and also used for the initial counter and star.
	   */
	  private int index;
	  @SuppressWarnings("unused")
	private int size;
	  private ImageView starIcon = null;
	  TextView pageIndicator = null;
	  ViewPager pager;
	  
	  final void shareText(String subject, String text)
	  {
	    Intent intent = new Intent("android.intent.action.SEND");
	    intent.setType("text/plain");
	    intent.putExtra("android.intent.extra.TEXT", text);
	    startActivity(Intent.createChooser(intent, "Send Message Via... "));
	  }
	  
	  /**
	   * Scans every collected entry and returns true on the first exact name match. text must not
	   * be null because equals is called on it.
	   */
	  public boolean isSaved(String text)
	  {
	    List<MessageEntry> entries = this.database.getCollected();
	    Iterator it = entries.iterator();
	    while(it.hasNext())
	    {
	    	MessageEntry entry = (MessageEntry)it.next();
	    	if(text.equals(entry.name)) return true;
	    }
	    return false;
	  }

	  public void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.main);
	    AdView adView = (AdView)this.findViewById(R.id.adView);
		// Request for Ads
	    	AdRequest adRequest1 = new AdRequest.Builder().build();

		// Load ads into Banner Views
		adView.loadAd(adRequest1);
	    database = new MessageDao(this);
	    // getExtras() must be non-null and carry catname, size and index. A missing int extra
	    // reads as 0.
	    String categoryName = getIntent().getExtras().getString("catname");
	    
	    SMSDataManager dataManager = SMSDataManager.getInstance(this);
	    this.categoryEntries = dataManager.loadMessages(categoryName);
	    
	    size = getIntent().getExtras().getInt("size");
	    index = getIntent().getExtras().getInt("index");
	    ((TextView)findViewById(R.id.cattitle)).setText(categoryName);
	    pageIndicator = (TextView)findViewById(R.id.page);
	    pagerAdapter = new TextPagerAdapter(this);
	    pager = (ViewPager)findViewById(R.id.awesomepager);
	    pager.setAdapter(pagerAdapter);
	    // The counter is 1-based. Example: index 0 in a 25-page adapter shows "1/25".
	    pageIndicator.setText((index + 1) + "/" + pagerAdapter.getCount());
	    String str = pagerAdapter.getText(index);
	    starIcon = (ImageView)findViewById(R.id.addtostar);
	    // The star is made visible only for favorites. Otherwise it keeps whatever visibility the
	    // layout gives it.
	    if (dataManager.isFavoriteText(str)) starIcon.setVisibility(View.VISIBLE);
	    pager.setCurrentItem(index);
	    // Attached after setCurrentItem, so the initial move to index is not reported to
	    // SmsPageChangeListener.
	    pager.setOnPageChangeListener(new SmsPageChangeListener(this));
	    ((ImageView)findViewById(R.id.shareicon)).setOnClickListener(new ShareSmsListener(this));
	    ((ImageView)findViewById(R.id.previcon)).setOnClickListener(new PreviousSmsListener(this));
	    ((ImageView)findViewById(R.id.nexticon)).setOnClickListener(new NextPageClickListener(this));
	    ((ImageView)findViewById(R.id.randicon)).setOnClickListener(new RandomPageClickListener(this));
	    ((ImageView)findViewById(R.id.addtostar)).setOnClickListener(new CollectPageClickListener(this));
	  }
}
