/*
 * Covers the lock-mode permission screen, the about screen, the agreement web page and the span
 * helper in AppUtils2. Permission states are faked with Robolectric shadows before the screen
 * starts and changed while it is paused to see what it shows on resume. pageOpened checks that a
 * started intent targets AgreementActivity and returns its WebBean, which is how the tests read
 * which page a tap would open. Waits here run the main looper directly rather than polling.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.webkit.WebView;
import android.widget.TextView;

import app.binding.SwitchPanelBinding;
import app.focus.config.AppSettings;
import app.utils.AppUtils2;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.model.bean.WebBean;

import java.time.Duration;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** The lock-mode permissions, the about page and the web pages they open. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Fails unless the intent targets AgreementActivity, then returns its "bean" extra for the
     * title checks.
     */
    private static WebBean pageOpened(Intent intent) {
        assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getParcelableExtra("bean");
    }

    @Test
    public void permissionSwitchesShowWhatIsGrantedAndAskForTheRest() {
        Context app = RuntimeEnvironment.getApplication();
        // Usage access allowed: its switch is on and disabled, as there is nothing left to ask
        // for.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Overlay not granted: its switch is off and still enabled so the user can ask for it.
        ShadowSettings.setCanDrawOverlays(false);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);

        ActivityController<FocusPermissionActivity> controller = Robolectric.buildActivity(FocusPermissionActivity.class).setup();
        FocusPermissionActivity activity = controller.get();
        SwitchPanelBinding binding = activity.inflateBinding();
        assertTrue(binding.svUsage.checked);
        assertFalse(binding.svUsage.isEnabled());
        assertFalse(binding.svOverlay.checked);
        assertTrue(binding.svOverlay.isEnabled());
        assertTrue(binding.svIgnoringBatteryOptimizations.checked);

        // Turning on the missing one opens its system page.
        binding.svOverlay.performClick();
        // Gives the main looper 300 ms so work the click posted, at once or delayed within that
        // time, has run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The data URI names this app's package, so the system page opens on this app.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // The other-tutorial link opens the agreement page with the tutorial's title.
        binding.tvOtherCourse.performClick();
        assertEquals("如何提高喵呜专注稳定性", pageOpened(shadowOf(activity).getNextStartedActivity()).getTitle());

        // Usage access withdrawn in the system settings meanwhile: back here, it can be asked for again.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // Resuming makes the screen re-read the grants: usage access is now off and can be asked
        // for again.
        controller.pause().resume();
        assertFalse(binding.svUsage.checked);
        assertTrue(binding.svUsage.isEnabled());
    }

    @Test
    public void aboutShowsTheVersionAndLinksBothAgreements() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本 v1.0.1", activity.inflateBinding().timeView.getText().toString());
        TextView links = activity.findViewById(R.id.tv_agreement);
        Spanned text = (Spanned) links.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans; the second covers the privacy-policy text.
        assertEquals(2, spans.length);
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());

        // Span clicks are called straight on the text view, as a tap on that text would.
        spans[0].onClick(links);
        assertEquals("用户协议", pageOpened(shadowOf(activity).getNextStartedActivity()).getTitle());
        spans[1].onClick(links);
        assertEquals("隐私政策", pageOpened(shadowOf(activity).getNextStartedActivity()).getTitle());
    }

    @Test
    public void agreementPageLoadsItsAddress() {
        // The agreements map is keyed by page title; this bean carries the URL checked below.
        WebBean bean = (WebBean) AppSettings.agreements.get("隐私政策");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class).putExtra("bean", bean);
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(bean.getUrl(), shadowOf((WebView) activity.findViewById(R.id.wv)).getLastLoadedUrl());
        // JavaScript is turned on in the page's WebView settings.
        assertTrue(((WebView) activity.findViewById(R.id.wv)).getSettings().getJavaScriptEnabled());
    }

    @Test
    public void spansMarkTheFirstMatchOnlyWhenThereIsOne() {
        // "50" first occurs at index 3 (two characters, a space, then the match), so the colour
        // span starts there; with a null callback no ClickableSpan is added.
        Spanned coloured = AppUtils2.setClickableSpan("猫钟 50 小时", "50", 0xFFF7764F, null, 22);
        assertEquals(3, coloured.getSpanStart(coloured.getSpans(0, coloured.length(), ForegroundColorSpan.class)[0]));
        assertEquals(0, coloured.getSpans(0, coloured.length(), ClickableSpan.class).length);
        // "5" does not occur in the text, so no span of any kind is added even with a callback.
        Spanned missing = AppUtils2.setClickableSpan("喵龄 3 天", "5", 0xFFF7764F, () -> Unit.INSTANCE, 22);
        assertEquals(0, missing.getSpans(0, missing.length(), Object.class).length);
    }
}
