/*
 * Starts a new thread per call to fetch and decode the bitmap, then posts the result back to the
 * view.
 */
package imageload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/** Loads an image from its URL off the main thread and shows it in the view. */
public final class ImageAdapters {

    public static void loadImage(ImageView view, String url) {
        // For a null or empty URL nothing loads and the view keeps its current image.
        if (url == null || url.isEmpty()) {
            return;
        }
        new Thread(() -> {
            // try-with-resources closes the stream on success and on failure.
            try (InputStream input = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                if (bitmap != null) {
                    // Views may only change on the main thread, so the bitmap goes through the
                    // view's message queue.
                    view.post(() -> view.setImageBitmap(bitmap));
                }
            } catch (Exception ignored) {
                // the row keeps its placeholder
            }
        }).start();
    }
}
