/*
 * Holds the top-level body of a Gson-parsed reply: a GridRecords payload under the JSON key
 * "Records", plus a response code and two message strings. Callers reach the payload through
 * getRecords.
 */
package ie.lorlevan.ronspot.model.gridmodel;

import com.google.gson.annotations.SerializedName;

public class Data {

	@SerializedName("Records")
 	private GridRecords gridRecords;

	/**
	 * Stays 0 when the JSON has no "ResponseCode", because Gson leaves an absent primitive at its
	 * default.
	 */
	@SerializedName("ResponseCode")
 	private int responseCode;

	@SerializedName("ErrorMessage")
 	private String errorMessage;

	@SerializedName("Message")
 	private String message;

	public String getErrorMessage(){
		return errorMessage;
	}

	public String getMessage(){
		return message;
	}

	public GridRecords getRecords(){
		return gridRecords;
	}

	public int getResponseCode(){
		return responseCode;
	}

	public void setErrorMessage(String errorMessage){
		this.errorMessage = errorMessage;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public void setRecords(GridRecords gridRecords){
		this.gridRecords = gridRecords;
	}

	public void setResponseCode(int responseCode){
		this.responseCode = responseCode;
	}

}
