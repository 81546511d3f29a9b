package com.renvovan.load_img_project;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Reading_img_main_Test {
	Activity activity;
	Intent launch, pick;

	@Before
	public void launch() {
		launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.renvovan.load_img_project");
		activity = Robolectric.buildActivity(Reading_img_main.class, launch).setup().get();
		pick = shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	File answer_picker(int result_code, Intent data) {
		shadowOf(activity).receiveResult(pick, result_code, data);
		assertTrue(activity.isFinishing());
		return new File(Environment.getExternalStorageDirectory(), "temp.a");
	}

	@Test
	public void launcher_opens_gallery() {
		assertEquals(Reading_img_main.class.getName(), launch.getComponent().getClassName());
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
	}

	@Test
	public void picked_picture_is_saved_at_half_width() {
		String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(),
				Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888), "p", null);
		File temp = answer_picker(Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
		assertEquals(500, BitmapFactory.decodeFile(temp.getPath()).getWidth());
	}

	@Test
	public void cancel_closes_without_saving() {
		assertFalse(answer_picker(Activity.RESULT_CANCELED, null).exists());
	}
}
