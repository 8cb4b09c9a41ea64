/*
 * Pairs an int icon with a name: the constructor sets both, and the class offers only getters
 * afterwards.
 */
package ie.lorlevan.ronspot.model;

public class MenuListItem {
    int menuIcon;
    String menuName;

    public MenuListItem(int menuIcon, String menuName) {
        this.menuIcon = menuIcon;
        this.menuName = menuName;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public String getMenuName() {
        return menuName;
    }
}
