package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's banner view, which this project does not rebuild: only the two
 * calls the screens make on it, and neither does anything.
 */
public class AdView {

	/**
	 * Empty, unlike the real AdView, which pauses its ad here.
	 */
	public void pause() {
	}

	public void destroy() {
	}

}
