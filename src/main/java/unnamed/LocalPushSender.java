package unnamed;

import android.content.Context;

/**
 * Sends a push message from the device itself; true when it went out.
 */
public abstract class LocalPushSender {
    /**
     * Returns false when the message could not be sent from this device.
     */
    public abstract boolean sendLocalPush(Context context, String msg, String extra);
}
