package com.welritia.rummyoffline;

import android.content.Context;

/**
 * The achievements, defined in assets/achievements.json, with the player's state in the
 * SharedPreferences "achievements".
 */
public class AchievementData extends QuestData {

	public AchievementData(Context context) {
		super(context, "achievements");
	}
}
