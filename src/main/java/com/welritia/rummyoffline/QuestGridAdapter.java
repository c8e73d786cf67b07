/*
 * Binds the parallel arrays to quest_row views, one row per index. getCount takes its size from
 * id, so every other array read in getView must be at least as long as id. getView reuses a
 * recycled row when one is given and otherwise inflates a new one, then fills five TextViews
 * through show, which also applies the shared typeface.
 */
package com.welritia.rummyoffline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import utils.AppSettings;

/**
 * One row per quest or achievement, from the parallel arrays that ActivityQuestAchivement builds:
 * name, sub text, text, "progress/goal" and whether the entry is claimed or complete.
 */
public class QuestGridAdapter extends BaseAdapter {

	long[] id;
	String[] name, subText, text;
	int[] pos, progress, goal;
	boolean[] claimed, complete;
	Context context;
	boolean quest;
	/**
	 * The shared singleton; its typeface is read on every bind, so a change to it reaches rows
	 * bound afterwards.
	 */
	AppSettings settings = AppSettings.getInstance();

	public QuestGridAdapter(long[] id, String[] name, String[] subText, int[] pos, int[] progress,
			int[] goal, boolean[] claimed, Context context, boolean quest, boolean[] complete,
			String[] text) {
		this.id = id;
		this.name = name;
		this.subText = subText;
		this.pos = pos;
		this.progress = progress;
		this.goal = goal;
		this.claimed = claimed;
		this.context = context;
		this.quest = quest;
		this.complete = complete;
		this.text = text;
	}

	@Override
	public int getCount() {
		return id.length;
	}

	@Override
	public Object getItem(int position) {
		return name[position];
	}

	@Override
	public long getItemId(int position) {
		return id[position];
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.quest_row, parent, false);
		show(row, R.id.questName, name[position]);
		show(row, R.id.questSubText, subText[position]);
		show(row, R.id.questText, text[position]);
		show(row, R.id.questProgress, progress[position] + "/" + goal[position]);
		// Claimed is tested first, so a claimed entry shows the claimed string even when complete.
		// Only an entry that is complete but not claimed shows the complete string, and any other
		// entry shows an empty status.
		show(row, R.id.questStatus, claimed[position] ? context.getString(R.string.claimed)
				: complete[position] ? context.getString(R.string.complete) : "");
		return row;
	}

	private void show(View row, int viewId, String value) {
		TextView view = (TextView) row.findViewById(viewId);
		view.setTypeface(settings.typeface);
		view.setText(value);
	}
}
