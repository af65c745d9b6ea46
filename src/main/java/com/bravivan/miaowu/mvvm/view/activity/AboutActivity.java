/*
 * Shows the about screen: the launcher icon in the avatar view, the app name, a fixed version
 * label and a line with two clickable titles. Each title opens AgreementActivity with the matching
 * entry from AppSettings.agreements under the extra key "bean", which AgreementActivity reads back
 * as a WebBean. Views come from a lazily built ProfileItemBinding, and the back view registered in
 * initData closes the screen through onClick.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.binding.ProfileItemBinding;
import app.focus.config.AppSettings;
import app.ui.BaseActivity;

import com.melvitix.tools.utils.ActivityUtils;
import com.melvitix.tools.widget.RoundImageView;
import com.bravivan.miaowu.R;

import app.utils.AppUtils2;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.Lazy;
import kotlin.Unit;

public final class AboutActivity extends BaseActivity<ProfileItemBinding> {
    /**
     * The Lazy from viewBindingLazy builds the binding with AboutActivityBindingInflater, and
     * inflateBinding reads it from here.
     */
    public final Lazy binding = viewBindingLazy(AboutActivityBindingInflater.INSTANCE);

    @Override
    public void onClick(@Nullable View v) {
        // A null view gives a null id, which the check below ignores; only a click on the view
        // with id iv_back finishes the activity.
        Integer id = v == null ? null : v.getId();
        if (id != null && id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public final void initViews() {
        RoundImageView roundImageView = inflateBinding().avatarView;
        Context context = roundImageView.getContext();
        // Coil loads the icon asynchronously, so the image reaches the avatar view after the
        // request is enqueued, not by the time initViews returns.
        ImageLoader imageLoader = Coil.imageLoader(context);
        Integer valueOf = Integer.valueOf(R.mipmap.icon_launcher);
        Context context1 = roundImageView.getContext();
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context1);
        imageRequestBuilder.data(valueOf);
        imageRequestBuilder.target(roundImageView);
        imageLoader.enqueue(imageRequestBuilder.build());
        inflateBinding().subtitleView.setText(getString(R.string.app_name));
        inflateBinding().timeView.setText("版本 v1.0.1");
        String agreement = "《用户协议》";
        String privacy = "《隐私政策》";
        // The two bracketed titles are joined with no separator; setClickableSpan gets the joined
        // text and the agreement title, and addClickableSpan then adds the second handler to the
        // same SpannableString.
        String spannable = agreement + privacy;
        SpannableString buildClickableText = AppUtils2.setClickableSpan(spannable, agreement, null, () -> {
            ActivityUtils utils = ActivityUtils.INSTANCE;
            Bundle bundle = new Bundle();
            AppSettings settings = AppSettings.INSTANCE;
            // The map key is the title without its brackets; if there is no entry the bundle holds
            // null and AgreementActivity shows nothing.
            bundle.putParcelable("bean", (Parcelable) AppSettings.agreements.get("用户协议"));
            // The new screen is started from whatever activity ActivityUtils reports as current;
            // when there is none, the click does nothing.
            Context currentActivity = utils.getCurrentActivity();
            if (currentActivity != null) {
                Intent intent = new Intent(currentActivity, AgreementActivity.class);
                intent.putExtras(bundle);
                currentActivity.startActivity(intent);
            }
            return Unit.INSTANCE;
        }, 14);
        AppUtils2.addClickableSpan(buildClickableText, null, () -> {
            ActivityUtils utils = ActivityUtils.INSTANCE;
            Bundle bundle = new Bundle();
            AppSettings settings = AppSettings.INSTANCE;
            bundle.putParcelable("bean", (Parcelable) AppSettings.agreements.get("隐私政策"));
            Context currentActivity = utils.getCurrentActivity();
            if (currentActivity != null) {
                Intent intent = new Intent(currentActivity, AgreementActivity.class);
                intent.putExtras(bundle);
                currentActivity.startActivity(intent);
            }
            return Unit.INSTANCE;
        }, 14);
        TextView textView = inflateBinding().titleView;
        // The movement method is set only when at least one ClickableSpan exists; highlight color
        // 0 is fully transparent, so tapping a title leaves no colored highlight.
        if (!(buildClickableText.getSpans(0, buildClickableText.length(), ClickableSpan.class).length == 0)) {
            textView.setHighlightColor(0);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(buildClickableText);
    }

    @Override
    public final void initData() {
        inflateBinding().imageView.setOnClickListener(this);
    }

    @Override
    public final ProfileItemBinding inflateBinding() {
        return (ProfileItemBinding) binding.getValue();
    }
}
