/*
 * Single null-safe check: true for a null list or an empty one.
 */
package ie.lorlevan.ronspot.utilities;

import java.util.List;

public class ListUtils {

    public static boolean isArrayListNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
