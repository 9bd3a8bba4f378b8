/*
 * Broadcast receiver that starts BackgroundLocationService whenever it receives a broadcast.
 */
package com.talreza.locationalarm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talreza.locationalarm.services.BackgroundLocationService;

public class StartUpBootReceiver extends BroadcastReceiver {
    	
        @Override
        public void onReceive(Context context, Intent intent) {
            
        	// The intent's action is never checked, so any broadcast this receiver is registered
        	// for starts the service, not only boot completion.
        	Log.i("startuptest", "==================StartUpBootReceiver BOOT_COMPLETED");
        	
             // Start the service from here
            Intent locationservice = new Intent(context, BackgroundLocationService.class);
            locationservice.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startService(locationservice); 
        }
    }
