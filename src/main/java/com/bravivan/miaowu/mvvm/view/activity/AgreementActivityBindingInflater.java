/*
 * Turns a LayoutInflater into a WebPageBinding for the agreement layout, as the function that
 * AgreementActivity gives to viewBindingLazy. It checks the back view, title bar, title text and
 * web view in that order and throws, naming the first one that is missing.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.WebPageBinding;

import com.melvitix.tools.widget.TitleBar;
import com.bravivan.miaowu.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Inflates the agreement layout and binds its required views.
public final class AgreementActivityBindingInflater extends FunctionReferenceImpl implements Function1 {

    public static final AgreementActivityBindingInflater INSTANCE = new AgreementActivityBindingInflater();

    public AgreementActivityBindingInflater() {
        super(1, WebPageBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/ActivityAgreementBinding;", 0);
    }

    @Override
    public final Object invoke(Object p) {
        LayoutInflater layoutInflater = (LayoutInflater) p;
        // The layout is inflated with no parent and is not attached; its root is cast to
        // ConstraintLayout when the binding is built.
        View inflate = layoutInflater.inflate(R.layout.activity_agreement, null, false);
        // i tracks the id under check, so if tv_title is absent the message names tv_title rather
        // than an earlier view.
        int i = R.id.iv_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back);
        if (imageView != null) {
            i = R.id.tb;
            // The title bar must exist but is not kept in the binding.
            if ((TitleBar) ViewBindings.findChildViewById(inflate, R.id.tb) != null) {
                i = R.id.tv_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                if (textView != null) {
                    i = R.id.wv;
                    WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.wv);
                    if (webView != null) {
                        return new WebPageBinding((ConstraintLayout) inflate, imageView, textView, webView);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
