package com.zallario.todolist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zallario.justnote.R;

public class AboutJustNote extends Activity {

	TextView version;
	TextView tv;
	TextView copyright;
	TextView promotext;
	TextView securitytext;

	/*
	 * Access to shared preferences class
	 */
	SharedPreferences sharedpreferences;
	public static final String MyPREFERENCES = "MyPrefs";
	public static final String sharedpassword = "passwordkey";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_screen);

		/*
		 * Initialization of the text that is to be styled
		 */
		tv = (TextView) findViewById(R.id.textView1);
		version = (TextView) findViewById(R.id.Version);
		copyright = (TextView) findViewById(R.id.SendFeedback);
		promotext = (TextView) findViewById(R.id.Text);
		securitytext = (TextView) findViewById(R.id.Rememberpasswordtext);

		/*
		 * Load the special font from the assets
		 */
		Typeface myTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/L.C. Smith 5 typewriter.ttf");

		/*
		 * Apply the font typeface
		 */
		tv.setTypeface(myTypeface);
		version.setTypeface(myTypeface);
		copyright.setTypeface(myTypeface);
		promotext.setTypeface(myTypeface);
		securitytext.setTypeface(myTypeface);

	}

	// Removes the stored password and sends the user to the login screen to set a new one
	public void changePassword(View view) {
		new AlertDialog.Builder(this)
				.setTitle("Just Note Security Center")
				.setMessage("Change your JUSTNOTE password author?")
				.setPositiveButton("CHANGE",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

								// Getting stored preferences
								sharedpreferences = getSharedPreferences(
										MyPREFERENCES, Context.MODE_PRIVATE);
								// Reads the stored password (result unused)
								sharedpreferences.getString(sharedpassword, "");
								// removes the stored preferences
								sharedpreferences.edit().remove(sharedpassword)
										.commit();
								// Notify the user
								Toast.makeText(getApplicationContext(),
										"Password Change", Toast.LENGTH_LONG).show();
								// redirect to login screen to enter new
								// password
								Intent objIntent = new Intent(
										getApplicationContext(),
										LoginActivity.class);
								startActivity(objIntent);
							}
						}).setNegativeButton("NO", null).show();

	}

	public void callHomeActivity(View view) {
		onBackPressed();
	}

}
