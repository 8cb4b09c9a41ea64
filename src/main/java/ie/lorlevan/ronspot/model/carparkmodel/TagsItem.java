/*
 * Holds a tag whose name and id Gson maps from JSON, plus a checkbox flag that setCheckbox
 * changes. equals and hashCode use only name and id. Toggling the checkbox therefore keeps an item
 * equal to its unchecked copy and leaves its hash unchanged, so it stays findable in a set.
 */
package ie.lorlevan.ronspot.model.carparkmodel;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TagsItem {

    @SerializedName("name")
    private String name;
    @SerializedName("id")
    private String id;
    private boolean checkbox;

    public TagsItem(String name, String id, boolean checkbox) {
        this.name = name;
        this.id = id;
        this.checkbox = checkbox;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TagsItem item = (TagsItem) o;
        return Objects.equals(name, item.name) &&
                Objects.equals(id, item.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, id);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheckbox() {
        return checkbox;
    }

    public void setCheckbox(boolean checkbox) {
        this.checkbox = checkbox;
    }
}
