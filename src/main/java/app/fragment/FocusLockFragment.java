/*
 * Shows a lock switch row and an allow-list row, and keeps the allow-list row visible only while
 * the lock switch is on and FocusPermission reports every focus permission granted. setupViews
 * seeds lockMode from FocusUtils, and loadData wires the switch listener and the allow-list row
 * click. onResume re-runs refreshLockState, so a return from the permission screen re-derives the
 * switch and the row from lockMode and the current permissions. lockMode is written by the switch
 * listener and read by refreshLockState, and the binding is built lazily by
 * FocusLockBindingInflater.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import app.binding.SwitchRowBinding;
import app.ui.BaseBindingFragment;

import com.melvitix.tools.utils.ActivityUtils;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.app.focus.FocusPermission;
import com.bravivan.miaowu.app.focus.FocusUtils;
import com.bravivan.miaowu.mvvm.view.activity.FocusAppWhiteListActivity;
import com.bravivan.miaowu.mvvm.view.activity.FocusPermissionActivity;
import com.bravivan.miaowu.mvvm.view.widget.SwitchView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FocusLockFragment extends BaseBindingFragment<SwitchRowBinding> {
    /**
     * Inflated on the first getBinding call through FocusLockBindingInflater, so every view access
     * below goes through that one SwitchRowBinding instance.
     */
    public final Lazy binding = lazyBinding(FocusLockBindingInflater.INSTANCE);
    /**
     * The lock state the user asked for. It can be true while the switch shows off, because the
     * switch and the row also require every permission.
     */
    public boolean lockMode;

    @Override
    public final void onResume() {
        // mark the lifecycle call as handled
        super.onResume();
        // Permissions may change while the fragment is paused, for example on the permission
        // screen, so the switch and the row are recomputed on every resume.
        refreshLockState();
    }

    @Override
    public final void setupViews() {
        // Sets a first visibility from the switch's own state (0 is View.VISIBLE, 8 is View.GONE).
        // The refreshLockState call below then overrides it from lockMode and the permissions.
        getBinding().content.setVisibility(getBinding().switchView.checked ? 0 : 8);
        lockMode = FocusUtils.INSTANCE.getLockMode();
        refreshLockState();
    }

    @Override
    public final void loadData() {
        // Runs on each switch change and receives the new checked value boxed as a Boolean.
        final class LockSwitchListener extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                boolean checked = (Boolean) o;
                boolean hasAllPermissions = FocusPermission.INSTANCE.allEnable(FocusLockFragment.this.requireContext());
                // Turning the lock on without every permission opens the permission screen from
                // the current activity. Nothing opens when there is no current activity.
                if (checked && !hasAllPermissions) {
                    Context currentActivity = ActivityUtils.INSTANCE.getCurrentActivity();
                    if (currentActivity != null) {
                        currentActivity.startActivity(new Intent(currentActivity, FocusPermissionActivity.class));
                    }
                }
                FocusLockFragment fragment = FocusLockFragment.this;
                // lockMode keeps the requested state even without permissions. For example,
                // checked true with a permission missing gives lockMode true but the row GONE. On
                // return, onResume shows the row only if the permissions were granted by then.
                fragment.lockMode = checked;
                fragment.getBinding().content.setVisibility(checked && hasAllPermissions ? 0 : 8);
                return Unit.INSTANCE;
            }

            public LockSwitchListener() {
                super(1);
            }
        }
        getBinding().switchView.setOnCheckedChangeListener(new LockSwitchListener());
        // The fragment handles the row's clicks itself, and onClick reacts only to the allow-list
        // row id.
        getBinding().content.setOnClickListener(this);
    }

    public final void refreshLockState() {
        boolean hasAllPermissions = FocusPermission.INSTANCE.allEnable(requireContext());
        // The switch and the row both need lockMode and every permission. For example, lockMode
        // true with one permission missing shows the switch off and the row GONE, while lockMode
        // stays true.
        getBinding().switchView.setChecked(lockMode && hasAllPermissions);
        getBinding().content.setVisibility((lockMode && hasAllPermissions) ? 0 : 8);
    }

    @Override
    public final void onClick(View v) {
        Integer id;
        // A null view yields a null id, which matches no branch, so nothing opens.
        if (v == null) {
            id = null;
        } else {
            id = v.getId();
        }
        if (id != null && id.intValue() == R.id.cl_app_white_list) {
            Context currentActivity = ActivityUtils.INSTANCE.getCurrentActivity();
            if (currentActivity != null) {
                currentActivity.startActivity(new Intent(currentActivity, FocusAppWhiteListActivity.class));
            }
        }
    }

    @Override
    public final SwitchRowBinding getBinding() {
        return (SwitchRowBinding) binding.getValue();
    }

    /**
     * Inflates the focus lock layout without a parent and binds it, failing at once if any
     * expected child view is missing.
     */
    public static final class FocusLockBindingInflater extends FunctionReferenceImpl implements Function1 {
        public static final FocusLockBindingInflater INSTANCE = new FocusLockBindingInflater();

        public FocusLockBindingInflater() {
            super(1, SwitchRowBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/FragmentFocusTag1Binding;", 0);
        }

        @Override
        public final Object invoke(Object obj) {
            LayoutInflater layoutInflater = (LayoutInflater) obj;
            Intrinsics.checkNotNullParameter(layoutInflater, "p0");
            View vInflate = layoutInflater.inflate(R.layout.fragment_focus_tag_1, (ViewGroup) null, false);
            // i always holds the id being looked up, so the exception below names the first child
            // that was not found.
            int i = R.id.cl_app_white_list;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(vInflate, R.id.cl_app_white_list);
            if (constraintLayout2 != null) {
                i = R.id.cl_lock;
                if (((ConstraintLayout) ViewBindings.findChildViewById(vInflate, R.id.cl_lock)) != null) {
                    i = R.id.iv_white_list;
                    if (((ImageView) ViewBindings.findChildViewById(vInflate, R.id.iv_white_list)) != null) {
                        i = R.id.sv_lock;
                        SwitchView switchView = (SwitchView) ViewBindings.findChildViewById(vInflate, R.id.sv_lock);
                        if (switchView != null) {
                            i = R.id.tv_lock_subtitle;
                            if (((TextView) ViewBindings.findChildViewById(vInflate, R.id.tv_lock_subtitle)) != null) {
                                i = R.id.tv_lock_title;
                                if (((TextView) ViewBindings.findChildViewById(vInflate, R.id.tv_lock_title)) != null) {
                                    i = R.id.tv_white_list_subtitle;
                                    if (((TextView) ViewBindings.findChildViewById(vInflate, R.id.tv_white_list_subtitle)) != null) {
                                        i = R.id.tv_white_list_title;
                                        if (((TextView) ViewBindings.findChildViewById(vInflate, R.id.tv_white_list_title)) != null) {
                                            // Only the root, the allow-list row and the switch are
                                            // kept. The other lookups just confirm that those
                                            // views exist.
                                            return new SwitchRowBinding((ConstraintLayout) vInflate, constraintLayout2, switchView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup above returned null. The message carries the resource
            // name of id i.
            throw new NullPointerException("Missing required view with ID: ".concat(vInflate.getResources().getResourceName(i)));
        }
    }
}
