/*
 * Holds one process-wide map from screen tag to a visibility flag, created lazily and accessed
 * only through synchronized methods.
 */
package ie.lorlevan.ronspot.custom;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers which screens (by tag) are on display.
 */
public class FragmentVisibilityManager {

    private static FragmentVisibilityManager instance;

    private final Map<String, Boolean> visibility = new HashMap<>();

    private FragmentVisibilityManager() {
    }

    public static synchronized FragmentVisibilityManager getInstance() {
        if (instance == null) instance = new FragmentVisibilityManager();
        return instance;
    }

    public synchronized void setFragmentVisible(String tag, boolean visible) {
        // A repeated tag overwrites its earlier flag, and HashMap also accepts a null tag.
        visibility.put(tag, visible);
    }
}
