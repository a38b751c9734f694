/*
 * Checks the update flow end to end. The test server is told a version 99 build is published at
 * PATH, the login screen's update check shows a popup with the release notes, and confirming it
 * downloads the file. The screen first asks for the install right through the unknown-sources
 * settings screen. Once the test grants the right and returns RESULT_OK, the downloaded file is
 * handed to the installer. The finally block sets the published version back to 0 so later tests
 * on the shared server see no update.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.FileConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A newer published version is offered, downloaded and handed to the package installer. */
@RunWith(RobolectricTestRunner.class)
public class InstallApkViewTest {
    /**
     * Server path of the published package; the same path is used to read back the served bytes
     * for comparison.
     */
    private static final String PATH = "/cyy-salesman/FiscalTaxBusiness.apk";

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws IOException {
        // Write access to external storage, which the download into FileConfig.SD_PATH needs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Version 99 is set high so it counts as newer than the app, with the notes text the popup
        // must show.
        Session.server().setAppUpdate("99", PATH, "1", "新版本说明");
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // Polls until the latest popup is showing and is the update popup, recognised by its
            // release-notes view.
            assertTrue(Session.await(() -> {
                PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return popup != null && popup.isShowing() && popup.getContentView().findViewById(R.id.tv_updatedpk) != null;
            }));
            PopupWindow choose = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertEquals("新版本说明", ((TextView) choose.getContentView().findViewById(R.id.tv_updatedpk)).getText().toString());
            choose.getContentView().findViewById(R.id.tv_sure_update).performClick();

            // the installer may not be used yet: the settings screen asks, then the file goes to the installer
            assertTrue(Session.await(() -> shadowOf(login).peekNextStartedActivityForResult() != null));
            Intent ask = shadowOf(login).getNextStartedActivityForResult().intent;
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.getAction());
            // The right is granted before the result returns from settings, so the screen's check
            // after the result passes and the install intent is started.
            shadowOf(login.getPackageManager()).setCanRequestPackageInstalls(true);
            shadowOf(login).receiveResult(ask, Activity.RESULT_OK, null);
            Intent install = shadowOf(login).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The saved app.apk must match the served bytes exactly, not just exist.
            assertArrayEquals(Session.server().file(PATH), Files.readAllBytes(new File(FileConfig.SD_PATH, "app.apk").toPath()));
        } finally {
            // Version 0 resets the shared server so later tests are not offered an update.
            Session.server().setAppUpdate("0", PATH, "1", "");
        }
    }
}
