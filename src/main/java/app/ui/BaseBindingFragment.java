/*
 * Fragment base that takes its view from a binding supplied by the subclass. Once the view exists
 * it subscribes to the default EventBus, then runs setupViews() and loadData() in that order.
 * onDestroyView drops the subscription again, so the subscription follows the view's lifetime, not
 * the fragment's. lazyBinding lets subclasses build the binding lazily from the fragment's own
 * LayoutInflater.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.ThreadMode;

import com.melvitix.tools.event.BaseEvent;
import androidx.viewbinding.ViewBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseBindingFragment<B extends ViewBinding> extends Fragment implements View.OnClickListener {

    /**
     * Called from onCreateView; its root becomes the fragment's view, so the inflater and
     * container passed there go unused.
     */
    public abstract B getBinding();
    public abstract void setupViews();
    public abstract void loadData();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getBinding().getRoot();
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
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
        // setupViews runs before loadData, so loading can rely on views being ready.
        setupViews();
        loadData();
    }

    // Default no-op; subclasses override to handle events
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent<Object> event) {
    }

    /**
     * The returned Lazy calls initializer with getLayoutInflater() on first access. This method's
     * B shadows the class's B, so any type can be built.
     */
    public final <B> Lazy<B> lazyBinding(Function1<? super LayoutInflater, ? extends B> initializer) {
        return LazyKt.lazy(new BindingInflaterLambda(initializer, this));
    }

    @Override
    public final void onDestroyView() {
        // Because unregistering happens here and not in onDestroy, a fragment whose view is gone
        // but which is still alive gets no events until onViewCreated registers it again.
        super.onDestroyView();
        // Unregister from the event bus if registered
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.isRegistered(this);
        }
        if (registered) {
            EventBus.getDefault().unregister(this);
        }
    }
}
