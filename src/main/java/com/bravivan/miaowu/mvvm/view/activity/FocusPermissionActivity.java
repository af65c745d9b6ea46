/*
 * Lets the user grant the three permissions focus tracking relies on: usage access, drawing over
 * other apps and ignoring battery optimizations. Each permission has a switch. onResume loads the
 * current grant state from FocusPermission into every switch. The listeners set in initData start
 * a request only when a switch is turned on while its permission is still missing. The back icon
 * finishes the screen, and the course link opens AgreementActivity with a stored agreement.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import app.ui.BaseActivity;

import app.binding.SwitchPanelBinding;

import app.focus.config.AppSettings;

import kotlin.Lazy;
import kotlin.Unit;

import com.melvitix.tools.utils.ActivityUtils;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.app.focus.FocusPermission;
import com.bravivan.miaowu.mvvm.view.widget.SwitchView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FocusPermissionActivity extends BaseActivity<SwitchPanelBinding> {

    /**
     * Built by PermissionBindingInflater on first access and reused by every inflateBinding call.
     */
    public final Lazy binding = viewBindingLazy(PermissionBindingInflater.INSTANCE);

    @Override
    public void onClick(View view) {
        Integer viewId = view == null ? null : Integer.valueOf(view.getId());
        
        if (viewId != null && viewId.intValue() == R.id.iv_back) {
            finish();
        } else if (viewId != null && viewId.intValue() == R.id.tv_other_course) {
            ActivityUtils utils = ActivityUtils.INSTANCE;
            Bundle bundle = new Bundle();
            AppSettings appSettings = AppSettings.INSTANCE;
            // The agreement stored in AppSettings under a fixed key goes into the bundle under the
            // extra key "bean".
            bundle.putParcelable("bean", 
                (Parcelable) AppSettings.agreements.get("如何提高喵呜专注稳定性"));
            // The intent is started from ActivityUtils' current activity rather than from this
            // one; when that is null, nothing opens.
            Context context = utils.getCurrentActivity();
            if (context != null) {
                Intent intent = new Intent(context, AgreementActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public final void onResume() {
        // Grant state is re-read on every resume, so a permission granted in system settings shows
        // as on when the user returns.
        super.onResume();
        
        SwitchView usageSwitchView = inflateBinding().svUsage;
        FocusPermission focusPermission = FocusPermission.INSTANCE;
        usageSwitchView.setChecked(focusPermission.usageEnable(this));
        // A granted switch is disabled, so the user cannot turn it off here. While a permission is
        // missing, the switch stays enabled and can trigger a request.
        inflateBinding().svUsage.setEnabled(!inflateBinding().svUsage.checked);
        
        inflateBinding().svOverlay.setChecked(focusPermission.overlayEnable(this));
        inflateBinding().svOverlay.setEnabled(!inflateBinding().svOverlay.checked);
        
        inflateBinding().svIgnoringBatteryOptimizations.setChecked(focusPermission.ignoringBatteryOptimizationsEnable(this));
        inflateBinding().svIgnoringBatteryOptimizations.setEnabled(!inflateBinding().svIgnoringBatteryOptimizations.checked);
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData() {
        inflateBinding().ivBack.setOnClickListener(this);
        
        // Local Function1 classes serve as switch listeners; each receives the new checked state
        // boxed as a Boolean and uses the enclosing activity as context.
        final class UsageCheckedListener extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                boolean isChecked = (Boolean) obj;
                FocusPermission focusPermission = FocusPermission.INSTANCE;
                boolean usageEnable = focusPermission.usageEnable(FocusPermissionActivity.this);
                // Requests only when the switch is turned on while access is missing. Turning a
                // switch off does nothing, and the next onResume resets the switch from the real
                // grant state.
                if (isChecked && !usageEnable) {
                    focusPermission.requestUsage(FocusPermissionActivity.this);
                }
                return Unit.INSTANCE;
            }

            public UsageCheckedListener() {
                super(1);
            }
        }
        inflateBinding().svUsage.setOnCheckedChangeListener(new UsageCheckedListener());
        
        final class OverlayCheckedListener extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                boolean isChecked = (Boolean) obj;
                FocusPermission focusPermission = FocusPermission.INSTANCE;
                boolean overlayEnable = focusPermission.overlayEnable(FocusPermissionActivity.this);
                // Same rule as the usage listener, applied to drawing over other apps.
                if (isChecked && !overlayEnable) {
                    focusPermission.requestOverlay(FocusPermissionActivity.this);
                }
                return Unit.INSTANCE;
            }

            public OverlayCheckedListener() {
                super(1);
            }
        }
        inflateBinding().svOverlay.setOnCheckedChangeListener(new OverlayCheckedListener());
        
        final class BatteryOptimizationsCheckedListener extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                boolean isChecked = (Boolean) obj;
                FocusPermission focusPermission = FocusPermission.INSTANCE;
                boolean enable = focusPermission.ignoringBatteryOptimizationsEnable(FocusPermissionActivity.this);
                // Same rule again, applied to the battery optimization exemption.
                if (isChecked && !enable) {
                    focusPermission.requestIgnoringBatteryOptimizations(FocusPermissionActivity.this);
                }
                return Unit.INSTANCE;
            }

            public BatteryOptimizationsCheckedListener() {
                super(1);
            }
        }
        inflateBinding().svIgnoringBatteryOptimizations.setOnCheckedChangeListener(new BatteryOptimizationsCheckedListener());
        
        inflateBinding().tvOtherCourse.setOnClickListener(this);
    }

    @Override
    public final SwitchPanelBinding inflateBinding() {
        return (SwitchPanelBinding) binding.getValue();
    }
}
