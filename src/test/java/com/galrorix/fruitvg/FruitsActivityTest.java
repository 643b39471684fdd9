/*
 * Robolectric tests of the browse screen, each built from the intent the launcher really starts.
 * They check the name, picture and playing clip of the current entry, stepping with wrap-around,
 * replay, the sound-quiz button's visibility per category, and the grid. A changed KEY or button
 * id therefore breaks these tests as well.
 */
package com.galrorix.fruitvg;

import static com.galrorix.fruitvg.Launcher.clip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FruitsActivityTest {

	@Before
	public void setUp() {
		// Must run before any screen is built, or MediaPlayer.create returns null and assertShows
		// fails on mPlayer2.
		Launcher.registerMedia();
	}

	private FruitsActivity open(int buttonId) {
		return Robolectric.buildActivity(FruitsActivity.class, Launcher.intent(buttonId)).setup().get();
	}

	/**
	 * One entry counts as shown only when its name text, some picture and a playing player set to
	 * that entry's raw clip all agree.
	 */
	private void assertShows(FruitsActivity activity, String name, int raw) {
		assertEquals(name, activity.txt_name.getText().toString());
		assertNotNull(activity.img_name.getDrawable());
		assertEquals(clip(raw), shadowOf(activity.mPlayer2).getDataSource());
		assertTrue(activity.mPlayer2.isPlaying());
	}

	@Test
	public void fruitsStepForwardAndBackWrappingAndPlay() {
		FruitsActivity activity = open(R.id.btn_fruits_main);
		assertEquals("Fruits", activity.txt_header.getText().toString());
		// The first fruit row is shown and spoken as soon as setup finishes.
		assertShows(activity, "APPLE", R.raw.apple);

		activity.btn_next.performClick();
		assertShows(activity, "BANANA", R.raw.banana);
		// Two steps back from BANANA pass APPLE and wrap to WATERMELON, the last of the 15 fruit
		// rows.
		activity.btn_previous.performClick();
		activity.btn_previous.performClick();
		assertShows(activity, "WATERMELON", R.raw.watermelon);
		// One step forward from the last entry wraps to the first.
		activity.btn_next.performClick();
		assertShows(activity, "APPLE", R.raw.apple);

		Object before = activity.mPlayer2;
		// Play replaces the player with a new one for the same clip and starts the shake animation
		// on the picture.
		activity.btn_play.performClick();
		assertNotSame(before, activity.mPlayer2);
		assertShows(activity, "APPLE", R.raw.apple);
		assertSame(activity.shake, activity.img_name.getAnimation());

		MediaPlayer finished = activity.mPlayer2;
		// Six seconds of host time outlast the 5 s clip, so the player has completed; stepping on
		// must still put it in the END state.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		activity.btn_next.performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(finished).getState());
	}

	@Test
	public void otherCategoriesShowTheirOwnEntriesAndSoundQuizOnlyWithClips() {
		FruitsActivity veg = open(R.id.btn_veg_main);
		assertEquals("Vegetable", veg.txt_header.getText().toString());
		assertShows(veg, "TOMATO", R.raw.tomato);
		assertEquals(View.VISIBLE, veg.findViewById(R.id.imagefruit1settingss).getVisibility());

		FruitsActivity months = open(R.id.btn_months_main);
		assertEquals("Months", months.txt_header.getText().toString());
		assertEquals("JANUARY", months.txt_name.getText().toString());
		assertNull(months.mPlayer2);
		assertEquals(View.GONE, months.findViewById(R.id.imagefruit1settingss).getVisibility());
	}

	@Test
	public void gridButtonTogglesGridOfEveryEntry() {
		FruitsActivity activity = open(R.id.btn_days_main);
		activity.btn_grid.performClick();
		assertEquals(View.VISIBLE, activity.layout_gridmain.getVisibility());
		assertEquals(View.GONE, activity.layout_main.getVisibility());

		ListAdapter adapter = activity.grid.getAdapter();
		assertEquals(7, adapter.getCount());
		// Reading the asset manager's mNumRefs counter around getView checks that building a cell
		// leaves no asset open.
		Object openAssets = ReflectionHelpers.getField(activity.getAssets(), "mNumRefs");
		// Position 6 is SUNDAY, the last of the seven days; passing null makes the adapter build
		// the cell without a view to reuse.
		View cell = adapter.getView(6, null, activity.grid);
		assertEquals(openAssets, ReflectionHelpers.getField(activity.getAssets(), "mNumRefs"));
		assertEquals("SUNDAY", ((TextView) cell.findViewById(R.id.txt_griditemlayout)).getText().toString());
		assertNotNull(((ImageView) cell.findViewById(R.id.img_griditemlayout)).getDrawable());

		// A second tap toggles back to the single-entry view.
		activity.btn_grid.performClick();
		assertEquals(View.GONE, activity.layout_gridmain.getVisibility());
		assertEquals(View.VISIBLE, activity.layout_main.getVisibility());
	}
}
