/*
 * Body of the meeting-info reply as Gson reads it: a numeric ResponseCode, message texts, the
 * repeat options in Info and the main payload in Records. ResponseCode defaults to 0 when the key
 * is absent.
 */
package ie.lorlevan.ronspot.model.meetinginfomodel;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("ErrorMessage")
	private String errorMessage;

	@SerializedName("Info")
	private Info info;

	@SerializedName("Message")
	private String message;

	@SerializedName("Records")
	private Records records;

	@SerializedName("ResponseCode")
	private int responseCode;

	public String getErrorMessage(){
		return errorMessage;
	}

	public Info getInfo(){
		return info;
	}

	public String getMessage(){
		return message;
	}

	public Records getRecords(){
		return records;
	}

	public int getResponseCode(){
		return responseCode;
	}
}
