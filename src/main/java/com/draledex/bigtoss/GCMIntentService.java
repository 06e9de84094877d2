/*
 * Turns GCM push callbacks into user feedback and system notifications. Registration and
 * unregistration pass the registration ID to ServerUtilities, and every callback echoes a message
 * through CommonUtilities.displayMessage. A pushed message is parsed as JSON carrying a
 * notification ID and its text. A background AsyncTask then posts that ID with the user token to
 * the API, and the reply's type decides which screen the notification opens. The static
 * notificationsCount goes up per message and down on deleted-message callbacks.
 */
package com.draledex.bigtoss;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Receives GCM callbacks. Fields are static, so they are shared by every message; each background
 * task works on its own copies taken when its message arrived.
 */
public class GCMIntentService extends GCMBaseIntentService
{
	private static final String					TAG				= "GCMIntentService";
	static ProgressDialog						notificationListProgressDialog;
	/**
	 * Set to the newest Notification each time generateNotification runs; the background task
	 * fills in and posts its own local object, not this field.
	 */
	static Notification							notification;
	/**
	 * Raised once per onMessage and lowered by one per onDeletedMessages, never below zero.
	 */
	public static int							notificationsCount			= 0;
	/**
	 * Written by generateNotification, which hands copies to its background task. A later message
	 * replaces both values.
	 */
	private static String						notificationId	= "";
	/**
	 * The push JSON's "message" value, shown as the notification body in every branch that posts
	 * one.
	 */
	private static String						notificationMessage;
	
	public GCMIntentService()
	{
		// GCMBaseIntentService takes the sender ID used when registering this device.
		super("YOUR_GCM_SENDER_ID");
	}
	
	protected void onRegistered(Context context, String regId)
	{
		// Name and email are read from ModifiedCustomTabBarActivity's static fields at this
		// moment, so they should hold values before registration completes.
		Log.i(TAG, "Device registered: regId = " + regId);
		CommonUtilities.displayMessage(context, "Your device registred with GCM");
		ServerUtilities.register(context, ModifiedCustomTabBarActivity.name, ModifiedCustomTabBarActivity.email, regId);
	}
	
	protected void onUnregistered(Context context, String regId)
	{
		Log.i(TAG, "Device unregistered");
		CommonUtilities.displayMessage(context, getString(R.string.gcm_unregistered));
		ServerUtilities.unregister(context, regId);
	}
	
	protected void onMessage(Context context, Intent intent)
	{
		Log.i(TAG, "Received message");
		 // The "message" extra is expected to be a JSON string; generateNotification shows nothing
		 // if it does not parse.
		 String message = intent.getExtras().getString("message");
	
		// Counted before parsing, so a message that later fails to parse still raises the count.
		notificationsCount++;
		Log.d("notificationsCount", notificationsCount + "");
		
		CommonUtilities.displayMessage(context, message);
		generateNotification(context, message);
	}
	
	protected void onDeletedMessages(Context context, int total)
	{
		Log.i(TAG, "Received deleted messages notification");
		String message = getString(R.string.gcm_deleted, total);
		CommonUtilities.displayMessage(context, message);
		// Lowered by one per callback whatever total is, and clamped: with a count of 0 it stays
		// 0.
		if(notificationsCount > 0)
		{
			notificationsCount--;
		}
		Log.d("notificationsCount deleted ", notificationsCount + "");
		// notifies user
		generateNotification(context, message);
	}
	
	public void onError(Context context, String errorId)
	{
		Log.i(TAG, "Received error: " + errorId);
		CommonUtilities.displayMessage(context, getString(R.string.gcm_error, errorId));
	}
	
	protected boolean onRecoverableError(Context context, String errorId)
	{
		Log.i(TAG, "Received recoverable error: " + errorId);
		CommonUtilities.displayMessage(context, getString(R.string.gcm_recoverable_error, errorId));
		// The base class's return value decides whether GCM retries, so it is passed through
		// unchanged.
		return super.onRecoverableError(context, errorId);
	}
	
