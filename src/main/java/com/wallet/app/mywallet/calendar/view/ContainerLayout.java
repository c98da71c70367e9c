package com.wallet.app.mywallet.calendar.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical container of the month calendar (first child, six week rows) and the content below it
 * (second child). Dragging up folds the calendar to the week row set by setRowNum, dragging down
 * unfolds it; the content follows the calendar's visible bottom.
 */
public class ContainerLayout extends LinearLayout {

    /**
     * Folded to one week row.
     */
    public static final int STATE_COLLAPSED = 0;
    /**
     * All six week rows shown.
     */
    public static final int STATE_EXPANDED = 1;

    private static final int ROW_COUNT = 6;

    private int rowNum;
    /**
     * 0 shows the whole month, 1 only the chosen week row.
     */
    private float fraction;
    private int state = STATE_EXPANDED;
    private OnContainerScrollListener scrollListener;

    private final int touchSlop;
    private float downX, downY, lastY;
    private boolean dragging;
    private ValueAnimator settleAnimator;

    public ContainerLayout(Context context) {
        this(context, null);
    }

    public ContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface OnContainerScrollListener {
        void onContainerScrollState(int state);
    }

    public void setOnContainerScrollState(OnContainerScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * The week row (0 to 5) that stays visible when folded.
     */
    public void setRowNum(int rowNum) {
        this.rowNum = Math.max(0, Math.min(ROW_COUNT - 1, rowNum));
        requestLayout();
    }

    private View calendarView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View contentView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int rowHeight() {
        View calendar = calendarView();
        return calendar == null ? 0 : calendar.getMeasuredHeight() / ROW_COUNT;
    }

    /**
     * Height the calendar gives up when fully folded.
     */
    private int maxCollapse() {
        View calendar = calendarView();
        return calendar == null ? 0 : calendar.getMeasuredHeight() - rowHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = contentView();
        int collapse = Math.round(maxCollapse() * fraction);
        if (content != null && collapse > 0) {
            // The content takes over the height the folded calendar frees.
            content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(content.getMeasuredHeight() + collapse, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View calendar = calendarView();
        View content = contentView();
        if (calendar == null) {
            return;
        }
        // The calendar moves up by the chosen row's share, so that row ends at the top; the part
        // above this layout is clipped.
        int calendarShift = Math.round(rowNum * rowHeight() * fraction);
        calendar.offsetTopAndBottom(-calendarShift);
        if (content != null) {
            content.offsetTopAndBottom(-Math.round(maxCollapse() * fraction));
        }
    }

    private void setFraction(float value) {
        fraction = Math.max(0f, Math.min(1f, value));
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                return startsDrag(ev);
            default:
                break;
        }
        return false;
    }

    /**
     * A drag starts once the finger has moved past the touch slop, more vertically than
     * horizontally, in a direction the calendar can still go.
     */
    private boolean startsDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx) && canDrag(dy)) {
            dragging = true;
            lastY = ev.getY();
        }
        return dragging;
    }

    /**
     * Up folds while not fully folded. Down unfolds while not fully unfolded, but only once the
     * content is scrolled to its top.
     */
    private boolean canDrag(float dy) {
        if (maxCollapse() <= 0) {
            return false;
        }
        if (dy < 0) {
            return fraction < 1f;
        }
        View content = contentView();
        return fraction > 0f && (content == null || !content.canScrollVertically(-1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child takes the touch: keep the gesture, it may become a drag.
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return maxCollapse() > 0;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startsDrag(event)) {
                    float dy = event.getY() - lastY;
                    lastY = event.getY();
                    setFraction(fraction - dy / maxCollapse());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean folding = event.getY() < downY;
                    settle(folding ? STATE_COLLAPSED : STATE_EXPANDED);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void settle(final int target) {
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        float end = target == STATE_COLLAPSED ? 1f : 0f;
        settleAnimator = ValueAnimator.ofFloat(fraction, end);
        settleAnimator.setDuration(200);
        settleAnimator.addUpdateListener(animation -> setFraction((float) animation.getAnimatedValue()));
        settleAnimator.start();
        if (state != target) {
            state = target;
            if (scrollListener != null) {
                scrollListener.onContainerScrollState(state);
            }
        }
    }
}
