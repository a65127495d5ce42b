/*
 * Hosts the app's Compose UI and keeps the window on the fastest display mode. onCreate requests
 * that mode, builds a Settings object from the application context, reads any "screen" extra from
 * the launch intent, then installs a ComposeView whose content receives the settings and this
 * activity. A non-blank "screen" extra, at launch or through onNewIntent, is published into
 * screenState as a pair with a fresh request number. The refresh-rate request is repeated on
 * resume and whenever the window gains focus.
 */
package eu.elderex.reader;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import eu.elderex.reader.data.Settings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.text.StringsKt;

import unnamed.ComposableBlock;
import unnamed.ContentLambda;
import unnamed.ContentLayout;
import unnamed.ValuePair;

public final class MainActivity
extends ComponentActivity {
    public static final int INITIAL_REQUEST_ID = 0;
    /**
     * Counter bumped before each published screen request, so the first request carries 1 and each
     * pair gets a new number even when the same screen name arrives twice.
     */
    public int requestId;
    /**
     * Holds null until the first screen request, then the latest (screen, id) pair.
     */
    public final MutableState screenState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Example: a current mode of 1080x2400 at 60 Hz, with supported modes at 60, 90 and 120 Hz at
     * that size plus 120 Hz at 720x1600, picks the 120 Hz mode at 1080x2400. Ties keep the earlier
     * mode because the comparison is strict. If no listed mode matches the current size, the
     * current mode is kept. Returns silently when the window, decor view, display or current mode
     * is missing.
     */
    public final void applyMaxRefreshRate() {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        Display display = decorView.getDisplay();
        if (display == null) {
            return;
        }
        Display.Mode current = display.getMode();
        if (current == null) {
            return;
        }
        Display.Mode[] supportedModes = display.getSupportedModes();
        // Only modes with the current resolution are candidates; the fastest one wins.
        ArrayList<Display.Mode> sameSize = new ArrayList<>();
        for (Display.Mode candidate : supportedModes) {
            if (candidate.getPhysicalWidth() == current.getPhysicalWidth() && candidate.getPhysicalHeight() == current.getPhysicalHeight()) {
                sameSize.add(candidate);
            }
        }
        Iterator<Display.Mode> iterator = sameSize.iterator();
        Display.Mode fastest;
        if (!iterator.hasNext()) {
            fastest = null;
        } else {
            fastest = iterator.next();
            if (iterator.hasNext()) {
                float maxRate = fastest.getRefreshRate();
                do {
                    Display.Mode next = iterator.next();
                    float rate = next.getRefreshRate();
                    if (Float.compare(maxRate, rate) < 0) {
                        fastest = next;
                        maxRate = rate;
                    }
                } while (iterator.hasNext());
            }
        }
        Display.Mode target = fastest != null ? fastest : current;
        // The mode id is written only when it differs, which avoids a redundant setAttributes. Any
        // failure while applying is swallowed, so the activity keeps its current rate.
        try {
            if (this.getWindow().getAttributes().preferredDisplayModeId != target.getModeId()) {
                Window targetWindow = this.getWindow();
                WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
                layoutParams.preferredDisplayModeId = target.getModeId();
                targetWindow.setAttributes(layoutParams);
            }
            // On Android 15 and newer the rate is requested on the decor view. Older versions set
            // preferredRefreshRate on the window attributes instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                decorView.setRequestedFrameRate(target.getRefreshRate());
                return;
            }
            Window targetWindow = this.getWindow();
            WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
            layoutParams.preferredRefreshRate = target.getRefreshRate();
            targetWindow.setAttributes(layoutParams);
        }
        catch (Throwable throwable) {
            return;
        }
    }

    public final void handleScreenIntent(Intent intent) {
        // Missing or blank values are ignored. The extra is removed before publishing, so a later
        // call on the same Intent object finds nothing and publishes nothing.
        if (intent == null) return;
        String screen = intent.getStringExtra("screen");
        if (screen == null) return;
        if (StringsKt.isBlank(screen)) {
            screen = null;
        }
        if (screen == null) return;
        intent.removeExtra("screen");
        Integer id = ++this.requestId;
        this.screenState.setValue(new ValuePair(screen, id));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.applyMaxRefreshRate();
        Settings settings2 = new Settings(Objects.requireNonNull(this.getApplicationContext()));
        // Runs before the content is set, so screenState already holds any launch request when the
        // Compose content is attached.
        this.handleScreenIntent(this.getIntent());
        ContentLambda contentLambda = new ContentLambda(14, settings2, this);
        ComposableBlock content2 = new ComposableBlock(1680144668, true, contentLambda);
        // If the content frame already holds a ComposeView, it is reused with the new content
        // instead of adding a second view.
        View currentChild = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView = null;
        if (currentChild instanceof ComposeView) {
            existingView = (ComposeView) currentChild;
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content2);
            return;
        }
        ComposeView composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content2);
        View decorView = this.getWindow().getDecorView();
        // The decor view is tagged with this activity as lifecycle, ViewModel store and
        // saved-state owner, but only where no owner is set yet. This happens before
        // setContentView attaches the ComposeView, so Compose can find these owners in its view
        // tree.
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        this.setContentView(composeView, ContentLayout.defaultLayoutParams);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this one.
        this.setIntent(intent);
        this.handleScreenIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.applyMaxRefreshRate();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            this.applyMaxRefreshRate();
        }
    }
}
