/*
 * Formats the current local time as a zero-padded 24-hour "HH:MM" string and the date as day name,
 * day number and month name, then writes them into the two views given at construction. It is safe
 * to call repeatedly.
 */
package com.fensabex.screen.lock.country.love.pstr;

import android.widget.TextView;

import java.util.Calendar;

public class TimeAndDateSetter {
	private String[] months = { "January", "February", "March", "April", "May", "June",
			"July", "August", "September", "October", "November", "December" };

	private String[] days = { "Sunday", "Monday", "Tuesday", "Wednesday",
			"Thursday", "Friday", "Saturday" };

	private TextView tvTime;
	private TextView tvDate;

	public TimeAndDateSetter(TextView tvTime, TextView tvDate) {
		this.tvTime = tvTime;
		this.tvDate = tvDate;
	}

	public void setTimeAndDate() {
		// With either view missing, nothing is written.
		if (tvTime == null || tvDate == null) {
			return;
		}

		Calendar calendar = Calendar.getInstance();

		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int dayIndex = calendar.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the minus one; MONTH is already zero-based.
		String dayName = days[dayIndex - 1];
		int date = calendar.get(Calendar.DATE);
		int monthIndex = calendar.get(Calendar.MONTH);
		String monthName = months[monthIndex];

		String strTime = "";

		// A leading 0 is added below 10, so 7 hours and 5 minutes give "07:05".
		if (hour < 10) {
			strTime += 0;
		}

		strTime += hour;
		strTime += ":";

		if (minute < 10) {
			strTime += 0;
		}

		strTime += minute;
		String strDateTime = dayName + ", " + date + " " + monthName;
		
		tvTime.setText(strTime);
		tvDate.setText(strDateTime);
		
	}
}
