/*
 * Lets the user write a note with an optional reminder date and time, then stores it and goes back
 * to the note list. The date and time pickers both write into one shared Calendar and show their
 * formatted part in a label of their own. The Calendar also seeds each picker, so a picker reopens
 * at the last choice. The add icon checks the description, joins the two labels into one reminder
 * string and inserts it through DBController with the title, description and a creation stamp. It
 * then starts MainActivity with the back stack above it cleared and finishes this screen.
 */
package com.zallario.todolist;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zallario.justnote.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class Reminder extends Activity {

	/**
	 * Built with the activity as its context when the object is constructed, before onCreate runs.
	 */
	DBController controller = new DBController(this);
	EditText noteTitle;
	EditText noteDescription;
	TextView selecteddatedisplay;
	TextView selectedtimedisplay;
	/**
	 * Starts at the current moment and holds the last picked date and time; setting one half
	 * leaves the other half's fields untouched.
	 */
	final Calendar cal = Calendar.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reminder);

		noteTitle = (EditText) findViewById(R.id.nameEditText);
		noteDescription = (EditText) findViewById(R.id.DescEditText);
		selecteddatedisplay = (TextView) findViewById(R.id.selecteddatedisplay);
		selectedtimedisplay = (TextView) findViewById(R.id.selectedtimedisplay);

		// apply font type
		Typeface myTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/L.C. Smith 5 typewriter.ttf");
		noteTitle.setTypeface(myTypeface);
		noteDescription.setTypeface(myTypeface);
		selecteddatedisplay.setTypeface(myTypeface);
		selectedtimedisplay.setTypeface(myTypeface);

		findViewById(R.id.dateButton).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						new DatePickerDialog(Reminder.this,
								new DatePickerDialog.OnDateSetListener() {
									public void onDateSet(DatePicker view,
											int year, int month, int day) {
										// month is zero-based as the picker gives it, and this set
										// keeps the hour and minute, so a time picked earlier
										// survives; 15 January 2027 arrives as (2027, 0, 15) and
										// shows as "15/1/2027".
										cal.set(year, month, day);
										selecteddatedisplay.setText(new SimpleDateFormat(
												"dd/M/yyyy").format(cal.getTime()));
									}
								}, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
								cal.get(Calendar.DAY_OF_MONTH)).show();
					}
				});

		findViewById(R.id.timeButton).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						new TimePickerDialog(Reminder.this,
								new TimePickerDialog.OnTimeSetListener() {
									public void onTimeSet(TimePicker view,
											int hour, int minute) {
										// hour is 0–23 because the picker is opened in 12-hour
										// mode (the false below) but reports 24-hour values; 21:30
										// shows through "hh:mm a" as "09:30 PM".
										cal.set(Calendar.HOUR_OF_DAY, hour);
										cal.set(Calendar.MINUTE, minute);
										selectedtimedisplay.setText(new SimpleDateFormat(
												"hh:mm a").format(cal.getTime()));
									}
								}, cal.get(Calendar.HOUR_OF_DAY),
								cal.get(Calendar.MINUTE), false).show();
					}
				});

		findViewById(R.id.addnoteicon).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						addNewNote();
					}
				});
	}

	// Stores the note with its reminder date and returns to the list of notes
	private void addNewNote() {
		// Only the description is required; an empty title is stored as is, while an empty
		// description shows the error and saves nothing.
		if (noteDescription.getText().toString().length() == 0) {
			noteDescription.setError("Empty field");
			return;
		}

		HashMap<String, String> queryValues = new HashMap<String, String>();
		queryValues.put("noteTitle", noteTitle.getText().toString());
		queryValues.put("noteDescription", noteDescription.getText().toString());
		// The creation stamp uses the current time, not the picked Calendar, and puts two spaces
		// between date and time.
		queryValues.put("datecreated",
				new SimpleDateFormat("dd/M/yyyy  hh:mm a").format(new Date()));
		// trim removes the two-space gap when one label is blank, so picking a date only gives
		// "15/1/2027" and a time only gives "09:30 PM".
		queryValues.put("selecteddate", (selecteddatedisplay.getText() + "  "
				+ selectedtimedisplay.getText()).trim());
		controller.insertNote(queryValues);

		Intent objIntent = new Intent(getApplicationContext(),
				MainActivity.class);
		// With CLEAR_TOP, a MainActivity already in the task is brought forward with the screens
		// above it finished; finish() closes this screen in either case.
		objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(objIntent);
		finish();
	}
}
