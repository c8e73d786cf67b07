/*
 * Fills a list of tables, where each row shows a table name, a range of boot values and a select
 * button. A tap on the button sends a message with code 5020 and the row position to the static
 * handler in Activity_Tables, which decides what to do next. Rapid taps are dropped with a
 * half-second gap that applies across all rows of one adapter.
 */
package tables;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welritia.rummyoffline.Activity_Tables;
import com.welritia.rummyoffline.R;
import com.welritia.rummyoffline.ClickSound;

import java.text.MessageFormat;
import java.util.ArrayList;

import model.Meld;
import utils.AppSettings;

public class TableListAdapter extends ArrayAdapter<Meld> {

	int layoutRes;
	Context context;
	ArrayList<Meld> items = new ArrayList<Meld>();
	private View.OnClickListener clickListener;
	int count=1;
	AppSettings settings = AppSettings.getInstance();
    /**
     * One timestamp for the whole adapter, so a tap on any row blocks taps on every other row for
     * 500 ms.
     */
    private long lastClickTime = 0;

	public TableListAdapter(Context context, int layoutRes,
			ArrayList<Meld> items, int click) {
		super(context, layoutRes, items);
		this.layoutRes = layoutRes;
		this.context = context;
		this.items = items;
		this.count=click;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
	
		// A new row is inflated on every call and convertView is never reused, which is why the
		// ViewHolder lint warning is suppressed.
		View row = ((Activity) context).getLayoutInflater().inflate(layoutRes,parent, false);
		ViewHolder holder = new ViewHolder();

		holder.mainLayout = (ImageView) row.findViewById(R.id.main_linear);
		holder.divider = row.findViewById(R.id.divider);
		holder.nameView = (TextView) row.findViewById(R.id.name);
		holder.bootValueView = (TextView) row.findViewById(R.id.txtInitialBootValue);
		holder.valueView = (TextView) row.findViewById(R.id.value);
		holder.chipsImage = (ImageView) row.findViewById(R.id.user_chips_img);
		holder.selectButton = (Button) row.findViewById(R.id.select);
		holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleText(25f));
		holder.valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleText(24f));
		holder.bootValueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleText(22f));
		holder.selectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleText(25f));
		holder.nameView.setTypeface(settings.typeface);
		holder.valueView.setTypeface(settings.typeface);
		holder.bootValueView.setTypeface(settings.typeface);
		holder.selectButton.setTypeface(settings.typeface);
		row.setTag(holder);

		Meld tablesInfo = items.get(position);
		holder.nameView.setText(String.valueOf(tablesInfo.getName()));
		// Shows the first and the last boot values joined by a hyphen, e.g. boot values {100, 500,
		// 1000} give formatAmount(100) and formatAmount(1000) around a "-"; an empty array would
		// throw here.
		holder.valueView.setText(MessageFormat.format("{0}-{1}",  settings.formatAmount(tablesInfo.getBootValues()[0]), settings.formatAmount(tablesInfo.getBootValues()[tablesInfo.getBootValues().length - 1])));
	  
		// Each row gets its own listener that captures the row's final position; the field only
		// keeps the listener made last.
		clickListener = new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Ignore repeated taps within half a second
				if (SystemClock.elapsedRealtime() - lastClickTime < 500){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
				ClickSound.play();
				// When no Activity_Tables handler exists, the tap plays the sound and sends
				// nothing.
				if (Activity_Tables.handler != null) {
					Message m = new Message();
					// arg1 holds the index into items, so the receiver can look up the chosen
					// table.
					m.arg1 = position;
					m.what = 5020;
					Activity_Tables.handler.sendMessage(m);
				}
			}
		};

		holder.selectButton.setOnClickListener(clickListener);

		return row;
	}

	/**
	 * Holds the row's views so they can be stored in the row tag; this adapter never reads the tag
	 * back.
	 */
	static class ViewHolder {

		ImageView mainLayout;
		View divider;
		TextView nameView;
		TextView valueView;
		ImageView chipsImage;
		Button selectButton;
		TextView bootValueView;


	}

}
