// Stands in for the card-stack library's touch handler (Swipe-Deck, served by no registry): drags and tilts a
// card; released past a third of the deck's width it flies off that side and the callback is told, otherwise
// it springs back. Indicators fade in with the drag toward their side.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import swipedeck.SwipeDeck;

public class SwipeTouchListener implements View.OnTouchListener {
    private final View card;
    private final SwipeCallback callback;
    private final int initialX;
    private final int initialY;
    private final float rotation;
    private final float opacityEnd;
    private final SwipeDeck deck;
    private View leftIndicator;
    private View rightIndicator;
    private float downX;
    private float downY;

    public SwipeTouchListener(View card, SwipeCallback callback, int initialX, int initialY, float rotation,
                              float opacityEnd, SwipeDeck deck) {
        this.card = card;
        this.callback = callback;
        this.initialX = initialX;
        this.initialY = initialY;
        this.rotation = rotation;
        this.opacityEnd = opacityEnd;
        this.deck = deck;
    }

    public void setLeftIndicator(View view) {
        leftIndicator = view;
    }

    public void setRightIndicator(View view) {
        rightIndicator = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!callback.isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                card.setX(initialX + dx);
                card.setY(initialY + event.getRawY() - downY);
                float progress = Math.min(1f, Math.abs(dx) / threshold());
                card.setRotation(rotation * progress * Math.signum(dx));
                card.setAlpha(1f - (1f - opacityEnd) * progress);
                setAlpha(rightIndicator, dx > 0 ? progress : 0f);
                setAlpha(leftIndicator, dx < 0 ? progress : 0f);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = event.getRawX() - downX;
                if (moved > threshold()) {
                    animateRight(SwipeDeck.ANIMATION_DURATION);
                    callback.animateViewRight(card);
                } else if (moved < -threshold()) {
                    animateLeft(SwipeDeck.ANIMATION_DURATION);
                    callback.animateViewLeft(card);
                } else {
                    card.animate().x(initialX).y(initialY).rotation(0f).alpha(1f).setDuration(SwipeDeck.ANIMATION_DURATION);
                    setAlpha(leftIndicator, 0f);
                    setAlpha(rightIndicator, 0f);
                    callback.resetView(card);
                }
                return true;
            default:
                return false;
        }
    }

    private float threshold() {
        return Math.max(1, deck.getWidth()) / 3f;
    }

    private static void setAlpha(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    public void animateLeft(int duration) {
        setAlpha(leftIndicator, 1f);
        card.animate().x(-deck.getWidth() - card.getWidth()).rotation(-rotation).alpha(opacityEnd).setDuration(duration);
    }

    public void animateRight(int duration) {
        setAlpha(rightIndicator, 1f);
        card.animate().x(deck.getWidth() + card.getWidth()).rotation(rotation).alpha(opacityEnd).setDuration(duration);
    }
}
