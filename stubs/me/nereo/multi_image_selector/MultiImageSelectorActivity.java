/*
 * Plain stand-in for the multi-image picker screen (me.nereo.multi_image_selector); the device's photo picker is
 * not rebuilt. It picks at once and finishes: the paths handed in under "select_result" when there are any, else
 * the image files in the app's external pictures folder, at most the requested count; with none it cancels.
 * Needs an <activity> entry in the manifest.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class MultiImageSelectorActivity extends Activity {
	private static final String EXTRA_RESULT = "select_result";
	private static final String EXTRA_MAX_COUNT = "max_count";

	/** Starts the picker for a result under requestCode, for up to maxCount images (the stand-in has one mode). */
	public static void a(Activity activity, int requestCode, int maxCount, int mode) {
		Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
		intent.putExtra(EXTRA_MAX_COUNT, maxCount);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_RESULT);
		if (paths == null) {
			paths = new ArrayList<String>();
			File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
			File[] files = dir == null ? null : dir.listFiles();
			if (files != null) {
				Arrays.sort(files);
				for (File file : files) {
					String name = file.getName().toLowerCase();
					if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg")
							|| name.endsWith(".png") || name.endsWith(".gif") || name.endsWith(".webp"))) {
						paths.add(file.getAbsolutePath());
					}
				}
			}
		}
		int max = getIntent().getIntExtra(EXTRA_MAX_COUNT, 0);
		while (max > 0 && paths.size() > max) {
			paths.remove(paths.size() - 1);
		}
		if (paths.isEmpty()) {
			setResult(RESULT_CANCELED);
		} else {
			setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
		}
		finish();
	}
}
