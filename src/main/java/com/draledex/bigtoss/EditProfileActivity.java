/*
 * Loads the signed-in user's profile from the server, fills an edit form with it, and posts the
 * edited fields plus an optional new photo back as a multipart request. onCreate builds the edit
 * URL from the stored token, wires the title bar and navigation buttons, and then starts
 * EditProfileAsyncTask. Its background step reads the JSON and sets the static serverStatus flag;
 * its UI step fills the fields and attaches the submit handler only when that flag is true. The
 * fields year, month and day are shared by the date label, the date picker and the upload, with
 * month kept zero-based. A picked or captured photo is scaled, written to a JPEG and kept in file,
 * which the submit task attaches when it is non-null.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.org.apache.http.entity.mime.MultipartEntity;
import com.flurry.org.apache.http.entity.mime.content.FileBody;
import com.flurry.org.apache.http.entity.mime.content.StringBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnTaskCompleted so the loader task can call back into onTaskCompleted once its delay
 * ends.
 */
public class EditProfileActivity extends Activity implements
		OnTaskCompleted {

	/**
	 * Written on the background thread in doInBackground and read in onPostExecute, which resets
	 * it to false after reading so a true value cannot carry over to a later load.
	 */
	static boolean serverStatus = false;
	/**
	 * Static and set in onCreate before the loader task starts, which is what lets doInBackground
	 * read it.
	 */
	private static String urlPath = "";
	private EditText emailEV, usernameEV, firstnameEV, lastnameEV, phoneEV;
	private String userToken;
	private ImageLoader imageLoader;
	private Typeface fontBold;
	private TextView dobTextView;
	private Spinner sexSpinner;
	private Activity activity;
	private ModifiedUtilityClass utilityClass;
	/**
	 * Chooses where SaveImage_Sta writes: external storage when true, the app's private directory
	 * otherwise.
	 */
	private Boolean isSDPresent;
	private static final int CAMERA_REQUEST = 1888;
	/**
	 * Set to true only after a successful update response; nothing in this class resets it.
	 */
	static boolean isUpdatedSuccessfully = false;
	/**
	 * Holds "Camera" or "Gallery" from selectImage and tells onActivityResult which branch to
	 * take.
	 */
	private String imageSource;
	/**
	 * Stays null until SaveImage_Sta writes a photo; while null, the submit request carries no
	 * image part.
	 */
	private File file;
	/* Date picker */
	static final int DATE_DIALOG_ID = 999;
	/**
	 * month is zero-based, as in Calendar.MONTH and DatePickerDialog, so 0 means January.
	 */
	private int year, month, day;

	@Override
	protected void onStart() {
		super.onStart();
		// Reports this screen to analytics; onStop makes the matching stop call.
		utilityClass.onStartAnalyticsServerCall("google", "flurry",
				"User/Edit-Profile", this, "activity");
	}

	@Override
	protected void onStop() {
		super.onStop();
		utilityClass.onStopAnalyticsServerCall("google", "flurry", this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps imageSource across recreation, since this activity can be destroyed while the
		// camera or gallery app is in front.
		outState.putString("imageSource", imageSource);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restored here, before any onActivityResult, so the result is routed to the right branch.
		if (savedInstanceState != null)
			imageSource = savedInstanceState.getString("imageSource");
		// Must run before setContentView; the platform rejects window feature requests after
		// content is set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.edit_profile_layout);
		// Utility Class
		utilityClass = new ModifiedUtilityClass(this);
		// Getting token
		userToken = this.utilityClass.getToken();
		activity = this;
		// Getting url path
		String[] urlKeys = { "token", "api_key" };
		// Values pair with urlKeys by index, so the token goes under "token".
		String[] urlValues = { this.userToken, "YOUR_API_KEY" };
		String url = "user/profile/edit";
		urlPath = this.utilityClass.getRequestUrl(url, urlKeys, urlValues);
		// Creating image loader instance
		this.imageLoader = new ImageLoader(getApplicationContext(), this);
		// for sd card path
		isSDPresent = android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		// Window Title
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_titlebar);
		// For bold texts
		fontBold = Typeface.createFromAsset(
				getAssets(), "fonts/DroidSans-Bold.ttf");
		TextView winTitleTV = (TextView) findViewById(R.id.window_title_txt);
		winTitleTV.setText("Edit Profile".toUpperCase());
		winTitleTV.setTypeface(fontBold);
		winTitleTV.setShadowLayer(1, 0, 1,
				getResources().getColor(R.color.scoreColor));
		winTitleTV.setTextColor(getResources().getColor(R.color.white));
		// Back button
		LinearLayout backBtn = (LinearLayout) findViewById(R.id.left_logo_ctr);
		// Clears whatever the container held so it shows only the back arrow added below.
		backBtn.removeAllViews();
		backBtn.setClickable(true);
		ImageView backBtnImg = new ImageView(this.activity);
		LinearLayout.LayoutParams backBtnLLP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		backBtnImg.setBackgroundResource(R.drawable.back_btn);
		backBtnImg.setLayoutParams(backBtnLLP);
		backBtn.addView(backBtnImg);
		backBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				finish();
			}
		});
		/* Image Upload Button */
		Button uploadPicBtn = (Button) findViewById(R.id.image_upload_btn);
		uploadPicBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				selectImage();
			}
		});

		/* Change Password Button */
		Button changepwdBtn = (Button) findViewById(R.id.change_password_btn);
		changepwdBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				final Intent changepwd = new Intent(EditProfileActivity.this,
						ChangePassword.class);
				// Disables the button for one second so a quick second tap cannot start a second
				// copy of the screen.
				v.setClickable(false);
				final Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						v.setClickable(true);
					}
				}, 1000);
				startActivity(changepwd);
			}
		});
		/* Change Username Button */
		Button changeusernameBtn = (Button) findViewById(R.id.change_username_btn);
		changeusernameBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				final Intent changepwd = new Intent(EditProfileActivity.this,
						ChangeUsernameActivity.class);
				v.setClickable(false);
				final Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						v.setClickable(true);
					}
				}, 1000);
				startActivity(changepwd);
			}
		});
		// Passes this activity as the listener the task calls once loading ends.
		new EditProfileAsyncTask(this).execute();
	}

	@Override
	public void onTaskCompleted(Object pdObject) {
		((ProgressBar) pdObject).setVisibility(View.GONE);
		this.utilityClass.isFirstTimeVisitingForMatchesCompleted = true;
		this.utilityClass.isRequestCompleted = true;
		Log.d("onTaskCompleted", "yes");
	}

	class EditProfileAsyncTask extends AsyncTask<Object, Void, Object> {

		ProgressDialog editProfilesProgressDialog;
		private OnTaskCompleted editProfileListener;
		/**
		 * Resolved when the task is built in onCreate, after setContentView, so the view is found.
		 */
		ProgressBar loadingTimeProgressBar = (ProgressBar) findViewById(R.id.loading_time_progress_bar);

		public EditProfileAsyncTask(OnTaskCompleted profileListener) {
			this.editProfileListener = profileListener;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Object doInBackground(Object... params) {
			// Falls back to the params when no JSON could be read
			Object editProfileObject = params;
			// Not a connection timeout: it is checked only after the read returns, so a read
			// taking 12000 ms still yields data but sets serverStatus false and the form stays
			// empty.
			final long timeoutms = 10000L;
			long startTime = System.currentTimeMillis();
			// Create a ConnectionDetector object
			ConnectionDetector cd = new ConnectionDetector(activity);
			if (cd.isConnectingToInternet()) {
				// Already connecting to internet
				String editProfileJsonString = JsonParserUtility
						.readJsonData(urlPath);
				try {
					editProfileObject = new JSONObject(editProfileJsonString);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					if (elapsedTime < timeoutms) {
						serverStatus = true;
					} else {
						serverStatus = false;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				serverStatus = false;
			}
			return editProfileObject;
		}

		protected void onPostExecute(Object editProfileObject) {
			try {
				if (serverStatus) {
					serverStatus = false;
					JSONObject matchesJsonObject = (JSONObject) editProfileObject;
					// Data
					JSONObject editProfileData = matchesJsonObject
							.getJSONObject("data");
					// The profile data variables
					String firstname = editProfileData.getString("firstname");
					String lastname = editProfileData.getString("lastname");
					String username = editProfileData.getString("username");
					String email = editProfileData.getString("email");
					String sex = editProfileData.getString("sex");
					String dob = editProfileData.getString("dob");
					String phone = editProfileData.getString("phone");
					String photo = editProfileData.getString("photo");
					LinearLayout datepickerSelectorLL = (LinearLayout) findViewById(R.id.datepicker_selector);
					datepickerSelectorLL.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							showDialog(DATE_DIALOG_ID);
						}

					});
					dobTextView = (TextView) findViewById(R.id.dob_txt);
					LinearLayout.LayoutParams dobTextViewLLP = new LinearLayout.LayoutParams(
							utilityClass.dynamicScalingForWidth(114),
							LinearLayout.LayoutParams.WRAP_CONTENT);
					dobTextView.setLayoutParams(dobTextViewLLP);
					// Today's date is the default, used by the picker and the upload when dob is
					// empty or fails to parse.
					final Calendar c = Calendar.getInstance();
					year = c.get(Calendar.YEAR);
					month = c.get(Calendar.MONTH);
					day = c.get(Calendar.DAY_OF_MONTH);
					if (dob.equals(""))
						dobTextView.setText("Day-Month-Year");
					else {
						String dStr = "yyyy-MM-dd";
						String dayFormat = "d";
						String monthFormat = "M";
						String yearFormat = "yyyy";
						// For dob "1990-07-04", sdf1 gives "4", sdf2 gives "7" (month becomes 6)
						// and sdf3 gives "1990"; the label reads "4-July-1990" in an English
						// locale.
						SimpleDateFormat sdf = new SimpleDateFormat(dStr);
						SimpleDateFormat sdf1 = new SimpleDateFormat(dayFormat);
						SimpleDateFormat sdf2 = new SimpleDateFormat(
								monthFormat);
						SimpleDateFormat sdf3 = new SimpleDateFormat(yearFormat);
						try {
							day = Integer.parseInt(sdf1.format(sdf.parse(dob)));
							// month is kept zero-based like Calendar.MONTH
							month = Integer.parseInt(sdf2.format(sdf.parse(dob))) - 1;
							year = Integer.parseInt(sdf3.format(sdf.parse(dob)));
						} catch (ParseException e) {
							e.printStackTrace();
						}
						dobTextView.setText(day + "-" + getMonth(month + 1) + "-"
								+ year);
					}
					// First Name
					firstnameEV = (EditText) findViewById(R.id.firstname_txt);
					firstnameEV.setText(firstname);
					// Last Name
					lastnameEV = (EditText) findViewById(R.id.lastname_txt);
					lastnameEV.setText(lastname);
					// User Name
					usernameEV = (EditText) findViewById(R.id.username_txt);
					usernameEV.setText(username);
					// Email
					emailEV = (EditText) findViewById(R.id.email_txt);
					emailEV.setText(email);
					// Phone
					phoneEV = (EditText) findViewById(R.id.phone_txt);
					phoneEV.setText(phone);
					// Sex Spinner
					sexSpinner = (Spinner) findViewById(R.id.sex_spinner);
					// A value other than male or female leaves the spinner on its default item.
					if (sex.equalsIgnoreCase("male"))
						sexSpinner.setSelection(0);
					else if (sex.equalsIgnoreCase("female"))
						sexSpinner.setSelection(1);
					// Image Display
					RoundedImageView userImageView = (RoundedImageView) findViewById(R.id.edit_user_img);
					LinearLayout.LayoutParams userImageViewLLP = new LinearLayout.LayoutParams(
							utilityClass.dynamicScalingForWidth(40),
							utilityClass.dynamicScalingForWidth(40));
					userImageView.setLayoutParams(userImageViewLLP);
					// An empty photo URL shows the bundled placeholder instead of loading from the
					// network.
					if (!photo.equals(""))
						imageLoader.DisplayImage(photo, userImageView,
								utilityClass.dynamicScalingForWidth(50),
								utilityClass.dynamicScalingForWidth(50),
								R.drawable.profile_image2x);
					else
						userImageView
								.setBackgroundResource(R.drawable.profile_image2x);
					/* Submit Button */
					LinearLayout submitLL = (LinearLayout) findViewById(R.id.edit_profile_submit_btn);
					submitLL.setClickable(true);
					submitLL.setOnClickListener(new OnClickListener() {
						// Looks up the same progress bar as the task's field, for use inside this
						// listener.
						ProgressBar loadingTimeProgressBar = (ProgressBar) findViewById(R.id.loading_time_progress_bar);

						@Override
						public void onClick(View v) {
							this.loadingTimeProgressBar
									.setVisibility(View.VISIBLE);
							AsyncTask<Void, Void, HttpEntity> task = new AsyncTask<Void, Void, HttpEntity>() {
								@Override
								protected HttpEntity doInBackground(
										Void... params) {
									// A new client is created for each submit tap.
									HttpClient httpclient = new DefaultHttpClient();
									HttpPost httppost = new HttpPost(
											UtilityClass.API_BASE
													+ "user/profile/update");
									try {
										MultipartEntity reqEntity = new MultipartEntity();
										reqEntity.addPart("token",
												new StringBody(userToken,
														"text/plain", Charset
																.forName("UTF-8")));
										reqEntity.addPart(
												"firstname",
												new StringBody(firstnameEV
														.getText().toString(),
														"text/plain", Charset
																.forName("UTF-8")));
										// Zero-pads the shared date back to yyyy-MM-dd: year 1990,
										// month 6, day 4 gives "1990-07-04". It is sent on every
										// submit, even if the user never picked a date.
										reqEntity.addPart("dob", new StringBody(
												year
														+ "-"
														+ ((month + 1) < 10 ? "0"
																+ (month + 1)
																: (month + 1))
														+ "-"
														+ (day < 10 ? "0" + day
																: day),
												"text/plain", Charset
														.forName("UTF-8")));
										reqEntity.addPart("lastname",
												new StringBody(lastnameEV
														.getText().toString(),
														"text/plain", Charset
																.forName("UTF-8")));
										reqEntity.addPart("username",
												new StringBody(usernameEV
														.getText().toString(),
														"text/plain", Charset
																.forName("UTF-8")));
										reqEntity.addPart("email",
												new StringBody(emailEV
														.getText().toString(),
														"text/plain", Charset
																.forName("UTF-8")));
										reqEntity.addPart("phone",
												new StringBody(phoneEV
														.getText().toString(),
														"text/plain", Charset
																.forName("UTF-8")));
										// Sends the spinner's item text in lower case, matching
										// the case-insensitive check used when loading.
										reqEntity.addPart(
												"sex",
												new StringBody(
														String.valueOf(sexSpinner
																.getSelectedItem())
																.toLowerCase(),
														"text/plain", Charset
																.forName("UTF-8")));
										reqEntity.addPart("api_key",
												new StringBody("YOUR_API_KEY",
														"text/plain", Charset
																.forName("UTF-8")));

										// image upload
										if (file != null) {
											reqEntity.addPart("image",
													new FileBody(file,
															"application/zip"));
										}
										httppost.setEntity(reqEntity);
										HttpResponse resp = httpclient
												.execute(httppost);
										HttpEntity resEntity = resp.getEntity();
										// BufferedHttpEntity reads the body into memory here on
										// the background thread, so onPostExecute can parse it
										// without network I/O on the UI thread.
										return resEntity != null ? new BufferedHttpEntity(
												resEntity) : null;
									} catch (ClientProtocolException e) {
										e.printStackTrace();
									} catch (IOException e) {
										e.printStackTrace();
									}
									// Reached on a network or protocol error. onPostExecute only
									// hides the progress bar for null.
									return null;
								}

								@SuppressWarnings("deprecation")
								@Override
								protected void onPostExecute(
										HttpEntity resEntity) {
									loadingTimeProgressBar
											.setVisibility(View.INVISIBLE);
									// A null entity means a network or protocol error or an empty
									// response; only the progress bar is hidden.
									if (resEntity != null) {
										try {
											JSONObject jsonobj = new JSONObject(
													EntityUtils
															.toString(resEntity));
											String response = jsonobj
													.getString("status");
											// Any status other than "success", including a
											// different case, shows the failure toast.
											if (response.equals("success")) {
												loadingTimeProgressBar
														.setVisibility(View.INVISIBLE);
												Toast toast = Toast.makeText(
														activity,
														"Your Profile is updated",
														Toast.LENGTH_LONG);
												toast.show();
												// The value is discarded; if "data" is absent this
												// throws, so isUpdatedSuccessfully is not set even
												// though the success toast has already shown.
												jsonobj.getString("data");
												isUpdatedSuccessfully = true;
											} else {
												Toast toast = Toast.makeText(
														activity,
														"Profile not updated",
														Toast.LENGTH_LONG);
												toast.show();
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							};
							task.execute();
						}
					});
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs whether or not the load succeeded and waits five seconds before handing the
			// progress bar to the listener.
			final Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					editProfileListener.onTaskCompleted(loadingTimeProgressBar);
				}
			}, 5000);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// The platform calls this once per id and reuses the created dialog on later showDialog
		// calls.
		switch (id) {
		case DATE_DIALOG_ID:
			// open the date picker on the stored date
			return new DatePickerDialog(this, datePickerListener, year,
					month, day);
		}
		return null;
	}

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		// called when the user sets a date in the dialog
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			// Updates the shared fields the submit task reads, so the picked date is what gets
			// uploaded.
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			Log.d("month 1", month + " and getMonth =>" + getMonth(month + 1));
			// month is zero-based here, so 1 is added before looking up the name: selectedMonth 0
			// gives January.
			dobTextView.setText(day + "-" + getMonth(1 + month) + "-" + year);
		}
	};

	private void selectImage() {
		final CharSequence[] options = { "Take Photo", "Choose from Gallery",
				"Cancel" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Add Photo!");
		builder.setItems(options, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int item) {
				// Options are matched by their label text, so renaming a label changes which
				// branch runs.
				if (options[item].equals("Take Photo")) {
					imageSource = "Camera";
					Intent cameraIntent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					startActivityForResult(cameraIntent, CAMERA_REQUEST);

				} else if (options[item].equals("Choose from Gallery")) {
					imageSource = "Gallery";
					Intent intent = new Intent(Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					// Gallery picks use request code 2, and camera captures use CAMERA_REQUEST.
					startActivityForResult(intent, 2);

				} else if (options[item].equals("Cancel")) {
					dialog.dismiss();
				}
			}
		});
		builder.show();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bitmap bitmap1 = null;
		ImageView photoImage = (ImageView) findViewById(R.id.edit_user_img);

		// Branches on imageSource rather than requestCode; if imageSource was never set, as when a
		// result arrives without a prior choice, equals is called on null.
		if (imageSource.equals("Gallery")) {
			super.onActivityResult(requestCode, resultCode, data);
			if (requestCode == 2) {
				if (resultCode == RESULT_OK) {
					Uri selectedImage = data.getData();
					// The DATA column gives a file system path, which decodeFile reads directly.
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					cursor.moveToFirst();
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					String picturePath = cursor.getString(columnIndex);
					cursor.close();
					photoImage.setImageBitmap(BitmapFactory
							.decodeFile(picturePath));
					// Reads the bitmap back from the view so both branches feed the same scaling
					// step below.
					Drawable drawable = photoImage.getDrawable();
					if (drawable instanceof BitmapDrawable) {
						BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
						bitmap1 = bitmapDrawable.getBitmap();
					}
				}
			}
		}
		else if (imageSource.equals("Camera")) {
			if (resultCode != RESULT_CANCELED) {
				if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
					if (requestCode == CAMERA_REQUEST && data != null) {
						// Without an output URI, the camera returns only a small thumbnail in the
						// "data" extra.
						Bitmap photo = (Bitmap) data.getExtras().get("data");
						photoImage.setImageBitmap(photo);
					}
				}
				// Reads whatever bitmap the view now shows, including when the result code is
				// neither canceled nor OK.
				Drawable drawable = photoImage.getDrawable();
				if (drawable instanceof BitmapDrawable) {
					BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
					bitmap1 = bitmapDrawable.getBitmap();
				}
			}
		}
		// Scaling the image to a fixed size
		if (bitmap1 != null) {
			// Scales to a fixed 512x512 without keeping the aspect ratio, so a 1024x768 photo ends
			// up stretched to a square.
			int width = 512;
			int height = 512;
			bitmap1 = Bitmap.createScaledBitmap(bitmap1, width, height, false);
			photoImage.setImageBitmap(bitmap1);
			// Writes the scaled bitmap and sets file, which makes the next submit include the
			// image.
			SaveImage_Sta(bitmap1, "stat");
		} else {
			Log.i("bitmap............", "bitmap1 is null");
		}
	}

	/**
	 * Compresses the bitmap to JPEG at quality 90 and writes it to <external
	 * storage>/profile/<FolderName>.jpg when external storage is mounted, or to profile.jpg in the
	 * private "imageDir" directory otherwise. It sets file and returns its path, and each call
	 * replaces the previous image.
	 */
	private String SaveImage_Sta(Bitmap finalBitmap, String FolderName) {
		String fileName = "imageDir";
		if (isSDPresent) {
			Log.i("isSDPresent yes", " path is==> " + isSDPresent);
			// Creating image path for sd card
			String folder2 = android.os.Environment
					.getExternalStorageDirectory().toString()
					+ "/profile";
			File folder = new File(folder2);
			// Creating a new directory
			folder.mkdirs();
			Random rand = new Random();
			int n = rand.nextInt(10000);
			String fname = FolderName + ".jpg";
			file = new File(folder, fname);
			// Removes the earlier image so the same name always holds only the latest one.
			if (file.exists())
				file.delete();
			FileOutputStream out1 = null;
			try {
				out1 = new FileOutputStream(file);
				finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out1);
				out1.flush();
				out1.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Makes sure the stream is closed when compress or flush throws before the close
				// in the try block.
				if (out1 != null) {
					try {
						out1.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			Log.i("isSDPresent no ", " path is==> " + isSDPresent);
			ContextWrapper cw = new ContextWrapper(getApplicationContext());

			// getDir creates the directory if needed and returns it.
			File directory = cw.getDir(fileName, Context.MODE_PRIVATE);
			String fname = "profile" + ".jpg";
			file = new File(directory, fname);
			if (file.exists())
				file.delete();
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
				finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
				fos.flush();
				fos.close();

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		// Returns the path of the file just written; file is set in both branches above.
		return file.toString();
	}

	/**
	 * Takes a 1-based month, so 7 reads index 6, the seventh month name in the default locale.
	 */
	public String getMonth(int month) {
		return new DateFormatSymbols().getMonths()[month - 1];
	}

}
