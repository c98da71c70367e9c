package com.wallet.app.mywallet.widget.gallery;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Full-screen pop-up gallery: a pager of zoomable pictures on black with a "2/5" counter. A tap on
 * a picture closes it. With zoom on, the pager grows out of the tapped thumbnail's rect and shrinks
 * back into the current one on close.
 */
public class PopZoomGallery {

    private static final long ZOOM_DURATION = 250;

    private final Context context;
    private final List<ZoomImageModel> items;
    private final ZoomGalleryAdapter adapter;
    private PopupWindow popupWindow;
    private ViewPager pager;
    private boolean zoom;

    public PopZoomGallery(Context context, List<ZoomImageModel> items, ZoomGalleryAdapter.ZoomGalleryInstantiateItem instantiateItem) {
        this.context = context;
        this.items = items;
        this.adapter = new ZoomGalleryAdapter(context, items, instantiateItem);
    }

    /**
     * Opens the gallery over the anchor's window at the given picture.
     *
     * @param zoom grow out of the picture's thumbnail rect (ZoomImageModel.rect, window coordinates)
     */
    public void showPop(View anchor, int position, boolean zoom) {
        this.zoom = zoom;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams counterLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        counterLp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,
                context.getResources().getDisplayMetrics());
        root.addView(counter, counterLp);
        counter.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                counter.setText((page + 1) + "/" + items.size());
            }
        });
        adapter.setPageClickListener(v -> dismiss());
        pager.setCurrentItem(position, false);
        counter.setText((position + 1) + "/" + items.size());

        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);

        if (zoom) {
            // Set before the first frame, so the full-size gallery never flashes up.
            root.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    root.getViewTreeObserver().removeOnPreDrawListener(this);
                    Rect rect = rectOf(position);
                    if (rect != null) {
                        applyRect(root, rect);
                        root.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f)
                                .setDuration(ZOOM_DURATION).start();
                    }
                    return true;
                }
            });
        }
    }

    private Rect rectOf(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        Rect rect = items.get(position).rect;
        return rect == null || rect.isEmpty() ? null : rect;
    }

    /**
     * Scales and moves the view so that it covers the rect.
     */
    private static void applyRect(View view, Rect rect) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        view.setPivotX(0);
        view.setPivotY(0);
        view.setScaleX(rect.width() / (float) view.getWidth());
        view.setScaleY(rect.height() / (float) view.getHeight());
        view.setTranslationX(rect.left);
        view.setTranslationY(rect.top);
    }

    private void dismiss() {
        if (popupWindow == null || !popupWindow.isShowing()) {
            return;
        }
        View root = popupWindow.getContentView();
        Rect rect = zoom ? rectOf(pager.getCurrentItem()) : null;
        if (rect == null || root.getWidth() == 0) {
            popupWindow.dismiss();
            return;
        }
        root.setPivotX(0);
        root.setPivotY(0);
        root.animate().scaleX(rect.width() / (float) root.getWidth())
                .scaleY(rect.height() / (float) root.getHeight())
                .translationX(rect.left).translationY(rect.top)
                .setDuration(ZOOM_DURATION)
                .withEndAction(popupWindow::dismiss)
                .start();
    }
}
