/*
 * Starts ActivityQuestAchivement through Robolectric. An intent whose "quest" extra is true shows
 * the quests, and an intent without it shows the achievements. Stored progress is seeded into
 * SharedPreferences before the activity starts. The expected strings come from the bundled JSON
 * assets and the string resources.
 */
package com.welritia.rummyoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public class ActivityQuestAchivementTest {

	private ActivityQuestAchivement start(Intent intent) {
		return Robolectric.buildActivity(ActivityQuestAchivement.class, intent).setup().get();
	}

	/**
	 * Builds a row straight from the adapter with no recycled view, so the result does not depend
	 * on which rows the grid has laid out.
	 */
	private String text(ActivityQuestAchivement activity, int row, int viewId) {
		GridView grid = (GridView) activity.findViewById(R.id.questdata);
		View view = grid.getAdapter().getView(row, null, grid);
		return ((TextView) view.findViewById(viewId)).getText().toString();
	}

	@Test
	public void questsShowStoredProgressAndState() {
		// Keys follow QuestData: "claimed" or "progress" followed by the entry id. commit() writes
		// synchronously, so the values are stored before the activity starts and reads them.
		RuntimeEnvironment.getApplication().getSharedPreferences("quests", 0).edit()
				.putBoolean("claimed1", true).putInt("progress2", 3).putInt("progress3", 10).commit();
		ActivityQuestAchivement activity = start(new Intent().putExtra("quest", true));

		assertEquals("Quests", ((TextView) activity.findViewById(R.id.tvTitleQuest)).getText().toString());
		assertEquals(3, ((GridView) activity.findViewById(R.id.questdata)).getAdapter().getCount());
		// Entry 1 is claimed, which overrides any progress. Entry 2 has 3 of 5, so it shows no
		// status. Entry 3 has progress 10, which is expected to reach its goal, so it shows
		// "Complete".
		assertEquals("Claimed", text(activity, 0, R.id.questStatus));
		assertEquals("Regular", text(activity, 1, R.id.questName));
		assertEquals("Play games", text(activity, 1, R.id.questSubText));
		assertEquals("Play 5 games", text(activity, 1, R.id.questText));
		assertEquals("3/5", text(activity, 1, R.id.questProgress));
		assertEquals("", text(activity, 1, R.id.questStatus));
		assertEquals("Complete", text(activity, 2, R.id.questStatus));
	}

	@Test
	public void achievementsWithoutExtra() {
		// No extra and no seeded preferences, so the first achievement is expected at 0 of its
		// goal of 10.
		ActivityQuestAchivement activity = start(new Intent());

		assertEquals("Achievements", ((TextView) activity.findViewById(R.id.tvTitleQuest)).getText().toString());
		assertEquals(2, ((GridView) activity.findViewById(R.id.questdata)).getAdapter().getCount());
		assertEquals("Rookie", text(activity, 0, R.id.questName));
		assertEquals("0/10", text(activity, 0, R.id.questProgress));
	}

	/**
	 * Checks three ways to close. The close button plays exactly one tone and sets the
	 * activity_gone exit animation. Back key down and up sets the same animation. Message 5016
	 * closes the screen only after the looper idles.
	 */
	@Test
	public void closeButtonBackKeyAndMessageFinish() {
		ActivityQuestAchivement activity = start(new Intent());
		activity.findViewById(R.id.closeQ).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
		assertEquals(R.anim.activity_gone, shadowOf(activity).getPendingTransitionExitAnimationResourceId());

		activity = start(new Intent());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		assertEquals(R.anim.activity_gone, shadowOf(activity).getPendingTransitionExitAnimationResourceId());

		activity = start(new Intent());
		// The test expects the static handler to reach the instance started last.
		ActivityQuestAchivement.handler.sendEmptyMessage(5016);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
