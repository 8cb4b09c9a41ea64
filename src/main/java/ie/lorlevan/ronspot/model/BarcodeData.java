/*
 * Holds the spot ID, spot number and car park ID as strings, with an emptiness test across all
 * three.
 */
package ie.lorlevan.ronspot.model;

public class BarcodeData {

    private String SpotID;
    private String SpotNumber;
    private String CarParkId;

    /**
     * Returns true only when all three fields are null or empty. For example, SpotID "" with
     * SpotNumber null and CarParkId "7" gives false, because the innermost check fails.
     */
    public boolean isEmpty(){
        if(SpotID == null || SpotID.isEmpty() ){
            if(SpotNumber == null || SpotNumber.isEmpty()){
                if(CarParkId == null || CarParkId.isEmpty()){
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public String toString() {
        return "BarcodeData{" +
                "SpotID='" + SpotID + '\'' +
                ", SpotNumber='" + SpotNumber + '\'' +
                ", CarParkId='" + CarParkId + '\'' +
                '}';
    }

    public String getCarParkId() {
        return CarParkId;
    }

    public String getSpotID() {
        return SpotID;
    }

    public String getSpotNumber() {
        return SpotNumber;
    }

    public void setCarParkId(String carParkId) {
        CarParkId = carParkId;
    }

    public void setSpotID(String spotID) {
        SpotID = spotID;
    }

    public void setSpotNumber(String spotNumber) {
        SpotNumber = spotNumber;
    }
}
