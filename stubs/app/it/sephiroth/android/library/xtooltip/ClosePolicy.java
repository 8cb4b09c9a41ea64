// Stands in for it.sephiroth.android.library.xtooltip (not served here): the close policy the app uses.
package it.sephiroth.android.library.xtooltip;

/**
 * When a Tooltip closes: on a touch inside it, outside it, or both. Touches outside always reach the
 * views below (the NO_CONSUME policies).
 */
public final class ClosePolicy {

    public static final CompanionObject Companion = new CompanionObject();

    private final boolean inside;
    private final boolean outside;

    ClosePolicy(boolean inside, boolean outside) {
        this.inside = inside;
        this.outside = outside;
    }

    boolean inside() {
        return inside;
    }

    boolean outside() {
        return outside;
    }

    public static final class CompanionObject {
        private static final ClosePolicy TOUCH_ANYWHERE_NO_CONSUME = new ClosePolicy(true, true);

        private CompanionObject() {
        }

        public ClosePolicy getTOUCH_ANYWHERE_NO_CONSUME() {
            return TOUCH_ANYWHERE_NO_CONSUME;
        }
    }
}
