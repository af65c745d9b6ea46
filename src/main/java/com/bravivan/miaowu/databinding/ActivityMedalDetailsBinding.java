/*
 * Holds the medal details screen's eight views and its ConstraintLayout root. inflate builds the
 * view tree with no parent and passes it to bind. bind also accepts a tree inflated elsewhere; it
 * looks up each view by id in field order and throws at the first one absent. getRoot returns the
 * same view that bind received.
 */
package com.bravivan.miaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.view.widget.GlassView;

/**
 * The medal details screen (activity_medal_details).
 */
public final class ActivityMedalDetailsBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final GlassView gv;
    public final ImageView iv;
    public final ImageView ivBack;
    public final TextView tvGetTime;
    public final TextView tvShare;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    public final TextView tvWear;

    public ActivityMedalDetailsBinding(ConstraintLayout root, GlassView gv, ImageView iv, ImageView ivBack, TextView tvGetTime, TextView tvShare, TextView tvSubtitle, TextView tvTitle, TextView tvWear) {
        this.root = root;
        this.gv = gv;
        this.iv = iv;
        this.ivBack = ivBack;
        this.tvGetTime = tvGetTime;
        this.tvShare = tvShare;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvWear = tvWear;
    }

    public static ActivityMedalDetailsBinding inflate(LayoutInflater inflater) {
        // Detached root: with no parent given, the width and height attributes on the layout's top
        // view are not applied.
        return bind(inflater.inflate(R.layout.activity_medal_details, null, false));
    }

    /**
     * Every view must exist; a missing one throws NullPointerException naming its id.
     */
    public static ActivityMedalDetailsBinding bind(View view) {
        GlassView gv = ViewBindings.findChildViewById(view, R.id.gv);
        if (gv == null) {
            return missing(view, R.id.gv);
        }
        ImageView iv = ViewBindings.findChildViewById(view, R.id.iv);
        if (iv == null) {
            return missing(view, R.id.iv);
        }
        ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
        if (ivBack == null) {
            return missing(view, R.id.iv_back);
        }
        TextView tvGetTime = ViewBindings.findChildViewById(view, R.id.tv_get_time);
        if (tvGetTime == null) {
            return missing(view, R.id.tv_get_time);
        }
        TextView tvShare = ViewBindings.findChildViewById(view, R.id.tv_share);
        if (tvShare == null) {
            return missing(view, R.id.tv_share);
        }
        TextView tvSubtitle = ViewBindings.findChildViewById(view, R.id.tv_subtitle);
        if (tvSubtitle == null) {
            return missing(view, R.id.tv_subtitle);
        }
        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
        if (tvTitle == null) {
            return missing(view, R.id.tv_title);
        }
        TextView tvWear = ViewBindings.findChildViewById(view, R.id.tv_wear);
        if (tvWear == null) {
            return missing(view, R.id.tv_wear);
        }
        // The cast requires the view passed to bind to be a ConstraintLayout; any other type
        // throws ClassCastException even after all eight lookups passed.
        return new ActivityMedalDetailsBinding((ConstraintLayout) view, gv, iv, ivBack, tvGetTime, tvShare, tvSubtitle, tvTitle, tvWear);
    }

    /**
     * Always throws. It returns the binding type only so that each check in bind can end with
     * return missing(...), which the compiler accepts as leaving the method.
     */
    private static ActivityMedalDetailsBinding missing(View view, int id) {
        // The name has the package:type/entry form, for example "com.bravivan.miaowu:id/tv_wear".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
