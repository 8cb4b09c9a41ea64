/*
 * Carries the data for one post-booking answer and lets it pass between Android components as a
 * Parcelable. The data is the question and answer type, the claim, spot and company ids, the
 * answer text, times, claim date, booking period, an id string and a guest flag. One constructor
 * builds the object from values and the other rebuilds it from a Parcel. writeToParcel writes the
 * same twelve fields in the same order that the Parcel constructor reads them. After construction,
 * the getters and setters read and change single fields.
 */
package ie.lorlevan.ronspot.config.postbooking;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Config Parameters For Post Booking
 *
 * Post Booking configuration parameters can be passed as a parcelable
 *
 */
public class PostBookingConfig implements Parcelable {

    int questionId;
    int answerType;
    int claimId;
    int spotId;
    int companyId;
    String postBookingAnswer;
    String startTime;
    String endTime;
    String claimDate;
    String bookingPeriod;
    String gUId;
    /**
     * The guest flag is stored and parceled as an int, and the class puts no limit on which values
     * it may hold.
     */
    int isGuest;

    /**
     * The parameter order differs from the field declaration order and puts gUId first, as the
     * parcel does; every argument is stored as given.
     */
    public PostBookingConfig(String gUId, int questionId, int answerType, int claimId, int spotId,
                             int companyId, String postBookingAnswer, String startTime, String endTime,
                             String claimDate, String bookingPeriod, int isGuest) {
        this.gUId = gUId;
        this.questionId = questionId;
        this.answerType = answerType;
        this.claimId = claimId;
        this.spotId = spotId;
        this.companyId = companyId;
        this.postBookingAnswer = postBookingAnswer;
        this.startTime = startTime;
        this.endTime = endTime;
        this.claimDate = claimDate;
        this.bookingPeriod = bookingPeriod;
        this.isGuest = isGuest;
    }

    /**
     * Reads the fields strictly in the order writeToParcel writes them, starting with gUId. Parcel
     * values are positional, so reordering either method, or adding a field to only one of them,
     * makes every later field read the wrong value.
     */
    public PostBookingConfig(Parcel in) {
        gUId = in.readString();
        questionId = in.readInt();
        answerType = in.readInt();
        claimId = in.readInt();
        spotId = in.readInt();
        companyId = in.readInt();
        postBookingAnswer = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        claimDate = in.readString();
        bookingPeriod = in.readString();
        isGuest = in.readInt();

    }
    @Override
    public int describeContents() {
        // Returns 0 because the class writes only strings and ints and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(gUId);
        parcel.writeInt(questionId);
        parcel.writeInt(answerType);
        parcel.writeInt(claimId);
        parcel.writeInt(spotId);
        parcel.writeInt(companyId);
        parcel.writeString(postBookingAnswer);
        parcel.writeString(startTime);
        parcel.writeString(endTime);
        parcel.writeString(claimDate);
        parcel.writeString(bookingPeriod);
        parcel.writeInt(isGuest);
    }

    /**
     * Android uses this static CREATOR to rebuild instances when unparceling, and createFromParcel
     * hands the work to the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public PostBookingConfig createFromParcel(Parcel in) {
            return new PostBookingConfig(in);
        }

        @Override
        public PostBookingConfig[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the caller fills the
            // slots.
            return new PostBookingConfig[size];
        }
    };

    public int getAnswerType() {
        return answerType;
    }

    public String getBookingPeriod() {
        return bookingPeriod;
    }

    public String getClaimDate() {
        return claimDate;
    }

    public int getClaimId() {
        return claimId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getIsGuest() {
        return isGuest;
    }

    public String getPostBookingAnswer() {
        return postBookingAnswer;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getSpotId() {
        return spotId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getgUId() {
        return gUId;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public void setBookingPeriod(String bookingPeriod) {
        this.bookingPeriod = bookingPeriod;
    }

    public void setClaimDate(String claimDate) {
        this.claimDate = claimDate;
    }

    public void setClaimId(int claimId) {
        this.claimId = claimId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsGuest(int isGuest) {
        this.isGuest = isGuest;
    }

    public void setPostBookingAnswer(String postBookingAnswer) {
        this.postBookingAnswer = postBookingAnswer;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setSpotId(int spotId) {
        this.spotId = spotId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setgUId(String gUId) {
        this.gUId = gUId;
    }

}
