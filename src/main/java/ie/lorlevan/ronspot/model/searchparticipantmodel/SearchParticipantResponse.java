/*
 * Gson wrapper exposing the response's "Data" JSON object through a read-only getter.
 */
package ie.lorlevan.ronspot.model.searchparticipantmodel;

import com.google.gson.annotations.SerializedName;

public class SearchParticipantResponse{

	@SerializedName("Data")
	private Data data;

	public Data getData(){
		return data;
	}
}
