/*
 * Full-screen list that shows either quests or achievements, chosen by the boolean "quest" intent
 * extra, which defaults to achievements. onCreate reads the screen size from AppSettings, binds
 * and sizes the views against a 720×1280 design grid, installs a static message handler, and then
 * fills the grid. Each filler copies every entry of its data object into parallel arrays indexed
 * by entry position and hands them to a QuestGridAdapter. The adapter and handler are static, so
 * other code can reach the screen while it is open. The close button and the back key both finish
 * with the same exit animation.
 */
package com.welritia.rummyoffline;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import utils.AppSettings;

public class ActivityQuestAchivement extends BaseActivity implements View.OnClickListener {

	GridView gridView;
	TextView titleView;
	Button closeButton;
	int screenWidth, screenHeight;
	AppSettings settings;
	/**
	 * Static and replaced on every fill, so it points at whichever adapter was built last.
	 */
	public static QuestGridAdapter questAdapter;
	/**
	 * Static so other code can post to this screen; it is replaced on each onCreate.
	 */
	public static Handler handler;

	QuestData questData;
	AchievementData achievementData;

	boolean showQuest;
	
	/**
	 * Scales a length from the 720-wide design to this screen, e.g. screenWidth 1080 and w 10 give
	 * 10800/720 = 15; integer division rounds down.
	 */
	private int scaleWidth(int w) {
		return (screenWidth * w) / 720;
	}

	/**
	 * Scales against the 1280-high design, e.g. screenHeight 1920 and h 84 give 126.
	 */
	private int scaleHeight(int h) {
		return ((screenHeight * h) / 1280);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.questdiadlog);
		settings = AppSettings.getInstance();
		questData = new QuestData(ActivityQuestAchivement.this);
		achievementData = new AchievementData(
				ActivityQuestAchivement.this);

		// The screen size must be stored before bindViews and layoutViews, because the scaling
		// helpers read these fields.
		screenWidth = settings.screenWidth;
		screenHeight = settings.screenHeight;
		bindViews();
		layoutViews();
		initHandler();

		showQuest = getIntent().getBooleanExtra("quest", false);

		if (showQuest) {
			setupQuestGrid();
			titleView.setText(R.string.quest);
		} else {
			setupAchievementGrid();
			titleView.setText(R.string.achievment);
		}
		
	}

	private void bindViews() {
		gridView = (GridView) findViewById(R.id.questdata);
		titleView = (TextView) findViewById(R.id.tvTitleQuest);
		// The text size is given in raw pixels so that it follows the same screen scaling as the
		// layout.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(38));
		titleView.setTypeface(settings.typeface, Typeface.BOLD);
		titleView.setPadding(settings.scaleSize(10), settings.scaleSize(10), settings.scaleSize(10), settings.scaleSize(10));
		closeButton = (Button) findViewById(R.id.closeQ);
		closeButton.setOnClickListener(this);
	}

	private void layoutViews() {
		ConstraintLayout.LayoutParams closeParams = (ConstraintLayout.LayoutParams) closeButton
				.getLayoutParams();
		closeParams.width = scaleHeight(84);
		// Keeps the button's 84×78 shape, e.g. a width of 126 gives 126*78/84 = 117.
		closeParams.height = scaleHeight(84) * 78 / 84;
		closeParams.topMargin = scaleWidth(10);
		closeParams.rightMargin = scaleHeight(20);
		
		ConstraintLayout.LayoutParams gridParams = (ConstraintLayout.LayoutParams) gridView
				.getLayoutParams();
		gridParams.width = scaleHeight(1100);
		gridParams.topMargin = scaleWidth(50);

		ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) titleView
				.getLayoutParams();
		titleParams.width = scaleHeight(921);
		// Keeps the 921×78 shape of the title bar at the scaled width.
		titleParams.height = scaleHeight(921) * 78 / 921;

	}

	private void setupQuestGrid() {
		// The arrays are parallel, so index i in every array describes entry i; pos just records
		// that index for the adapter.
		long[] id = new long[questData.entries.length()];
		String[] questName = new String[questData.entries.length()];
		String[] questSubText = new String[questData.entries.length()];
		String[] questText = new String[questData.entries.length()];
		int[] pos = new int[questData.entries.length()];
		int[] progress = new int[questData.entries.length()];
		int[] goal = new int[questData.entries.length()];
		boolean[] claimed = new boolean[questData.entries.length()];
		boolean[] complete = new boolean[questData.entries.length()];

		for (int i = 0; i < questData.entries.length(); i++) {
			id[i] = questData.getId(i);
			questName[i] = questData.getName(i);
			questSubText[i] = questData.getSubText(i);
			questText[i] = questData.getText(i);
			pos[i] = i;
			progress[i] = questData.getProgress(i);
			goal[i] = questData.getGoal(i);
			claimed[i] = questData.isClaimed(i);
			complete[i] = questData.isComplete(i);
		}

		// The true flag marks the rows as quests; the achievement grid passes false.
		questAdapter = new QuestGridAdapter(id, questName, questSubText, pos,
				progress, goal, claimed, ActivityQuestAchivement.this, true,
				complete, questText);
		questAdapter.notifyDataSetChanged();
		gridView.setNumColumns(1);
		gridView.setAdapter(questAdapter);
		// Only the quest grid gets vertical spacing; the achievement grid keeps the layout's
		// spacing.
		gridView.setVerticalSpacing(scaleHeight(10));
	}

	

	private void setupAchievementGrid() {
		long[] id = new long[achievementData.entries.length()];
		String[] achieveName = new String[achievementData.entries.length()];
		String[] achieveSubText = new String[achievementData.entries.length()];
		String[] achieveText = new String[achievementData.entries.length()];
		int[] pos = new int[achievementData.entries.length()];
		int[] progress = new int[achievementData.entries.length()];
		int[] goal = new int[achievementData.entries.length()];
		boolean[] claimed = new boolean[achievementData.entries.length()];
		boolean[] complete = new boolean[achievementData.entries.length()];

		for (int i = 0; i < achievementData.entries.length(); i++) {
			id[i] = achievementData.getId(i);
			achieveName[i] = achievementData.getName(i);
			achieveSubText[i] = achievementData.getSubText(i);
			achieveText[i] = achievementData.getText(i);
			pos[i] = i;
			progress[i] = achievementData.getProgress(i);
			goal[i] = achievementData.getGoal(i);
			claimed[i] = achievementData.isClaimed(i);
			complete[i] = achievementData.isComplete(i);
		}
		questAdapter = new QuestGridAdapter(id, achieveName, achieveSubText, pos,
				progress, goal, claimed, ActivityQuestAchivement.this, false,
				complete, achieveText);
		questAdapter.notifyDataSetChanged();
		gridView.setNumColumns(1);
		gridView.setAdapter(questAdapter);

	}
	
	@Override
	public void onBackPressed() {
		// finish follows the default back handling so that the custom exit animation can be set.
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.none, R.anim.activity_gone);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppSettings.onActivityResume(this);
	}
	
	/**
	 * The handler is built without a Looper argument, so it runs on the thread that calls
	 * onCreate. It returns false, so message 5016 is also left open to any other handling.
	 */
	private void initHandler() {
		handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				// Close the screen when message 5016 arrives
				if (msg.what == 5016) {
					finish();
				}
				return false;
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v == closeButton) {
			// A failing click sound is printed and ignored so the screen still closes.
			try {
				ClickSound.play();
			} catch (Exception e) {
				e.printStackTrace();
			}
			finish();
			overridePendingTransition(R.anim.none, R.anim.activity_gone);
		}
	}
}
