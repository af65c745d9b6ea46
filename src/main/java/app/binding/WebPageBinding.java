/*
 * Keeps a web page layout's root with an image, a text view and a WebView, all passed to the
 * constructor and stored unchecked.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class WebPageBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView imageView;
    public final TextView textView;
    /**
     * Only a reference is kept here. No method in this class touches the WebView's settings or
     * lifecycle.
     */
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
    public final View getRoot() {
        return root;
    }
}
