/*
 * Lists the repeat choices offered for a booking as three separate lists (general, weekly and
 * monthly), each filled by Gson from its own JSON key and null when that key is missing.
 */
package ie.lorlevan.ronspot.model.meetinginfomodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Info{

	@SerializedName("WeeklyRepeatOption")
	private ArrayList<WeeklyRepeatOptionItem> weeklyRepeatOption;

	@SerializedName("RepeatOption")
	private ArrayList<RepeatOptionItem> repeatOption;

	@SerializedName("MonthlyRepeatOption")
	private ArrayList<MonthlyRepeatOptionItem> monthlyRepeatOption;

	public ArrayList<MonthlyRepeatOptionItem> getMonthlyRepeatOption(){
		return monthlyRepeatOption;
	}

	public ArrayList<RepeatOptionItem> getRepeatOption(){
		return repeatOption;
	}

	public ArrayList<WeeklyRepeatOptionItem> getWeeklyRepeatOption(){
		return weeklyRepeatOption;
	}

}
