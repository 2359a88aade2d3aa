/*
 * Robolectric tests for the about screen opened from the list's settings icon. Its back image
 * finishes it, and its change-password prompt either keeps the stored PIN or leads to
 * LoginActivity, where a newly typed four-digit PIN replaces the old one. The launching, clicking,
 * typing and preference reads come from helpers in MainActivityTest and LoginActivityTest, so
 * those files set the order in which screens are built.
 */
package com.zallario.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.zallario.justnote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutJustNoteTest {

	/**
	 * button is a DialogInterface constant; clicking through MainActivityTest.click idles the main
	 * looper, so the dialog's handler has run before the caller checks the stored PIN or the next
	 * intent.
	 */
	static void answerChangePin(AboutJustNote activity, int button) {
		activity.findViewById(R.id.Rememberpasswordtext).performClick();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Change your JUSTNOTE password author?", shadowOf(alert).getMessage());
		MainActivityTest.click(alert.getButton(button));
	}

	@Test
	public void aboutOpensAndBackReturns() {
		AboutJustNote activity = MainActivityTest.startFromList(R.id.settings, AboutJustNote.class);
		assertEquals("Just Note", ((TextView) activity.findViewById(R.id.textView1)).getText().toString());

		activity.findViewById(R.id.imageView2).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void changedPinReplacesTheOldOne() throws Exception {
		// A PIN must exist first so there is an old value to keep or replace.
		LoginActivityTest.storePin("1234");
		AboutJustNote activity = MainActivityTest.startFromList(R.id.settings, AboutJustNote.class);

		// The negative answer must leave the stored PIN as it was.
		answerChangePin(activity, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("1234", LoginActivityTest.storedPin());

		answerChangePin(activity, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Password Change", ShadowToast.getTextOfLatestToast());
		// The login screen is built from the exact intent the about screen started, so anything
		// that intent carries reaches it; it then asks for a new PIN as on first use.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		Activity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		assertEquals("Enter your new justnote password", ShadowToast.getTextOfLatestToast());
		LoginActivityTest.type(login, "5678");
		assertEquals("5678", LoginActivityTest.storedPin());

		// A fresh launch proves that the old PIN is now refused and the new one opens the list.
		login = LoginActivityTest.launch();
		LoginActivityTest.type(login, "1234");
		assertEquals("Try again", ShadowToast.getTextOfLatestToast());
		LoginActivityTest.type(login, "5678");
		assertEquals(MainActivity.class.getName(), LoginActivityTest.started(login));
	}
}
