/*
 * One placed spot on a zone drawing, filled by Gson from the JSON keys in the SerializedName
 * annotations. It holds position and size, colours, facing images, flags, labels and a list of
 * vehicle type entries. The class has no logic of its own, so every rule about how these values
 * relate sits with the code that reads them. Each getter returns the stored value as is. A list it
 * hands out is the item's own list, so changing it changes the item.
 */
package ie.lorlevan.ronspot.model.zonecanvas;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LayoutItem {

    /**
     * Gson matches the key exactly, including the lower-case "and", so the JSON must spell it this
     * way for the field to be filled.
     */
    @SerializedName("BorderandBackgroundFlag")
    private int borderAndBackgroundFlag;

    @SerializedName("BorderColor")
    private String borderColor;

    /**
     * The key and field keep this spelling; renaming the key would stop Gson from filling it.
     */
    @SerializedName("faceingstyle")
    private String faceingstyle;

    @SerializedName("GridViewFacing")
    private String gridViewFacing;

    /**
     * Offsets, axes, angle, width and height are all kept as text, not numbers. Code that places
     * the spot must parse them, and a missing key leaves them null rather than 0.
     */
    @SerializedName("TopOffset")
    private String topOffset;

    /**
     * The int flags default to 0 when their key is absent. So a missing flag and a flag sent as 0
     * look the same here.
     */
    @SerializedName("BorderFlag")
    private int borderFlag;

    @SerializedName("ViewFlag")
    private int viewFlag;

    @SerializedName("yaxis")
    private String yaxis;

    @SerializedName("SpacePrimaryID")
    private String spacePrimaryID;

    @SerializedName("LeftOffset")
    private String leftOffset;

    @SerializedName("xaxis")
    private String xaxis;

    @SerializedName("Angle")
    private String angle;

    @SerializedName("GridViewFacingImageBG")
    private String gridViewFacingImageBG;

    @SerializedName("FullName")
    private String fullName;

    @SerializedName("SpotNumber")
    private String spotNumber;

    @SerializedName("width")
    private String width;

    /**
     * Null when the key is missing, and empty when the JSON sends an empty array. Callers must
     * handle both before they loop over it.
     */
    @SerializedName("vehicleTypeInfo")
    private ArrayList<VehicleTypeInfoItem> vehicleTypeInfo;

    @SerializedName("ClaimFlag")
    private int claimFlag;

    @SerializedName("SpotID")
    private String spotID;

    @SerializedName("GridViewFacingImage")
    private String gridViewFacingImage;

    @SerializedName("BackgroundColor")
    private String backgroundColor;

    @SerializedName("height")
    private String height;

    public int getBorderAndBackgroundFlag() {
        return borderAndBackgroundFlag;
    }

    public void setBorderAndBackgroundFlag(int borderAndBackgroundFlag) {
        this.borderAndBackgroundFlag = borderAndBackgroundFlag;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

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

    public void setTopOffset(String topOffset){
        this.topOffset = topOffset;
    }
    public String getTopOffset(){
        return topOffset;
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

    public void setYaxis(String yaxis){
        this.yaxis = yaxis;
    }
    public String getYaxis(){
        return yaxis;
    }

    public void setSpacePrimaryID(String spacePrimaryID){
        this.spacePrimaryID = spacePrimaryID;
    }
    public String getSpacePrimaryID(){
        return spacePrimaryID;
    }

    public void setLeftOffset(String leftOffset){
        this.leftOffset = leftOffset;
    }
    public String getLeftOffset(){
        return leftOffset;
    }

    public void setXaxis(String xaxis){
        this.xaxis = xaxis;
    }
    public String getXaxis(){
        return xaxis;
    }

    public void setAngle(String angle){
        this.angle = angle;
    }
    public String getAngle(){
        return angle;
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

    public void setWidth(String width){
        this.width = width;
    }
    public String getWidth(){
        return width;
    }

    /**
     * Stores the list reference given, not a copy. Later changes the caller makes to that list
     * show up in this item.
     */
    public void setVehicleTypeInfo(ArrayList<VehicleTypeInfoItem> vehicleTypeInfo){
        this.vehicleTypeInfo = vehicleTypeInfo;
    }
    /**
     * Returns the same list the item holds. Adding or removing entries changes this item's vehicle
     * type data.
     */
    public ArrayList<VehicleTypeInfoItem> getVehicleTypeInfo(){
        return vehicleTypeInfo;
    }

    public void setClaimFlag(int claimFlag){
        this.claimFlag = claimFlag;
    }
    public int getClaimFlag(){
        return claimFlag;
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

    public void setHeight(String height){
        this.height = height;
    }
    public String getHeight(){
        return height;
    }
}
