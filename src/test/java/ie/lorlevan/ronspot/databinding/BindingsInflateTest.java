/*
 * Makes two sweeps over the app's layouts. The first lists the class files beside
 * MainActivityBinding and calls the static inflate(LayoutInflater) of each *Binding class by
 * reflection; it needs more than 90 of them. The second inflates each file in src/main/res/layout
 * into a FrameLayout laid out at 411 x 891 dp and looks for overlapping visible leaf views. Each
 * sweep gathers its failures and asserts once at the end, so one run reports every broken layout.
 */
package ie.lorlevan.ronspot.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ie.lorlevan.ronspot.R;

@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    /** Every binding of the package (the Mdtp* ones come from the date picker library) inflates its layout and finds all its views. */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The directory that holds the compiled MainActivityBinding.class is listed as a file
        // directory, which needs the test classes on disk rather than in a jar.
        String[] files = new File(MainActivityBinding.class.getResource("MainActivityBinding.class").toURI())
                .getParentFile().list();
        assertTrue(files != null);
        // File.list has no set order, and sorting keeps the failure report stable between runs.
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String file : files) {
            if (!file.endsWith("Binding.class") || file.startsWith("Mdtp")) continue;
            String name = getClass().getPackage().getName() + "." + file.substring(0, file.length() - ".class".length());
            count++;
            try {
                // inflate is static, hence the null receiver. A class without it throws
                // NoSuchMethodException, which is not caught here and fails the whole test.
                ViewBinding binding = (ViewBinding) Class.forName(name)
                        .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                if (binding == null || binding.getRoot() == null) failures.add(name + ": no root");
            } catch (InvocationTargetException e) {
                // Exceptions thrown inside inflate arrive wrapped, so the cause is what gets
                // recorded.
                failures.add(name + ": " + e.getCause());
            }
        }
        // Without this guard, a wrong directory or filter would let the loop pass with nothing
        // checked.
        assertTrue("no bindings found", count > 90);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /**
     * Every layout, inflated on the app theme and laid out at a phone's size (411 x 891 dp), has no two visible leaf
     * views whose rectangles intersect, unless their nearest common parent is a FrameLayout (stacking meant there).
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void noLayoutPilesItsViewsOnOneSpot() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // This converts dp to px. At density 2.625 the width is round(1078.875) = 1079 px.
        int width = Math.round(411 * metrics.density);
        int height = Math.round(891 * metrics.density);
        // The relative path resolves against the working directory, which must be the module root.
        String[] files = new File("src/main/res/layout").list();
        assertTrue(files != null && files.length > 90);
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        for (String file : files) {
            // Each file name minus .xml must name a field of R.layout, or getField throws and
            // fails the whole test.
            String name = file.substring(0, file.length() - ".xml".length());
            FrameLayout screen = new FrameLayout(context);
            // Attaching to the FrameLayout gives the layout's root params a parent to resolve
            // against.
            LayoutInflater.from(context).inflate(R.layout.class.getField(name).getInt(null), screen, true);
            screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            // getLeft, getTop, getWidth and getHeight hold real positions for the overlap check
            // only after this layout pass.
            screen.layout(0, 0, width, height);
            List<View> leaves = new ArrayList<>();
            collectLeaves(screen, leaves);
            String overlap = firstOverlap(screen, leaves);
            if (overlap != null) failures.add(name + ": " + overlap);
        }
        assertTrue(failures.size() + " layouts overlap:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** Visible views of non-zero size with no visible child. */
    private static void collectLeaves(View view, List<View> leaves) {
        if (view.getVisibility() != View.VISIBLE) return;
        boolean hasVisibleChild = false;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // A group counts as a leaf only when none of its children is visible, and its
                // children are walked either way.
                if (group.getChildAt(i).getVisibility() == View.VISIBLE) hasVisibleChild = true;
                collectLeaves(group.getChildAt(i), leaves);
            }
        }
        // Zero-sized views are left out, so empty placeholders never count as overlapping.
        if (!hasVisibleChild && view.getWidth() > 0 && view.getHeight() > 0) leaves.add(view);
    }

    private static String firstOverlap(View root, List<View> leaves) {
        for (int i = 0; i < leaves.size(); i++) {
            Rect a = bounds(root, leaves.get(i));
            // Each pair is tested once, with j > i. Rect.intersects is strict: a view ending at x
            // 100 and one starting there do not overlap.
            for (int j = i + 1; j < leaves.size(); j++) {
                if (Rect.intersects(a, bounds(root, leaves.get(j)))
                        && !(commonParent(leaves.get(i), leaves.get(j)) instanceof FrameLayout)) {
                    return describe(leaves.get(i)) + " and " + describe(leaves.get(j));
                }
            }
        }
        return null;
    }

    /** The view's rectangle in the root's coordinates. */
    private static Rect bounds(View root, View view) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        // Walks up to the root, adding each view's left and top less its scroll. A view at left 10
        // inside a parent at left 20 lands at x 30; the root's own offset is not added.
        for (View v = view; v != root; v = (View) v.getParent()) {
            rect.offset(v.getLeft() - v.getScrollX(), v.getTop() - v.getScrollY());
        }
        return rect;
    }

    private static ViewParent commonParent(View a, View b) {
        List<ViewParent> parents = new ArrayList<>();
        // a's ancestors are listed nearest first, so the first of b's ancestors found in that list
        // is their nearest common one.
        for (ViewParent p = a.getParent(); p != null; p = p.getParent()) parents.add(p);
        for (ViewParent p = b.getParent(); p != null; p = p.getParent()) if (parents.contains(p)) return p;
        return null;
    }

    private static String describe(View view) {
        // Ids whose top byte is zero, such as those from View.generateViewId, are not looked up,
        // so only the class name is shown.
        String id = (view.getId() >>> 24) == 0 ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + id;
    }
}
