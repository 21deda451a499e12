// Stand-in for the push (FCM) service: logs the registration, has no token.
package unnamed;

import android.content.Context;
import android.util.Log;

import com.brinedor.ad.ApplicationState;

public class PushService {
    public void registerPush(Context context, String senderId) {
        Log.d("PushService", "register " + senderId);
    }

    public String getToken(Context context) {
        return "";
    }

    public boolean isGoogleApk() {
        return ApplicationState._isGoogleApk;
    }
}
