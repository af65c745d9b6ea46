/*
 * Base for view-binding activities. onCreate sets the inflated binding as content, makes the
 * status bar immersive and light, registers with EventBus, adds itself to ActivityUtils, creates
 * three activity-result launchers, and then calls initViews and initData in that order. onDestroy
 * undoes each of these registrations. Each launcher reports to a ResultCallback tagged 0, 1 or 2.
 * Only the activity-result launcher passes its outcome on, through the resultCallback field.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.melvitix.tools.utils.ActivityUtils;
import com.melvitix.tools.utils.StatusBarUtils;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.melvitix.tools.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import org.greenrobot.eventbus.ThreadMode;

import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity<B extends ViewBinding> extends FragmentActivity implements View.OnClickListener {

    /**
     * Inflation waits until the Lazy is first read and then uses this activity's layout inflater
     * through BindingInflater.
     */
    public final <B> Lazy<B> viewBindingLazy(Function1<? super LayoutInflater, ? extends B> inflater) {
        return LazyKt.lazy(new BindingInflater(inflater, this));
    }

    public abstract B inflateBinding();

    public abstract void initViews();

    public abstract void initData();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            Function2<FragmentActivity, Bundle, Boolean> onCreate = ActivityUtils.INSTANCE.getOnCreate();
            // When the activity is recreated from saved state and the ActivityUtils hook returns
            // true, onCreate ends here. No content, EventBus registration or launchers are set up,
            // and the launcher fields stay null.
            if (onCreate != null && onCreate.invoke(this, savedInstanceState).booleanValue()) {
                return;
            }
        }
        setContentView(inflateBinding().getRoot());
        StatusBarUtils.INSTANCE.setStatusBarImmersive(this);
        StatusBarUtils.INSTANCE.setStatusBarLight(this, true);
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        // EventBus throws when a subscriber registers twice, so registration happens only after
        // this check.
        synchronized (eventBus) {
            registered = eventBus.isRegistered(this);
        }
        if (!registered) {
            EventBus.getDefault().register(this);
        }
        ActivityUtils.INSTANCE.add(this);
        // registerForActivityResult must run before the activity is started, so all three
        // launchers are created here. The int argument selects the branch taken in ResultCallback.
        permissionLauncher = registerForActivityResult(new RequestPermission(), new ResultCallback(this, 0));
        multiplePermissionsLauncher = registerForActivityResult(new RequestMultiplePermissions(), new ResultCallback(this, 1));
        activityLauncher = registerForActivityResult(new StartActivityForResult(), new ResultCallback(this, 2));
        // This runs after the launchers exist, so subclasses may launch from initViews or
        // initData.
        initViews();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityUtils.INSTANCE.remove(this);
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.isRegistered(this);
        }
        if (registered) {
            EventBus.getDefault().unregister(this);
        }
        // The null checks cover the early-return path in onCreate, where the launchers were never
        // created.
        if (permissionLauncher != null) {
            permissionLauncher.unregister();
        }
        if (multiplePermissionsLauncher != null) {
            multiplePermissionsLauncher.unregister();
        }
        if (activityLauncher != null) {
            activityLauncher.unregister();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent<Object> event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    public ActivityResultLauncher permissionLauncher;
    public ActivityResultLauncher multiplePermissionsLauncher;
    public ActivityResultLauncher activityLauncher;
    /**
     * Read by ResultCallback for the activity-result launcher. It is called with true only for
     * RESULT_OK, along with the returned Intent.
     */
    public Function2<? super Boolean, ? super Intent, Unit> resultCallback;

    /** Starts the intent through the activity-result launcher, with no result callback. */
    public final void startIntent(Intent intent) {
        launchActivity$default(this, intent, null, 2, null);
    }

    public static void launchActivity$default(BaseActivity baseActivity, Intent intent, Function2 callback, int mask, Object marker) {
        Objects.requireNonNull(baseActivity);
        // With the stored callback cleared, the result of this launch reaches ResultCallback but
        // triggers nothing. If the launcher is null, nothing is launched.
        baseActivity.resultCallback = null;
        ActivityResultLauncher launcher = baseActivity.activityLauncher;
        if (launcher == null) {
            return;
        }
        launcher.launch(intent);
    }
}
