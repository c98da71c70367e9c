package com.wallet.app.mywallet.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid of up to nine photo thumbnails, three to a row, each a square cell. A single photo takes
 * two thirds of the width. Tapping a thumbnail reports it to the Delegate.
 */
public class NinePhotoLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    private final int spacing;
    private ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;

    public NinePhotoLayout(Context context) {
        this(context, null);
    }

    public NinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    /**
     * Shows these photo paths or URLs, the first nine of them.
     */
    public void setData(ArrayList<String> data) {
        this.data = data == null ? new ArrayList<>() : data;
        removeAllViews();
        int count = Math.min(this.data.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(0xFFEEEEEE);
            imageView.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onClickNinePhotoItem(this, v, position, this.data.get(position), this.data);
                }
            });
            addView(imageView);
            Glide.with(getContext()).load(this.data.get(i)).centerCrop().into(imageView);
        }
        setVisibility(count == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    private int cellSize(int width) {
        int inner = width - getPaddingLeft() - getPaddingRight();
        if (getChildCount() == 1) {
            return (inner - spacing) * 2 / COLUMNS;
        }
        return (inner - spacing * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int cell = cellSize(width);
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int childSpec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + spacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    public interface Delegate {
        void onClickNinePhotoItem(NinePhotoLayout ninePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(NinePhotoLayout ninePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickAddNinePhotoItem(NinePhotoLayout ninePhotoLayout, View view, int position, ArrayList<String> models);
    }
}