	/**
	 * Parses the push, then hands the network fetch and notification posting to an AsyncTask so
	 * this method returns without waiting on the server.
	 */
	private static void generateNotification(Context context, String message)
	{
		int icon = R.drawable.app_icon2x;
		long when = System.currentTimeMillis();
		Log.d("message Str", message);
		
		final NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The push text becomes the ticker. This message's own object is then filled in by whichever
		// branch of its task's reply handling runs.
		final Notification notification = new Notification(icon, message, when);
		GCMIntentService.notification = notification;
		
		try
		{
			// Both keys are required: for {"not_id":"42","message":"Hi"} the ID is "42", and a
			// missing key makes getString throw into the catch below.
			JSONObject notificationJsonObject = new JSONObject(message);
			Log.d("push_message notificationJsonObject", notificationJsonObject.toString());
			
			notificationId = notificationJsonObject.getString("not_id");
			
			notificationMessage = notificationJsonObject.getString("message");
			
			Log.d("new notificationId", notificationId);
		}
		catch(Exception e)
		{
			// On a parse failure there is no notification ID to fetch, so nothing is shown.
			e.printStackTrace();
			return;
			
		}
		
		// Final locals are needed for the anonymous task to capture them.
		final String notificationId = GCMIntentService.notificationId;
		final String notificationMessage = GCMIntentService.notificationMessage;
		
		Log.d("push_message", message);
		Log.d("push_when", when + "");
		
		// The app name is the title in every branch; only the body and target screen vary.
		String title = context.getString(R.string.app_name);
		
		// fetches the notification details from the server and shows a notification leading to the matching screen
		AsyncTask<Void, Void, HttpEntity> innerTask = new AsyncTask<Void, Void, HttpEntity>()
		{
			@Override
			protected void onPreExecute()
			{
			}
			
			// Sends the token, the notification ID and the API key as a URL-encoded form; any
			// protocol or I/O failure yields null, which makes onPostExecute do nothing.
			@Override
			protected HttpEntity doInBackground(Void... params)
			{
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(UtilityClass.API_BASE + "user/notification");
				
				try
				{
					// Add your data
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
					
					nameValuePairs.add((new BasicNameValuePair("token", ModifiedCustomTabBarActivity.userToken)));
					nameValuePairs.add((new BasicNameValuePair("notification_id", notificationId)));
					nameValuePairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
					
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
					
					// Execute HTTP Post Request
					HttpResponse resp = httpclient.execute(httppost);
					
					HttpEntity entity = resp.getEntity();
					// Buffering reads the body into memory here, so onPostExecute can read it
					// without further network work.
					return entity != null ? new BufferedHttpEntity(entity) : null;
				}
				catch(ClientProtocolException e)
				{
					return null;
				}
				catch(IOException ee)
				{
					return null;
				}
			}
			
			// Expects {"status":"success","data":{"type":...,"data":{...}}}; any parse error or
			// missing key is caught at the end and no notification is shown.
			@Override
			protected void onPostExecute(HttpEntity resEntity)
			{
				if(resEntity != null)
				{
					try
					{
						JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
						String status = responseJsonObject.getString("status");
						
						Log.d("new responseJsonObject 3", responseJsonObject.toString());
						
						// Any other status shows nothing.
						if(status.equals("success"))
						{
							JSONObject notificationJsonData = responseJsonObject.getJSONObject("data");
							
							String notificationType = notificationJsonData.getString("type");
							Log.d("notificationType", notificationType);
							
							JSONObject notificationTypeJsonObject = notificationJsonData.getJSONObject("data");
							if(notificationType.equals("trophy"))
							{
								Intent notificationIntent = new Intent(context, TrophyDetailsActivity.class);
								Bundle b = new Bundle();
								b.putString("trophy_id", notificationTypeJsonObject.getString("trophy_id"));
								notificationIntent.putExtras(b);
								// Only the trophy screen is told it was opened from a push.
								notificationIntent.putExtra("FROM_GCM", true);
								
								// The time-based request code keeps Android from reusing an
								// earlier PendingIntent whose intent differs only in extras, so
								// each notification keeps its own target ID.
								PendingIntent intent = PendingIntent.getActivity(context, (int)System.currentTimeMillis(), notificationIntent, 0);
								
								// The body comes from the push text captured earlier, not from the
								// server reply.
								notification.setLatestEventInfo(context, title, notificationMessage, intent);
								notification.flags |= Notification.FLAG_AUTO_CANCEL;
								notification.defaults |= Notification.DEFAULT_SOUND;
								notification.defaults |= Notification.DEFAULT_VIBRATE;
								
								// The ID is the current time truncated to int, so each
								// notification gets its own slot instead of replacing the last
								// one; two posted in the same millisecond would share one.
								notificationManager.notify((int)Calendar.getInstance().getTimeInMillis(), notification);
							}
							else if(notificationType.equals("user"))
							{
								String friendId = notificationTypeJsonObject.getString("user_id");
								Intent notificationIntent = new Intent(context, FriendProfileActivity.class);
								Bundle b = new Bundle();
								b.putString("friendId", friendId);
								notificationIntent.putExtras(b);
								
								PendingIntent intent = PendingIntent.getActivity(context, (int)System.currentTimeMillis(), notificationIntent, 0);
								
								notification.setLatestEventInfo(context, title, notificationMessage, intent);
								notification.flags |= Notification.FLAG_AUTO_CANCEL;
								notification.defaults |= Notification.DEFAULT_SOUND;
								notification.defaults |= Notification.DEFAULT_VIBRATE;
								
								notificationManager.notify((int)Calendar.getInstance().getTimeInMillis(), notification);
							}
							else if(notificationType.equals("comment"))
							{
								// comments show no notification
							}
							else if(notificationType.equals("match") || notificationType.equals(""))
							{
								Log.d("match", "NewPlayActivity");
								
								JSONObject matchJsonObject = notificationTypeJsonObject.getJSONObject("match");
								String matchId = matchJsonObject.getString("match_id");
								Intent notificationIntent = new Intent(context, NewPlayActivity.class);
								Bundle b = new Bundle();
								b.putString("NewPlayActivityMatchId", matchId);
								b.putBoolean("fromMatchesPredictBtn", false);
								notificationIntent.putExtras(b);
								
								PendingIntent intent = PendingIntent.getActivity(context, (int)System.currentTimeMillis(), notificationIntent, 0);
								
								notification.setLatestEventInfo(context, title, notificationMessage, intent);
								notification.flags |= Notification.FLAG_AUTO_CANCEL;
								notification.defaults |= Notification.DEFAULT_SOUND;
								notification.defaults |= Notification.DEFAULT_VIBRATE;
								
								notificationManager.notify((int)Calendar.getInstance().getTimeInMillis(), notification);
							}
							else if(notificationType.equals("bet"))
							{
								Log.d("notificationType 2", notificationType);
								Log.d("notificationTypeJsonObject", notificationTypeJsonObject.toString());
								
								// bet_status is required, while status is optional and defaults to
								// "", which matches none of the status branches.
								String notificationBetType = notificationTypeJsonObject.getString("bet_status");
								Log.d("Notification", "Bet status: " + notificationBetType);
								
								String statusForBet = "";
								if(notificationTypeJsonObject.has("status"))
									statusForBet = notificationTypeJsonObject.getString("status");
								
								// "played" is checked first, so a bet with bet_status "played" and
								// status "won" opens the placed-bet screen, not the result screen.
								if(notificationBetType.equals("played"))
								{
									Intent notificationIntent = new Intent(context, ModifiedPlacedBetActivity.class);
									Bundle b = new Bundle();
									b.putString("ModifiedPlacedBetActivityId", notificationTypeJsonObject.getString("betId"));
									notificationIntent.putExtras(b);
									
									PendingIntent intent = PendingIntent.getActivity(context, (int)System.currentTimeMillis(), notificationIntent, 0);
									
									notification.setLatestEventInfo(context, title, notificationMessage, intent);
									notification.flags |= Notification.FLAG_AUTO_CANCEL;
									notification.defaults |= Notification.DEFAULT_SOUND;
									notification.defaults |= Notification.DEFAULT_VIBRATE;
									
									notificationManager.notify((int)Calendar.getInstance().getTimeInMillis(), notification);
								}
								else if(statusForBet.equals("won") || statusForBet.equals("lost"))
								{
									Intent notificationIntent = new Intent(context, ModifiedResultBetActivity.class);
									Bundle b = new Bundle();
									// The played and won/lost branches read "betId"; the open and
									// expired branches read "bet_id".
									b.putString("ModifiedResultBetActivityId", notificationTypeJsonObject.getString("betId"));
									notificationIntent.putExtras(b);
									
									PendingIntent intent = PendingIntent.getActivity(context, (int)System.currentTimeMillis(), notificationIntent, 0);
									
									notification.setLatestEventInfo(context, title, notificationMessage, intent);
									notification.flags |= Notification.FLAG_AUTO_CANCEL;
									notification.defaults |= Notification.DEFAULT_SOUND;
									notification.defaults |= Notification.DEFAULT_VIBRATE;
									
									notificationManager.notify((int)Calendar.getInstance().getTimeInMillis(), notification);
								}
								else if(statusForBet.equals("open"))
								{
									Intent notificationIntent = new Intent(context, ModifiedPlayBetActivity.class);
									Bundle b = new Bundle();
									b.putString("ModifiedPlayBetActivityId", notificationTypeJsonObject.getString("bet_id"));
									b.putBoolean("ModifiedPlayBetActivityIsClosed", false);
									notificationIntent.putExtras(b);
									
									PendingIntent intent = PendingIntent.getActivity(context, (int)System.currentTimeMillis(), notificationIntent, 0);
									
									notification.setLatestEventInfo(context, title, notificationMessage, intent);
									notification.flags |= Notification.FLAG_AUTO_CANCEL;
									notification.defaults |= Notification.DEFAULT_SOUND;
									notification.defaults |= Notification.DEFAULT_VIBRATE;
									
									notificationManager.notify((int)Calendar.getInstance().getTimeInMillis(), notification);
									
								}
								else if(statusForBet.equals("expired"))
								{
									Intent notificationIntent = new Intent(context, ModifiedPlayBetActivity.class);
									Bundle b = new Bundle();
									b.putString("ModifiedPlayBetActivityId", notificationTypeJsonObject.getString("bet_id"));
									// Expired bets reuse the play screen, with the closed flag set
									// to true.
									b.putBoolean("ModifiedPlayBetActivityIsClosed", true);
									notificationIntent.putExtras(b);
									
									PendingIntent intent = PendingIntent.getActivity(context, (int)System.currentTimeMillis(), notificationIntent, 0);
									
									notification.setLatestEventInfo(context, title, notificationMessage, intent);
									notification.flags |= Notification.FLAG_AUTO_CANCEL;
									notification.defaults |= Notification.DEFAULT_SOUND;
									notification.defaults |= Notification.DEFAULT_VIBRATE;
									
									notificationManager.notify((int)Calendar.getInstance().getTimeInMillis(), notification);
								}
							}
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
						
					}
					
				}
			}
		};
		
		// The task takes no parameters, so the nulls are ignored.
		innerTask.execute(null, null, null);
	}
	
	
}
