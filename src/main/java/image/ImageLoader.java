package image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.util.DensityUtil;

/**
 * 图片加载 (Glide). path 可以是网址, 也可以是本地文件的绝对路径.
 */
public class ImageLoader {

    public static void load(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    /**
     * 圆角图片, radius 单位 dp
     */
    public static void load(Context context, String path, ImageView imageView, int radius) {
        Glide.with(context).load(path)
                .transform(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(context, radius)))
                .into(imageView);
    }
}
