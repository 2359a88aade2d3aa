/*
 * Robolectric tests for the note list. They cover the date header, rows for saved notes or else
 * the empty image, and the read-only note dialog with its edit, save and trash icons. They also
 * cover long-press delete with confirmation, the menu's delete-all and rate entries, and the
 * two-press back exit. Notes are written straight into the database, and actions that change data
 * make MainActivity restart itself, so reopened follows that started intent into a fresh list. The
 * static helpers here are reused by the other test classes.
 */
package com.zallario.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zallario.justnote.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Built on the application context; what it writes is what the activities list, as the row
	 * assertions show.
	 */
	final DBController notes = new DBController(RuntimeEnvironment.getApplication());

	void addNote(String title, String description) {
		HashMap<String, String> note = new HashMap<String, String>();
		note.put("noteTitle", title);
		note.put("noteDescription", description);
		// The fixed stamps follow Reminder's "dd/M/yyyy  hh:mm a" shape, with two spaces, so rows
		// can be compared exactly.
		note.put("datecreated", "01/2/2026  10:00 AM");
		note.put("selecteddate", "15/1/2027  09:30 AM");
		notes.insertNote(note);
	}

	static MainActivity open(Intent intent) {
		// A null intent starts the list plainly; setup drives it through to resumed.
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/* The list as the activity shows it again after it restarted itself */
	static ListView reopened(MainActivity activity) {
		// Checks that the list finished and started another MainActivity, then builds that one
		// from the same intent.
		assertTrue(activity.isFinishing());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		return open(next).getListView();
	}

	/* The screen that a header icon of the list starts */
	static <T extends Activity> T startFromList(int icon, Class<T> screen) {
		MainActivity list = open(null);
		list.findViewById(icon).performClick();
		Intent intent = shadowOf(list).getNextStartedActivity();
		// Checks the icon started the expected screen before building it from that intent.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static Dialog openFirstRow(MainActivity activity) {
		ListView list = activity.getListView();
		// Passes the row view, position 0 and its id, so the list's item-click listener fires as
		// on a tap.
		list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
		return ShadowDialog.getLatestDialog();
	}

	static void click(View view) {
		view.performClick();
		// Idling runs work posted to the main looper, such as dialog handlers and dismissals,
		// before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listShowsTodayAndEverySavedNoteOrTheEmptyImage() {
		MainActivity activity = open(null);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.emptylistimage).getVisibility());
		// Both sides use the default locale, so the header is today in "MMM dd yyyy".
		assertEquals(new SimpleDateFormat("MMM dd yyyy").format(new Date()),
				text(activity.getWindow().getDecorView(), R.id.textView1));

		addNote("Milk", "Buy milk");
		addNote("Call", "Call home");
		activity = open(null);
		assertEquals(View.GONE, activity.findViewById(R.id.emptylistimage).getVisibility());
		ListView list = activity.getListView();
		// Two inserts give two rows in insertion order, and the first gets id "1" in the fresh
		// database.
		assertEquals(2, list.getChildCount());
		View row = list.getChildAt(0);
		assertEquals("1", text(row, R.id.noteId));
		assertEquals("Milk", text(row, R.id.noteTitle));
		assertEquals("Buy milk", text(row, R.id.notedescription));
		assertEquals("01/2/2026  10:00 AM", text(row, R.id.addeddate));
		assertEquals("15/1/2027  09:30 AM", text(row, R.id.selecteddatedisplay));
		assertEquals("Call", text(list.getChildAt(1), R.id.noteTitle));
	}

	@Test
	public void tappedNoteOpensReadOnlyAndCloses() {
		addNote("Milk", "Buy milk");
		Dialog dialog = openFirstRow(open(null));
		View box = dialog.getWindow().getDecorView();

		assertEquals("Milk", text(box, R.id.texttitle));
		assertEquals("Buy milk", text(box, R.id.text));
		assertEquals("15/1/2027  09:30 AM", text(box, R.id.textalarmdate));
		assertFalse(box.findViewById(R.id.text).isEnabled());
		// Read-only mode hides the tick that saves.
		assertEquals(View.INVISIBLE, box.findViewById(R.id.image5).getVisibility());

		click(box.findViewById(R.id.image2));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void editIsSavedByTheTickUnlessDescriptionIsEmpty() {
		addNote("Milk", "Buy milk");
		MainActivity activity = open(null);
		View box = openFirstRow(activity).getWindow().getDecorView();
		TextView description = (TextView) box.findViewById(R.id.text);

		// The pencil icon enables the description; saving it empty must show the error, keep the
		// stored text and not restart the list.
		click(box.findViewById(R.id.image));
		assertTrue(description.isEnabled());
		description.setText("");
		click(box.findViewById(R.id.image5));
		assertEquals("Empty field", description.getError());
		assertFalse(activity.isFinishing());
		assertEquals("Buy milk", notes.getNotesInfo("1").get("noteDescription"));

		((TextView) box.findViewById(R.id.texttitle)).setText("Bread");
		description.setText("Buy bread");
		click(box.findViewById(R.id.image5));
		View row = reopened(activity).getChildAt(0);
		assertEquals("Bread", text(row, R.id.noteTitle));
		assertEquals("Buy bread", text(row, R.id.notedescription));
		// Editing leaves the reminder date as stored.
		assertEquals("15/1/2027  09:30 AM", text(row, R.id.selecteddatedisplay));
	}

	@Test
	public void trashInTheDialogDeletesTheNote() {
		addNote("Milk", "Buy milk");
		addNote("Call", "Call home");
		MainActivity activity = open(null);
		// image3 in the first row's dialog removes "Milk", leaving "Call" as the only row.
		click(openFirstRow(activity).findViewById(R.id.image3));

		ListView list = reopened(activity);
		assertEquals(1, list.getChildCount());
		assertEquals("Call", text(list.getChildAt(0), R.id.noteTitle));
	}

	@Test
	public void longPressDeletesOnlyWhenConfirmed() {
		addNote("Milk", "Buy milk");
		MainActivity activity = open(null);

		View row = activity.getListView().getChildAt(0);
		// Presses the row's centre and holds it for one second of looper time, past the default
		// long-press timeout, so the long press fires before the release.
		float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
		activity.getListView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		activity.getListView().dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Dispose current content Author?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// Exactly one shown dialog proves the release after the long press did not also open the
		// tap dialog.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		// Cancelling keeps the note.
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
		assertEquals(1, notes.getAllNotes().size());

		activity.getListView().getChildAt(0).performLongClick();
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals(0, reopened(activity).getChildCount());
	}

	@Test
	public void menuDeletesAllNotes() {
		addNote("Milk", "Buy milk");
		addNote("Call", "Call home");
		MainActivity activity = open(null);
		// The options menu is inflated into a RoboMenu so clickMenuItem can find item ids.
		activity.onCreateOptionsMenu(new RoboMenu(activity));

		shadowOf(activity).clickMenuItem(R.id.item2);
		assertEquals(0, reopened(activity).getChildCount());
	}

	@Test
	public void menuRatesTheAppOnTheMarketOrSaysThereIsNone() {
		MainActivity activity = open(null);
		activity.onCreateOptionsMenu(new RoboMenu(activity));

		shadowOf(activity).clickMenuItem(R.id.item1);
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(Uri.parse("market://details?id=com.zallario.justnote"), market.getData());

		// With activity checks on, starting an intent nothing resolves throws, so the second click
		// takes the no-market branch and shows its toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(activity).clickMenuItem(R.id.item1);
		assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backWarnsOnceThenLeaves() {
		LoginActivityTest.backTwiceLeaves(open(null));
	}
}
