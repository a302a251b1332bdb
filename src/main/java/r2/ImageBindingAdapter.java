package r2;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Binding adapter of the image views: loads the image at the given address into the view.
 */
public final class ImageBindingAdapter {

    private ImageBindingAdapter() {
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
