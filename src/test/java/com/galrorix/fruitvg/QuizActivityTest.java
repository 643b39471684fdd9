/*
 * Tests the picture quiz, where four slots show the pictures of the entries whose indices are in
 * listint. One of those indices is quest, the entry whose name is shown. A wrong tap shakes the
 * name, and a right tap shows "Correct" before a new round refills the slots within a second. The
 * second test checks that both quiz screens open the store listing and the more-apps screen.
 */
package com.galrorix.fruitvg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

	@Before
	public void setUp() {
		Launcher.registerMedia();
	}

	/**
	 * Also used by the sound quiz test, whose layout has the same four slot ids.
	 */
	static ImageView[] slots(Activity activity) {
		return new ImageView[] { activity.findViewById(R.id.imageView_quiz1), activity.findViewById(R.id.imageView_quiz2),
				activity.findViewById(R.id.imageView_quiz3), activity.findViewById(R.id.imageView_quiz4) };
	}

	@Test
	public void rightPictureShowsCorrectThenNewRoundWrongOneShakesName() {
		QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class,
				Launcher.intent(R.id.btn_quiz_fruits_main)).setup().get();
		ImageView[] slots = slots(quiz);
		int right = -1, wrong = -1;
		for (int k = 0; k < 4; k++) {
			// Each slot's drawable must be the very object held in image for its entry; the loop
			// also notes one slot holding quest and one that does not.
			assertSame(quiz.image.get(quiz.listint.get(k)), slots[k].getDrawable());
			if (quiz.listint.get(k) == quiz.quest) right = k; else wrong = k;
		}
		String name = quiz.text_list.get(quiz.quest);
		assertEquals(name, quiz.full_name_qz.getText().toString());

		// A wrong tap leaves the round unchanged, so the name stays.
		slots[wrong].performClick();
		assertSame(quiz.vibrateanimation, quiz.full_name_qz.getAnimation());
		assertEquals(name, quiz.full_name_qz.getText().toString());

		slots[right].performClick();
		assertEquals("Correct", quiz.full_name_qz.getText().toString());
		// One second of host time lets the delayed next round run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(quiz.text_list.get(quiz.quest), quiz.full_name_qz.getText().toString());
		for (int k = 0; k < 4; k++) {
			assertSame(quiz.image.get(quiz.listint.get(k)), slots[k].getDrawable());
		}

		boolean firstSlotRight = false, firstEntryShown = false;
		// Over sixty right answers, entry 0 must appear in the slots and the answer must land in
		// slot 0, which catches rounds that never reach index 0.
		for (int round = 0; round < 60; round++) {
			firstSlotRight |= quiz.listint.get(0) == quiz.quest;
			firstEntryShown |= quiz.listint.contains(0);
			slots[quiz.listint.indexOf(quiz.quest)].performClick();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		assertTrue(firstSlotRight && firstEntryShown);
	}

	@Test
	public void bothQuizzesRateAndOpenMoreApps() {
		// The sound quiz is opened through the browse screen's quiz button, the same route the app
		// uses.
		Activity[] quizzes = {
				Robolectric.buildActivity(QuizActivity.class, Launcher.intent(R.id.btn_quiz_veg_main)).setup().get(),
				Robolectric.buildActivity(QuizSoundActivity.class, Launcher.soundQuizIntent(R.id.btn_veg_main)).setup().get() };
		for (Activity quiz : quizzes) {
			quiz.findViewById(R.id.imgg_rateus).performClick();
			Intent rate = shadowOf(quiz).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, rate.getAction());
			assertEquals("https://play.google.com/store/apps/details?id=com.galrorix.fruitvg", rate.getDataString());

			quiz.findViewById(R.id.imgg_moreapp).performClick();
			assertEquals(MoreAppsActivity.class.getName(),
					shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
