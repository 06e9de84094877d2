/*
 * Shows the no-network screen with a retry button. When a retry finds the device online, it
 * fetches the static urlPath in the background and saves the response in the static jsonData, both
 * of which other code sets and reads.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class NetworkCheckingActivity extends Activity {

	@Override   
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		setContentView(R.layout.no_network);

		Button networkcallBtn=(Button)findViewById(R.id.network_call);
		networkcallBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// Nothing happens while still offline, and nothing here closes the screen after a
				// fetch.
				if(UtilityClass.isOnline()){ 
					// The result is stored in the static jsonData when the task finishes.
					new AsyncTaskJsonParser(){
						@Override
						protected void onPostExecute(String result){
							jsonData=result;
						}
					}.execute(urlPath);
				}	
			}
		});
	}
	static String jsonData;
	static String urlPath;		
}
