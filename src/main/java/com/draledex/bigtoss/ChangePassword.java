/*
 * Lets a signed-in user change their password. onCreate builds a custom title bar with a back
 * button and wires up the submit button. The submit handler checks the three trimmed fields in a
 * fixed order and shows the first rule that fails in a shared message area. When every check
 * passes, an AsyncTask sends the saved token and the three passwords as a multipart form on a
 * background thread and buffers the reply. Back on the UI thread, it reads the reply's JSON status
 * and reports success or failure in that same message area. onCreate must run before the click
 * handler and before the analytics calls in onStart and onStop, because it creates utilityClass
 * and reads the token.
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

public class ChangePassword extends Activity {
	private Typeface fontBold;
	static boolean serverStatus;
	private ModifiedUtilityClass utilityClass;
	private Button changepassword;
	private EditText Edit_confirm_password;
	private EditText Edit_new_password;
	private EditText Old_password;
	private String userToken;
	private Activity activity;
	private LinearLayout passwordLengthErrorCtrLL;
	/**
	 * Static, so it outlives this activity instance; this class only ever sets it to true, after
	 * the server reports success.
	 */
	static boolean isUpdatedSuccessfully = false;
	private TextView passwardmessage;

	protected void onStart() {
		super.onStart();
		// utilityClass is created in onCreate, which the platform runs before onStart, so it is
		// set by the time this call runs.
		utilityClass.onStartAnalyticsServerCall(
				"google",
				"flurry",
				"User/Change-Password", this, "activity");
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

		// The custom title feature has to be requested before setContentView; the title layout
		// itself is applied later with setFeatureInt.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.change_password);
		utilityClass = new ModifiedUtilityClass(this);
		// The token is read once here and reused by every request this screen sends.
		userToken = utilityClass.getToken();
		this.activity = this;
		// This container is made visible for every message, errors and success alike, and nothing
		// in this class hides it again.
		passwordLengthErrorCtrLL = ((LinearLayout) findViewById(R.id.password_length_error_ctr));
		passwardmessage = ((TextView) findViewById(R.id.passward_message));
		Old_password = ((EditText) findViewById(R.id.password_change));
		Edit_new_password = ((EditText) findViewById(R.id.new_password));
		Edit_confirm_password = ((EditText) findViewById(R.id.confirm_password));
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_titlebar);

		fontBold = Typeface.createFromAsset(getAssets(),
				"fonts/DroidSans-Bold.ttf");
		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setText("Change Password");
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(
				R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));

		LinearLayout backBtnCtrLL = ((LinearLayout) this
				.findViewById(R.id.left_logo_ctr));
		// Clears whatever the title layout placed in the left slot and puts a back image there;
		// clicking the container finishes the activity.
		backBtnCtrLL.removeAllViews();
		backBtnCtrLL.setClickable(true);

		ImageView backImage = new ImageView(this.activity);
		LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		backImage.setBackgroundResource(R.drawable.back_btn);
		backImage.setLayoutParams(backImagep);
		backBtnCtrLL.addView(backImage);

		backBtnCtrLL.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ChangePassword.this.finish();
			}
		});

		this.changepassword = ((Button) findViewById(R.id.change_password_but_password));
		this.changepassword.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// Values are trimmed before they are checked and sent, so surrounding spaces do
				// not count toward the six-character minimum; for example, " abc12 " becomes
				// "abc12", length 5, and is rejected.
				final String old_password = ChangePassword.this.Old_password.getText().toString().trim();
				final String new_password = ChangePassword.this.Edit_new_password.getText().toString().trim();
				final String confirm_password = ChangePassword.this.Edit_confirm_password.getText().toString().trim();

				// The checks stop at the first failure, clear only the field at fault (both
				// new-password fields on a mismatch) and show one message.
				if (old_password.equals("")) {
					ChangePassword.this.Old_password.setText("");
					ChangePassword.this.passwordLengthErrorCtrLL.setVisibility(View.VISIBLE);
					ChangePassword.this.passwardmessage.setText("Old password cannot be empty");
				} else if (old_password.length() < 6) {
					ChangePassword.this.Old_password.setText("");
					ChangePassword.this.passwordLengthErrorCtrLL.setVisibility(View.VISIBLE);
					ChangePassword.this.passwardmessage.setText("Old password length min 6 char");
				} else if (new_password.equals("")) {
					ChangePassword.this.Edit_new_password.setText("");
					ChangePassword.this.passwordLengthErrorCtrLL.setVisibility(View.VISIBLE);
					ChangePassword.this.passwardmessage.setText("New password cannot be empty");
				} else if (new_password.length() < 6) {
						ChangePassword.this.Edit_new_password.setText("");
						ChangePassword.this.passwordLengthErrorCtrLL.setVisibility(View.VISIBLE);
						ChangePassword.this.passwardmessage.setText("new password length min 6 char");
					} else {
						// The confirmation is only checked for being empty and for matching; its
						// length follows from the new password it must equal.
						if (confirm_password.equals("")) {
							ChangePassword.this.Edit_confirm_password.setText("");
							ChangePassword.this.passwordLengthErrorCtrLL.setVisibility(View.VISIBLE);
							ChangePassword.this.passwardmessage.setText("Confirm password cannot be empty");
						} else if (!new_password.equals(confirm_password)) {
							ChangePassword.this.Edit_new_password.setText("");
							ChangePassword.this.Edit_confirm_password.setText("");
							ChangePassword.this.passwordLengthErrorCtrLL.setVisibility(View.VISIBLE);
							ChangePassword.this.passwardmessage.setText("password mismatch");
						} else {
							// Network work runs in doInBackground, off the UI thread, while
							// onPostExecute runs on the UI thread, so only onPostExecute touches
							// views.
							AsyncTask<Void, Void, HttpEntity> editProfileTask = new AsyncTask<Void, Void, HttpEntity>() {
								protected HttpEntity doInBackground(Void[] paramAnonymousArrayOfVoid) {
									 HttpClient httpclient = new DefaultHttpClient();
			                         HttpPost httppost = new HttpPost(new StringBuilder(String.valueOf(UtilityClass.API_BASE)).append("user/change-password").toString());
									try {
										MultipartEntity reqEntity = new MultipartEntity();
										 // Each part is sent as UTF-8 plain text, and the
										 // confirmation goes to the server under the name
										 // retyped_password.
										 reqEntity.addPart("token", new StringBody(ChangePassword.this.userToken, "text/plain", Charset.forName("UTF-8")));
				                         reqEntity.addPart("old_password", new StringBody(old_password, "text/plain", Charset.forName("UTF-8")));
				                         reqEntity.addPart("new_password", new StringBody(new_password, "text/plain", Charset.forName("UTF-8")));
				                         reqEntity.addPart("retyped_password", new StringBody(confirm_password, "text/plain", Charset.forName("UTF-8")));
				                         httppost.setEntity(reqEntity);
				                         HttpResponse resp = httpclient.execute(httppost);
				                         HttpEntity entity = resp.getEntity();
				                         // The entity is buffered before the finally block shuts
				                         // down the connection manager, so its content can still
				                         // be read later in onPostExecute; null means the response
				                         // had no body.
				                         return entity != null ? new BufferedHttpEntity(entity) : null;
									} catch (ClientProtocolException e) {
										// Protocol and I/O failures are only printed and fall
										// through to return null, which onPostExecute turns into
										// the retry message.
										e.printStackTrace();
									} catch (IOException e) {
										e.printStackTrace();
									} finally {
										httpclient.getConnectionManager().shutdown();
									}
									return null;
								}

								protected void onPostExecute(HttpEntity resEntity) {
									if (resEntity != null) {
										try {
											// Malformed JSON or a missing status key throws and
											// lands in the catch below, which shows the same retry
											// message as a network failure.
											JSONObject jObject = new JSONObject(EntityUtils.toString(resEntity));
											String status = jObject.getString("status");
											Log.i("status==>", status);
											// Only the exact string "success" counts; any other
											// status is reported to the user as a wrong old
											// password.
											if (status.equals("success")) {
												Toast.makeText(ChangePassword.this,"password change success",Toast.LENGTH_LONG).show();
												ChangePassword.isUpdatedSuccessfully = true;
												// On success all three fields are cleared so the
												// form can be used again.
												ChangePassword.this.Old_password.setText("");
												ChangePassword.this.Edit_new_password.setText("");
												ChangePassword.this.Edit_confirm_password.setText("");
												ChangePassword.this.passwordLengthErrorCtrLL.setVisibility(View.VISIBLE);
												ChangePassword.this.passwardmessage.setText("password change successfull");
											} else {
												Toast.makeText(ChangePassword.this, "status not Success", Toast.LENGTH_LONG).show();
												ChangePassword.this.passwordLengthErrorCtrLL.setVisibility(View.VISIBLE);
												ChangePassword.this.passwardmessage.setText("Old password cannot match");
											}
										} catch (Exception e) {
											e.printStackTrace();
											ChangePassword.this.passwordLengthErrorCtrLL.setVisibility(View.VISIBLE);
											ChangePassword.this.passwardmessage.setText("Unable to change password, please try again");
										}
									} else {
										ChangePassword.this.passwordLengthErrorCtrLL.setVisibility(View.VISIBLE);
										ChangePassword.this.passwardmessage.setText("Unable to change password, please try again");
									}
								}
							};
							// doInBackground ignores its arguments; every click that passes the
							// checks starts a new task.
							editProfileTask.execute(new Void[] { null, null,
									null });
						}
					}
				}
		});
	}
}
