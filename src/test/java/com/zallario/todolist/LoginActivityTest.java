/*
 * Robolectric tests for the PIN screen that the manifest names as launcher. They cover the fading
 * keypad and masked field, creating a four-digit PIN on first use, the OK key's warnings,
 * unlocking and refusal, and exiting with two presses of back. The static helpers are shared with
 * the other test classes. They launch the way the launcher does, read and write the PIN in
 * "MyPrefs" under "passwordkey", type digits by clicking keys and report which activity was
 * started next.
 */
package com.zallario.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.zallario.justnote.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	/**
	 * Ordered by digit, so KEYS[7] is button7; type depends on this order.
	 */
	static final int[] KEYS = { R.id.button0, R.id.button1, R.id.button2,
			R.id.button3, R.id.button4, R.id.button5, R.id.button6,
			R.id.button7, R.id.button8, R.id.button9 };

	/* The activity that the manifest names as the launcher, started as the launcher starts it */
	static ActivityController<? extends Activity> launcher() throws Exception {
		// The launcher intent is resolved through the package manager and its class is loaded
		// reflectively, so the tests follow whatever the manifest names; asSubclass throws if that
		// class is not an Activity.
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent);
	}

	static Activity launch() throws Exception {
		return launcher().setup().get();
	}

	static void storePin(String pin) {
		// Mode 0 is MODE_PRIVATE; commit writes at once, so the value is in place before the
		// activity reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0).edit()
				.putString("passwordkey", pin).commit();
	}

	static String storedPin() {
		// Gives null when no PIN was ever stored, which the tests use to prove nothing was saved.
		return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0)
				.getString("passwordkey", null);
	}

	static void type(Activity activity, String digits) {
		for (char digit : digits.toCharArray()) {
			// digit - '0' turns '7' into index 7; any character outside 0–9 falls outside the
			// array and throws.
			activity.findViewById(KEYS[digit - '0']).performClick();
		}
	}

	static TextView field(Activity activity) {
		return (TextView) activity.findViewById(R.id.password);
	}

	static String started(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Robolectric removes the intent it returns, so a later call sees the next one; null means
		// nothing was started.
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void launcherShowsFadingKeypadWhoseDigitsTypeMasked() throws Exception {
		// A stored PIN of four digits keeps first-use setup away, and no entry here reaches four
		// digits, so nothing is compared; create() alone checks the screen as onCreate leaves it.
		storePin("9999");
		Activity activity = launcher().create().get();
		assertTrue(activity instanceof LoginActivity);
		assertTrue(activity.findViewById(R.id.logininsidepanel).getAnimation() instanceof AlphaAnimation);
		assertTrue(field(activity).getTransformationMethod() instanceof PasswordTransformationMethod);

		for (int digit = 0; digit < 10; digit++) {
			type(activity, "" + digit);
			assertEquals("" + digit, field(activity).getText().toString());
			// Clearing after each digit makes every check see exactly one character.
			field(activity).setText("");
		}
		type(activity, "123");
		assertEquals("123", field(activity).getText().toString());
	}

	@Test
	public void firstUseStoresFourDigitsAndOpensNotes() throws Exception {
		// No PIN is stored, so the first-use prompt appears.
		Activity activity = launch();
		assertEquals("Enter your new justnote password", ShadowToast.getTextOfLatestToast());

		// Four digits finish the entry without pressing OK, as the assertions below show.
		type(activity, "2580");

		assertEquals("2580", storedPin());
		assertEquals(MainActivity.class.getName(), started(activity));
		assertEquals("Your new password has been created", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void okKeyWarnsOfEmptyAndShortPin() throws Exception {
		Activity activity = launch();
		ArrayList<View> found = new ArrayList<View>();
		// The OK key is found by its text; found.get(0) is the first matching view.
		activity.getWindow().getDecorView().findViewsWithText(found, "OK", View.FIND_VIEWS_WITH_TEXT);

		found.get(0).performClick();
		assertEquals("Security measure: Empty password is not recommended for just note users",
				ShadowToast.getTextOfLatestToast());
		// Two digits then OK give the short-PIN warning, and nothing is stored or started.
		type(activity, "12");
		found.get(0).performClick();
		assertEquals("Security measure: Please enter a 4 digit password author",
				ShadowToast.getTextOfLatestToast());
		assertNull(storedPin());
		assertNull(started(activity));
	}

	@Test
	public void storedPinUnlocksAndWrongPinIsRefused() throws Exception {
		storePin("1234");
		Activity activity = launch();

		// A wrong four-digit entry clears the field and starts nothing.
		type(activity, "4321");
		assertEquals("Try again", ShadowToast.getTextOfLatestToast());
		assertEquals("", field(activity).getText().toString());
		assertNull(started(activity));

		type(activity, "1234");
		assertEquals(MainActivity.class.getName(), started(activity));
		assertTrue(activity.isFinishing());
	}

	/* Back warns once, then finishes and ends the process */
	static void backTwiceLeaves(Activity activity) {
		// The first press only warns; the second finishes the activity and kills the process.
		activity.onBackPressed();
		assertEquals("Press back one more time to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void backWarnsOnceThenLeaves() throws Exception {
		// MainActivityTest runs the same check on the list screen.
		backTwiceLeaves(launch());
	}
}
