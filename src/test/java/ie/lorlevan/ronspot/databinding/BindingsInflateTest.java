package ie.lorlevan.ronspot.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        String[] files = new File(MainActivityBinding.class.getResource("MainActivityBinding.class").toURI())
                .getParentFile().list();
        assertTrue(files != null);
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String file : files) {
            if (!file.endsWith("Binding.class") || file.startsWith("Mdtp")) continue;
            String name = getClass().getPackage().getName() + "." + file.substring(0, file.length() - ".class".length());
            count++;
            try {
                ViewBinding binding = (ViewBinding) Class.forName(name)
                        .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                if (binding == null || binding.getRoot() == null) failures.add(name + ": no root");
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            }
        }
        assertTrue("no bindings found", count > 90);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
