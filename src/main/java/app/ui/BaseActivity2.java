package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.melvitix.tools.utils.ActivityUtils;
import com.melvitix.tools.utils.StatusBarUtils;

import org.greenrobot.eventbus.ThreadMode;

import app.event.BusEvent;

public abstract class BaseActivity2 extends FragmentActivity {
    public abstract void initViews();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar styling follows super.onCreate and comes before initViews builds the views.
        StatusBarUtils.INSTANCE.setStatusBarImmersive(this);
        StatusBarUtils.INSTANCE.setStatusBarLight(this, true);
        // Register with the event bus unless already registered
        z4.c_2 eventBus = z4.c_2.b();
        boolean registered;
        // The map is read under the lock of the same instance; registering only when absent avoids
        // a duplicate entry.
        synchronized (eventBus) {
            registered = eventBus.b_4.containsKey(this);
        }
        if (!registered) {
            z4.c_2.b().j(this);
        }
        // The activity is added before initViews, so it stays tracked even if view setup throws.
        ActivityUtils.INSTANCE.add(this);
        initViews();
    }
    // Default no-op; subclasses override to handle events
    @z4.j_2(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent<Object> event) {
    }
    @Override
    public final void onDestroy() {
        // onDestroy is final, so subclasses cannot skip the unregister and the removal.
        super.onDestroy();
        // Unregister from the event bus if registered
        z4.c_2 eventBus = z4.c_2.b();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.b_4.containsKey(this);
        }
        if (registered) {
            z4.c_2.b().l(this);
        }
        ActivityUtils.INSTANCE.remove(this);
    }
}
