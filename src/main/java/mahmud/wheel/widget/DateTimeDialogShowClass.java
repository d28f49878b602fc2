package mahmud.wheel.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;

import com.velmebex.risalenurhaber.R;
import com.velmebex.risalenurhaber.calender.DateTimeParse;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * Picker dialogs that write their choice into the button that opened them, in the text formats
 * that DateTimeParse reads back: dates as dd-MM-yyyy, times as HH-mm-aa.
 */
public class DateTimeDialogShowClass {

	private static final String[] AM_PM = { "AM", "PM" };

	/**
	 * Starts at the button's date (today when its text is no date) and writes the chosen day.
	 */
	public static void DateSpinnerDialog(final Button button, Context con) {
		final Calendar cal = startingAt(button, "dd-MM-yyyy");
		final Dialog dialog = dialog(con, R.layout.date_spinner_layout);
		final NumberPicker day = picker(dialog, R.id.day, 1, 31, cal.get(Calendar.DAY_OF_MONTH));
		final NumberPicker month = picker(dialog, R.id.month, 1, 12, cal.get(Calendar.MONTH) + 1);
		final NumberPicker year = picker(dialog, R.id.year, 1900, 2100, cal.get(Calendar.YEAR));
		dialog.findViewById(R.id.doneBtn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				cal.set(year.getValue(), month.getValue() - 1, 1);
				// A day past the month's end (31 February) becomes its last day.
				cal.set(Calendar.DAY_OF_MONTH,
						Math.min(day.getValue(), cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
				button.setText(DateTimeParse.getDateFromLong(cal.getTimeInMillis()));
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Hour (1-12), minutes and AM/PM, starting at the button's time (now when its text is no
	 * time).
	 */
	public static void TimeSpinnerDialog(final Button button, Context con) {
		final Calendar cal = startingAt(button, "HH-mm-aa");
		final Dialog dialog = dialog(con, R.layout.time_spinner_layout);
		int hour12 = cal.get(Calendar.HOUR) == 0 ? 12 : cal.get(Calendar.HOUR);
		final NumberPicker hour = picker(dialog, R.id.hour, 1, 12, hour12);
		final NumberPicker mins = picker(dialog, R.id.mins, 0, 59, cal.get(Calendar.MINUTE));
		final NumberPicker ampm = picker(dialog, R.id.ampm, 0, 1, cal.get(Calendar.AM_PM));
		ampm.setDisplayedValues(AM_PM);
		dialog.findViewById(R.id.doneBtn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				cal.set(Calendar.HOUR_OF_DAY, hour.getValue() % 12 + 12 * ampm.getValue());
				cal.set(Calendar.MINUTE, mins.getValue());
				button.setText(DateTimeParse.getTimeFromLong(cal.getTimeInMillis()));
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * One picker over the strings, starting at the button's text (the first string when it is
	 * none of them).
	 */
	public static void SpinnerDialog(final String[] items, final Button button, Context con) {
		final Dialog dialog = dialog(con, R.layout.spinner_layout);
		int current = Math.max(0, Arrays.asList(items).indexOf(button.getText().toString()));
		final NumberPicker picker = picker(dialog, R.id.text, 0, items.length - 1, current);
		picker.setDisplayedValues(items);
		dialog.findViewById(R.id.doneBtn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				button.setText(items[picker.getValue()]);
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	private static Calendar startingAt(Button button, String pattern) {
		Calendar cal = Calendar.getInstance();
		Date date = new SimpleDateFormat(pattern).parse(button.getText().toString(),
				new ParsePosition(0));
		// Only the date or only the time of this calendar is written back, so either half of it
		// may come from the parsed text.
		if (date != null) {
			cal.setTime(date);
		}
		return cal;
	}

	private static Dialog dialog(Context con, int layout) {
		Dialog dialog = new Dialog(con);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layout);
		return dialog;
	}

	private static NumberPicker picker(Dialog dialog, int id, int min, int max, int value) {
		NumberPicker picker = (NumberPicker) dialog.findViewById(id);
		picker.setMinValue(min);
		picker.setMaxValue(max);
		picker.setValue(value);
		return picker;
	}
}
