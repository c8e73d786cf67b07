/*
 * Holds one lazily created instance whose screen size starts from the system display metrics and
 * is refreshed from the activity's own metrics each time a screen calls onActivityResume.
 */
package utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import java.text.NumberFormat;

/**
 * The screen size, typeface, scaling and amount format that the screens share. Sizes scale from
 * a 720x1280 reference layout.
 */
public class AppSettings {

	private static AppSettings instance;
	public int screenWidth, screenHeight;
	public Typeface typeface = Typeface.DEFAULT;

	private AppSettings() {
		setScreenSize(Resources.getSystem().getDisplayMetrics());
	}

	public static AppSettings getInstance() {
		if (instance == null) {
			instance = new AppSettings();
		}
		return instance;
	}

	public static void onActivityResume(Activity activity) {
		getInstance().setScreenSize(activity.getResources().getDisplayMetrics());
	}

	private void setScreenSize(DisplayMetrics metrics) {
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	/**
	 * Integer arithmetic, truncating: on a 1080-pixel-wide screen, 100 gives 108000 / 720 = 150.
	 */
	public int scaleSize(int size) {
		return (screenWidth * size) / 720;
	}

	/**
	 * Float arithmetic on height: at 1920 pixels, 20 gives 38400 / 1280 = 30.0.
	 */
	public float scaleText(float size) {
		return (screenHeight * size) / 1280;
	}

	/**
	 * Uses the default locale's grouping, so 1000000 becomes "1,000,000" in an English locale.
	 */
	public String formatAmount(long amount) {
		return NumberFormat.getIntegerInstance().format(amount);
	}
}
