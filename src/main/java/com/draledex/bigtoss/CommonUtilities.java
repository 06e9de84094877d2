package com.draledex.bigtoss;

import android.content.Context;
import android.content.Intent;

/**
 * 
 * Shared GCM constants and the broadcast helper for displaying messages.
 */
public final class CommonUtilities {
 
 /**
     * Google API project id registered to use GCM.
     */
    static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    
    /**
     * The broadcast action used by displayMessage. A receiver must register for exactly this
     * string to get the message.
     */
    static final String DISPLAY_MESSAGE_ACTION =
            "com.draledex.bigtoss.DISPLAY_MESSAGE";
 
    /**
     * Tag used on log messages.
     */
    static final String TAG = "BIGTOSS GCM";
    
    /**
     * Intent's extra that contains the message to be displayed.
     */
    static final String EXTRA_MESSAGE = "message";
    
    /**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    static void displayMessage(Context context, String message) {
        // The text travels in the EXTRA_MESSAGE extra, and every receiver registered for the
        // action gets it.
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
