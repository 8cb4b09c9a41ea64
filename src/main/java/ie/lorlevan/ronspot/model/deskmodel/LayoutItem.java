/*
 * Describes one cell of a desk layout: its row and column position, its spot identity, display
 * settings such as colours, facing and angle, and a list of vehicle type entries. Gson fills
 * instances from the Layout array of the desk records, matching each field to its @SerializedName
 * key, and the plain setters let code adjust a cell afterwards. Each value is stored and returned
 * unchanged, with no validation or conversion.
 */
package ie.lorlevan.ronspot.model.deskmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LayoutItem{

    /**
     * The key keeps its lowercase "and" while the accessors spell it BorderAndBackground. Renaming
     * the field is harmless, but the key text must stay as the server sends it.
     */
    @SerializedName("BorderandBackgroundFlag")
    private int BorderandBackgroundFlag;

    public int getBorderAndBackgroundFlag() {
        return BorderandBackgroundFlag;
    }

    public void setBorderAndBackgroundFlag(int borderAndBackgroundFlag) {
        this.BorderandBackgroundFlag = borderAndBackgroundFlag;
    }

    /**
     * Key and field share the spelling faceingstyle, and the key must keep it for Gson to find the
     * value.
     */
    @SerializedName("faceingstyle")
	private String faceingstyle;

	@SerializedName("GridViewFacing")
	private String gridViewFacing;

	@SerializedName("BorderColor")
	private String borderColor;

	/**
	 * Flags are ints, so an absent key reads as 0.
	 */
	@SerializedName("BorderFlag")
	private int borderFlag;

	@SerializedName("ViewFlag")
	private int viewFlag;

	@SerializedName("GridNumber")
	private String gridNumber;

	@SerializedName("GridViewNumber")
	private String gridViewNumber;

	@SerializedName("Angle")
	private String angle;

	/**
	 * Column and Row are int positions, whereas the desk Records sends Rows and Columns as
	 * strings. Parse those before comparing them with these.
	 */
	@SerializedName("Column")
	private int column;

	@SerializedName("GridViewFacingImageBG")
	private String gridViewFacingImageBG;

	@SerializedName("FullName")
	private String fullName;

	@SerializedName("SpotNumber")
	private String spotNumber;

	/**
	 * Null when the cell's JSON has no vehicleTypeInfo key; the setter stores the list reference
	 * as given.
	 */
	@SerializedName("vehicleTypeInfo")
	private List<VehicleTypeInfoItem> vehicleTypeInfo;

	@SerializedName("ClaimFlag")
	private int claimFlag;

	@SerializedName("Row")
	private int row;

	/**
	 * spotID is a string, like SpotNumber, so IDs compare as text: "07" and "7" are different
	 * values.
	 */
	@SerializedName("SpotID")
	private String spotID;

	@SerializedName("GridViewFacingImage")
	private String gridViewFacingImage;

	@SerializedName("BackgroundColor")
	private String backgroundColor;

	public void setFaceingstyle(String faceingstyle){

		this.faceingstyle = faceingstyle;
	}

	public String getFaceingstyle(){
		return faceingstyle;
	}

	public void setGridViewFacing(String gridViewFacing){
		this.gridViewFacing = gridViewFacing;
	}

	public String getGridViewFacing(){
		return gridViewFacing;
	}

	public void setBorderColor(String borderColor){
		this.borderColor = borderColor;
	}

	public String getBorderColor(){
		return borderColor;
	}

	public void setBorderFlag(int borderFlag){
		this.borderFlag = borderFlag;
	}

	public int getBorderFlag(){
		return borderFlag;
	}

	public void setViewFlag(int viewFlag){
		this.viewFlag = viewFlag;
	}

	public int getViewFlag(){
		return viewFlag;
	}

	public void setGridNumber(String gridNumber){
		this.gridNumber = gridNumber;
	}

	public String getGridNumber(){
		return gridNumber;
	}

	public void setGridViewNumber(String gridViewNumber){
		this.gridViewNumber = gridViewNumber;
	}

	public String getGridViewNumber(){
		return gridViewNumber;
	}

	public void setAngle(String angle){
		this.angle = angle;
	}

	public String getAngle(){
		return angle;
	}

	public void setColumn(int column){
		this.column = column;
	}

	public int getColumn(){
		return column;
	}

	public void setGridViewFacingImageBG(String gridViewFacingImageBG){
		this.gridViewFacingImageBG = gridViewFacingImageBG;
	}

	public String getGridViewFacingImageBG(){
		return gridViewFacingImageBG;
	}

	public void setFullName(String fullName){
		this.fullName = fullName;
	}

	public String getFullName(){
		return fullName;
	}

	public void setSpotNumber(String spotNumber){
		this.spotNumber = spotNumber;
	}

	public String getSpotNumber(){
		return spotNumber;
	}

	public void setVehicleTypeInfo(List<VehicleTypeInfoItem> vehicleTypeInfo){
		this.vehicleTypeInfo = vehicleTypeInfo;
	}

	public List<VehicleTypeInfoItem> getVehicleTypeInfo(){
		return vehicleTypeInfo;
	}

	public void setClaimFlag(int claimFlag){
		this.claimFlag = claimFlag;
	}

	public int getClaimFlag(){
		return claimFlag;
	}

	public void setRow(int row){
		this.row = row;
	}

	public int getRow(){
		return row;
	}

	public void setSpotID(String spotID){
		this.spotID = spotID;
	}

	public String getSpotID(){
		return spotID;
	}

	public void setGridViewFacingImage(String gridViewFacingImage){
		this.gridViewFacingImage = gridViewFacingImage;
	}

	public String getGridViewFacingImage(){
		return gridViewFacingImage;
	}

	public void setBackgroundColor(String backgroundColor){
		this.backgroundColor = backgroundColor;
	}

	public String getBackgroundColor(){
		return backgroundColor;
	}
}
