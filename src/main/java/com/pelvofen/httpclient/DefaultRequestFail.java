/*
 * Default failure handler that toasts the first message when a status code is present and closes
 * the activity on network failure.
 */
package com.pelvofen.httpclient;

import android.app.Activity;
import android.widget.Toast;

public class DefaultRequestFail implements RequestFail {
	@Override
	public void fail(boolean networkfail, Activity activity,  
            int statusCode, String... messages) {  
        // A nonzero status reads messages[0], so at least one message must be passed.
        if(statusCode != 0)
			Toast.makeText(activity, messages[0], Toast.LENGTH_SHORT).show(); 
        if(networkfail)
        	activity.finish();
    } 
}
