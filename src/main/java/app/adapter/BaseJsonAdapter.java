package app.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import org.json.JSONObject;

/**
 * BaseAdapter which listens for the result of a request
 */
public abstract class BaseJsonAdapter extends BaseAdapter {
    /**
     * execute on receive the response. Overrides to refresh the list or alert to user.
     * 
     * @param response JSONObject response
     * @param context Context
     */
    protected void onJsonResult(JSONObject response, Context context) {
        // do nothing
    }
}
