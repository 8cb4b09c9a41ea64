/*
 * Adds the same fixed pixel spacing around every RecyclerView item, whatever its position.
 */
package ie.lorlevan.ronspot.constant;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts space around every item: its own left/top/right/bottom pixels plus an offset on each side.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private final int left, top, right, bottom, offset;

    public ItemOffsetDecoration(int left, int top, int right, int bottom, int offset) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Each side gets its own value plus the shared offset. For example, left 8, top 0, right
        // 8, bottom 4 with offset 2 gives insets of 10, 2, 10 and 6 px.
        outRect.set(left + offset, top + offset, right + offset, bottom + offset);
    }
}
