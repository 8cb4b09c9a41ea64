/*
 * Gson fills this with one booking from a month list: who booked, the date, start and end times,
 * the zone, the spot and role icons. Each field is exposed by a getter only. userZoneOccupied and
 * zoneLayoutExist are int flags that read 0 when their keys are missing, and string fields read
 * null.
 */
package ie.lorlevan.ronspot.model.employeeroleresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MonthListItem{

	@SerializedName("DeskImg")
	private String deskImg;

	@SerializedName("UserID")
	private String userID;

	@SerializedName("BookingDate")
	private String bookingDate;

	@SerializedName("RoleIconImage")
	private String roleIconImage;

	@SerializedName("EmployeeFullName")
	private String employeeFullName;

	@SerializedName("ZoneName")
	private String zoneName;

	@SerializedName("StartTime")
	private String startTime;

	/**
	 * Unlike most keys here, this one starts with a lower-case letter, and the annotation must
	 * keep that spelling.
	 */
	@SerializedName("userZoneOccupied")
	private int userZoneOccupied;

	@SerializedName("RoleIcon")
	private String roleIcon;

	@SerializedName("ParkingBayNumber")
	private String parkingBayNumber;

	@SerializedName("ZoneLayoutType")
	private String zoneLayoutType;

	@SerializedName("DayName")
	private String dayName;

	@SerializedName("OnlyDate")
	private String onlyDate;

	@SerializedName("CarParkID")
	private String carParkID;

	/**
	 * The JSON key is "Rolecontent" with a lower-case c, while the field is roleContent. The
	 * annotation, not the field name, decides the key.
	 */
	@SerializedName("Rolecontent")
	private String roleContent;

	@SerializedName("ZoneLayoutExist")
	private int zoneLayoutExist;

	/**
	 * Each entry is parsed as a RoleImagesItem from this package; a missing key leaves the list
	 * null.
	 */
	@SerializedName("EmployeeRoleIconList")
	private List<RoleImagesItem> employeeRoleIconLists;

	@SerializedName("EndTime")
	private String endTime;

	@SerializedName("SpotID")
	private String spotID;

	public String getBookingDate() {
		return bookingDate;
	}

	public String getCarParkID() {
		return carParkID;
	}

	public String getDayName() {
		return dayName;
	}

	public String getDeskImg() {
		return deskImg;
	}

	public String getEmployeeFullName() {
		return employeeFullName;
	}

	public List<RoleImagesItem> getEmployeeRoleIconLists() {
		return employeeRoleIconLists;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getOnlyDate() {
		return onlyDate;
	}

	public String getParkingBayNumber() {
		return parkingBayNumber;
	}

	public String getRoleContent() {
		return roleContent;
	}

	public String getRoleIcon() {
		return roleIcon;
	}

	public String getRoleIconImage() {
		return roleIconImage;
	}

	public String getSpotID() {
		return spotID;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getUserID() {
		return userID;
	}

	public int getUserZoneOccupied() {
		return userZoneOccupied;
	}

	public int getZoneLayoutExist() {
		return zoneLayoutExist;
	}

	public String getZoneLayoutType() {
		return zoneLayoutType;
	}

	public String getZoneName() {
		return zoneName;
	}
}
