/*
 * Robolectric tests for Reading_img_main. Each test launches the activity and captures the
 * image-pick request it starts. answer_picker then replies to that request and checks that the
 * activity finishes. saved_width inserts a blank image of a chosen width into MediaStore, returns
 * its URI as the pick, and reads back the width of the saved temp.a.
 */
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

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class Reading_img_main_Test {
	Activity activity;
	Intent launch, pick;

	@Before
	public void launch() {
		launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.renvovan.load_img_project");
		activity = Robolectric.buildActivity(Reading_img_main.class, launch).setup().get();
		// This request is stored so that answer_picker replies to the exact request the activity
		// made.
		pick = shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	File answer_picker(int result_code, Intent data) {
		shadowOf(activity).receiveResult(pick, result_code, data);
		assertTrue(activity.isFinishing());
		// The path is only built here, never checked, so the cancel test can assert that it is
		// absent.
		return new File(Environment.getExternalStorageDirectory(), "temp.a");
	}

	@Test
	public void launcher_opens_gallery() {
		assertEquals(Reading_img_main.class.getName(), launch.getComponent().getClassName());
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
	}

	int saved_width(int width) {
		String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(),
				Bitmap.createBitmap(width, 600, Bitmap.Config.ARGB_8888), "p", null);
		File temp = answer_picker(Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
		return BitmapFactory.decodeFile(temp.getPath()).getWidth();
	}

	@Test
	public void picked_picture_is_saved_at_half_width() {
		// A 1000-pixel-wide pick is expected to come back 500 wide, while 150 is expected to stay
		// at 150.
		assertEquals(500, saved_width(1000));
	}

	@Test
	public void small_picture_is_saved_at_full_size() {
		assertEquals(150, saved_width(150));
	}

	@Test
	public void cancel_closes_without_saving() {
		assertFalse(answer_picker(Activity.RESULT_CANCELED, null).exists());
	}
}
