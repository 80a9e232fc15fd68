/*
 * Tests JsShareHelper's download and share against Robolectric's ContentResolver, using a local
 * file URL in place of a remote image. pictures() lists the rows of MediaStore.Images so a test
 * can find what was inserted and read its bytes back. No looper idling is done, so both helpers
 * must finish their writes on the calling thread.
 */
package com.galdetix.js;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class JsShareHelperTest {

    /**
     * The pictures in MediaStore.Images, each as "name mime-type uri".
     */
    private static String pictures(ContentResolver resolver) {
        // Rows are appended with no separator between them, so split(" ") yields three fields only
        // when one row exists; one row gives "win.png image/png" followed by EXTERNAL_CONTENT_URI
        // with "/" and the row id.
        StringBuilder pictures = new StringBuilder();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE};
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)) {
            while (cursor.moveToNext()) {
                // The share test compares this Uri with the one insert returned, so both must take
                // this id-appended form.
                Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getString(0));
                pictures.append(cursor.getString(1)).append(' ').append(cursor.getString(2)).append(' ').append(uri);
            }
        }
        return pictures.toString();
    }

    private static byte[] read(ContentResolver resolver, Uri uri) throws Exception {
        try (InputStream in = resolver.openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void downloadImageSavesItInPictures() throws Exception {
        AppActivity app = AppLauncher.launch(false);
        File image = new File(Files.createTempDirectory("images").toFile(), "win.png");
        // Any bytes will do; the test checks only that they come back unchanged.
        byte[] data = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(image.toPath(), data);

        JsShareHelper.downloadImageToPictures(image.toURI().toString());

        String[] picture = pictures(app.getContentResolver()).split(" ");
        // The name comes from the URL's last path segment; for a file URL, the content type is
        // guessed from the ".png" file name.
        assertEquals("win.png", picture[0]);
        assertEquals("image/png", picture[1]);
        assertArrayEquals(data, read(app.getContentResolver(), Uri.parse(picture[2])));
    }

    @Test
    public void downloadImageThatCannotBeReadSavesNothing() throws Exception {
        AppActivity app = AppLauncher.launch(false);

        // The empty string fails in new URL and the missing file fails when its stream opens, so
        // neither leaves a row.
        JsShareHelper.downloadImageToPictures("");
        JsShareHelper.downloadImageToPictures("file:///nothing/here.png");

        assertEquals("", pictures(app.getContentResolver()));
    }

    @Test
    public void shareImageOffersAPictureOfTheGameThroughAChooser() throws Exception {
        AppActivity app = AppLauncher.launch(false);

        JsShareHelper.shareImage("Victory");

        // Robolectric records started activities instead of starting them, so the chooser intent
        // can be inspected here.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Victory", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // getParcelableExtra with a class argument exists from API 33, so this test needs an SDK
        // level at least that high.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The shared picture must be the last row listed, saved as image/png.
        assertTrue(pictures(app.getContentResolver()).endsWith(" image/png " + picture));
        byte[] png = read(app.getContentResolver(), picture);
        // Every PNG file has 'P' as its second byte, so this checks that compress wrote PNG data.
        assertEquals('P', png[1]);
    }
}
