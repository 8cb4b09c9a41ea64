/*
 * Shows a paged guide in a ViewPager2, with a "page x of n" counter and previous / next buttons
 * that follow the current page. The page list is built from string resources once in onCreate, and
 * its size is kept in pageCount, which the page callback and both button handlers read.
 * updateControls is the one place that keeps the counter and buttons in step with the position. It
 * runs on each page selection and once directly for the first page. Reaching the end by the next
 * button, or pressing close, finishes the activity.
 */
package ie.lorlevan.ronspot.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.adapters.BoardingAdapter;
import ie.lorlevan.ronspot.base.BaseActivity;
import ie.lorlevan.ronspot.constant.LocaleManager;
import ie.lorlevan.ronspot.constant.SingleClickListener;
import ie.lorlevan.ronspot.model.OnBoardingItem;

import java.util.ArrayList;
import java.util.List;

/** The app guide opened by the info buttons: six pages, the last one links to support and the help centre. */
public class BoardingActivity extends BaseActivity {

    private ViewPager2 viewPager;
    private TextView pageTv;
    private MaterialButton previousBtn;
    private MaterialButton nextBtn;
    private int pageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boarding);
        LocaleManager.onAttach(this);

        viewPager = findViewById(R.id.boarding_viewpager);
        pageTv = findViewById(R.id.boarding_page_tv);
        previousBtn = findViewById(R.id.boarding_previous_btn);
        nextBtn = findViewById(R.id.boarding_next_btn);

        List<OnBoardingItem> items = getBoardingItems();
        // pageCount has to be set before updateControls(0) and the button handlers run, since each
        // of them compares the position with pageCount - 1.
        pageCount = items.size();
        viewPager.setAdapter(new BoardingAdapter(this, items));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateControls(position);
            }
        });
        // Sets the counter and buttons for page 0 right away instead of waiting for the page
        // callback.
        updateControls(0);

        findViewById(R.id.boarding_close_btn).setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                finish();
            }
        });

        previousBtn.setOnClickListener(v -> {
            // The guard keeps the previous button from asking for index -1 on the first page,
            // where the button is also hidden.
            if (viewPager.getCurrentItem() > 0) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });

        nextBtn.setOnClickListener(v -> {
            // With six pages, indexes 0 to 4 move one page forward, and index 5 (the last) closes
            // the guide instead of paging past the end.
            if (viewPager.getCurrentItem() < pageCount - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            } else {
                finish();
            }
        });
    }

    private void updateControls(int position) {
        // The counter is one-based: position 0 of six pages is shown with 1 and 6 in the
        // boardingpage_position format.
        pageTv.setText(getString(R.string.boardingpage_position, position + 1, pageCount));
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the other controls
        // do not shift on the first page.
        previousBtn.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // The next button reads "done" only on the last page, which matches the branch in its
        // click handler that finishes the activity.
        nextBtn.setText(position == pageCount - 1 ? R.string.boardingpage_done : R.string.boardingpage_next);
    }

    /** The six pages, in the order BoardingAdapter lays them out (page 0 with bullets, page 5 with the actions). */
    private List<OnBoardingItem> getBoardingItems() {
        List<OnBoardingItem> items = new ArrayList<>();
        items.add(new OnBoardingItem(getString(R.string.boardingpage_1_header),
                getString(R.string.boardingpage_1_body1), getString(R.string.boardingpage_1_body2),
                getString(R.string.boardingpage_1_body3), R.drawable.ic_car_solid));
        // The empty strings fill the second and third body slots that this page does not use.
        items.add(new OnBoardingItem(getString(R.string.boardingpage_2_header),
                getString(R.string.boardingpage_2_body1), "", "", R.drawable.ic_calendar_refresh));
        items.add(new OnBoardingItem(getString(R.string.boardingpage_3_header),
                getString(R.string.boardingpage_3_body1), "", "", R.drawable.ic_type_desk));
        items.add(new OnBoardingItem(getString(R.string.boardingpage_4_header),
                getString(R.string.boardingpage_4_body1), getString(R.string.boardingpage_4_body2),
                getString(R.string.boardingpage_4_body3), R.drawable.ic_queue_green));
        items.add(new OnBoardingItem(getString(R.string.boardingpage_5_header),
                getString(R.string.boardingpage_5_body1), "", "", R.drawable.ic_type_meeting));
        // The last page passes empty strings for all three body slots and carries only its header
        // and the logo.
        items.add(new OnBoardingItem(getString(R.string.boardingpage_6_header),
                "", "", "", R.drawable.ic_ronspot_logo_square));
        return items;
    }
}
