package com.welritia.rummyoffline;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The click of the app's buttons: a short beep from ToneGenerator, so no sound file is needed.
 */
public class ClickSound {

	private static ToneGenerator tone;

	public static void play() {
		if (tone == null) {
			tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
		}
		tone.startTone(ToneGenerator.TONE_PROP_BEEP, 50);
	}
}
