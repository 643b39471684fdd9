/*
 * Checks the more-apps screen: each of its ten tiles opens a different store listing as a view
 * intent. The share button wraps a send intent in a chooser whose text links to this app's
 * listing. The rate button opens this app's own listing.
 */
package com.galrorix.fruitvg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {

	private static final String STORE = "https://play.google.com/store/apps/details?id=";

	@Test
	public void tilesOpenTheirListingsShareUsesChooserRateOpensStore() {
		// Not made visible: the tiles' pulse loops for as long as they are drawn, and idling the
		// host's looper through it would never end.
		MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class).create().get();
		int[] tiles = { R.id.linearhghhjhj, R.id.linearLayout1fgd, R.id.linearhghhjhj1, R.id.linearLayout1fgd1,
				R.id.linear3and1, R.id.linear3and2, R.id.linear4and1, R.id.linear4and2, R.id.linear5and1, R.id.linear5and2 };
		// Collecting the addresses in a set catches two tiles pointing at the same listing, since
		// the set would then hold fewer than ten.
		Set<String> listings = new HashSet<String>();
		for (int tile : tiles) {
			more.findViewById(tile).performClick();
			// getNextStartedActivity consumes each intent, so every click is followed by exactly
			// one read.
			Intent listing = shadowOf(more).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, listing.getAction());
			assertTrue(listing.getDataString().startsWith(STORE));
			listings.add(listing.getDataString());
		}
		assertEquals(tiles.length, listings.size());

		more.findViewById(R.id.txt_main_share_game).performClick();
		Intent chooser = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The send intent sits inside the chooser as its EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE + "com.galrorix.fruitvg"));

		more.findViewById(R.id.txt_main_rate_game).performClick();
		assertEquals(STORE + "com.galrorix.fruitvg", shadowOf(more).getNextStartedActivity().getDataString());
	}
}
