package floatwindow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A floating view laid over the activity's content (added to its decor view, so no overlay
 * permission is needed). It starts at the left (gravity 0) or right edge, offsetY pixels from the
 * top, and when draggable it follows the finger and then snaps to the nearer side edge.
 */
public class FloatView {

    public static final int GRAVITY_LEFT = 0;
    public static final int GRAVITY_RIGHT = 1;

    private final Activity activity;
    private final View view;
    private final FrameLayout wrapper;
    private final int gravity;
    private final int offsetY;
    private final boolean draggable;
    private final int size;

    private FloatView(FloatViewBuilder builder) {
        this.activity = builder.context;
        this.view = builder.view;
        this.gravity = builder.gravity;
        this.offsetY = builder.offsetY;
        this.draggable = builder.draggable;
        this.size = builder.size;
        this.wrapper = new FrameLayout(activity);
        attach();
    }

    private void attach() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        wrapper.addView(view, new FrameLayout.LayoutParams(size, size));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        lp.gravity = Gravity.TOP | (gravity == GRAVITY_RIGHT ? Gravity.END : Gravity.START);
        lp.topMargin = offsetY;
        decor.addView(wrapper, lp);
        if (draggable) {
            // The view itself takes the touches: a drag moves the wrapper, a tap is its own click.
            view.setOnTouchListener(new DragListener());
        }
    }

    /**
     * Shows or hides the floating view; it stays where it was dragged.
     */
    public void setVisible(boolean visible) {
        wrapper.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private class DragListener implements View.OnTouchListener {
        private final int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        private float downRawX, downRawY, startX, startY;
        private boolean moved;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            View parent = (View) wrapper.getParent();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    startX = wrapper.getTranslationX();
                    startY = wrapper.getTranslationY();
                    moved = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    if (!moved && Math.hypot(dx, dy) > touchSlop) {
                        moved = true;
                    }
                    if (moved) {
                        wrapper.setTranslationX(startX + dx);
                        // Kept inside the parent vertically.
                        float minY = -wrapper.getTop();
                        float maxY = parent.getHeight() - wrapper.getBottom();
                        wrapper.setTranslationY(Math.max(minY, Math.min(maxY, startY + dy)));
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (moved) {
                        snapToEdge(parent);
                    } else {
                        v.performClick();
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    if (moved) {
                        snapToEdge(parent);
                    }
                    return true;
                default:
                    return false;
            }
        }

        private void snapToEdge(View parent) {
            float centerX = wrapper.getLeft() + wrapper.getTranslationX() + wrapper.getWidth() / 2f;
            float leftTx = -wrapper.getLeft();
            float rightTx = parent.getWidth() - wrapper.getRight();
            float target = centerX < parent.getWidth() / 2f ? leftTx : rightTx;
            ValueAnimator animator = ValueAnimator.ofFloat(wrapper.getTranslationX(), target);
            animator.setDuration(200);
            animator.addUpdateListener(a -> wrapper.setTranslationX((float) a.getAnimatedValue()));
            animator.start();
        }
    }

    public static class FloatViewBuilder {
        private Activity context;
        private int gravity = GRAVITY_LEFT;
        private int offsetY;
        private boolean draggable;
        private int size = ViewGroup.LayoutParams.WRAP_CONTENT;
        private View view;

        public FloatViewBuilder setContext(Activity context) {
            this.context = context;
            return this;
        }

        /**
         * 0 starts at the left edge, 1 at the right edge.
         */
        public FloatViewBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Distance from the top of the window in pixels.
         */
        public FloatViewBuilder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public FloatViewBuilder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        /**
         * Width and height in pixels.
         */
        public FloatViewBuilder setSize(int size) {
            this.size = size;
            return this;
        }

        public FloatViewBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public FloatView build() {
            return new FloatView(this);
        }
    }
}
