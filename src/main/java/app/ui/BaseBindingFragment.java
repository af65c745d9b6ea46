package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.ThreadMode;

import app.event.BusEvent;

public abstract class BaseBindingFragment<B extends b1.a_2> extends Fragment implements View.OnClickListener {

    public abstract B getBinding();
    public abstract void setupViews();
    public abstract void loadData();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root comes from getBinding(); the inflater and container arguments go unused.
        View rootView = getBinding().a();
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Register with the event bus unless already registered
        z4.c_2 eventBus = z4.c_2.b();
        boolean registered;
        // The map is read under the lock of the same instance, and registration happens only when
        // this fragment is absent, so creating the view again does not register it a second time.
        synchronized (eventBus) {
            registered = eventBus.b_4.containsKey(this);
        }
        if (!registered) {
            z4.c_2.b().j(this);
        }
        // Views are set up before data loads, so loadData can rely on them existing.
        setupViews();
        loadData();
    }

    // Default no-op; subclasses override to handle events
    @z4.j_2(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent<Object> event) {
    }

    /**
     * Pairs the initializer with this fragment so it is later called with the fragment's layout
     * inflater.
     */
    public final <B> c4.c_2<B> lazyBinding(l4.l_2<? super LayoutInflater, ? extends B> initializer) {
        return new c4.f_2<>(new BindingInflaterLambda(initializer, this));
    }

    @Override
    public final void B() {
        C = true;
        // Unregister from the event bus if registered
        z4.c_2 eventBus = z4.c_2.b();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.b_4.containsKey(this);
        }
        if (registered) {
            z4.c_2.b().l(this);
        }
    }
}
