/*
 * Activity base that, on creation, makes the status bar immersive and light, subscribes to the
 * default EventBus, adds itself to ActivityUtils and then calls initViews(). On destruction it
 * drops the subscription and the ActivityUtils entry. onCreate and onDestroy are final, so
 * subclasses customise only through initViews() and onEvent().
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.melvitix.tools.utils.ActivityUtils;
import com.melvitix.tools.utils.StatusBarUtils;

import org.greenrobot.eventbus.ThreadMode;

import com.melvitix.tools.event.BaseEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity2 extends FragmentActivity {
    public abstract void initViews();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.INSTANCE.setStatusBarImmersive(this);
        StatusBarUtils.INSTANCE.setStatusBarLight(this, true);
        // Register with the event bus unless already registered
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.isRegistered(this);
        }
        // The check matters because EventBus throws when the same subscriber registers twice.
        if (!registered) {
            EventBus.getDefault().register(this);
        }
        ActivityUtils.INSTANCE.add(this);
        // Runs last, so the bus subscription and the ActivityUtils entry already exist while views
        // are set up.
        initViews();
    }
    // Default no-op; subclasses override to handle events
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent<Object> event) {
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregister from the event bus if registered
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.isRegistered(this);
        }
        if (registered) {
            EventBus.getDefault().unregister(this);
        }
        // Pairs with the add in onCreate.
        ActivityUtils.INSTANCE.remove(this);
    }
}
