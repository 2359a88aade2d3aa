/*
 * Shows the saved notes in a list, lets the user view, edit or delete one through a dialog, and
 * links to the reminder form, the about screen and the store page. Notes come from DBController as
 * maps whose keys match the names bound by the list adapter, and every change (update, single
 * delete, delete all) is followed by finishing and restarting this activity with its own intent so
 * that onCreate reloads the list. The field noteId is shared by the row click and its dialog: each
 * click points it at the clicked row's hidden id view before the dialog's delete button reads it.
 */
package com.zallario.todolist;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zallario.justnote.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class MainActivity extends ListActivity {

	/**
	 * Built at field initialisation with this activity as its context; every read and write of
	 * notes in this screen goes through it.
	 */
	DBController controller = new DBController(this);
	Typeface myTypeface;
	TextView noteId;
	TextView noteDescription;
	TextView noteTitle;
	TextView addeddate;
	TextView selecteddatedisplay;
	ImageView addicon;
	Intent intent;
	/**
	 * Final so the anonymous listeners can use it as the dialog's context.
	 */
	final Context context = this;
	/**
	 * Counts back presses for the whole life of the activity and is never reset.
	 */
	public int backPresses = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		TextView tv = (TextView) findViewById(R.id.textView1);
		noteId = (TextView) findViewById(R.id.noteId);
		noteDescription = (TextView) findViewById(R.id.notedescription);
		noteTitle = (TextView) findViewById(R.id.noteTitle);
		addeddate = (TextView) findViewById(R.id.addeddate);
		selecteddatedisplay = (TextView) findViewById(R.id.selecteddatedisplay);
		addicon = (ImageView) findViewById(R.id.imageView2);

		myTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/L.C. Smith 5 typewriter.ttf");
		tv.setTypeface(myTypeface);

		// Header text is the month abbreviation, then a two-digit day and four-digit year, joined
		// by a space.
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat month_date = new SimpleDateFormat("MMM");
		String month_name = month_date.format(cal.getTime());
		SimpleDateFormat sdf = new SimpleDateFormat("dd yyyy");
		String currentDateandTime = sdf.format(new Date());

		tv.setText(month_name + " " + currentDateandTime);

		ArrayList<HashMap<String, String>> noteList = controller.getAllNotes();

		// With no notes, no listeners or adapter are set up, and the list shows the empty image
		// set in onContentChanged.
		if (noteList.size() != 0) {

			ListView lv = getListView();
			registerForContextMenu(getListView());

			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					// Reassigns the shared field to the tapped row's id view; the dialog's delete
					// button below relies on this.
					noteId = (TextView) view.findViewById(R.id.noteId);
					final String noteIdtext = noteId.getText().toString();
					HashMap<String, String> noteList = controller
							.getNotesInfo(noteIdtext);

					final Dialog dialog = new Dialog(context);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.custom);

					ImageView editimage = (ImageView) dialog
							.findViewById(R.id.image);
					ImageView closeimage = (ImageView) dialog
							.findViewById(R.id.image2);
					ImageView delimage = (ImageView) dialog
							.findViewById(R.id.image3);
					ImageView tickimage = (ImageView) dialog
							.findViewById(R.id.image5);

					EditText texttitle = (EditText) dialog
							.findViewById(R.id.texttitle);
					EditText textdescription = (EditText) dialog
							.findViewById(R.id.text);

					TextView textalarmdate = (TextView) dialog
							.findViewById(R.id.textalarmdate);
					TextView textnoteId = (TextView) dialog
							.findViewById(R.id.noteIdalertbox);

					// apply font type
					texttitle.setTypeface(myTypeface);
					textdescription.setTypeface(myTypeface);
					textalarmdate.setTypeface(myTypeface);
					dialog.onWindowFocusChanged(true);

					// An empty map means no details for that id, and then the fields stay blank
					// and editable.
					if (noteList.size() != 0) {
						// The save button stays hidden while the note is read-only; only the edit
						// button makes it visible.
						tickimage.setVisibility(View.INVISIBLE);
						textnoteId.setText(noteIdtext);
						texttitle.setText(noteList.get("noteTitle"));
						textdescription.setText(noteList
								.get("noteDescription"));
						textalarmdate.setText(noteList.get("selecteddate"));
						texttitle.setEnabled(false);
						texttitle.setFocusable(false);
						textdescription.setEnabled(false);
						textdescription.setFocusable(false);

					}
					
					

					// Turns the read-only title and description into multi-line editable text
					// fields and shows the save button.
					editimage.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							EditText texttitle = (EditText) dialog
									.findViewById(R.id.texttitle);
							EditText textdescription = (EditText) dialog
									.findViewById(R.id.text);							
							final ImageView tickimage = (ImageView) dialog.findViewById(R.id.image5);
							tickimage.setVisibility(View.VISIBLE);
							texttitle.setEnabled(true);
							texttitle.setFocusable(true);
							texttitle.requestFocus();
							texttitle.setInputType(InputType.TYPE_CLASS_TEXT);
							texttitle.setFocusableInTouchMode(true);
							texttitle.setSingleLine(false);
							textdescription.setEnabled(true);
							textdescription.setFocusable(true);
							textdescription.setInputType(InputType.TYPE_CLASS_TEXT);
							textdescription.setFocusableInTouchMode(true);
							textdescription.setSingleLine(false);

						}
					});

					closeimage.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.dismiss();

						}
					});

					// Deletes the note whose id is in the shared noteId view, which is the row
					// tapped to open this dialog, then restarts the activity so the list is
					// rebuilt.
					delimage.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							String valNoteId = noteId.getText().toString();
							controller.deleteNote(valNoteId);

							Intent intent = getIntent();
							finish();
							startActivity(intent);

						}
					});

					tickimage.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {							
							
							// Stamp stored as the note's new creation date: two-digit day,
							// unpadded month, four-digit year, two spaces, then 12-hour time with
							// an AM/PM marker.
							String currentdate = new SimpleDateFormat(
									"dd/M/yyyy  hh:mm a").format(new Date());

							HashMap<String, String> queryValues = new HashMap<String, String>();

							EditText texttitle = (EditText) dialog.findViewById(R.id.texttitle);			
							EditText textdescription = (EditText) dialog
									.findViewById(R.id.text);
							TextView textalarmdate = (TextView) dialog.findViewById(R.id.textalarmdate);

							// An empty description blocks the save, and the early return keeps the
							// dialog open so the field error stays visible.
							if (textdescription.getText().toString().length() == 0) {
								textdescription.setError("Empty field");
								// keep the dialog open so the error is shown
								return;
							} else {

								queryValues.put("noteId", noteIdtext);
								queryValues.put("noteDescription",
										textdescription.getText().toString());
								queryValues.put("datecreated", currentdate);
								queryValues.put("noteTitle",
										texttitle.getText().toString());
								// The alarm date comes from a plain TextView the user cannot edit
								// here, so the stored value is written back unchanged.
								queryValues.put("selecteddate",
										textalarmdate.getText().toString());
								controller.updateNote(queryValues);

							}
							
							// Closes the dialog before the restart so it isn't left attached to
							// the finishing activity.
							dialog.dismiss();
							Intent intent = getIntent();
							finish();
							startActivity(intent);

						}
					});

					dialog.show();
				}
			});

			lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

				public boolean onItemLongClick(AdapterView<?> parent, final View view,
						int position, long id) {

					new AlertDialog.Builder(MainActivity.this)
							.setTitle("Delete Note")
							.setMessage("Dispose current content Author?")
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {

											// Looks up the id in the long-pressed row at confirm
											// time and stores it in the shared field, as the tap
											// handler does.
											noteId = (TextView) view
													.findViewById(R.id.noteId);
											String valNoteId = noteId.getText()
													.toString();
											controller.deleteNote(valNoteId);

											Intent intent = getIntent();
											finish();
											startActivity(intent);

										}
									}).setNegativeButton("Cancel", null)
							.show();

					// Returning true consumes the long press, so the tap handler does not open the
					// edit dialog as well.
					return true;

				}

			});

			// The key and view id arrays are matched by position, so each map key fills the row
			// view at the same index.
			ListAdapter adapter = new SimpleAdapter(
					MainActivity.this,
					noteList,
					R.layout.noteslist_layout,
					new String[] { "noteId", "noteDescription", "datecreated",
							"noteTitle", "selecteddate" }, new int[] {
							R.id.noteId, R.id.notedescription, R.id.addeddate,
							R.id.noteTitle, R.id.selecteddatedisplay }) {

				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {
					// The superclass binds the map values; the override only applies the
					// typewriter font to title, description and alarm date, and the creation date
					// keeps the default font.
					View view = super.getView(position, convertView, parent);

					// apply font type
					Typeface myTypeface = Typeface.createFromAsset(
							getAssets(), "fonts/L.C. Smith 5 typewriter.ttf");

					TextView titletypeface = (TextView) view
							.findViewById(R.id.noteTitle);

					TextView descriptiontypeface = (TextView) view
							.findViewById(R.id.notedescription);

					TextView datetypeface = (TextView) view
							.findViewById(R.id.selecteddatedisplay);

					titletypeface.setTypeface(myTypeface);
					descriptiontypeface.setTypeface(myTypeface);
					datetypeface.setTypeface(myTypeface);

					return view;
				}

			};

			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.anim_down);
			lv.startAnimation(animation);
			lv.scheduleLayoutAnimation();

			lv.setAdapter(adapter);
		}

	}

	/**
	 * Runs when setContentView attaches the layout, so the empty image is linked before onCreate
	 * decides whether to fill the list.
	 */
	@Override
	public void onContentChanged() {
		super.onContentChanged();
		View empty = findViewById(R.id.emptylistimage);
		ListView lv = getListView();
		lv.setEmptyView(empty);
	}

	public void callabout(View view) {
		Intent objIntent = new Intent(getApplicationContext(),
				AboutJustNote.class);
		// CLEAR_TOP reuses an About screen already on the back stack and finishes any activities
		// above it.
		objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(objIntent);

	}

	public void showAddForm(View view) {
		Intent objIntent = new Intent(getApplicationContext(), Reminder.class);
		objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(objIntent);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.item1:
			launchMarket();
			return true;

		case R.id.item2:
			// Removes all notes, then restarts the activity as after the other changes so the
			// empty view appears.
			controller.deleteAllNotes();

			Intent intent = getIntent();
			finish();

			startActivity(intent);
			return true;

		}
		// Unhandled items are also reported as consumed.
		return true;
	}

	private void launchMarket() {
		// The market scheme is answered only by an installed store app, so the launch may fail.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG)
					.show();
		}
	}

	public void onBackPressed() {
		backPresses++;
		// Since the count is never reset, only the first press warns; any later press, however
		// much later, finishes the activity and kills the whole app process.
		if (backPresses == 1) {
			Toast.makeText(this, "Press back one more time to exit", Toast.LENGTH_LONG).show();
		} else {
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		}

	}

}
