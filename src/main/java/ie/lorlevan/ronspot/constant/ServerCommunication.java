package ie.lorlevan.ronspot.constant;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Volley calls of the login and registration screens: POSTs the parameters as a JSON object and hands the JSON reply
 * (or the error of a failed or non-2xx reply) to the listener on the main thread. The callers show their own loader.
 */
public class ServerCommunication {

    private static final int TIMEOUT_MS = 30000;
    private static RequestQueue requestQueue;
    private static Context queueContext;

    public interface VolleyResponseListener {
        void requestSuccess(JSONObject response);

        void requestFailure(VolleyError error);
    }

    public void NetworkRequestWithNoLoader(FragmentActivity activity, String url, HashMap<String, String> params,
                                           final VolleyResponseListener listener) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params),
                listener::requestSuccess, listener::requestFailure);
        // a POST is not repeated on a timeout
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue(activity).add(request);
    }

    // one queue per application instance
    private static synchronized RequestQueue getRequestQueue(Context context) {
        Context appContext = context.getApplicationContext();
        if (requestQueue == null || queueContext != appContext) {
            if (requestQueue != null) requestQueue.stop();
            requestQueue = Volley.newRequestQueue(appContext);
            queueContext = appContext;
        }
        return requestQueue;
    }
}
