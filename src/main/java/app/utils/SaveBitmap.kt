/*
 * Inserts an image row into MediaStore with its display name, type and Pictures folder, then
 * compresses the bitmap into that row's stream as JPEG at quality 90.
 */
package app.utils

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves [bitmap] as a JPEG named [name] into the pictures album, off the main thread. Returns the
 * new image's uri, or null when the album refused it.
 */
suspend fun saveBitmapToAlbum(name: String, bitmap: Bitmap, activity: Activity) = withContext(Dispatchers.IO) {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, "$name.jpg")
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // RELATIVE_PATH is a MediaStore column from Android 10 on.
        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    }
    val resolver = activity.contentResolver
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    // A null uri skips writing. If no stream can be opened, the inserted row's uri is still
    // returned.
    uri?.let { resolver.openOutputStream(it) }?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    uri
}
