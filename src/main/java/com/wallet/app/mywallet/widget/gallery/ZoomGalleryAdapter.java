package com.wallet.app.mywallet.widget.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * One zoomable page per gallery item. The caller loads each page's picture in
 * ZoomGalleryInstantiateItem; a tap on a page is reported to the click listener.
 */
public class ZoomGalleryAdapter extends PagerAdapter {

    private final Context context;
    private final List<ZoomImageModel> items;
    private final ZoomGalleryInstantiateItem instantiateItem;
    private View.OnClickListener pageClickListener;

    public ZoomGalleryAdapter(Context context, List<ZoomImageModel> items, ZoomGalleryInstantiateItem instantiateItem) {
        this.context = context;
        this.items = items;
        this.instantiateItem = instantiateItem;
    }

    public void setPageClickListener(View.OnClickListener pageClickListener) {
        this.pageClickListener = pageClickListener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        photoView.setOnClickListener(pageClickListener);
        container.addView(photoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (instantiateItem != null) {
            instantiateItem.onItemInstantiate(container, position, photoView, items.get(position));
        }
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface ZoomGalleryInstantiateItem {
        void onItemInstantiate(ViewGroup container, int position, PhotoView img, ZoomImageModel item);
    }
}
