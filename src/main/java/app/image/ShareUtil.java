/*
 * Shares a screenshot of the Activity. The decor view is drawn into a bitmap, saved as a PNG
 * through ImageUtil.insertPicture, and only after the write succeeds is it sent by ACTION_SEND
 * through a chooser. This order means the Uri already holds the data when the chosen app reads it.
 */
package app.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.OutputStream;

public class ShareUtil {
    private static final String LOG_TAG = "ShareUtil";

    /**
     * Shares a picture of what the Activity shows now through a chooser titled with title.
     */
    public static void shareImage(Activity activity, String title) {
        View view = activity.getWindow().getDecorView();
        // Uses the view's current size, so this must run after layout; Bitmap.createBitmap throws
        // for a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The millisecond timestamp gives each share its own display name.
        Uri uri = ImageUtil.insertPicture(activity, "share_" + System.currentTimeMillis() + ".png", "image/png");
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e(LOG_TAG, "cannot save the picture", e);
            // A failed write returns before any intent is built, so nothing is offered for
            // sharing.
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/png");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the app picked in the chooser read the content Uri without holding a storage
        // permission of its own.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, title));
        Log.d(LOG_TAG, "shared " + uri);
    }
}
