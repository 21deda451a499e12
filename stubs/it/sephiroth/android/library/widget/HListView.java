// Stands in for it.sephiroth.android.library.widget.HListView (a horizontal ListView library served by no
// registry): one row of the adapter's views, rebuilt on data change (reusing the old child as convertView),
// scrolled by drag or smoothScrollBy, with item click and long click.
package it.sephiroth.android.library.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;

public class HListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private int contentWidth;
    private float lastX;
    private boolean dragging;
    private ValueAnimator scroller;
    private final int touchSlop;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    private final OnClickListener itemClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = indexOfChild(v);
            if (onItemClickListener != null && position >= 0) {
                onItemClickListener.onItemClick(HListView.this, v, position, adapter.getItemId(position));
            }
        }
    };

    private final OnLongClickListener itemLongClick = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            int position = indexOfChild(v);
            return onItemLongClickListener != null && position >= 0
                    && onItemLongClickListener.onItemLongClick(HListView.this, v, position, adapter.getItemId(position));
        }
    };

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        removeAllViews();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    /**
     * The mode is ignored, so no item is ever checked; the real list keeps single or multiple
     * choice state.
     */
    public void setChoiceMode(int choiceMode) {
    }

    private void fill() {
        int count = adapter == null ? 0 : adapter.getCount();
        // A child is built for every item, not only the visible ones as the real list does, so a
        // child's index always equals its adapter position.
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View child = adapter.getView(i, old, this);
            if (child != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(child, i);
            }
            child.setOnClickListener(itemClick);
            child.setOnLongClickListener(itemLongClick);
        }
        if (getChildCount() > count) {
            removeViews(count, getChildCount() - count);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int vertical = getPaddingTop() + getPaddingBottom();
        int width = getPaddingLeft() + getPaddingRight();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, vertical, lp.height));
            width += child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height + vertical, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        contentWidth = x + getPaddingRight();
        scrollTo(clamp(getScrollX()), 0);
    }

    private int clamp(int x) {
        return Math.max(0, Math.min(x, contentWidth - getWidth()));
    }

    public int getFirstVisiblePosition() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getRight() > getScrollX()) {
                return i;
            }
        }
        return 0;
    }

    public int getLastVisiblePosition() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i).getLeft() < getScrollX() + getWidth()) {
                return i;
            }
        }
        return -1;
    }

    public void smoothScrollBy(int distance, int duration) {
        if (scroller != null) {
            scroller.cancel();
        }
        scroller = ValueAnimator.ofInt(getScrollX(), clamp(getScrollX() + distance)).setDuration(duration);
        scroller.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        scroller.start();
    }

    public void smoothScrollToPosition(int position) {
        View child = getChildAt(position);
        if (child == null) {
            return;
        }
        if (child.getLeft() < getScrollX()) {
            smoothScrollBy(child.getLeft() - getScrollX(), 250);
        } else if (child.getRight() > getScrollX() + getWidth()) {
            smoothScrollBy(child.getRight() - getScrollX() - getWidth(), 250);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - lastX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (scroller != null) {
                scroller.cancel();
            }
            // Dragging only scrolls; lifting the finger starts no fling, unlike the real list.
            scrollTo(clamp(getScrollX() + (int) (lastX - ev.getX())), 0);
        }
        lastX = ev.getX();
        return true;
    }
}
