/*
 * Takes the text at the tapped row's index in the own-messages screen's texts list and passes it
 * to shareText, with "SMS" as the first argument.
 */
package com.vellavex.sms.share;

import android.view.View;
import android.widget.AdapterView;

class OwnItemClickListener implements AdapterView.OnItemClickListener {
	final MyOwnText ownText;

	OwnItemClickListener(MyOwnText ownText) {
		this.ownText = ownText;
	}

	public void onItemClick(AdapterView opview, View itemView, int position,
			long l) {
		String shareContent = (String) this.ownText.texts.get(position);
		this.ownText.shareText("SMS", shareContent);
	}
}
