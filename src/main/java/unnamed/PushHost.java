package unnamed;

/**
 * A screen that registers the app for push messages (PushManager.register).
 */
public interface PushHost {
}
