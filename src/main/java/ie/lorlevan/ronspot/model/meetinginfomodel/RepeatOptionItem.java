/*
 * One repeat choice pairing a display name with a String value. toString returns the name, so the
 * object prints as its label, or as null when RepeatName was absent.
 */
package ie.lorlevan.ronspot.model.meetinginfomodel;

import com.google.gson.annotations.SerializedName;

public class RepeatOptionItem{

	@SerializedName("RepeatName")
	private String repeatName;

	@SerializedName("value")
	private String value;

	public String getRepeatName(){
		return repeatName;
	}

	public String getValue(){
		return value;
	}

	@Override
	public String toString() {
	    return repeatName;
    }
}
