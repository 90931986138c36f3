// Stand-in for the ad library's request: carries nothing, since the stand-in banner loads nothing.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
