/*
 * Stand-in for the device's camera app: it answers MediaStore.ACTION_IMAGE_CAPTURE as a camera
 * app does when the caller names no output file, handing back a small thumbnail in the "data"
 * extra. The picture is a plain placeholder, one solid colour.
 */
package device;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

public class CameraActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bitmap thumbnail = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
		thumbnail.eraseColor(Color.rgb(46, 139, 139));
		setResult(RESULT_OK, new Intent().putExtra("data", thumbnail));
		finish();
	}
}
