/*
 * Checks that install starts an activity showing the given APK through a content URI. The test
 * creates an empty file in the app's external downloads directory and calls install. It then
 * inspects the intent that Robolectric recorded as started: the action, the APK MIME type, the
 * content scheme with the app's file provider authority, and the read grant.
 */
package com.melvitix.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** install hands a downloaded APK to the system installer through the app's FileProvider. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void installOpensTheInstallerWithAContentUri() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Where DownloadUtils saves a download that is given no path.
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app.apk");
        // The downloads directory may not exist in the test sandbox; the file only needs to exist,
        // its content is never read.
        apk.getParentFile().mkdirs();
        apk.createNewFile();

        AppUtils.INSTANCE.install(app, apk);

        // Returns the intent passed to the last startActivity; if install started nothing this is
        // null and the next line fails.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals("content", intent.getData().getScheme());
        assertEquals("com.bravivan.miaowu.fileprovider", intent.getData().getAuthority());
        // Masking keeps only the read-grant bit, so other flags set on the intent do not affect
        // the check.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
