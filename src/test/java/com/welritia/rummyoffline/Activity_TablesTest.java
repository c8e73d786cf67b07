/*
 * Builds Activity_Tables and reaches its ListView as the only child of the content frame, which is
 * where setContentView puts it. tap clicks a row's select button and then idles the main looper,
 * so that message 5020 is handled before the test checks the result. Each row is expected to show
 * a table's name and its boot value range, with grouped digits, for example "100-1,000".
 */
package com.welritia.rummyoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Activity_TablesTest {

	private final Activity_Tables activity = Robolectric.buildActivity(Activity_Tables.class).setup().get();
	private final ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

	private View row(int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private String text(int position, int viewId) {
		return ((TextView) row(position).findViewById(viewId)).getText().toString();
	}

	private void tap(int position) {
		row(position).findViewById(R.id.select).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void rowsShowNameAndBootValueRange() {
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Beginner", text(0, R.id.name));
		assertEquals("100-1,000", text(0, R.id.value));
		assertEquals("Royal", text(2, R.id.name));
		assertEquals("100,000-1,000,000", text(2, R.id.value));
	}

	@Test
	public void selectReturnsTheTableAndIgnoresQuickSecondTap() {
		// The clock is advanced 1 second before the first tap, and the second tap follows only 400
		// ms later. The result is still "Pro" rather than "Royal", which shows the second tap
		// produced no new result.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		tap(1);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("Pro", shadowOf(activity).getResultIntent().getStringExtra("table"));

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		tap(2);
		assertEquals("Pro", shadowOf(activity).getResultIntent().getStringExtra("table"));
	}
}
