/*
 * Drives the personal screen. It shows a coin count, a horizontal medal list and three focus
 * switches (lock mode, ring and vibrate), and it has entries that open other activities.
 * setupViews fills in data: it observes the coin value from UserStore, attaches the medal adapter,
 * starts the IO-to-main medal load and syncs the switches from FocusUtils. loadData wires the
 * click and switch listeners. onEvent reloads medals for two codes, and onHiddenChanged re-syncs
 * the lock switch. The binding and adapter are lazy, so the first getBinding call inflates the
 * layout.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.melvitix.tools.utils.ActivityUtils;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.app.focus.FocusPermission;
import com.bravivan.miaowu.app.focus.FocusUtils;
import com.bravivan.miaowu.mvvm.view.activity.AboutActivity;
import com.bravivan.miaowu.mvvm.view.activity.FocusAppWhiteListActivity;
import com.bravivan.miaowu.mvvm.view.activity.FocusPermissionActivity;
import com.bravivan.miaowu.mvvm.view.activity.MedalActivity;
import com.bravivan.miaowu.mvvm.view.activity.ShowActivity;
import com.bravivan.miaowu.mvvm.view.activity.TagActivity;
import com.bravivan.miaowu.mvvm.view.widget.SwitchView;

import adapter.MyMedalAdapter;
import app.binding.FragmentMyBinding;
import com.melvitix.tools.event.BaseEvent;
import app.ui.BaseBindingFragment;
import app.user.ScaleUpAnimatorListener;
import app.user.UserStore;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * 我的界面
 */
public final class MyFragment extends BaseBindingFragment<FragmentMyBinding> {
    /**
     * The first getValue inflates through MyBindingInflater and throws if a required view is
     * absent.
     */
    public final Lazy binding = lazyBinding(MyBindingInflater.INSTANCE);
    /**
     * The adapter needs requireContext on first use. The RecyclerView and UpdateMedalCoroutine
     * both reach this same instance through the Lazy, so updates reach the list that is shown.
     */
    public final Lazy medalAdapter = LazyKt.lazy(new MedalAdapterFactory());

