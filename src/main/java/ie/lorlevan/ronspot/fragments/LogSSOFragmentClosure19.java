/*
 * Holds the owning fragment as the listener for a Play services task that yields no value, and
 * takes no action once that task ends.
 */
package ie.lorlevan.ronspot.fragments;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class LogSSOFragmentClosure19 implements OnCompleteListener<Void>{

    final LogSSOFragment fragment;
    LogSSOFragmentClosure19(LogSSOFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onComplete(@NonNull final Task<Void> task) {
    }
}
