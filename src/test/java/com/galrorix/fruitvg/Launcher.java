package com.galrorix.fruitvg;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts screens the way the app does, and names the clips that the host's media player plays. */
final class Launcher {

	/** The intent that the launcher's button starts. */
	static Intent intent(int buttonId) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(buttonId).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	/** The intent that the browse screen's quiz button starts, for the category of a launcher button. */
	static Intent soundQuizIntent(int buttonId) {
		FruitsActivity browse = Robolectric.buildActivity(FruitsActivity.class, intent(buttonId)).setup().get();
		browse.findViewById(R.id.imagefruit1settingss).performClick();
		return shadowOf(browse).getNextStartedActivity();
	}

	/** Robolectric's MediaPlayer.create returns null until the host knows the media; each clip lasts 5 s,
	 * longer than the slide animations that advance the host's clock. */
	static void registerMedia() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
	}

	static DataSource clip(int raw) {
		return DataSource.toDataSource("android.resource://com.galrorix.fruitvg/" + raw);
	}
}
