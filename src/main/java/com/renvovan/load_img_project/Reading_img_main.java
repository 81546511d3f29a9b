/*
 * Lets the user pick a gallery image, resolves its content URI to a file path, decodes the file at
 * a reduced sample size, hands the bitmap to save_img_for_test as "temp.a", then finishes.
 * onCreate launches the picker and onActivityResult drives the rest; any exception there also
 * finishes the activity.
 */
package com.renvovan.load_img_project;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

public class Reading_img_main extends Activity {
	@Override 
	public void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState); 
		try {
			open_album();
		} catch (Exception e) {
		}    
	}
	void open_album() {
		Intent nowintent = new Intent(Intent.ACTION_PICK);
		nowintent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		nowintent.setType(android.provider.MediaStore.Images.Media.CONTENT_TYPE);
		nowintent.setData(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Neither the request code nor resultCode is checked later, so a cancelled pick usually
		// arrives with null data, throws, and reaches the catch that finishes.
		this.startActivityForResult(nowintent,0);
		
	}
	void go_back() {
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode , int resultCode , Intent data) {
		Log.e("2","load_pisc");
		
		try {
			Uri uri = data.getData();
			String file_str;
			
			file_str = decode_uri(uri).toString();
			Log.e("file str"  , ":  " +file_str);
			resize_n_saveImg(file_str);
			
			go_back();
			System.gc();
			
			
		} catch (Exception e) {
			go_back();
		}

	}
	
	private Uri decode_uri(Uri uri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, proj, null, null, null);
		
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		// The DATA column holds the image's file path, read from the first row only.
		uri = Uri.parse(cursor.getString(column_index));
		Log.e("new uri",uri.getPath() );
		return uri;
	}
	
	void resize_n_saveImg(String file_str) {
		int sample_size = 16;
		int repeat = 0;
		
		// Decode with a halving sample size until at least three passes are done and the width exceeds 200 or is full size
		while (true)
		{
			BitmapFactory.Options opt = new BitmapFactory.Options();
			
			opt.inSampleSize = sample_size;
			Bitmap bits = BitmapFactory.decodeFile(file_str, opt);
			// Passes at 16, 8 and 4 are always discarded; at 2 the bitmap is saved if wider than
			// 200, otherwise the pass at 1 saves.
			if ((bits.getWidth() > 200 || sample_size == 1) && 3 <= repeat)
			{
				save_img_for_test temp_save = new save_img_for_test();
				temp_save.start(bits,"temp.a"); 
				bits.recycle(); 
				System.gc();
				break ;
			
			}
			sample_size /= 2;
	
			bits.recycle(); 
			System.gc();
			repeat++;
			
				
		}
	}
	
	
}
