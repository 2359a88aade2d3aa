package com.zallario.todolist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallario.justnote.R;

public class LoginActivity extends Activity implements View.OnClickListener {

	// Digits accepted from the keypad
	public static String DIGITS = "1234567890";
	public static int newbuttonpressed;
	public String mString;
	public String mNewString;
	private LinearLayout buttonsLayout;
	private Animation loginFade;
	public int backPresses = 0;

	private TextView passwordfield;

	/*
	 * Access to shared preferences class
	 */
	SharedPreferences sharedpreferences;
	public static final String MyPREFERENCES = "MyPrefs";
	public static final String sharedpassword = "passwordkey";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_screen);
		startLoginAnimation();

		passwordfield = (TextView) findViewById(R.id.password);
		Typeface myTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/L.C. Smith 5 typewriter.ttf");
		passwordfield.setTransformationMethod(new PasswordTransformationMethod());

		// Array for named buttons
		int[] buttonIDs = { R.id.button1, R.id.button2, R.id.button3,
				R.id.button3, R.id.button4, R.id.button5, R.id.button6,
				R.id.button7, R.id.button8, R.id.button9, R.id.button0, };

		// Access each of the above buttons in the declared array, and refer them
		// to onClick event
		for (int i = 0; i < buttonIDs.length; i++) {
			Button b = (Button) findViewById(buttonIDs[i]);
			b.setOnClickListener(this);
			b.setTypeface(myTypeface);
		}

		// Access values stored to shared preferences
		sharedpreferences = getSharedPreferences(MyPREFERENCES,
				Context.MODE_PRIVATE);

		// check if there isn't any recorded value
		if (!sharedpreferences.contains(sharedpassword)) {
			// ask the user to enter new password
			Toast.makeText(getApplicationContext(),
					"Enter your new justnote password", Toast.LENGTH_LONG).show();
		}

		/*
		 * Creates an event listener on the password control, and when 4 values
		 * has been passed to the control, the login command is automatically
		 * invoked
		 */
		passwordfield.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() == 4) {
					login(passwordfield);
				}
			}
		});

		
	}

	@Override
	public void onClick(View v) {

		// variable stores the buttons
		// and associates it with the above Button class
		Button b;
		// Assign the passed view to button b
		b = (Button) v;
		// Storing the method to store the value of button pressed
		String buttonPressed = b.getText().toString();

		/*
		 * If the pressed button is a digit, add it to the password field
		 */
		if (DIGITS.contains(buttonPressed)) {
			if (passwordfield.getText().toString() == "") {
				passwordfield.setText(buttonPressed);
			} else if (passwordfield.getText().toString() != "") {
				passwordfield.append(buttonPressed);

			}

		}

	}

	public void login(View view) {

		// Getting stored preferences
		sharedpreferences = getSharedPreferences(MyPREFERENCES,
				Context.MODE_PRIVATE);

		// Check if there any stored preference
		if (sharedpreferences.contains(sharedpassword)) {

			// Execute this if preference exists
			String pass = sharedpreferences.getString(sharedpassword, "");
			// if the entered password is correct
			if (pass.equals(passwordfield.getText().toString())) {
				// direct the user to the main home
				Intent objIntent = new Intent(getApplicationContext(),
						MainActivity.class);
				startActivity(objIntent);
				finish();
			} else {
				passwordfield.setText("");
				Toast.makeText(getApplicationContext(), "Try again", Toast.LENGTH_LONG).show();
			}
		} else {
			// getting password entered by the user
			String p = passwordfield.getText().toString();
			// checks the length of the password, if it is a 4 digit password
			int passwordlength = p.length();
			// if no password is entered
			if (p.equals("")) {
				// warn the user that an empty password is not recommended
				Toast.makeText(
						getApplicationContext(),
						"Security measure: Empty password is not recommended for just note users",
						Toast.LENGTH_LONG).show();
			} else if (passwordlength < 4) {
				Toast.makeText(
						getApplicationContext(),
						"Security measure: Please enter a 4 digit password author",
						Toast.LENGTH_LONG).show();

			} else {
				// if all test are satisfied
				// create a new preference to store the entered password
				SharedPreferences.Editor editor = sharedpreferences.edit();
				editor.putString(sharedpassword, p);
				editor.commit();

				/*
				 * Commits the newly entered password to the preference, taking
				 * the user to the list of notes and remainders 'the main page'
				 */
				Intent objIntent = new Intent(getApplicationContext(),
						MainActivity.class);
				startActivity(objIntent);
				finish();
				Toast.makeText(getApplicationContext(),
						"Your new password has been created", Toast.LENGTH_LONG).show();
			}
		}
	}

	private void startLoginAnimation() {

		loginFade = AnimationUtils.loadAnimation(this, R.anim.loginanimation);
		buttonsLayout = (LinearLayout) findViewById(R.id.logininsidepanel);
		buttonsLayout.startAnimation(loginFade);
	}

	public void onBackPressed() {
		backPresses++;
		if (backPresses == 1) {
			Toast.makeText(this, "Press back one more time to exit", Toast.LENGTH_LONG).show();
		} else {
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		}

	}
}
