/*
 * One member entry from CalendarRecords' team list, filled by Gson from the "Member..." keys. Its
 * identity rests on memberId alone: equals and hashCode ignore every other field. toString yields
 * the full name, so anything that renders the object as text shows the name.
 */
package ie.lorlevan.ronspot.model.calendermodel;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TeamListItem {
    @SerializedName("MemberID")
    private String memberId;
    @SerializedName("MemberPrimaryEmail")
    private String memberPrimaryEmail;
    @SerializedName("MemberQueueUser")
    private String memberQueueUser;
    @SerializedName("MemberCredit")
    private String memberCredit;
    @SerializedName("MemberCreditRefill")
    private String memberCreditRefill;
    /**
     * The key "MemberCreditRefillCycle" fills a field whose name ends in "Cycler". The getter and
     * setter use the field's spelling.
     */
    @SerializedName("MemberCreditRefillCycle")
    private String memberCreditRefillCycler;
    @SerializedName("Memberguid")
    private String memberGuid;
    @SerializedName("MemberFullName")
    private String memberFullName;
    @SerializedName("MemberShortName")
    private String memberShortName;

    /**
     * Requires the exact same class, so a subclass instance never equals a TeamListItem. Two items
     * whose memberId are both null compare equal.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TeamListItem that = (TeamListItem) o;
        return Objects.equals(memberId, that.memberId);
    }

    /**
     * Hashes only memberId, which keeps it consistent with equals. A null id hashes to 31 (31 * 1
     * + 0). Changing memberId on an item already in a hash set or map leaves it under its old
     * bucket.
     */
    @Override public int hashCode() {

        return Objects.hash(memberId);
    }

    public String getMemberCredit() {
        return memberCredit;
    }

    public String getMemberCreditRefill() {
        return memberCreditRefill;
    }

    public String getMemberCreditRefillCycler() {
        return memberCreditRefillCycler;
    }

    public String getMemberFullName() {
        return memberFullName;
    }

    public String getMemberGuid() {
        return memberGuid;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberPrimaryEmail() {
        return memberPrimaryEmail;
    }

    public String getMemberQueueUser() {
        return memberQueueUser;
    }

    public String getMemberShortName() {
        return memberShortName;
    }

    public void setMemberCredit(String memberCredit) {
        this.memberCredit = memberCredit;
    }

    public void setMemberCreditRefill(String memberCreditRefill) {
        this.memberCreditRefill = memberCreditRefill;
    }

    public void setMemberCreditRefillCycler(String memberCreditRefillCycler) {
        this.memberCreditRefillCycler = memberCreditRefillCycler;
    }

    public void setMemberFullName(String memberFullName) {
        this.memberFullName = memberFullName;
    }

    public void setMemberGuid(String memberGuid) {
        this.memberGuid = memberGuid;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberPrimaryEmail(String memberPrimaryEmail) {
        this.memberPrimaryEmail = memberPrimaryEmail;
    }

    public void setMemberQueueUser(String memberQueueUser) {
        this.memberQueueUser = memberQueueUser;
    }

    public void setMemberShortName(String memberShortName) {
        this.memberShortName = memberShortName;
    }

    /**
     * Returns memberFullName as is, so string concatenation prints "null" when that key was
     * absent.
     */
    @Override
    public String toString() { return memberFullName; }
}
