/*
 * Tracks a drag selection over a RecyclerView. startDragSelection arms it at one item, after which
 * onInterceptTouchEvent claims the rest of the touch stream and onTouchEvent follows each move. A
 * move maps the finger to the adapter position under it. notifySelectRangeChange then compares the
 * new ordered range with the last one and reports only the items added or removed at its edges. A
 * finger near the top or bottom also starts a runnable that scrolls on each animation frame and
 * re-reads the item under the last finger position. Lifting, cancelling or a new touch ends the
 * selection and clears all positions.
 */
package ie.lorlevan.ronspot.custom;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag selection over a RecyclerView. After startDragSelection(position) (e.g. from a long press)
 * it takes over the gesture: the items the finger moves over form the range start..current, and each
 * change of that range is reported to the listener. Near the top or bottom edge the list scrolls.
 */
public class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {

    private static final int AUTO_SCROLL_EDGE_DP = 48;
    private static final int AUTO_SCROLL_MAX_STEP_DP = 16;

    private OnDragSelectListener selectListener;

    /**
     * start is the anchor item and end is the item under the finger. lastStart and lastEnd hold
     * the ordered range last reported, so that only the differences are sent.
     */
    private boolean isActive;
    private int start = RecyclerView.NO_POSITION;
    private int end = RecyclerView.NO_POSITION;
    private int lastStart = RecyclerView.NO_POSITION;
    private int lastEnd = RecyclerView.NO_POSITION;

    private RecyclerView recyclerView;
    private float lastX, lastY;
    private int scrollStep;
    private boolean scrolling;

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable stops here once scrolling is cleared, even if a frame callback was
            // already queued.
            if (!scrolling || recyclerView == null) return;
            recyclerView.scrollBy(0, scrollStep);
            // After scrolling, a different item can lie under the unmoved finger, so the range is
            // updated again.
            updateSelectedRange(recyclerView, lastX, lastY);
            recyclerView.postOnAnimation(this);
        }
    };

    public DragSelectTouchListener withSelectListener(OnDragSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    /**
     * Must be called before the gesture's moves arrive. Because lastStart and lastEnd already
     * equal the position, later reports cover only other items, and the start item itself is
     * announced only through onSelectionStarted.
     */
    public void startDragSelection(int position) {
        isActive = true;
        start = position;
        end = position;
        lastStart = position;
        lastEnd = position;
        if (selectListener instanceof OnAdvancedDragSelectListener) {
            ((OnAdvancedDragSelectListener) selectListener).onSelectionStarted(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // When the listener is not armed or the list is empty, events go to the RecyclerView as
        // usual.
        if (!isActive || rv.getAdapter() == null || rv.getAdapter().getItemCount() == 0) return false;
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            // a new gesture ends a selection left active
            reset();
            // Returning false lets the new touch reach the list normally.
            return false;
        }
        // The view is kept so the scroll runnable and stopAutoScroll can reach it.
        recyclerView = rv;
        // Returning true sends this event and the rest of the gesture to onTouchEvent instead of
        // the list.
        return true;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (!isActive) return;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                lastX = e.getX();
                lastY = e.getY();
                updateAutoScroll(rv, lastY);
                updateSelectedRange(rv, lastX, lastY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // Any finger lifting ends the selection, even if other fingers stay down.
            case MotionEvent.ACTION_POINTER_UP:
                reset();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void updateSelectedRange(RecyclerView rv, float x, float y) {
        View child = rv.findChildViewUnder(x, y);
        // When the finger is between items or outside all children, the range stays as it was.
        if (child == null) return;
        int position = rv.getChildAdapterPosition(child);
        // Only a change of the item under the finger is reported, not every move within the same
        // item.
        if (position != RecyclerView.NO_POSITION && end != position) {
            end = position;
            notifySelectRangeChange();
        }
    }

    private void notifySelectRangeChange() {
        if (selectListener == null || start == RecyclerView.NO_POSITION || end == RecyclerView.NO_POSITION) return;
        // The range is ordered, so dragging upward from item 10 to item 6 gives 6..10.
        int newStart = Math.min(start, end);
        int newEnd = Math.max(start, end);
        if (lastStart == RecyclerView.NO_POSITION || lastEnd == RecyclerView.NO_POSITION) {
            selectListener.onSelectChange(newStart, newEnd, true);
        } else {
            // Example: with anchor 5 and last range 5..8, moving the finger to 6 gives newStart 5
            // and newEnd 6, so only 7..8 is reported as deselected. Moving on to 3 gives the range
            // 3..5, so 3..4 is reported as selected and 6..6 as deselected.
            if (newStart > lastStart) selectListener.onSelectChange(lastStart, newStart - 1, false);
            else if (newStart < lastStart) selectListener.onSelectChange(newStart, lastStart - 1, true);

            if (newEnd > lastEnd) selectListener.onSelectChange(lastEnd + 1, newEnd, true);
            else if (newEnd < lastEnd) selectListener.onSelectChange(newEnd + 1, lastEnd, false);
        }
        lastStart = newStart;
        lastEnd = newEnd;
    }

    private void updateAutoScroll(RecyclerView rv, float y) {
        float density = rv.getResources().getDisplayMetrics().density;
        float edge = AUTO_SCROLL_EDGE_DP * density;
        float maxStep = AUTO_SCROLL_MAX_STEP_DP * density;
        int height = rv.getHeight();
        int step = 0;
        // The edge zones are 48 dp at each end. The step grows linearly toward 16 dp per frame as
        // the finger nears or passes the edge, and lists shorter than two zones never auto-scroll,
        // so the zones cannot overlap. For example, at density 2 the edge is 96 px and the maximum
        // step 32 px, so a finger at y 48 gives a step of -16, scrolling up 16 px per frame.
        if (height > 2 * edge) {
            if (y < edge) step = -(int) (maxStep * (edge - Math.max(y, 0)) / edge);
            else if (y > height - edge) step = (int) (maxStep * (Math.min(y, height) - (height - edge)) / edge);
        }
        scrollStep = step;
        // The runnable is posted only once; later moves only change scrollStep, which the running
        // loop reads on each frame.
        if (step != 0 && !scrolling) {
            scrolling = true;
            rv.postOnAnimation(scrollRunnable);
        } else if (step == 0) {
            stopAutoScroll();
        }
    }

    private void stopAutoScroll() {
        scrolling = false;
        // removeCallbacks drops a queued frame, while the cleared flag stops one that is already
        // running.
        if (recyclerView != null) recyclerView.removeCallbacks(scrollRunnable);
    }

    private void reset() {
        // The flag is captured before it is cleared, so that onSelectionFinished fires only for a
        // selection that was active and not on a repeated reset.
        boolean wasActive = isActive;
        stopAutoScroll();
        isActive = false;
        if (wasActive && selectListener instanceof OnAdvancedDragSelectListener) {
            ((OnAdvancedDragSelectListener) selectListener).onSelectionFinished(end);
        }
        start = RecyclerView.NO_POSITION;
        end = RecyclerView.NO_POSITION;
        lastStart = RecyclerView.NO_POSITION;
        lastEnd = RecyclerView.NO_POSITION;
    }

    public interface OnDragSelectListener {
        void onSelectChange(int start, int end, boolean isSelected);
    }

    public interface OnAdvancedDragSelectListener extends OnDragSelectListener {
        void onSelectionStarted(int start);

        void onSelectionFinished(int end);
    }
}
