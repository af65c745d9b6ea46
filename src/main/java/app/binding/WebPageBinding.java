package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b1.a_2;

/**
 * Holds an image, a text and a WebView inside one ConstraintLayout root. a() returns that root,
 * never the WebView itself.
 */
public final class WebPageBinding implements a_2 {

    public final ConstraintLayout root;
    public final ImageView imageView;
    public final TextView textView;
    public final WebView webView;

    public WebPageBinding(ConstraintLayout root,
            ImageView imageView,
            TextView textView,
            WebView webView) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
        this.webView = webView;
    }

    @Override
    public final View a() {
        return root;
    }
}
