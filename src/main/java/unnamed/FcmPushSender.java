/*
 * Sends an upstream data message through Firebase Cloud Messaging to the sender id read from
 * FotoAdMediationDB, carrying the given text under the key id along with two fixed flags. One
 * lazily created shared instance serves all callers.
 */
package unnamed;

import android.content.Context;

import com.brinedor.ad.FotoAdMediationDB;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

public class FcmPushSender extends LocalPushSender {
    private static FcmPushSender instance;

    public static FcmPushSender getInstance() {
        if (instance == null) {
            instance = new FcmPushSender();
        }
        return instance;
    }

    @Override
    public boolean sendLocalPush(Context context, String msg, String extra) {
        // An empty message sends nothing and reports false.
        if (msg.isEmpty()) {
            return false;
        }
        boolean result = false;
        try {
            // The message id is a random number from 0 to 9999 written as text, for example
            // "4271", so ids can repeat across sends.
            String sid = Integer.toString(new Random().nextInt(10000));
            FirebaseMessaging fm = FirebaseMessaging.getInstance();
            fm.send(new RemoteMessage.Builder(FotoAdMediationDB
                    .getFCMSenderId(context) + "@gcm.googleapis.com").setMessageId(sid)
                    .addData("testcasepassed", "YES")
                    .addData("localpushwaked", "YES")
                    .addData("id", msg).build());
            // True only means send() returned without throwing, not that the message was
            // delivered; any throwable yields false.
            result = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }
}
