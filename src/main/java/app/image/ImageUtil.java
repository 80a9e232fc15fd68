/*
 * Copies an image from any URL that java.net.URL can open, including a file URL as the tests use,
 * into MediaStore.Images. loadAndSaveImage opens the connection, creates a row named after the
 * URL's last path segment with the connection's content type, and streams the bytes into that
 * row's Uri. insertPicture only creates the row and writes no data, and ShareUtil calls it too.
 */
package app.image;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class ImageUtil {
    private static final String LOG_TAG = "ImageUtil";

    /**
     * Reads the image at imageUrl and saves it as a new picture in the shared Pictures collection,
     * on the calling thread. A URL that can't be read is logged and nothing is saved.
     */
    public static void loadAndSaveImage(Activity activity, String imageUrl) {
        try {
            URLConnection connection = new URL(imageUrl).openConnection();
            // The input stream opens before any row is inserted, so a URL that cannot be read
            // throws here and creates no picture; an empty string already fails one step earlier,
            // in new URL.
            try (InputStream in = connection.getInputStream()) {
                String name = Uri.parse(imageUrl).getLastPathSegment();
                Uri uri = insertPicture(activity, name, connection.getContentType());
                try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                    // Copies in 8192-byte chunks and writes only the n bytes each read returned; a
                    // 20000-byte image goes as 8192, 8192 and then 3616, and read returns -1 at
                    // the end.
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                Log.d(LOG_TAG, "saved " + uri);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "cannot save " + imageUrl, e);
        }
    }

    /**
     * Adds a picture to MediaStore.Images and gives the Uri to write it to.
     */
    static Uri insertPicture(Activity activity, String name, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
