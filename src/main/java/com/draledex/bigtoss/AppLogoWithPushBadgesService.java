/*
 * Keeps the launcher icon in step with a notification count by enabling one launcher component per
 * count. After a 1-second delay and then every 15 seconds, a timer reads the static
 * GCMIntentService.notificationsCount and maps it to a component name. It compares that name with
 * the one stored under "LastEnabled" in the default shared preferences, and if they differ it
 * disables the stored component, enables the new one and saves its name. The static
 * afterPushNatificationClicked flag makes the next tick lower the count by one. onStartCommand
 * replaces any running timer, and onDestroy cancels it.
 */
package com.draledex.bigtoss;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class AppLogoWithPushBadgesService extends Service
{
    /**
     * Returning null means the service cannot be bound; it only runs when started.
     */
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
    
    /**
     * Read and cleared on the timer thread; when true, the next tick takes one off a positive
     * count, so this path never drives the count below zero.
     */
    static boolean afterPushNatificationClicked = false;
    
    /**
     * Timer whose background thread runs the badge check; null after onDestroy.
     */
    private Timer tmr;
    
    @Override
    public void onDestroy()
    {
        if (tmr != null)
        {
            tmr.cancel();
            tmr = null;
        }
        super.onDestroy();
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        final String trackerTag = "DEMO";
        Log.i(trackerTag, "Started");
            
            // Cancelling the earlier timer keeps repeated start commands from stacking several
            // checks on separate threads.
            if (tmr != null)
            {
                tmr.cancel();
            }
            tmr= new Timer();
            tmr.scheduleAtFixedRate(new TimerTask() {
                
                @Override
                public void run()
                {
                        int value = GCMIntentService.notificationsCount;
                        String lastEnabled = getLastEnabled();
                        
                        if (afterPushNatificationClicked) {
                            if(value > 0)
                            {
                                value = GCMIntentService.notificationsCount - 1;
                                GCMIntentService.notificationsCount = value;
                            }
                            afterPushNatificationClicked = false;
                        }
                       
                            Log.i(trackerTag, "Value : " + value + " and lastEnabled : " + lastEnabled);
                            
                            String dynamicStrValue;
                            
                            // Example: count 3 gives "com.draledex.bigtoss.a3"; zero or less gives
                            // MainActivity.
                            if(value > 10)
                            {
                                dynamicStrValue = "com.draledex.bigtoss.a10p";
                            }
                            else if(value > 0)
                            {
                                dynamicStrValue = "com.draledex.bigtoss.a"+ value;
                            }
                            else
                            {
                                dynamicStrValue = "com.draledex.bigtoss.MainActivity";
                            }
                            
                            
                            // Swap the enabled launcher alias so the icon shows the current badge count
                            if(!lastEnabled.equals(dynamicStrValue))
                            {
                                PackageManager pm = getApplicationContext().getPackageManager();
                                Log.i(trackerTag, "Changing : " + value);
                                
                                
                                // On the first run nothing is stored, so MainActivity is treated
                                // as the enabled component and is the one disabled.
                                if(TextUtils.isEmpty(lastEnabled))
                                {
                                    lastEnabled = "com.draledex.bigtoss.MainActivity";
                                }
                                ComponentName componentName = new ComponentName("com.draledex.bigtoss", lastEnabled);
                                pm.setComponentEnabledSetting(componentName,PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                                Log.i(trackerTag, "Removing : " + lastEnabled);
                                
                                // Recomputes the same name as dynamicStrValue: for example 12
                                // gives a10p, 10 gives a10, 7 gives a7, and 0 gives MainActivity.
                                if(value <= 0)
                                {
                                    lastEnabled = "com.draledex.bigtoss.MainActivity";
                                }
                                else if(value <= 10)
                                {
                                    lastEnabled = "com.draledex.bigtoss.a" + value;
                                }
                                else
                                {
                                    lastEnabled = "com.draledex.bigtoss.a10p";
                                }
                                 ComponentName componentName1 = new ComponentName("com.draledex.bigtoss", lastEnabled);
                                 pm.setComponentEnabledSetting(componentName1,PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                                 Log.i(trackerTag, "Adding : " + lastEnabled);
                                 // Saving the new name lets later ticks skip the swap while the
                                 // count is unchanged, and tells them which component to disable
                                 // once it changes.
                                 setLastEnabled(lastEnabled);
                            }
                }
            }, 1000, 15000);
        // START_STICKY asks the system to recreate the service after it is killed, and the restart
        // calls onStartCommand again, which schedules a new timer.
        return Service.START_STICKY;
    }
    
    
    private String getLastEnabled()
    {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Returns the empty string until setLastEnabled has stored a name.
        return prefs.getString("LastEnabled","");
    }
    
    private void setLastEnabled(String value)
    {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()); 
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("LastEnabled", value);
        // commit writes before returning, so the next tick reads the new name.
        editor.commit();
    }
    
}
