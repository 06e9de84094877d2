/*
 * Runs a sign-up screen that collects a username, email, password, phone number and optional
 * profile photo, checks each field as it is typed, and posts them as one multipart request to the
 * server. onCreate builds the views and starts ResitrationAsyncTask, whose onPostExecute runs on
 * the main thread after onCreate returns and attaches the text watchers and the submit handler.
 * The watchers set four static flags, two of them only after a server round trip, and the submit
 * handler sends the request only when all four are true. Photos from the camera, the gallery or a
 * social profile URL all pass through SaveImage_Sta, which writes a JPEG and leaves its path in
 * the file field that the upload attaches. A success reply stores the token in the session and the
 * local database, then opens the tab bar screen.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.draledex.bigtoss.database.DataSource;
import com.draledex.bigtoss.database.Token;
import com.flurry.org.apache.http.entity.mime.MultipartEntity;
import com.flurry.org.apache.http.entity.mime.content.FileBody;
import com.flurry.org.apache.http.entity.mime.content.StringBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

@SuppressWarnings({ "deprecation", "unused" })
public class RegistrationActivity extends Activity 
{
		static ProgressDialog registrationProgressDialog;
		
		private EditText usernameText;
	    private EditText emailText;
	    private EditText passwordText;
	    private EditText phoneNoText;
	    // Error rows under each input; the watchers switch them between VISIBLE and GONE.
	    private LinearLayout usernameErrorCtrLL;
	    private LinearLayout emailErrorCtrLL;
	    private LinearLayout passwordLengthErrorCtrLL;
	    private LinearLayout phoneLengthErrorCtrLL;
	    
	    static JSONObject loginUserJsonObject;
	    // Social profile data read by the prefill, the startup checks and the upload. It is static
	    // and never assigned in this class, so it must already be set when hasSocial is "yes".
	    static JSONObject socialJsonObject;
	    
		// Validation state shared by the watchers and the submit handler. Because the fields are
		// static, their values outlive an instance, so a new screen starts with whatever the
		// previous one left. Username and password start false and turn true only through their
		// watchers. Email and phone start true because both fields are optional.
		private static boolean isUserValidated = false;
		private static boolean isPasswordLengthValidated = false;
		private static boolean isEmailValidated = true;
		private static boolean isPhoneValidated = true;
		
	    // Only the exact string "yes" turns on the social prefill, the startup server checks and
	    // the socialData upload part. Any other value, including the empty default, sends
	    // hasSocial as "no".
	    static String hasSocial = "";
	     
		private ProgressBar loginProgressBar;
		// Request URL built by the social startup checks; both background tasks assign this one
		// static field and then read it.
		private static String urlPath= "";
		
		private ModifiedUtilityClass utilityClass;
		private Button buttonLoadImage;
		// Which picker was launched last, "CAMERA" or "GALLERY". onActivityResult branches on it.
		private String imageSource;
		// Request code for the camera intent; the gallery intent uses 2.
		private static final int CAMERA_REQUEST = 1888; 
		private ImageView imageView;
		private String username;
		private String email;
		private String passward;
		private String phoneNo;
		// The last JPEG written by SaveImage_Sta; when it is non-null, the register request
		// attaches it as the image part.
		private File file;
		private Button registrationPostbtn;
		private ImageLoader imageLoader;
		private Typeface fontBold;
		private DataSource datasource;
		public static boolean isFromRegistrationPage = false;
		
		// Reference to the activity for use as a context inside anonymous classes, where this
		// would mean the inner object.
		private Activity activity = this; 
		
		
		 @Override
		    protected void onStart() {
		    	super.onStart();
		    	
		        // utilityClass is created in onCreate, which always runs before onStart, so it is
		        // ready here. The string arguments pick the analytics back ends and the screen
		        // label.
		        utilityClass.onStartAnalyticsServerCall("google", "flurry", "Register", activity, "activity");
		    	
		    }
		 
		    @Override
		    protected void onStop() {

		        super.onStop();
		        // Pairs with the start call in onStart.
		        utilityClass.onStopAnalyticsServerCall("google", "flurry", activity);
		    }

			@Override
			public void onBackPressed() 
			{
				super.onBackPressed();
				finish();
			}

			@Override
			protected void onSaveInstanceState(Bundle outState) {
				super.onSaveInstanceState(outState);
				// Saved so onActivityResult can still choose the camera or gallery branch if the
				// activity is recreated while the picker is open.
				outState.putString("imageSource", imageSource);
			}
	
	 	@Override
	    public void onCreate(Bundle savedInstanceState)
	    {
	    	super.onCreate(savedInstanceState);
	    	// Restores the picker choice written by onSaveInstanceState.
	    	if (savedInstanceState != null)
	    		imageSource = savedInstanceState.getString("imageSource");
	    	// This screen's requests read the network on the main thread.
	    	StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	    	StrictMode.setThreadPolicy(policy);
	    	// Keeps the keyboard closed when the screen opens.
	    	getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			// Must be requested before setContentView; the title layout itself is applied
			// afterwards through setFeatureInt.
			requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
			
	        setContentView(R.layout.registration_layout);
	        
	        // Needed before initializeView and before the analytics call in onStart.
	        utilityClass = new ModifiedUtilityClass(this);
		    
		    // Decided once at creation; SaveImage_Sta uses it to choose between external storage
		    // and the app's private directory.
		    isSDPresent = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
		    
		    datasource = new DataSource(this);
			// Opened here and closed only on the path where registration succeeds and the token is
			// stored.
			datasource.open();
			
			// Holds the login session that a successful registration creates.
			session = new SessionManager(getApplicationContext());
			
			fontBold = Typeface.createFromAsset(getAssets(), "fonts/DroidSans-Bold.ttf");
	        
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
			TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
			windowTitleText.setText("Registration".toUpperCase());
			windowTitleText.setTypeface(fontBold);
			windowTitleText.setShadowLayer(1, 0,1, getResources().getColor(R.color.scoreColor));
			windowTitleText.setTextColor(getResources().getColor(R.color.white));
			
			loginProgressBar = (ProgressBar) findViewById(R.id.loading_time_progress_bar);
			// Stays visible until the deferred setup finishes; ResitrationAsyncTask hides it at
			// the end of its onPostExecute.
			loginProgressBar.setVisibility(View.VISIBLE);
			// onPostExecute is posted to the main thread, so it cannot run until onCreate has
			// returned. By then initializeView and prefillSocialData below have run.
			new ResitrationAsyncTask().execute();
	        imageLoader = utilityClass.getImageLoaderInstance();
	        initializeView();
	        // Runs after initializeView because it writes into the text fields and image view
	        // found there.
	        prefillSocialData();    
	    }
	    
	    // Finds the form views, pads the four inputs and wires the back and photo buttons. It must
	    // run before prefillSocialData and before the deferred setup in ResitrationAsyncTask,
	    // because both use the fields set here.
	    private void initializeView() 
	    {
	    	
	    
			usernameErrorCtrLL = (LinearLayout) findViewById(R.id.user_name_length_error_ctr);
			emailErrorCtrLL = (LinearLayout) findViewById(R.id.email_error_ctr);
			passwordLengthErrorCtrLL = (LinearLayout) findViewById(R.id.password_length_error_ctr);
			phoneLengthErrorCtrLL = (LinearLayout) findViewById(R.id.phone_no_length_error_ctr);
			
			usernameText = (EditText) findViewById(R.id.username_text);
			// Each input gets the same left padding, 47 passed through the utility's width
			// scaling; the other three sides are zero.
			usernameText.setPadding(utilityClass.dynamicScalingForWidth(47), 0, 0, 0);
			emailText = (EditText) findViewById(R.id.emai_text);
			emailText.setPadding(utilityClass.dynamicScalingForWidth(47), 0, 0, 0);
			passwordText = (EditText) findViewById(R.id.password_text);
			passwordText.setPadding(utilityClass.dynamicScalingForWidth(47), 0, 0, 0);
			phoneNoText = (EditText) findViewById(R.id.phone_no_text);
			phoneNoText.setPadding(utilityClass.dynamicScalingForWidth(47), 0, 0, 0);
			imageView = (ImageView) findViewById(R.id.upload_user_img);
			buttonLoadImage =(Button) findViewById(R.id.image_upload_btn);
		
			// Replaces whatever the title bar's left container holds with a back arrow built in
			// code; tapping the container closes the screen.
			LinearLayout backBtnCtrLL = (LinearLayout)findViewById(R.id.left_logo_ctr);
			backBtnCtrLL.removeAllViews();
			backBtnCtrLL.setClickable(true);
			final ImageView backImage = new ImageView(activity);
			LinearLayout.LayoutParams backImagep;
			backImagep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			backImage.setBackgroundResource(R.drawable.back_btn);
			backImage.setLayoutParams(backImagep);
			backBtnCtrLL.addView(backImage);
			backBtnCtrLL.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v)
				{
					finish();
				}
			});
			
			// Shows the gray pressed image and queues the normal image to return 300 ms later on
			// the main thread. The photo source dialog opens at once, without waiting for that
			// delay.
			buttonLoadImage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					buttonLoadImage.setBackgroundResource(R.drawable.button_change_photo_gray);
					Handler handler = new Handler();
					Runnable r = new Runnable() 
					{
						public void run() 
						{
							buttonLoadImage.setBackgroundResource(R.drawable.button_change_photo);
						}
					}; 
					handler.postDelayed(r, 300);
					
					selectImage();
				}
			});
			
	    }
	    

		// With hasSocial "yes", copies the username. For the "facebook" type it also copies the
		// email and a profile picture; for "googleplus" it copies only the picture. A missing key
		// throws inside the try, so fields set before it stay filled and the rest are skipped. For
		// example, a "facebook" object without "email" keeps the username but gets no picture.
		// Each picture is shown through the image loader and also downloaded separately, so that a
		// local JPEG exists for the upload.
		private void prefillSocialData()
		{

			
			if(hasSocial.equals("yes"))
			{
				String socialType;
				try {
					usernameText.setText(socialJsonObject.getString("username"));
					socialType = socialJsonObject.getString("type");
					
					if(socialType.equals("facebook"))
					{
						emailText.setText(socialJsonObject.getString("email"));
						String facebookId= socialJsonObject.getString("id");
						
						// The picture URL is built from the profile id with a square picture type.
						String fbImageUrl = "http://graph.facebook.com/" + facebookId + "/picture?type=square";
						imageLoader.DisplayImage(fbImageUrl, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
						saveImageURLToFile(fbImageUrl);
						
					}
					else if(socialType.equals("googleplus"))
					{
						String gPlusImageUrl = socialJsonObject.getString("image");
						imageLoader.DisplayImage(gPlusImageUrl, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
						saveImageURLToFile(gPlusImageUrl);
						
					}
				
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		
			
		}
	    
	    
	    // Downloads the image on a new thread, decodes it and hands the bitmap to the main thread
	    // through imageView.post, where SaveImage_Sta writes it as the profile JPEG. A failed
	    // download is only logged, and a null bitmap writes nothing; in both cases file keeps its
	    // earlier value.
	    private void saveImageURLToFile(final String srcUrl)
	    {
	    	 new Thread(new Runnable() 
			    {
					public void run() 
					{ 
						try 
						{
							URL url = new URL(srcUrl);
							final Bitmap bitmap = BitmapFactory.decodeStream((InputStream)url.getContent());

							// Posting to the view's queue puts the file write and the file field
							// update on the main thread, alongside the other callers of
							// SaveImage_Sta.
							imageView.post(new Runnable()
							{
								
								@Override
								public void run() 
								{
									if(bitmap != null)
									SaveImage_Sta(bitmap, "stat");
									
								}
							});
							
						} 
						catch (Exception e) 
						{
							Log.d("REGISTER","FETCHING IMAGE FAILED");
							e.printStackTrace();
						}
					}
			    }).start();
	       
	    }
	    
	 // For Choose Image....
	    private void selectImage() 
	    {
			// Options are matched by their text in the click handler, so a label changed here must
			// also be changed there.
			final CharSequence[] options =
				{ "Take Photo", "Choose from Gallery", "Cancel" };
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("Add Photo!");
			builder.setItems(options, new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int item)
				{
					if (options[item].equals("Take Photo"))
					{
						// Recorded before launching so onActivityResult knows which result format
						// to expect.
						imageSource = "CAMERA";
						Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						startActivityForResult(cameraIntent, CAMERA_REQUEST);
					}		
					else if (options[item].equals("Choose from Gallery"))
					{
						imageSource = "GALLERY";
						Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						// Request code 2 marks the gallery pick; the GALLERY branch of
						// onActivityResult checks for it.
						startActivityForResult(intent, 2);
					} 
					else if (options[item].equals("Cancel"))
					{
						dialog.dismiss();
					}
				}
			});
			builder.show();
		}
    
	 // For Camera and Gallery.....
	    
		    @Override
		    protected void onActivityResult(int requestCode, int resultCode, Intent data)
		    {
		    	// Collects a bitmap from the branch that matches imageSource. When one is found it
		    	// is scaled, shown and saved; otherwise only a log line is written.
		    	Bitmap bitmap1 = null ;
		    	if(imageSource.equals("GALLERY"))
		        {
			    	
			    	 super.onActivityResult(requestCode, resultCode, data);
		            if (requestCode == 2) 
		            {
		            	// -1 is the value of RESULT_OK, so only a completed pick is handled.
		            	if(resultCode == -1)
		            	{
			                Uri selectedImage = data.getData();
			                // Looks up the file path of the picked content through the MediaStore
			                // DATA column, then decodes that file directly.
			                String[] filePath =
			                { MediaStore.Images.Media.DATA };
			                Cursor c = getContentResolver().query(selectedImage,filePath, null, null, null);
			                c.moveToFirst();
			                int columnIndex = c.getColumnIndex(filePath[0]);
			                String picturePath = c.getString(columnIndex);
			                c.close();
			                Bitmap selectedImageBit = (BitmapFactory.decodeFile(picturePath));
			                imageView.setImageBitmap(selectedImageBit);
			                
			                // The bitmap is read back from the view rather than taken from
			                // selectedImageBit, so whatever the view holds is what gets scaled.
			                Drawable drawable = imageView.getDrawable();
			                if (drawable instanceof BitmapDrawable)
			                {
			                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			                    bitmap1 = bitmapDrawable.getBitmap();
			                }
		            	}
		            }
		        }
		        
		    	else if(imageSource.equals("CAMERA"))
		        {
		    		// 0 is RESULT_CANCELED; any other result code reaches the drawable read below.
		    		if(resultCode != 0)
					{
						// The camera intent carries no output URI, so its result holds only the
						// small preview bitmap under the "data" extra.
						if(requestCode == CAMERA_REQUEST && resultCode == RESULT_OK && data!=null)
							{
								Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
				                imageView.setImageBitmap(thumbnail);
							}
		
						// This read runs even when the condition above fails, so in that case the
						// view's current drawable is taken instead, if it is a bitmap.
						Drawable drawable = imageView.getDrawable();
			                if (drawable instanceof BitmapDrawable) 
			                {
			                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			                    bitmap1 = bitmapDrawable.getBitmap();
			                }
					}
		        }
		    	
		    	
		    	if(bitmap1 != null)
                {
	                    // Scaled to exactly 512 by 512 without filtering and regardless of aspect
	                    // ratio; a 96 by 128 preview is stretched into a square.
	                    bitmap1 = Bitmap.createScaledBitmap(bitmap1, 512, 512, false);
	                    imageView.setImageBitmap(bitmap1);
	                    // Saved under the name "stat", which replaces any earlier photo at the
	                    // same path.
	                    SaveImage_Sta(bitmap1, "stat");
                }
		    	else
		    	{
		    		Log.i("bitmap............", "bitmap1 is null");
		    	}
		    }
		    
	    
	    // Set once in onCreate from the external storage state.
	    Boolean isSDPresent ;
	    // Created in onCreate; the registration success path writes the token into it.
	    SessionManager session;
		
		
		// Writes the bitmap as a JPEG at quality 90, stores the File in the file field for the
		// upload and returns its path. With external storage mounted, the file is name plus ".jpg"
		// in a profile folder at the storage root. Otherwise it is always profile.jpg in the app's
		// private imageDir, and name is not used. An existing file is deleted first, and a write
		// failure is only printed; the path is still returned.
		private String SaveImage_Sta(Bitmap finalBitmap, String name) 
		{

			if (isSDPresent)
			{
				Log.i("isSDPresent yes", " path is==> " + isSDPresent);
				
				String root = Environment.getExternalStorageDirectory().toString();
				String path = root + "/profile";
				File myDir = new File(path);
				// Creates the folder and any missing parents when they are absent.
				myDir.mkdirs();
				Random generator = new Random();
				int n = 10000;
				n = generator.nextInt(n);
				// Every caller passes "stat", so this gives stat.jpg.
				String fname = "" + name + ".jpg";
				file = new File(myDir, fname);
				if (file.exists())
					file.delete();
				try 
				{
					FileOutputStream out = new FileOutputStream(file);
					finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.flush();
					out.close();
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			} 
			else 
			{
				Log.i("isSDPresent no ", " path is==> " + false);
				
				ContextWrapper cw = new ContextWrapper(getApplicationContext());
				// Create imageDir
				File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
				file = new File(directory, "profile.jpg");
				if (file.exists())
				{
					file.delete();
				}
				try 
				{
					FileOutputStream fos = new FileOutputStream(file);
					finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
					fos.flush();
					fos.close();
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
			return file.toString();
		}
		
		
		 // Does no work in the background. The task only serves to run onPostExecute on the main
		 // thread after onCreate, initializeView and prefillSocialData have finished, and all the
		 // form wiring happens there.
		 class ResitrationAsyncTask extends AsyncTask<Object, Void, Object[]> 
		    {   
		    	    	
		            @Override
		            protected void onPreExecute() 
		            {
		    			
		            }

		            @Override
		            protected Object[] doInBackground(Object... thisFinalObject) 
		            {
		            	// Returns the arguments unchanged; execute() is called with none, so the
		            	// array is empty.
		            	return thisFinalObject;
		            }

		            @Override
		            protected void onPostExecute(Object[] thisFinalObject) 
		            {
		            	// Everything below sits inside one try, so an exception while wiring one
		            	// part skips every part after it. The progress bar is still hidden after
		            	// the catch.
		            	try 
		            	{		            		
		            		
		    				// When social data is present, the prefilled username and email are
		    				// checked with the server here, because the text watchers below are not
		    				// registered yet and so do not fire for the prefilled text. The tasks set
		    				// the text again on the main thread, and the watchers check it then too.
		    				if(hasSocial.equals("yes"))
		    				{

		    					// Checks the social username with the server on a background
		    					// thread. It builds the URL through getRequestUrl, puts the name
		    					// into the field on the main thread and reads the JSON reply. Only
		    					// a "success" status with data "true" or "false" sets the flag and
		    					// icon; any other reply leaves both unchanged.
		    					AsyncTask<Void, Void, HttpEntity> usernameValidationTask= new AsyncTask<Void, Void, HttpEntity>() 
		    				        {
		    				           
		    				             @Override
		    				             protected HttpEntity doInBackground(Void... params) 
		    				             {
		    				            	try 
		    				             	{
		    				            		// Names and values are paired by position for
		    				            		// getRequestUrl.
		    				            		String[] paramNames = {"username","api_key"};
		    								    String[] paramValues = {socialJsonObject.getString("username"),"YOUR_API_KEY"};
		    								    String type = "username-validity";
		    								    urlPath = utilityClass.getRequestUrl(type, paramNames, paramValues);
		    								    runOnUiThread(new Runnable() {
		    								    	public void run() {
		    								    		usernameText.setText(paramValues[0]);
		    								    	}
		    								    });
		    				            		// Blocking read of the reply, which is why the check
		    				            		// runs in doInBackground.
		    				            		String userValidationJsonString = JsonParserUtility.readJsonData(urlPath);
		    		            				JSONObject userValidationJsonObject = new JSONObject(userValidationJsonString);
		    		            				if(userValidationJsonObject.getString("status").equals("success"))
		    		            				{
		    		            					String userValidation = userValidationJsonObject.getString("data");
		    		            					if(userValidation.equals("true"))
		    		            					{
		    		            						isUserValidated= true;
		    		            						runOnUiThread(new Runnable() {
		    		            							public void run() {
		    		            								usernameText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_correct), null);
		    		            							}
		    		            						});
		    		
		    		            					}
		    		            					else if(userValidation.equals("false"))
		    		            					{
		    		            						isUserValidated= false;
		    		            						runOnUiThread(new Runnable() {
		    		            							public void run() {
		    		            								usernameText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_wrong), null);
		    		            							}
		    		            						});
		    		            						
		    		            					}
		    		            				}
		    				             	}
		    				            	catch (Exception e) 
		    				             	{
		    									e.printStackTrace();
		    								}
		    				             
		    				                // The return value is unused; every UI update is
		    				                // posted from doInBackground, so onPostExecute does
		    				                // nothing.
		    				                return null;
		    				             }
		    	
		    				             @Override
		    				             protected void onPostExecute(HttpEntity resEntity) 
		    				             {

		    				            	 
		    				            }
		    				             
		    				         };
		    				         
		    				         // The three null arguments reach doInBackground and are
		    				         // ignored.
		    				         usernameValidationTask.execute(new Void[] { null, null, null });

	    				         // Runs the same check for the social email against
	    				         // "email-validity". A social object without an "email" key throws
	    				         // at the first getString, so neither the field nor the flag
	    				         // changes.
	    				         AsyncTask<Void, Void, HttpEntity> emailValidationTask= new AsyncTask<Void, Void, HttpEntity>() 
	    					        {
	  
	    					             @Override
	    					             protected HttpEntity doInBackground(Void... params) 
	    					             {
	    					            	 
	    					            	 
	    					            	 try 
	    					             	{
	    					            		String[] paramNamesForEmailValidation = {"email","api_key"};
											    String[] paramValuesForEmailValidation = {socialJsonObject.getString("email"),"YOUR_API_KEY"};
											    String typeForEmailValidation = "email-validity";
											    urlPath = utilityClass.getRequestUrl(typeForEmailValidation, paramNamesForEmailValidation, paramValuesForEmailValidation);
							
											    runOnUiThread(new Runnable() {
											    	public void run() {
											    		emailText.setText(paramValuesForEmailValidation[0]);
											    	}
											    });
									            		String userValidationJsonString = JsonParserUtility.readJsonData(urlPath);
									            		
									            				JSONObject emailValidationJsonObject = new JSONObject(userValidationJsonString);
									            				if(emailValidationJsonObject.getString("status").equals("success"))
									            				{
									            					String userValidation = emailValidationJsonObject.getString("data");
									            					if(userValidation.equals("true"))
									            					{
									            						isEmailValidated= true;
									            						runOnUiThread(new Runnable() {
									            							public void run() {
									            								emailText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_correct), null);
									            							}
									            						});
									            				}
									            					else if(userValidation.equals("false"))
									            					{
									            						isEmailValidated= false;
									            						runOnUiThread(new Runnable() {
									            							public void run() {
									            								emailText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_wrong), null);
									            							}
									            						});
									            						
									            						
									            					}
									            				}
									            				
							    				             
							    				}
					    				            	catch (Exception e) 
					    				             	{
					    				            		e.printStackTrace();
					    							}
					    			            					    				             
					    				                return null;
					    				             }
					    	
					    				             @Override
					    				             protected void onPostExecute(HttpEntity resEntity) 
					    				             {
					    				            }
					    				     };
					    				    
					    				    emailValidationTask.execute(new Void[] { null, null, null });
		    				
		    				}
		    				         
		    				
		    				/***************Validation for User Name**************/
		    				usernameText.addTextChangedListener(new TextWatcher() 
		    				{
		    					// On each change, trims the text and sorts it into three cases.
		    					// Text that fails the pattern, including empty text, clears the
		    					// flag, hides the error row and removes the icon. Text that fits
		    					// the pattern but is shorter than 6 characters clears the flag and
		    					// shows the error row and the wrong icon; for example, "abc12"
		    					// fits but has length 5. Text of 6 or more characters that fits is
		    					// sent to the server, and the reply sets the flag.
		    					public void onTextChanged(CharSequence s, int start, int before, int count) 
		    					{
		    						 final String username =  usernameText.getText().toString().trim();
		    						
		    						 // The pattern needs a letter first and a letter or digit
		    						 // last. Between them it allows only letters, digits and dots,
		    						 // each dot must be followed by a letter or digit, and no dot
		    						 // may be one of the last two characters. So "john.doe1" fits,
		    						 // while "john..doe", "1john" and "john.d" do not. The
		    						 // shortest text that fits is two characters long.
		    						 if(username.length() > 0 && username.matches("^[a-zA-Z](([\\.][a-zA-Z0-9])|[a-zA-Z0-9])*[a-zA-Z0-9]$"))
		    						 {
		    							if(username.length() >= 6 && username.matches("^[a-zA-Z](([\\.][a-zA-Z0-9])|[a-zA-Z0-9])*[a-zA-Z0-9]$") )
		    							{
		    								 usernameErrorCtrLL.setVisibility(View.GONE);
		    								 
		    					        	   // Every change that passes starts a new request,
		    					        	   // posting the name as a form to API_BASE plus
		    					        	   // "username-validity". Each reply updates the flag
		    					        	   // when it arrives, so the last reply to arrive
		    					        	   // decides the flag.
		    					        	   AsyncTask<Void, Void, HttpEntity> usernameValidationTask= new AsyncTask<Void, Void, HttpEntity>() 
		    					        	    {
		    					        	           
		    					                       @Override
		    					                       protected HttpEntity doInBackground(Void... params) 
		    					                       {
		    					                    	   HttpClient httpclient = new DefaultHttpClient();
		    								               HttpPost httppost = new HttpPost(UtilityClass.API_BASE+"username-validity");
		    	
		    								               try 
		    								               {
		    								            	   // Add your data
		    								            	   List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		    								         		   nameValuePairs.add(new BasicNameValuePair("username", username));
		    								         		   nameValuePairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
		    								         		   httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		    								                   // Execute HTTP Post Request
		    								                   HttpResponse resp = httpclient.execute(httppost);
		    								                   // The entity is returned unread and parsed later in
		    								                   // onPostExecute.
		    								                   return resp.getEntity();
		    								                   
		    								               } 
		    								               catch (ClientProtocolException e) 
		    								               {
		    								                   e.printStackTrace();
		    								                   
		    								               } 
		    								               catch (IOException e) 
		    								               {
		    								                   e.printStackTrace();
		    								                  
		    								               }
		    					                       // Reached after a caught failure; the parse in
		    					                       // onPostExecute then fails into its catch.
		    					                       return null;
		    					                   }
		    					   
		    					                   @Override
		    					                   protected void onPostExecute(HttpEntity resEntity) 
		    					                   {
			    					                    try 
			    					                    {
			    			        							JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
			    			        							// Only a "success" status with data "true" or
			    			        							// "false" changes anything; any other reply leaves
			    			        							// the flag and icons as they were.
			    			        							if(responseJsonObject.getString("status").equals("success"))
			    			        							{
			    			        								String userValidation = responseJsonObject.getString("data");
			    			        								if(userValidation.equals("true"))
			    			        								{
			    			        									isUserValidated = true;
			    					            					    usernameErrorCtrLL.setVisibility(View.GONE);
			    					            					    usernameText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_correct), null);
			    			        								}
			    			        								else if(userValidation.equals("false"))
			    			        								{
			    			        									isUserValidated =false;
			    			        									usernameErrorCtrLL.setVisibility(View.VISIBLE);
			    			        									usernameText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_wrong), null);
			    			        								}
			    			        							}
			    											} 
			    					                    	catch (Exception e)
		    										  	 	{
		    											  		e.printStackTrace();
		    												}
			    					            								            				    				             		    				            	 
		    					                   }
		    	            				    };
		    	            				    
		    	            				    usernameValidationTask.execute(new Void[] { null, null, null });
		    								
		    							}
		    							else
		    							{
		    								// The text fits the pattern but is shorter than 6
		    								// characters.
		    								isUserValidated = false;
		    								usernameErrorCtrLL.setVisibility(View.VISIBLE);
		    					            usernameText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_wrong), null);
		    							}
		    						 }
		    						 else
		    						 {
		    							 isUserValidated = false;
		    							 usernameErrorCtrLL.setVisibility(View.GONE);
		    					          usernameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		    						 }
		    					}
		    					
		    					public void beforeTextChanged(CharSequence s, int start, int count, int after) 
		    					{
		    					    
		    					}
		    	
		    					public void afterTextChanged(Editable s) 
		    					{
		    					    
		    					}
		    				});
		    				
		    				
		    				/******************User Name validation Ends*********/
		    				
		    				
		    				/***************Validation for Email**************/
		    				emailText.addTextChangedListener(new TextWatcher() 
		    				{
		    					// Empty text counts as valid, since email is optional. Non-empty
		    					// text must match the pattern before any server check is made.
		    					// Text that fails the pattern clears the flag and shows the error
		    					// row and the wrong icon at once.
		    					public void onTextChanged(CharSequence s, int start, int before, int count) 
		    					{
		    						final String email = emailText.getText().toString().trim();
		    						
		    						 if(email.length() > 0 )
		    						 {
		    							 	if(email.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}"))
		    								{
		    									emailErrorCtrLL.setVisibility(View.GONE);
		    									
		    									// Posts the email as a form to API_BASE plus
		    									// "email-validity" on every change that matches.
		    									AsyncTask<Void, Void, HttpEntity> emailValidationTask= new AsyncTask<Void, Void, HttpEntity>() 
		    					    			{
		    					    				
		    					    				@Override
		    					    				
		    					    				 protected HttpEntity doInBackground(Void... params) 
		    					    				 {
		    					    					 	HttpClient httpclient = new DefaultHttpClient();
		    												HttpPost httppost = new HttpPost(UtilityClass.API_BASE+"email-validity");
		    	
		    												try 
		    												{
		    													// Add your data
		    													List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		    											         nameValuePairs.add(new BasicNameValuePair("email", email));
		    											         nameValuePairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
		    													httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		    	
		    													// Execute HTTP Post Request
		    													HttpResponse resp = httpclient.execute(httppost);
		    													return resp.getEntity();
		    												} 
		    												catch (ClientProtocolException e) 
		    												{
		    													e.printStackTrace();
		    												} 
		    												catch (IOException e) 
		    												{
		    													e.printStackTrace();
		    												}
		    											return null;
		    					    				}
		    					    				
		    					    				@Override
		    					    				protected void onPostExecute(HttpEntity resEntity) 
		    					    				{
		    					    					
		    					    					try {
		    					    						
		    					    					 // Parsed on the main thread; any exception,
		    					    					 // including one caused by a failed request, leaves
		    					    					 // the flag as it was.
		    					    					 JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
		    							   				if(responseJsonObject.getString("status").equals("success"))
		    							   				{
		    							   					String userValidation = responseJsonObject.getString("data");
		    							   					if(userValidation.equals("true"))
		    							   					{
		    							   						isEmailValidated= true;
		    							   					
		    							   						emailErrorCtrLL.setVisibility(View.GONE);
		    							   						
		    					            					emailText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_correct), null);

		    							   					
		    							   					}
		    							   					else if(userValidation.equals("false"))
		    							   					
		    							   					{
		    							   						
		    							   						isEmailValidated= false;
		    							   						
		    							   						emailErrorCtrLL.setVisibility(View.VISIBLE);
		    							   						
		    					            					emailText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_wrong), null);
		    					
		    							   						
		    							   					}
		    							   					
		    							   				}
		    												   				
		    							   			}
		    					    					catch (Exception e)
		    							   			{
		    							   				e.printStackTrace();
		    							   			}
		    					    		}
		    					    						
		    					    					
		    					    				};
		    					    				emailValidationTask.execute(new Void[] { null, null, null });
		    								}
		    							else
		    							{
		    								
		    									isEmailValidated= false;
		    									emailErrorCtrLL.setVisibility(View.VISIBLE);
		    					            	emailText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_wrong), null);
		    							        
		    							}
		    						 }
		    						 else
		    						 {
		    							 isEmailValidated= true;
		    							 emailErrorCtrLL.setVisibility(View.GONE);
		    					         emailText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

		    						 }
		    						
		    					}
		    	
		    							
		    			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		    			}
		    	
		    			public void afterTextChanged(Editable s)
		    			{
		    			}
		    				});
		    				
		    				/*************** Validation Email ENDS*******************/
		    			
		    				
		    				/************ Validation Phone***********************/
		    				
		    				phoneNoText.addTextChangedListener(new TextWatcher() 
		    				{
		    					// The phone number is checked locally only. Empty text counts as
		    					// valid. Otherwise the text must be an optional leading + followed
		    					// by 10 to 18 characters drawn from digits, dots, spaces,
		    					// parentheses and hyphens.
		    					public void onTextChanged(CharSequence s, int start, int before, int count) 
		    					{
		    						 final String phoneNoTextStr =  phoneNoText.getText().toString().trim();
		    						 
		    						 if(phoneNoTextStr.length() > 0 )
		    						 {
		    							 Log.d("phone",phoneNoTextStr);
		                                   // "+1 (555) 123-4567" has 16 characters after the plus
		                                   // and passes, while "12345" is too short and
		                                   // "555-CALL-NOW" contains letters.
		                                   if(phoneNoTextStr.matches("^\\+?[0-9. ()-]{10,18}$"))
		                                   {
		                                	     Log.d("phone patern match",phoneNoTextStr);
		                                	     isPhoneValidated= true;
		                                         phoneLengthErrorCtrLL.setVisibility(View.GONE);
	
		                                         phoneNoText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_correct), null);

		                                   }
		                                   else
		                                   {
		                                	   Log.d("phone patern not match",phoneNoTextStr);
		                                	     isPhoneValidated= false;
		                                         phoneLengthErrorCtrLL.setVisibility(View.VISIBLE);
		                                         phoneNoText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_wrong), null);
		                                         
		                                   }
		    						}
		                                   else
		                                   {
		                                	     isPhoneValidated= true;
		                                         phoneLengthErrorCtrLL.setVisibility(View.GONE);
		                                         phoneNoText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		                                   }
		    									
		    	
		    					}
		    	
		    							
		    			public void beforeTextChanged(CharSequence s, int start, int count, int after) 
		    			{
		    			}
		    	
		    			public void afterTextChanged(Editable s) 
		    			{
		    			}
		    				});
		    				
		                    /*********Validation Phone End*******************/          
		    				
		    				
		    				/**********Validation of Password***************/
		    				passwordText.addTextChangedListener(new TextWatcher() 
		    				{
		    				// Checks only the length of the trimmed text: "abc123" passes and
		    				// "abc12" fails. The submit handler sends the field untrimmed, so
		    				// surrounding spaces reach the server but do not count toward the 6
		    				// here.
		    				public void onTextChanged(CharSequence s, int start, int before, int count)
		    					{
		    						final String passwardTextStr =  passwordText.getText().toString().trim();
		    						 
		    						 if(passwardTextStr.length() > 0 )
		    						 {
		    							 if(passwardTextStr.length() >= 6 )
			 			                 {
		    								 	isPasswordLengthValidated= true;
				 			                    passwordLengthErrorCtrLL.setVisibility(View.GONE);
				 			                    passwordText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_correct), null);
			 
			 			                 }
						                 else
							                  {
			 				                    	isPasswordLengthValidated= false;
			 				                    	passwordLengthErrorCtrLL.setVisibility(View.VISIBLE);
			 				                       	passwordText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_wrong), null);

	
							                  }
		    						 }
		    						 else
		    						 {
		    							 isPasswordLengthValidated= true;
		    						 	  passwordLengthErrorCtrLL.setVisibility(View.GONE);
		    			             	passwordText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

		    						 }
		    						
					                  
		    					}
		    					
		    			
		    					
		    					public void beforeTextChanged(CharSequence s, int start, int count, int after)
		    					{
		    				
		    					}
		    		
		    					
		    					public void afterTextChanged(Editable s) 
		    					{
		    					}
		    				});
		    				
		    				// Bound here rather than in initializeView, so taps do nothing until
		    				// this setup has run.
		    				registrationPostbtn = (Button)findViewById(R.id.register_submit_btn_ctr);
		    				registrationPostbtn.setPadding(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
		    				
		    				registrationPostbtn.setOnClickListener(new OnClickListener() {
		    					
		    					// The listener's own field looks up the same progress bar again
		    					// and shadows the activity field of the same name.
		    					ProgressBar loginProgressBar = (ProgressBar) findViewById(R.id.loading_time_progress_bar);
		    							
		    					
		    					public void onClick(View v) 
		    					{	
		    						
		    						
		    						loginProgressBar.setVisibility(View.VISIBLE);

		    						Log.i("Registration Button","Clicked");
		    							// Shows the gray pressed image for 300 ms; the delayed
		    							// runnable restores it.
		    							registrationPostbtn.setBackgroundResource(R.drawable.button_gray_big);
		    							Handler handler = new Handler();
		    							Runnable r = new Runnable()
		    							{
		    								public void run() 
		    								{
		    									registrationPostbtn.setBackgroundResource(R.drawable.button_black_big);
		    								}
		    							};
		    							handler.postDelayed(r, 300);
		    							
		    							 	// The raw field text is stored in activity fields,
		    							 	// which the background upload reads later.
		    							 	username = usernameText.getText().toString();
		    								email = emailText.getText().toString();
		    								passward = passwordText.getText().toString();
		    								phoneNo = phoneNoText.getText().toString();
		    								
		    								
		    								
		    								// An empty email or phone is accepted here even if a
		    								// watcher earlier marked a typed value as wrong.
		    								if((email != null && email.length() == 0))
		    								{
		    									isEmailValidated = true;
		    								}
		    								if((phoneNo != null && phoneNo.length() == 0))
		    								{
		    									isPhoneValidated = true;
		    								}
		    								
		    								Log.i("login data out side.....", username+email+phoneNo);
		    								
		    								Log.d("validation ", "isEmailValidated =>" +isEmailValidated);
		    								Log.d("validation ", "isUserValidated =>" +isUserValidated);
		    								Log.d("validation ", "isPasswordLengthValidated =>" +isPasswordLengthValidated);
		    								Log.d("validation ", "isPhoneValidated =>" +isPhoneValidated);
		    								
		    								
		    								// All four flags must be true. Otherwise the click
		    								// only hides the progress bar, with no message. The
		    								// username and email flags come from server replies,
		    								// while the phone and password flags come from local
		    								// checks.
		    								if(isEmailValidated && isUserValidated && isPasswordLengthValidated && isPhoneValidated)
		    								{
		    									Log.i("login data inside===....", username+email+phoneNo);
		    	    						
				    				    					Log.i("Registration Button....====","Clicked");
				    				    					loginProgressBar.setVisibility(View.VISIBLE);
				    				    						    							    	    						
				    				    					// Sends one multipart POST to API_BASE plus
				    				    					// "register", with each form field as a UTF-8 text
				    				    					// part.
				    				    					AsyncTask<Void, Void, HttpEntity> registrationTask= new AsyncTask<Void, Void, HttpEntity>() 
		    				    				        {
		    				    				           
		    				    				             @Override
		    				    				             protected HttpEntity doInBackground(Void... params) 
		    				    				             {
		    				    				            	 HttpClient httpclient = new DefaultHttpClient();
		    				    					                HttpPost httppost = new HttpPost(UtilityClass.API_BASE+"register");
		    				    		
		    				    					               try
			    				    					               {
				    				    				                
				    				    					            Log.d("Registration Button","in background");
				    				    					            // Add your data
				    				    					            MultipartEntity reqEntity = new MultipartEntity();
				    				    			         
				    				    					            reqEntity.addPart("username", new StringBody(username, "text/plain", Charset.forName("UTF-8")));
				    				    					            reqEntity.addPart("email", new StringBody(email, "text/plain", Charset.forName("UTF-8")));
				    				    					            reqEntity.addPart("password", new StringBody(passward, "text/plain", Charset.forName("UTF-8")));
				    				    					            reqEntity.addPart("api_key",new StringBody("YOUR_API_KEY", "text/plain", Charset.forName("UTF-8")));
				    				    					            
				    				    					            // phoneNo comes from toString on the field text, so
				    				    					            // the phone part is sent even when it is empty.
				    				    					            if(phoneNo != null)
				    				    					            reqEntity.addPart("phone",new StringBody(phoneNo, "text/plain", Charset.forName("UTF-8")));
				    				    					            
				    				    					            // file is set only after SaveImage_Sta has run for a
				    				    					            // camera, gallery or social picture; without one, no
				    				    					            // image part is sent.
				    				    					            if(file != null)
				    				    					            {
				    				    					            	reqEntity.addPart("image", new FileBody(file, "application/zip"));
				    				    					            }
				    				    					            
				    				    					            // Social registrations add the whole social object
				    				    					            // as JSON text; all others send hasSocial as "no".
				    				    					            if(hasSocial.equals("yes"))
				    				    					            {
				    				    					            	reqEntity.addPart("hasSocial",new StringBody(hasSocial, "text/plain", Charset.forName("UTF-8")));
				    				    					            	reqEntity.addPart("socialData",new StringBody(socialJsonObject.toString(), "text/plain", Charset.forName("UTF-8")));
				    				    					            	
				    				    					            }
				    				    					            else
				    				    					            {
				    				    					            	reqEntity.addPart("hasSocial",new StringBody("no", "text/plain", Charset.forName("UTF-8")));
				    				    					            }
				    				    					            
				    				    					            									            				    					                
				    				    					            httppost.setEntity(reqEntity);
				    				    								
				    				    					            // Execute HTTP Post Request
				    				    								HttpResponse resp = httpclient.execute(httppost);
				    				    			            				    			    				        
				    				    			            	return resp.getEntity(); 
				    				    			            				    			    				        
				    				    			         }
				    								        	catch (ClientProtocolException e) 
					    									{
					    													e.printStackTrace();
					    									} 
				    								        	catch (IOException e) 
				    											{
					    													e.printStackTrace();
					    								        }
				    				    					              
				    				    				                // Reached only after a caught failure; onPostExecute
				    				    				                // then takes the null branch.
				    				    				                return null;
				    				    				             }
				    				    
				    				    				             @Override
				    				    				             protected void onPostExecute(HttpEntity resEntity) 
				    				    				             {
				    				    				            	 
				    				    				            	 // A null entity means the request failed, so the
				    				    				            	 // else branch shows a toast and hides the progress
				    				    				            	 // bar.
				    				    				            	 if(resEntity != null)
				    				    				            	 {
				    				    				            		 
				    				    				            	 try 
				    				    				            	 {
				    				    				            		 loginProgressBar.setVisibility(View.INVISIBLE);
				    				    				            		 Log.d("Registration Button","in onPostExecute");
				    				    				            		 
				    				    				            		 // The reply must be JSON with a status. Any parse
				    				    				            		 // error lands in the outer catch, which shows
				    				    				            		 // nothing; the progress bar was already hidden by
				    				    				            		 // then.
				    				    				            		 JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
				    				    				            		 String status = responseJsonObject.getString("status");
				    				    				            		 
				    				    				            		 if(status.equals("success"))
				    				    				            		 {
				    				    				            			 // A success reply must include a token. show_ads is
				    				    				            			 // optional, and when present it is passed to the
				    				    				            			 // session along with the token.
				    				    				            			 String token = responseJsonObject.getString("token");
				    				    				            			 
				  				    				            				 if (responseJsonObject.has("show_ads")) 
				  				    				            				 {
				  				    				            					String showAd = responseJsonObject.getString("show_ads");
				  				    				            					session.createLoginSession(token, showAd);
				  				    				            				 }
				  				    				            				 else
				  				    				            				 {
				  				    				            					 session.createLoginSession(token);
				  				    				            				 }
				  				    			    				             
				  				    			    				             // Stores the token in the local database, with 1 as
				  				    			    				             // the second argument.
				  				    			    				             Token ldbToken = datasource.createToken(token,1);
				    				    				            			 Log.d("ldbToken", ldbToken.getToken());
				    				    				            			 Log.d("ldbToken count", String.valueOf(ldbToken.getCount()));
				    				    				            		 
				    				    				            			 // The static flags on MatchActivity are set before
				    				    				            			 // the tab bar screen is started.
				    				    				            			 MatchActivity.isDialogBoxNeeded = true;
				    				    				            			 ldbToken = datasource.createToken(token,1);
					    				    				            		 datasource.close();
					    				    			    				     
					    				    			    				     MatchActivity.isFromRegistrationPage = true;
				    				    				            			 Intent i = new Intent(getApplicationContext(), ModifiedCustomTabBarActivity.class);
				    				    				            			 startActivity(i);
				    				    				            			 // finish removes this screen, so going back from the
				    				    				            			 // tab bar does not return to the form.
				    				    				            			 finish();
				    				    				            		 }
				    				    				            		 else if(status.equals("error"))
				    				    				            		 {
				    				    				            			 // An error status shows the server's message; if the
				    				    				            			 // reply has no message key, a fixed fallback text is
				    				    				            			 // shown instead.
				    				    				            			 try
				    				    				            			 {
				    				    				            				 String errorMessage = responseJsonObject.getString("message");
				    				    				            				 Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
				    				    				            			 }
				    				    				            			 catch(Exception e){
				    				    				            				 Log.d("REGISTER","TRYING TO SHOW ERROR MESSAGE");
				    				    				            				 Toast.makeText(activity, "Unable to complete registration", Toast.LENGTH_LONG).show();
				    				    				            			 }
				    				    				            		 }
				    				    				            		 
				    				    				            	 }
				    				    				            	 catch (Exception e) 
				    				    				            	 {
				    				    				            		 e.printStackTrace();
				    				    				            	 }
				    				    				            	 }
				    				    				            	 else
				    				    				            	 {
				    				    				            	Toast.makeText(activity, "Fields are not empty", Toast.LENGTH_LONG).show();
				    				    				            	loginProgressBar.setVisibility(View.INVISIBLE);
				    				    				            	 }
				    				    	
				    				    				             }
				    				    				         };
				    				    				         registrationTask.execute(new Void[] { null, null, null });
		    								}
		    								else
		    								{
		    									loginProgressBar.setVisibility(View.INVISIBLE);
		    									
		    								}
		    								
		    							}
		    					});
		    				

		    		
		    			} 
		    	
		    				catch (Exception e) 
			    			{
		    					e.printStackTrace();
		    				}
		                
							// Outside the try, so the startup progress bar is hidden even when the
							// setup above threw.
							loginProgressBar.setVisibility(View.INVISIBLE);
		      }
		}
}