    private final class MedalAdapterFactory extends Lambda implements Function0 {
        MedalAdapterFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new MyMedalAdapter(MyFragment.this.requireContext());
        }
    }

    @Override
    public final void setupViews() {
        // Each coin value from UserStore arrives boxed; it is unboxed and written to tvCoin as
        // decimal text.
        final class CoinObserver extends Lambda implements Function1 {
            CoinObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                int show = ((Number) o).intValue();
                MyFragment.this.getBinding().tvCoin.setText(String.valueOf(show));
                return Unit.INSTANCE;
            }
        }
        UserStore.INSTANCE.observeCoin(this, new CoinObserver());
        // A horizontal, non-reversed layout, so medals scroll left to right in list order.
        getBinding().rvMedal.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        getBinding().rvMedal.setAdapter((MyMedalAdapter) medalAdapter.getValue());
        // Reads the database on IO, then updates the count and list on the main thread through
        // UpdateMedalCoroutine.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InitMedalCoroutine(this, null));
        refreshLockSwitch();
        SwitchView switchView = getBinding().svSetting1;
        FocusUtils focusUtils = FocusUtils.INSTANCE;
        // The ring and vibrate switches show the values stored in FocusUtils; the lock switch is
        // handled by refreshLockSwitch, which also checks permissions.
        switchView.setChecked(focusUtils.getRing());
        getBinding().svSetting2.setChecked(focusUtils.getVibrate());
    }

    @Override
    public final void loadData() {
        // The fragment itself is the click listener for these seven views, and onClick dispatches
        // on the view ID.
        getBinding().ivCoin.setOnClickListener(this);
        getBinding().clMedal.setOnClickListener(this);
        getBinding().vSettingClick3.setOnClickListener(this);
        getBinding().vSettingClick4.setOnClickListener(this);
        getBinding().vShowClick0.setOnClickListener(this);
        getBinding().vOtherClick0.setOnClickListener(this);
        getBinding().vOtherClick1.setOnClickListener(this);
        // When the switch is turned on and not all focus permissions are granted, the listener
        // opens FocusPermissionActivity. The requested state is stored in every case. For example,
        // if the user turns it on while a permission is missing, lock mode is saved as true, but
        // the next refreshLockSwitch shows it unchecked until allEnable returns true.
        final class LockSwitchListener extends Lambda implements Function1 {
            LockSwitchListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                boolean openLock = (Boolean) o;
                boolean allEnable = FocusPermission.INSTANCE.allEnable(MyFragment.this.requireContext());
                if (openLock) {
                    if (!allEnable) {
                        // getCurrentActivity can return null; in that case no screen opens, but
                        // the lock mode is still saved.
                        Context context = ActivityUtils.INSTANCE.getCurrentActivity();
                        if (context != null) {
                            Intent intent = new Intent(context, FocusPermissionActivity.class);
                            context.startActivity(intent);
                        }
                    }
                }
                FocusUtils.INSTANCE.setLockMode(openLock);
                return Unit.INSTANCE;
            }
        }
        getBinding().svSetting0.setOnCheckedChangeListener(new LockSwitchListener());
        // Ring and vibrate need no fragment state, so their shared singleton listeners are used.
        getBinding().svSetting1.setOnCheckedChangeListener(RingSwitchListener.INSTANCE);
        getBinding().svSetting2.setOnCheckedChangeListener(VibrateSwitchListener.INSTANCE);
    }

    /**
     * The switch is checked only when both the stored lock mode and allEnable are true. Stored
     * true with a permission missing shows unchecked, and stored false always shows unchecked.
     */
    public final void refreshLockSwitch() {
        boolean isOpenServer = FocusPermission.INSTANCE.allEnable(requireContext());
        boolean lockMode = FocusUtils.INSTANCE.getLockMode();
        getBinding().svSetting0.setChecked(lockMode && isOpenServer);
    }

    @Override
    public final void onClick(View view) {
        // A null view gives a null id, which matches no branch, so the click does nothing.
        Integer id = view == null ? null : Integer.valueOf(view.getId());
        // 硬币点击
        if (id != null && id.intValue() == R.id.iv_coin) {
            // Shrinks the coin to half size over 200 ms with deceleration. scaleX and scaleY set
            // absolute targets, so repeated taps still aim at 0.5. The view is passed to
            // ScaleUpAnimatorListener.
            view.animate().scaleX(0.5f)
                .scaleY(0.5f)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(200)
                .setListener(new ScaleUpAnimatorListener(view))
                .start();
        } else {
            // 勋章
            if (id != null && id.intValue() == R.id.cl_medal) {
                // The IDs are tested in sequence and only the first match acts. Each branch uses
                // the current activity as the context and does nothing if it is null.
                Context context = ActivityUtils.INSTANCE.getCurrentActivity();
                if (context != null) {
                    Intent intent = new Intent(context, MedalActivity.class);
                    context.startActivity(intent);
                }
            } else {
                // 设置 - 专注白名单
                if (id != null && id.intValue() == R.id.v_setting_click_3) {
                    Context context = ActivityUtils.INSTANCE.getCurrentActivity();
                    if (context != null) {
                        Intent intent = new Intent(context, FocusAppWhiteListActivity.class);
                        context.startActivity(intent);
                    }
                } else {
                    // 设置 - 标签
                    if (id != null && id.intValue() == R.id.v_setting_click_4) {
                        Context context = ActivityUtils.INSTANCE.getCurrentActivity();
                        if (context != null) {
                            Intent intent = new Intent(context, TagActivity.class);
                            context.startActivity(intent);
                        }
                    } else {
                        // 看板
                        if (id != null && id.intValue() == R.id.v_show_click_0) {
                            Context context = ActivityUtils.INSTANCE.getCurrentActivity();
                            if (context != null) {
                                Intent intent = new Intent(context, ShowActivity.class);
                                context.startActivity(intent);
                            }
                        } else {
                            // 其他 - 权限设置
                            if (id != null && id.intValue() == R.id.v_other_click_0) {
                                Context context = ActivityUtils.INSTANCE.getCurrentActivity();
                                if (context != null) {
                                    Intent intent = new Intent(context, FocusPermissionActivity.class);
                                    context.startActivity(intent);
                                }
                            } else {
                                // 其他 - 关于
                                if (id != null && id.intValue() == R.id.v_other_click_1) {
                                    Context context = ActivityUtils.INSTANCE.getCurrentActivity();
                                    if (context != null) {
                                        Intent intent = new Intent(context, AboutActivity.class);
                                        context.startActivity(intent);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onEvent(BaseEvent<Object> event) {
        // Only codes 1001 and 1002 reload medals. Each matching event launches a separate load, so
        // the last load to finish sets what is shown.
        int code = event.code;
        // 勋章更新
        if (code == 1001 || code == 1002) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InitMedalCoroutine(this, null));
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // When the fragment is shown again, the lock switch is re-synced, because permissions or
        // lock mode may have changed while it was hidden.
        if (!hidden) {
            refreshLockSwitch();
        }
    }

    @Override
    public final FragmentMyBinding getBinding() {
        return (FragmentMyBinding) binding.getValue();
    }
}
