/*
 * Shows a bottom sheet listing role items, each with an icon and a name, that the caller hands
 * over before the sheet is shown. The caller constructs the fragment and calls newInstance on it,
 * which stores the list in the fragment arguments and keeps the caller's context. onCreateView
 * inflates the binding, and onViewCreated reads the list back from the arguments, wires the close
 * button and fills the RecyclerView with an EmployeeRolesIconAdapter. The binding lives only
 * between onCreateView and onDestroyView.
 */
package ie.lorlevan.ronspot.constant;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.adapters.EmployeeRolesIconAdapter;
import ie.lorlevan.ronspot.databinding.EmpRoleListDialogBinding;
import ie.lorlevan.ronspot.model.employeeroleresponse.RoleImagesItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the employee roles (icon and name) of a booked spot.
 */
public class EmployeeRoleBottomDialogFragment extends BottomSheetDialogFragment {

    public static final String TAG = "EmployeeRoleBottomDialog";
    /**
     * Starts empty and is replaced in onViewCreated by the list read from the arguments, so the
     * arguments are the only source the view uses.
     */
    private List<RoleImagesItem> roleImagesItems = new ArrayList<>();
    /**
     * Set by newInstance; when the system recreates the fragment, newInstance is not called and
     * this stays null until onViewCreated fills it from requireContext.
     */
    private Context context;
    private EmpRoleListDialogBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = EmpRoleListDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null after a recreation; the arguments survive it, so the list is still available below.
        if (context == null) {
            context = requireContext();
        }
        // The cast is unchecked because getSerializable returns a plain Serializable, and
        // requireArguments throws if newInstance was never called.
        roleImagesItems = (List<RoleImagesItem>) requireArguments().getSerializable("roleImagesItems");
        // Unlike dismiss, this also closes the sheet after the host's state has been saved.
        binding.dialogEmpClose.setOnClickListener(v -> dismissAllowingStateLoss());

        EmployeeRolesIconAdapter adapter = new EmployeeRolesIconAdapter(context, roleImagesItems);
        binding.empRoleIconRecyclerview.setHasFixedSize(true);
        binding.empRoleIconRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        binding.empRoleIconRecyclerview.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here keeps it from holding the destroyed view hierarchy while the
        // fragment object lives on.
        binding = null;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialog;
    }

    /**
     * An instance method rather than a static factory: it configures this fragment and must run
     * before the fragment is shown.
     */
    public void newInstance(Context context, List<RoleImagesItem> roleImagesItems) {
        this.context = context;
        Bundle arguments = new Bundle();
        // A null list becomes an empty one, so onViewCreated never receives null. Any other list
        // is copied into an ArrayList, which is Serializable even when the given List is not.
        arguments.putSerializable("roleImagesItems", roleImagesItems == null ? new ArrayList<>() : new ArrayList<>(roleImagesItems));
        setArguments(arguments);
    }
}
