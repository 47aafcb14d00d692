package com.vellavex.sms.share;

import android.view.View;

import java.util.Random;

class RandomPageClickListener implements View.OnClickListener {
	final SMSDisplayerActivity activity;

	RandomPageClickListener(SMSDisplayerActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// Random.nextInt rejects a bound of zero, so getCount() must be positive on a click.
		this.activity.pager.setCurrentItem(new Random()
				.nextInt(this.activity.pagerAdapter.getCount()));
	}
}
