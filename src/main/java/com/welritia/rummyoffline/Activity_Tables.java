package com.welritia.rummyoffline;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import model.Meld;
import tables.TableListAdapter;
import utils.AppSettings;

/**
 * The launcher screen: the tables of assets/tables.json in a list. A row's select button sends
 * message 5020 to handler, and the chosen table's name goes back to the caller under "table".
 */
public class Activity_Tables extends BaseActivity {

	public static Handler handler;
	ArrayList<Meld> tables = new ArrayList<Meld>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try (InputStream in = getAssets().open("tables.json")) {
			JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			for (int i = 0; i < array.length(); i++) {
				JSONObject table = array.getJSONObject(i);
				JSONArray values = table.getJSONArray("bootValues");
				long[] bootValues = new long[values.length()];
				for (int j = 0; j < bootValues.length; j++) {
					bootValues[j] = values.getLong(j);
				}
				tables.add(new Meld(table.getString("name"), bootValues));
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		ListView listView = new ListView(this);
		listView.setAdapter(new TableListAdapter(this, R.layout.table_row, tables, 1));
		setContentView(listView);
		initHandler();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppSettings.onActivityResume(this);
	}

	private void initHandler() {
		handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				// Hand the chosen table back to the caller
				if (msg.what == 5020) {
					setResult(RESULT_OK, new Intent().putExtra("table", tables.get(msg.arg1).getName()));
					finish();
				}
				return false;
			}
		});
	}
}
