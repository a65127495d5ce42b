/*
 * Bound service that hands out one shared FeedOverlay per service instance, but only to bind
 * intents whose data URI has the scheme "app"; other binds get null. The overlay is created on the
 * first bind, with a dark flag derived from the saved theme mode. onDestroy releases it on the
 * main thread.
 */
package eu.elderex.reader.feed;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;

import eu.elderex.reader.data.Settings;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import unnamed.FeedOverlay;
import unnamed.OverlayTask;

public final class FeedOverlayService
extends Service {
    public FeedOverlay overlay;

    @Override
    public final IBinder onBind(Intent intent) {
        Uri data;
        String scheme = intent != null && (data = intent.getData()) != null ? data.getScheme() : null;
        if (!Intrinsics.areEqual(scheme, "app")) {
            return null;
        }
        FeedOverlay existing = this.overlay;
        if (existing != null) {
            return existing;
        }
        Context applicationContext = this.getApplicationContext();
        Settings.ThemeMode themeMode2 = new Settings(Objects.requireNonNull(applicationContext)).getThemeMode();
        // isDark starts true and stays true for DARK, or for other modes when the night bits equal
        // 32. Otherwise default falls through into the LIGHT case, which clears it.
        boolean isDark = true;
        switch (themeMode2) {
            case DARK:
                break;
            default:
                // Other modes follow the system night mode.
                if ((this.getResources().getConfiguration().uiMode & 0x30) == 32) {
                    break;
                }
            case LIGHT:
                isDark = false;
                break;
        }
        this.overlay = new FeedOverlay(this, isDark);
        return this.overlay;
    }

    @Override
    public final void onDestroy() {
        FeedOverlay overlay2 = this.overlay;
        if (overlay2 != null) {
            // Release runs directly on the main thread. From any other thread it is posted to the
            // overlay's handler, and the task keeps its own reference while the field is cleared
            // below.
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                overlay2.release();
            } else {
                overlay2.handler.post(new OverlayTask(overlay2, 3));
            }
        }
        this.overlay = null;
        super.onDestroy();
    }
}
