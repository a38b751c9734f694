/*
 * Checks that PackageReceiver handles ACTION_PACKAGE_REPLACED. The manifest must route the
 * broadcast to it, and it must clear the stored token and a cached picture only when the intent's
 * package URI names this app.
 */
package com.weldetec.FiscalTaxBusiness.receiver;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.weldetec.FiscalTaxBusiness.FileConfig;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** When the app's package is replaced, the saved data and the cache folder are cleared. */
@RunWith(RobolectricTestRunner.class)
public class PackageReceiverTest {

    @Test
    public void updateClearsDataAndCache() throws IOException {
        Session.signIn();
        Application app = RuntimeEnvironment.getApplication();
        File cached = new File(FileConfig.SD_PATH, FileConfig.PICTURE_FILE);
        // mkdirs creates the cache folder when it is missing and simply returns false when it
        // exists. The empty file is enough to show whether the receiver deletes it.
        cached.getParentFile().mkdirs();
        new FileOutputStream(cached).close();
        // another app's update leaves this app's data alone
        new PackageReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.other.app")));
        // signIn leaves a non-empty token, so a token that is still non-empty and a file that
        // still exists show the other package's update was ignored.
        assertFalse(ShareUtil.getToken(app).isEmpty());
        assertTrue(cached.exists());
        Intent replaced = new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName()));
        // the receiver the manifest names for it, as the system finds it
        List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(replaced, 0);
        // found.get(0) throws when nothing matched, so this line also fails if the manifest
        // declares no receiver for the intent.
        assertEquals(PackageReceiver.class.getName(), found.get(0).activityInfo.name);
        new PackageReceiver().onReceive(app, replaced);
        assertEquals("", ShareUtil.getToken(app));
        assertFalse(cached.exists());
    }
}
