package com.bravivan.miaowu.mvvm.view.activity;

import app.engine.k1_2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tools.widget.TitleBar;
import com.bravivan.miaowu.R;

import kotlin.jvm.functions.Function1;

import m4.h_2;
import m4.i_2;

import app.binding.ActivityTagBinding;

/* compiled from: TagActivity.kt */
public final class TagActivity$b extends h_2 implements Function1 {

    public static final TagActivity$b INSTANCE = new TagActivity$b();

    public TagActivity$b() {
        super(ActivityTagBinding.class, "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/ActivityTagBinding;");
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        i_2.e(layoutInflater, "p0");
        // Inflated from R.layout.activity_tag with no parent. Each required view is checked in
        // order, and missingId tracks the current one.
        View inflate = layoutInflater.inflate(R.layout.activity_tag, null, false);
        int missingId = R.id.cl;
        ConstraintLayout constraintLayout = (ConstraintLayout) k1_2.o(inflate, R.id.cl);
        if (constraintLayout != null) {
            missingId = R.id.et;
            EditText editText = (EditText) k1_2.o(inflate, R.id.et);
            if (editText != null) {
                missingId = R.id.iv_back;
                ImageView imageView = (ImageView) k1_2.o(inflate, R.id.iv_back);
                if (imageView != null) {
                    missingId = R.id.iv_clean;
                    ImageView imageView2 = (ImageView) k1_2.o(inflate, R.id.iv_clean);
                    if (imageView2 != null) {
                        missingId = R.id.rv;
                        RecyclerView recyclerView = (RecyclerView) k1_2.o(inflate, R.id.rv);
                        if (recyclerView != null) {
                            missingId = R.id.tb;
                            // tb, R.id.v and v_dash are only checked for presence. They are not
                            // kept in ActivityTagBinding.
                            if (((TitleBar) k1_2.o(inflate, R.id.tb)) != null) {
                                missingId = R.id.tv_add;
                                TextView textView = (TextView) k1_2.o(inflate, R.id.tv_add);
                                if (textView != null) {
                                    missingId = R.id.tv_dash;
                                    TextView textView2 = (TextView) k1_2.o(inflate, R.id.tv_dash);
                                    if (textView2 != null) {
                                        missingId = R.id.v;
                                        if (k1_2.o(inflate, R.id.v) != null) {
                                            missingId = R.id.v_dash;
                                            if (k1_2.o(inflate, R.id.v_dash) != null) {
                                                // Argument order must match the ActivityTagBinding
                                                // constructor. The layout root must be a
                                                // ConstraintLayout or the cast fails.
                                                return new ActivityTagBinding((ConstraintLayout) inflate, constraintLayout, editText, imageView, imageView2, recyclerView, textView, textView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null. The message names the first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
