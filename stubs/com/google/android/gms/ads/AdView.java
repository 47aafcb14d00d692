/*
 * Stand-in for the ad service's banner view (an ad service is not rebuilt): it takes a request
 * and, having no ads to give, shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Loads a banner for request: there is none. */
	public void loadAd(AdRequest request) {
	}
}
