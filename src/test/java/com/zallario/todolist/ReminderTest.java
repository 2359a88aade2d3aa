/*
 * Robolectric tests for the Reminder screen reached through the list's imageView2 icon. A note
 * with a picked date and time is stored and appears in the restarted list with both joined as its
 * reminder, and a note without a description is refused with an error and nothing saved.
 */
package com.zallario.todolist;

import static com.zallario.todolist.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zallario.justnote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

	@Test
	public void noteWithReminderDateIsSavedAndListed() {
		Reminder activity = MainActivityTest.startFromList(R.id.imageView2, Reminder.class);
		((TextView) activity.findViewById(R.id.nameEditText)).setText("Dentist");
		((TextView) activity.findViewById(R.id.DescEditText)).setText("Check-up");

		activity.findViewById(R.id.dateButton).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Month 0 is January, so the label reads "15/1/2027".
		date.updateDate(2027, 0, 15);
		// The positive button fires the listener that writes the Calendar and the label; click
		// idles the looper so that has run.
		MainActivityTest.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
		activity.findViewById(R.id.timeButton).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// 21:30 on the 24-hour clock appears as "09:30 PM".
		time.updateTime(21, 30);
		MainActivityTest.click(time.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("15/1/2027", text(activity.getWindow().getDecorView(), R.id.selecteddatedisplay));
		assertEquals("09:30 PM", text(activity.getWindow().getDecorView(), R.id.selectedtimedisplay));

		activity.findViewById(R.id.addnoteicon).performClick();

		assertTrue(activity.isFinishing());
		// Follows the MainActivity intent the add icon started, so the list is the one built after
		// the insert.
		ListView list = MainActivityTest.open(shadowOf(activity).getNextStartedActivity()).getListView();
		assertEquals(1, list.getChildCount());
		View row = list.getChildAt(0);
		assertEquals("Dentist", text(row, R.id.noteTitle));
		assertEquals("Check-up", text(row, R.id.notedescription));
		// The stored reminder joins date and time with two spaces.
		assertEquals("15/1/2027  09:30 PM", text(row, R.id.selecteddatedisplay));
		// The creation stamp comes from the current clock, so only its presence is checked.
		assertFalse(text(row, R.id.addeddate).isEmpty());
	}

	@Test
	public void emptyDescriptionIsRefused() {
		Reminder activity = MainActivityTest.startFromList(R.id.imageView2, Reminder.class);
		((TextView) activity.findViewById(R.id.nameEditText)).setText("Dentist");

		// Nothing was picked and the description is empty, so saving must stop at the error.
		activity.findViewById(R.id.addnoteicon).performClick();

		assertEquals("Empty field", ((TextView) activity.findViewById(R.id.DescEditText)).getError());
		assertFalse(activity.isFinishing());
		// A separate DBController on the application context sees no stored notes.
		assertTrue(new DBController(RuntimeEnvironment.getApplication()).getAllNotes().isEmpty());
	}
}
