package com.fensabex.screen.lock.country.love.pstr;

import java.util.Random;

/**
 * Interstitial pacing: lock-screen launches (min to max) and Splash clicks (minBig to maxBig)
 * between interstitials, and the Splash click counter.
 */
public class CC {
	public static int min = 3;
	public static int max = 5;
	public static int minBig = 2;
	public static int maxBig = 3;
	public static int startAd = 0;

	private static final Random random = new Random();

	/** A random int from min to max, both included. */
	public static int randInt(int min, int max) {
		return random.nextInt(max - min + 1) + min;
	}
}
