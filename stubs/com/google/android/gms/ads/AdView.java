// Stand-in for Google's ad SDK (not rebuilt here): a banner placeholder that serves no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View here, unlike the SDK's AdView, which is a ViewGroup.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Keeps the placeholder the layout gives: no ad is fetched. */
	public void loadAd(AdRequest request) {
	}
}
