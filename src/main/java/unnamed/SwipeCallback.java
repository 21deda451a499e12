/*
 * Hooks that each SwipeCard passes to its SwipeTouchListener for animating, resetting and
 * empty-deck events.
 */
package unnamed;

import android.view.View;

public interface SwipeCallback {
    void animateViewLeft(View view);

    void animateViewRight(View view);

    boolean isEnabled();

    void onCardsEmpty();

    void onDeckEmpty();

    void resetView(View view);
}
