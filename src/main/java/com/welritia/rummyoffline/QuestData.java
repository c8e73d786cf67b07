package com.welritia.rummyoffline;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

import java.io.InputStream;
import java.util.Scanner;

/**
 * The quests, defined in assets/quests.json. The player's progress and claimed state of an entry
 * are kept in the SharedPreferences "quests" under "progress" and "claimed" followed by its id.
 * AchievementData reads its own file and preferences the same way.
 */
public class QuestData {

	public JSONArray entries;
	private SharedPreferences prefs;

	public QuestData(Context context) {
		this(context, "quests");
	}

	QuestData(Context context, String name) {
		prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		try (InputStream in = context.getAssets().open(name + ".json")) {
			entries = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public long getId(int i) {
		return entries.optJSONObject(i).optLong("id");
	}

	public String getName(int i) {
		return entries.optJSONObject(i).optString("name");
	}

	public String getSubText(int i) {
		return entries.optJSONObject(i).optString("subText");
	}

	public String getText(int i) {
		return entries.optJSONObject(i).optString("text");
	}

	public int getGoal(int i) {
		return entries.optJSONObject(i).optInt("goal");
	}

	public int getProgress(int i) {
		return prefs.getInt("progress" + getId(i), 0);
	}

	public boolean isClaimed(int i) {
		return prefs.getBoolean("claimed" + getId(i), false);
	}

	public boolean isComplete(int i) {
		return getProgress(i) >= getGoal(i);
	}
}
