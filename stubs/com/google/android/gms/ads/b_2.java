/* Stand-in for the ad service's ad request (an ad service is not rebuilt). */
package com.google.android.gms.ads;

public class b_2 {
}
