/*
 * Tells the user Google sign-in failed, with a short toast built from the held fragment's context,
 * when a Play services task completes.
 */
package ie.lorlevan.ronspot.fragments;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class LogSSOFragmentClosure2 implements OnCompleteListener<Void>{

    final LogSSOFragment fragment;
    LogSSOFragmentClosure2(LogSSOFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // The toast appears on any completion, because the task's outcome is not read.
        Toast.makeText(fragment.mContext, "Google sign in failed!! Please Try Again" , Toast.LENGTH_SHORT).show();
    }
}
