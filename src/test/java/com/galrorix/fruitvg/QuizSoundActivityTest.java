/*
 * Tests the sound quiz opened from the vegetable browse screen, where each round shows the
 * answer's name and plays its clip through mPlayer2. Tapping the replay image after the clip has
 * finished releases the old player and plays the answer again. Across sixty right answers, each
 * earlier player must reach END and the new answer's clip must play. Destroying the screen
 * releases the last player.
 */
package com.galrorix.fruitvg;

import static com.galrorix.fruitvg.Launcher.clip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuizSoundActivityTest {

	@Before
	public void setUp() {
		Launcher.registerMedia();
	}

	private void assertPlaysAnswer(QuizSoundActivity quiz) {
		// Name and clip are both looked up at index quest, in text_list and audio_list.
		assertEquals(quiz.text_list.get(quiz.quest), quiz.full_name_qz.getText().toString());
		assertEquals(clip(quiz.audio_list.get(quiz.quest)), shadowOf(quiz.mPlayer2).getDataSource());
		assertTrue(quiz.mPlayer2.isPlaying());
	}

	@Test
	public void playsAnswerReplaysItAndRightTapStartsNewRound() {
		Intent intent = Launcher.soundQuizIntent(R.id.btn_veg_main);
		// The browse screen passes its own category on as KEY.
		assertEquals("veg", intent.getStringExtra("KEY"));
		ActivityController<QuizSoundActivity> controller = Robolectric.buildActivity(QuizSoundActivity.class, intent).setup();
		QuizSoundActivity quiz = controller.get();
		assertPlaysAnswer(quiz);

		MediaPlayer first = quiz.mPlayer2;
		// Idling past the 5 s clip lets it complete before the replay tap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		quiz.imageView2_startqz.performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertPlaysAnswer(quiz);

		ImageView[] slots = QuizActivityTest.slots(quiz);
		boolean firstSlotRight = false, firstEntryShown = false;
		for (int round = 0; round < 60; round++) {
			firstSlotRight |= quiz.listint.get(0) == quiz.quest;
			firstEntryShown |= quiz.listint.contains(0);
			MediaPlayer before = quiz.mPlayer2;
			// Each clip finishes first, so the END check below covers a player that had already
			// completed.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
			slots[quiz.listint.indexOf(quiz.quest)].performClick();
			assertEquals("Correct", quiz.full_name_qz.getText().toString());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
			assertPlaysAnswer(quiz);
		}
		assertTrue(firstSlotRight && firstEntryShown);

		MediaPlayer last = quiz.mPlayer2;
		// Destroying the screen must release the player it still holds.
		controller.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
	}
}
