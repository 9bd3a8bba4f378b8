/*
 * Routes taps on the home screen's layout views to their actions: adding an alarm at the point
 * selected in MainActivity, opening the alarm list or settings screens, starting a search, or
 * showing a help dialog. The single onClick picks the action by the clicked view's id, and any
 * other id does nothing.
 */
package com.talreza.locationalarm.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.talreza.locationalarm.AddAlarm;
import com.talreza.locationalarm.AlarmList;
import com.talreza.locationalarm.MainActivity;
import com.talreza.locationalarm.R;
import com.talreza.locationalarm.Settings;
import com.talreza.locationalarm.util.Dataengine;
import com.google.android.gms.maps.model.LatLng;

public class HomeScreenListners implements View.OnClickListener {
	
	private MainActivity mcontext = null;
	
	public HomeScreenListners(MainActivity mainActivity) {
		this.mcontext = mainActivity;
	}

	@Override
	public void onClick(View v) {
		
		switch(v.getId()){
		
			case R.id.addalrmlayout:
				// getSelectedLocation can return null when no point is chosen, so a toast is shown
				// instead; otherwise AddAlarm receives the coordinates as "latitude" and
				// "longitude" double extras.
				LatLng location = mcontext.getSelectedLocation();
				if(location != null){
					Intent adalarm = new Intent(mcontext,AddAlarm.class);
					adalarm.putExtra("latitude", location.latitude);
					adalarm.putExtra("longitude", location.longitude);
					mcontext.startActivity(adalarm);
				}else{
					Toast.makeText(mcontext, "No Location Found.", Toast.LENGTH_SHORT).show();
				}	
				break;
				
			case R.id.alarmlisticonlayout:
				Intent alarmlist = new Intent(mcontext,AlarmList.class);
				mcontext.startActivity(alarmlist);
				break;
				
			case R.id.settinglayout:
				Intent settings = new Intent(mcontext,Settings.class);
				mcontext.startActivity(settings);
				break;
				
			case R.id.searchlayout:
				mcontext.onSearchRequested();
				break;
			
			case R.id.helplayout:
				Dataengine.ShowDialog(mcontext, R.string.helpmsg, R.string.helptitle);
				break;
		}
		
	}


}
