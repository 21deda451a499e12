/*
 * Wraps one card view in a SwipeDeck and owns the touch listener that drags it. It also keeps the
 * delay used to remove the card after it is animated away. CardBuffer keeps index equal to the
 * card's position after every change, while bufferIndex is set separately.
 */
package unnamed;

import android.view.View;

import swipedeck.SwipeDeck;

public class SwipeCard {
    int bufferIndex = -1;
    int index = -1;
    private SwipeCallback callback;
    private SwipeDeck deck;
    private int duration;
    private SwipeTouchListener touchListener;
    private long timestamp;
    private View view;

    public SwipeCard(View viewCard, SwipeDeck deck, SwipeCallback callback) {
        // Starts with the deck's default duration; animateLeft and animateRight replace it.
        this.duration = SwipeDeck.ANIMATION_DURATION;
        this.view = viewCard;
        this.deck = deck;
        this.callback = callback;
        // The listener receives the deck's padding, rotation and opacity values as they are at
        // this moment.
        initTouchListener();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    public View getView() {
        return this.view;
    }

    /**
     * Waits for the stored duration, which animateLeft or animateRight set to their animation
     * length. It then removes the view from the deck and the card from the deck's buffer.
     */
    public void removeAfterDelay() {
        this.view.postDelayed(new Runnable() {
            @Override
            public void run() {
                SwipeCard.this.removeFromDeck();
            }
        }, (long) this.duration);
    }

    private void removeFromDeck() {
        this.deck.removeView(this.view);
        this.deck.removeFromBuffer(this);
    }

    public void setSwipeEnabled(boolean isEnabled) {
        // Touch handling is attached only when both this argument and the deck's SWIPE_ENABLED are
        // true; otherwise the listener is removed.
        if (isEnabled && this.deck.SWIPE_ENABLED) {
            this.view.setOnTouchListener(this.touchListener);
        } else {
            this.view.setOnTouchListener(null);
        }
    }

    public void setLeftIndicator(int viewId) {
        View objectView = this.view.findViewById(viewId);
        // The indicator starts fully transparent, and the touch listener takes over its alpha from
        // there.
        objectView.setAlpha(0.0f);
        this.touchListener.setLeftIndicator(objectView);
    }

    public void setRightIndicator(int viewId) {
        View objectView = this.view.findViewById(viewId);
        objectView.setAlpha(0.0f);
        this.touchListener.setRightIndicator(objectView);
    }

    public void initTouchListener() {
        this.touchListener = new SwipeTouchListener(this.view, this.callback, this.deck.getPaddingLeft(), this.deck.getPaddingTop(), this.deck.ROTATION_DEGREES, this.deck.OPACITY_END, this.deck);
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setBufferIndex(int i) {
        this.bufferIndex = i;
    }

    public int getBufferIndex() {
        return this.bufferIndex;
    }

    /**
     * Touch is turned off first so the card cannot be dragged while it animates out. The duration
     * is kept for removeAfterDelay.
     */
    public void animateRight(int duration) {
        this.duration = duration;
        setSwipeEnabled(false);
        this.touchListener.animateRight(duration);
    }

    public void animateLeft(int duration) {
        this.duration = duration;
        setSwipeEnabled(false);
        this.touchListener.animateLeft(duration);
    }
}
