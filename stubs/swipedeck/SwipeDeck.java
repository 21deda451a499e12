// Stands in for swipedeck.SwipeDeck (a vendored card-stack library served by no registry): the deck layout whose
// swipe settings the cards read and whose buffer a card leaves when it is swiped away.
package swipedeck;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

import unnamed.SwipeCard;

public class SwipeDeck extends FrameLayout {
    public static int ANIMATION_DURATION = 200;
    public boolean SWIPE_ENABLED = true;
    public float ROTATION_DEGREES = 15f;
    public float OPACITY_END = 0.33f;
    // The cards in the deck.
    private final ArrayList<SwipeCard> buffer = new ArrayList<>();

    public SwipeDeck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void removeFromBuffer(SwipeCard card) {
        buffer.remove(card);
    }
}
