package unnamed;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {
    private static AnimationHelper instance;

    public static synchronized AnimationHelper getInstance() {
        if (instance == null) {
            instance = new AnimationHelper();
        }
        return instance;
    }

    /**
     * Slides the view vertically from fromDy to toDy pixels; a view coming into sight (show)
     * slows down at the end, one leaving it speeds up.
     */
    public void animateSlide(View view, int durationMs, int fromDy, int toDy, boolean show,
            Animation.AnimationListener listener) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, fromDy, toDy);
        animation.setDuration(durationMs);
        animation.setInterpolator(show ? new DecelerateInterpolator() : new AccelerateInterpolator());
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
