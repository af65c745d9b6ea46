package com.bravivan.miaowu.mvvm.view.activity;

import app.engine.k1_2;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.WebPageBinding;

import com.melvitix.tools.widget.TitleBar;
import com.bravivan.miaowu.R;

import l4.l_2;

// Inflates the agreement layout and binds its required views.
public final class AgreementActivityBindingInflater extends m4.h_2 implements l_2 {

    public static final AgreementActivityBindingInflater INSTANCE = new AgreementActivityBindingInflater();

    public AgreementActivityBindingInflater() {
        super(WebPageBinding.class,
                "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/ActivityAgreementBinding;");
    }

    @Override
    public final Object s(Object p) {
        LayoutInflater layoutInflater = (LayoutInflater) p;
        View inflate = layoutInflater.inflate(R.layout.activity_agreement, null, false);
        // i follows the id being looked up, so when the chain stops it names the missing view.
        int i = R.id.iv_back;
        ImageView imageView = (ImageView) k1_2.o(inflate, R.id.iv_back);
        if (imageView != null) {
            i = R.id.tb;
            // The title bar is required to exist but is not stored in WebPageBinding.
            if ((TitleBar) k1_2.o(inflate, R.id.tb) != null) {
                i = R.id.tv_title;
                TextView textView = (TextView) k1_2.o(inflate, R.id.tv_title);
                if (textView != null) {
                    i = R.id.wv;
                    WebView webView = (WebView) k1_2.o(inflate, R.id.wv);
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
