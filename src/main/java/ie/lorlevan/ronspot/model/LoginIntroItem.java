package ie.lorlevan.ronspot.model;

public class LoginIntroItem {
    /**
     * The fields are package-private, so code in the same package can change them even though the
     * class has no setters.
     */
    int imageDrawableId;
    int resourceStringId;

    public LoginIntroItem(int imageDrawableId, int resourceStringId){
        this.imageDrawableId = imageDrawableId;
        this.resourceStringId = resourceStringId;
    }

    public int getImageDrawableId(){return imageDrawableId;}
    public int getResourceStringId(){return resourceStringId;}
}
