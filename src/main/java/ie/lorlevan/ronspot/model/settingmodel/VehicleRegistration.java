/*
 * Gson-mapped holder for the lists read from the PrimaryRegistration and SecondaryRegistration
 * keys, kept as the vehicleRegistration field of Records.
 */
package ie.lorlevan.ronspot.model.settingmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VehicleRegistration{

	@SerializedName("PrimaryRegistration")
	private ArrayList<PrimaryRegistrationItem> primaryRegistration;

	@SerializedName("SecondaryRegistration")
	private ArrayList<SecondaryRegistrationItem> secondaryRegistration;

	@Override
	public String toString(){
		// Each list prints through its elements' toString, so secondary entries show all ten
		// fields; a missing list prints as null.
		return 
				"VehicleRegistration{" + 
						"primaryRegistration = '" + primaryRegistration + '\'' + 
						",secondaryRegistration = '" + secondaryRegistration + '\'' + 
						"}";
	}

	/**
	 * Both getters return the stored list itself, or null when its key was absent.
	 */
	public ArrayList<PrimaryRegistrationItem> getPrimaryRegistration() {
		return primaryRegistration;
	}

	public ArrayList<SecondaryRegistrationItem> getSecondaryRegistration() {
		return secondaryRegistration;
	}

	public void setPrimaryRegistration(ArrayList<PrimaryRegistrationItem> primaryRegistration) {
		this.primaryRegistration = primaryRegistration;
	}

	public void setSecondaryRegistration(ArrayList<SecondaryRegistrationItem> secondaryRegistration) {
		this.secondaryRegistration = secondaryRegistration;
	}
}
