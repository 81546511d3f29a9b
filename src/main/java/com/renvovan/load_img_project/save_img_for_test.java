/*
 * Writes the bitmap as a PNG into the external storage root under the given name, logging rather
 * than throwing on failure.
 */
package com.renvovan.load_img_project;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

public class save_img_for_test {
	void start(Bitmap bits, String file_name) {
		try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), file_name))) {
			// PNG is lossless, so the quality argument 100 has no effect on the output.
			bits.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			Log.e("save_img", e.toString());
		}
	}
}
