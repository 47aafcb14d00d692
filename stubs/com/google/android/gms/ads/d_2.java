/* Stand-in for the ad service's request builder (an ad service is not rebuilt). */
package com.google.android.gms.ads;

public class d_2 {
	public b_2 a() {
		return new b_2();
	}
}
