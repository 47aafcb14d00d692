/*
 * Takes the text at the tapped row's index in the collect screen's texts list and passes it to
 * shareText, with "SMS" as the first argument.
 */
package com.vellavex.sms.share;

import android.view.View;
import android.widget.AdapterView;

class CollectItemClickListener implements AdapterView.OnItemClickListener {
	final MyCollectText collectText;

	CollectItemClickListener(MyCollectText collectText) {
		this.collectText = collectText;
	}

	public void onItemClick(AdapterView opview, View itemView, int position,
			long l) {
		String shareContent = (String) this.collectText.texts.get(position);
		this.collectText.shareText("SMS", shareContent);
	}
}
