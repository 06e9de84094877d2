/*
 * Lets a signed-in user change their username, following the same pattern as the password screen.
 * onCreate sets up the custom title bar and back button, and the submit handler checks the two
 * trimmed fields before starting an AsyncTask. The task sends the stored token and the new
 * username as a multipart form in the background and buffers the reply. On the UI thread, it reads
 * the reply's JSON status and shows success or failure in a shared message area. The old username
 * is only checked on the device and is not part of the request.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.org.apache.http.entity.mime.MultipartEntity;
import com.flurry.org.apache.http.entity.mime.content.StringBody;

import java.io.IOException;
import java.nio.charset.Charset;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class ChangeUsernameActivity extends Activity {
	private Typeface fontBold;
	private ModifiedUtilityClass utilityClass;
	private Button changeusername;
	private EditText newusername;
	private EditText oldusername;
	private String userToken;
	private Activity activity;
	private LinearLayout usernameLengthErrorCtrLL;
	/**
	 * Static, so it outlives this activity instance; it is set to true only when the server
	 * replies with status "success".
	 */
	static boolean isUpdatedSuccessfully = false;
	private TextView usernamemessage;

	protected void onStart() {
		super.onStart();
		utilityClass.onStartAnalyticsServerCall(
				"google",
				"flurry",
				"User/Change-Username", this, "activity");
	}

	protected void onStop() {
		super.onStop();
		utilityClass.onStopAnalyticsServerCall(
				"google",
				"flurry", this);
	}

	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title has to be requested before setContentView, and its layout is applied
		// afterwards through setFeatureInt.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.change_username_activity);
		utilityClass = new ModifiedUtilityClass(this);
		// The token is fetched once at creation and sent with every request from this screen.
		userToken = utilityClass.getToken();
		this.activity = this;
		usernameLengthErrorCtrLL = ((LinearLayout) findViewById(R.id.username_length_error_ctr));
		usernamemessage = ((TextView) findViewById(R.id.message_box));
		oldusername = ((EditText) findViewById(R.id.old_username));
		newusername = ((EditText) findViewById(R.id.new_username));
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_titlebar);

		fontBold = Typeface.createFromAsset(getAssets(),
				"fonts/DroidSans-Bold.ttf");
		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setText("Change Username");
		windowTitleText.setTypeface(this.fontBold);
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(
				R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));

		LinearLayout backBtnCtrLL = ((LinearLayout) findViewById(R.id.left_logo_ctr));
		backBtnCtrLL.removeAllViews();
		backBtnCtrLL.setClickable(true);
		ImageView backImage = new ImageView(this.activity);
		LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		backImage.setBackgroundResource(R.drawable.back_btn);
		backImage.setLayoutParams(backImagep);
		backBtnCtrLL.addView(backImage);

		backBtnCtrLL.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ChangeUsernameActivity.this.finish();
			}
		});

		changeusername = (Button) findViewById(R.id.change_username_btn);
		changeusername.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				final String old_username = oldusername.getText().toString()
						.trim();
				final String new_username = newusername.getText().toString()
						.trim();

				// The checks run in order and stop at the first failure; each username needs at
				// least 5 characters after trimming, so " abcd " (length 4) is rejected.
				if (old_username.equals("")) {
					oldusername.setText("");
					usernameLengthErrorCtrLL.setVisibility(View.VISIBLE);
					usernamemessage.setText("Old username cannot be empty");
				} else if (old_username.length() < 5) {
					oldusername.setText("");
					usernameLengthErrorCtrLL.setVisibility(View.VISIBLE);
					usernamemessage.setText("Old username length min 5 char");
				} else if (new_username.equals("")) {
					newusername.setText("");
					usernameLengthErrorCtrLL.setVisibility(View.VISIBLE);
					usernamemessage.setText("New username cannot be empty");
				} else if (new_username.length() < 5) {
					newusername.setText("");
					usernameLengthErrorCtrLL.setVisibility(View.VISIBLE);
					usernamemessage.setText("new username length min 5 char");
				} else if (old_username.equals(new_username)) {
					newusername.setText("");
					oldusername.setText("");
					usernameLengthErrorCtrLL.setVisibility(View.VISIBLE);
					usernamemessage.setText("Old and New usernames same");
				} else {
					Log.i("status one==>", "one");
					// doInBackground runs off the UI thread and only returns the buffered reply;
					// onPostExecute, on the UI thread, is the only part that updates views.
					AsyncTask<Void, Void, HttpEntity> usernameTask = new AsyncTask<Void, Void, HttpEntity>() {

						protected HttpEntity doInBackground(Void[] paramVarArgs) {
							Log.i("status two==>", "two");
							HttpClient httpclient = new DefaultHttpClient();
							HttpPost httppost = new HttpPost(
									UtilityClass.API_BASE + "user/change-username");
							try {
								MultipartEntity usernameEntity = new MultipartEntity();
								usernameEntity.addPart("token",
										new StringBody(userToken,
												"text/plain", Charset
														.forName("UTF-8")));

								// Only the token and the new username are sent; the old username
								// is used just for the local checks above.
								usernameEntity.addPart("new_username",
										new StringBody(new_username,
												"text/plain", Charset
														.forName("UTF-8")));

								httppost.setEntity(usernameEntity);
								HttpResponse resp = httpclient.execute(httppost);
								HttpEntity entity = resp.getEntity();
								// Buffering reads the body into memory before the finally block
								// shuts the connection manager down, so onPostExecute can still
								// parse it.
								return entity != null ? new BufferedHttpEntity(
										entity) : null;
							} catch (ClientProtocolException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							} finally {
								httpclient.getConnectionManager().shutdown();
							}
							// A protocol or I/O failure is printed and yields null, which
							// onPostExecute shows as a network error.
							return null;
						}

						protected void onPostExecute(HttpEntity resEntity) {
							Log.i("status three==>", "three");
							if (resEntity != null) {
								Log.i("status four==>", "four");
								try {
									// The whole body must be a JSON object with a status key;
									// otherwise an exception goes to the catch below.
									JSONObject jObject = new JSONObject(
											EntityUtils.toString(resEntity));
									String status = jObject.getString("status");
									Log.i("status==>", status);
									if (status.equals("success")) {
										// The literal 1 is the duration argument and equals
										// Toast.LENGTH_LONG.
										Toast.makeText(
												ChangeUsernameActivity.this,
												"username change success", 1)
												.show();
										isUpdatedSuccessfully = true;
										oldusername.setText("");
										newusername.setText("");
										usernameLengthErrorCtrLL
												.setVisibility(View.VISIBLE);
										usernamemessage
												.setText("username change successfull");
									} else {
										// Any status other than the exact string "success" is
										// reported to the user as an old username that does not
										// match.
										Toast.makeText(
												ChangeUsernameActivity.this,
												"username change cannot Success",
												1).show();

										usernameLengthErrorCtrLL
												.setVisibility(View.VISIBLE);
										usernamemessage
												.setText("Old username cannot match");
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else {
								// A null entity covers both a reply with no body and a request
								// that failed in doInBackground.
								Log.i("status five==>", "five resEntity null");
								usernameLengthErrorCtrLL
										.setVisibility(View.VISIBLE);
								usernamemessage
										.setText("Network error, please try again");
							}
						}
					};
					// The null arguments are ignored; every click that passes the checks starts a
					// separate task.
					usernameTask.execute(new Void[] { null, null, null });
				}
			}
		});
	}
}
