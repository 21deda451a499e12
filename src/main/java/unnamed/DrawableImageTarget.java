package unnamed;

import android.widget.ImageView;

/**
 * Receives an image ImageLoader has loaded; by default shows it in the view.
 */
public class DrawableImageTarget {
    protected final ImageView view;

    public DrawableImageTarget(ImageView view) {
        this.view = view;
    }

    /**
     * transition is null: images are shown without one.
     */
    public void onResourceReady(ImageDrawable resource, ImageTransition<? super ImageDrawable> transition) {
        // Replaces whatever the view showed, including a placeholder set by ImageLoader.Request.
        view.setImageDrawable(resource);
    }
}
