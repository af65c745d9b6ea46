/*
 * Binds the medal share dialog's views. inflate creates the layout with no parent and passes its
 * root to bind, which finds ten required children one after another and builds the binding, or
 * throws on the first one that is absent. The checks run in a fixed order, so when several views
 * are missing only the first in that order is reported. The result keeps every view as a final
 * field, and getRoot returns the outer ConstraintLayout given to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.view.widget.GlassView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

/**
 * The medal share dialog (dialog_medal_share).
 */
public final class DialogMedalShareBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout cl;
    public final ConstraintLayout clFooter;
    public final GlassView gv;
    public final ImageView iv;
    public final ImageView ivSave;
    public final ImageView ivShare;
    public final SpringLayout sl;
    public final TextView tvGetTime;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    public DialogMedalShareBinding(ConstraintLayout root, ConstraintLayout cl, ConstraintLayout clFooter, GlassView gv, ImageView iv, ImageView ivSave, ImageView ivShare, SpringLayout sl, TextView tvGetTime, TextView tvSubtitle, TextView tvTitle) {
        this.root = root;
        this.cl = cl;
        this.clFooter = clFooter;
        this.gv = gv;
        this.iv = iv;
        this.ivSave = ivSave;
        this.ivShare = ivShare;
        this.sl = sl;
        this.tvGetTime = tvGetTime;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    public static DialogMedalShareBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not turned into LayoutParams, and
        // attachToRoot false returns the root unattached for the dialog to host.
        return bind(inflater.inflate(R.layout.dialog_medal_share, null, false));
    }

    /**
     * Every view must exist; a missing one throws NullPointerException naming its id.
     */
    public static DialogMedalShareBinding bind(View view) {
        // findChildViewById searches the views below the given root; an absent id gives null
        // rather than throwing, and the check below turns that null into an error.
        ConstraintLayout cl = ViewBindings.findChildViewById(view, R.id.cl);
        if (cl == null) {
            return missing(view, R.id.cl);
        }
        ConstraintLayout clFooter = ViewBindings.findChildViewById(view, R.id.cl_footer);
        if (clFooter == null) {
            return missing(view, R.id.cl_footer);
        }
        GlassView gv = ViewBindings.findChildViewById(view, R.id.gv);
        if (gv == null) {
            return missing(view, R.id.gv);
        }
        ImageView iv = ViewBindings.findChildViewById(view, R.id.iv);
        if (iv == null) {
            return missing(view, R.id.iv);
        }
        ImageView ivSave = ViewBindings.findChildViewById(view, R.id.iv_save);
        if (ivSave == null) {
            return missing(view, R.id.iv_save);
        }
        ImageView ivShare = ViewBindings.findChildViewById(view, R.id.iv_share);
        if (ivShare == null) {
            return missing(view, R.id.iv_share);
        }
        SpringLayout sl = ViewBindings.findChildViewById(view, R.id.sl);
        if (sl == null) {
            return missing(view, R.id.sl);
        }
        TextView tvGetTime = ViewBindings.findChildViewById(view, R.id.tv_get_time);
        if (tvGetTime == null) {
            return missing(view, R.id.tv_get_time);
        }
        TextView tvSubtitle = ViewBindings.findChildViewById(view, R.id.tv_subtitle);
        if (tvSubtitle == null) {
            return missing(view, R.id.tv_subtitle);
        }
        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
        if (tvTitle == null) {
            return missing(view, R.id.tv_title);
        }
        // Reached only when all ten lookups succeeded; the unchecked cast throws
        // ClassCastException if the layout root is not a ConstraintLayout.
        return new DialogMedalShareBinding((ConstraintLayout) view, cl, clFooter, gv, iv, ivSave, ivShare, sl, tvGetTime, tvSubtitle, tvTitle);
    }

    private static DialogMedalShareBinding missing(View view, int id) {
        // Always throws, so the binding return type is never used; it exists so each check can end
        // bind with return. getResourceName itself throws if the id is unknown to the view's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
