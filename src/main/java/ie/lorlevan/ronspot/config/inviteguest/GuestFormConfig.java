/*
 * Collects the guest booking form input as nine string fields, each read and written through a
 * plain getter and setter. Every field starts as an empty string, so a getter returns "" rather
 * than null for anything the form never set. A setter stores whatever it is given without trimming
 * or checking it.
 */
package ie.lorlevan.ronspot.config.inviteguest;

/**
 * Config Parameters For Guest Booking
 *
 * Guest Booking form input is captured in this class
 */

public class GuestFormConfig {

    String firstName = "";
    String lastName = "";
    String emailAddress = "";
    String nationalId = "";
    String carRegistrationNumber = "";
    /**
     * The four id fields are held as strings like the text inputs, and this class neither converts
     * them to numbers nor checks them against any list.
     */
    String vehicleTypeId = "";
    String fuelId = "";
    String accessibleId = "";
    String shareableId = "";

    public String getAccessibleId() {
        return accessibleId;
    }

    public String getCarRegistrationNumber() {
        return carRegistrationNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFuelId() {
        return fuelId;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNationalId() {
        return nationalId;
    }

    public String getShareableId() {
        return shareableId;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    /**
     * Setters overwrite the empty-string default directly, so passing null here makes the matching
     * getter return null from then on.
     */
    public void setAccessibleId(String accessibleId) {
        this.accessibleId = accessibleId;
    }

    public void setCarRegistrationNumber(String carRegistrationNumber) {
        this.carRegistrationNumber = carRegistrationNumber;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFuelId(String fuelId) {
        this.fuelId = fuelId;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    public void setShareableId(String shareableId) {
        this.shareableId = shareableId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }
}
