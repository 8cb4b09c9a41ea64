/*
 * Holds a header, three body strings and an int background, all set by the constructor and read
 * through getters with no null checks. The package-private fields can still be written by classes
 * in this package.
 */
package ie.lorlevan.ronspot.model;

public class OnBoardingItem {
    String header;
    String body1;
    String body2;
    String body3;
    int background;

    public OnBoardingItem(String header, String body1, String body2, String body3, int background) {
        this.header = header;
        this.body1 = body1;
        this.body2 = body2;
        this.body3 = body3;
        this.background = background;
    }

    public String getHeader() {
        return header;
    }

    public String getBody1() {
        return body1;
    }

    public String getBody2() {
        return body2;
    }

    public String getBody3() {
        return body3;
    }

    public int getBackground() {
        return background;
    }
}
