/*
 * Lists the saved alarms by their address keys, which are read once in onCreate, so the list does
 * not refresh while the activity stays open.
 */
package com.talreza.locationalarm;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.talreza.locationalarm.util.Dataengine;

public class AlarmList extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, Dataengine.getAlarms(this).keySet().toArray(new String[0])));
	}
}
