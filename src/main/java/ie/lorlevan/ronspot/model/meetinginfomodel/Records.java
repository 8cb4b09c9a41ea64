/*
 * Main payload of the meeting-info reply, filled by Gson and read through getters. It carries
 * credit values as Strings, user and guest details, and zone holidays. It also holds two lists of
 * AvailableRoom, one from AvailableRooms and one from AvailableHourlyBookings, which share a type
 * but come from different keys.
 */
package ie.lorlevan.ronspot.model.meetinginfomodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Records{

	/**
	 * Costs and balances are Strings, so the caller must parse them before doing any arithmetic.
	 */
	@SerializedName("CreditBalance")
	private String creditBalance;

	@SerializedName("individualDayCost")
	private String individualDayCost;

	@SerializedName("CreditRefill")
	private String creditRefill;

	/**
	 * This has the same element type as roomArrayList, so callers must pick the list by its key.
	 * Either list is null, not empty, when its key is absent.
	 */
	@SerializedName("AvailableHourlyBookings")
	private ArrayList<AvailableRoom> hourlyArrayList;

	@SerializedName("UserID")
	private String userID;

	@SerializedName("AvailableRooms")
	private ArrayList<AvailableRoom> roomArrayList;

	@SerializedName("LastBookingDate")
	private String lastBookingDate;

	@SerializedName("ClaimWarningMessage")
	private String claimWarningMessage;

	@SerializedName("CreditRefillCycle")
	private String creditRefillCycle;

	@SerializedName("ShortName")
	private String shortName;

	@SerializedName("GuestName")
	private String guestName;

	@SerializedName("GuestIndividualDayCost")
	private String guestIndividualDayCost;

	@SerializedName("HolidaysZoneWise")
	private ArrayList<String> holidaysZoneWise;

	/**
	 * An int flag that is 0 when the key is missing.
	 */
	@SerializedName("isDisplayEmployeeRoleToggle")
	private int isDisplayEmployeeRoleToggle;

	public int getIsDisplayEmployeeRoleToggle() {
		return isDisplayEmployeeRoleToggle;
	}

	public String getClaimWarningMessage(){
		return claimWarningMessage;
	}

	public String getCreditBalance(){
		return creditBalance;
	}

	public String getCreditRefill(){
		return creditRefill;
	}

	public String getCreditRefillCycle(){
		return creditRefillCycle;
	}

	public String getGuestIndividualDayCost(){
		return guestIndividualDayCost;
	}

	public String getGuestName(){
		return guestName;
	}

	public ArrayList<String> getHolidaysZoneWise(){
		return holidaysZoneWise;
	}

	public ArrayList<AvailableRoom> getHourlyArrayList() {
		return hourlyArrayList;
	}

	public String getIndividualDayCost(){
		return individualDayCost;
	}

	public String getLastBookingDate(){
		return lastBookingDate;
	}

	public ArrayList<AvailableRoom> getRoomArrayList(){
		return roomArrayList;
	}

	public String getShortName(){
		return shortName;
	}

	public String getUserID(){
		return userID;
	}
}
