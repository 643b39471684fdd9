/*
 * Starts the app from the launch intent the package manager reports, then taps each launcher
 * button in turn. For each tap it checks the screen class and KEY extra of the started intent. It
 * also sets that screen up, so a key the screen cannot load fails here.
 */
package com.galrorix.fruitvg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherOpensEachCategoryAndQuizWithItsKey() throws Exception {
		Launcher.registerMedia();
		Application app = RuntimeEnvironment.getApplication();
		// The launch intent names whichever activity the manifest declares as launcher, so the
		// test does not assume MainActivity.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity main = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();

		int[] buttons = { R.id.btn_fruits_main, R.id.btn_veg_main, R.id.btn_body_main,
				R.id.btn_months_main, R.id.btn_days_main, R.id.btn_quiz_fruits_main, R.id.btn_quiz_veg_main };
		Class<?>[] screens = { FruitsActivity.class, FruitsActivity.class, FruitsActivity.class,
				FruitsActivity.class, FruitsActivity.class, QuizActivity.class, QuizActivity.class };
		String[] keys = { "fruits", "veg", "body", "months", "days", "fruits", "veg" };
		// The three arrays are parallel: index b gives a button, its expected screen and its
		// expected key.
		for (int b = 0; b < buttons.length; b++) {
			main.findViewById(buttons[b]).performClick();
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[b].getName(), started.getComponent().getClassName());
			assertEquals(keys[b], started.getStringExtra("KEY"));
			Robolectric.buildActivity(screens[b].asSubclass(Activity.class), started).setup();
		}
	}
}
