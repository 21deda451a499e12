/*
 * Holds cards in a double-ended list. After each insert or removal at either end, it renumbers
 * every card to its position and then passes the affected card to the listener.
 */
package unnamed;

import java.util.LinkedList;

public class CardBuffer<T extends SwipeCard> {
    private LinkedList<T> cards = new LinkedList();
    private Listener listener;

    public interface Listener {
        void onAddedFirst(Object obj);

        void onAddedLast(Object obj);

        void onRemovedFirst(Object obj);

        void onRemovedLast(Object obj);
    }

    /**
     * The listener is called on every change without a null check, so it must not be null.
     */
    public CardBuffer(Listener listener) {
        this.listener = listener;
    }

    public void addToBack(T card) {
        insertLast(card);
    }

    /**
     * Example: front-inserting C into [A, B] gives [C, A, B] with indices 0, 1, 2 before
     * onAddedFirst(C) fires.
     */
    public void addToFront(T card) {
        insertFirst(card);
    }

    public T peekFirst() {
        return getFirstOrNull();
    }

    /**
     * LinkedList throws NoSuchElementException when the buffer is empty, so callers check size
     * first.
     */
    public void removeFirstCard() {
        removeFirst();
    }

    public void removeLastCard() {
        removeLast();
    }

    public T getCard(int index) {
        return this.cards.get(index);
    }

    public int size() {
        return this.cards.size();
    }

    /**
     * Removes from the front one card at a time, so the listener gets one onRemovedFirst call per
     * card.
     */
    public void clear() {
        while (size() > 0) {
            removeFirst();
        }
    }

    // Keeps each card's index in step with its position in the buffer.
    private void reindex() {
        for (int x = 0; x < this.cards.size(); x++) {
            this.cards.get(x).setIndex(x);
        }
    }

    private void insertFirst(T card) {
        this.cards.addFirst(card);
        reindex();
        this.listener.onAddedFirst(card);
    }

    private void insertLast(T card) {
        this.cards.addLast(card);
        reindex();
        this.listener.onAddedLast(card);
    }

    private T removeFirst() {
        T card = this.cards.removeFirst();
        reindex();
        this.listener.onRemovedFirst(card);
        return card;
    }

    private T removeLast() {
        T card = this.cards.removeLast();
        reindex();
        this.listener.onRemovedLast(card);
        return card;
    }

    private T getFirstOrNull() {
        return this.cards.size() > 0 ? this.cards.getFirst() : null;
    }
}
