/*
 * Holds the views of the focusing screen as final fields that the constructor sets once and
 * nothing reassigns. There is no inflate or bind here, so whoever builds it must look up every
 * view first and pass them in the constructor's order; getRoot then returns that root so it can
 * become the activity's content.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.bravivan.miaowu.mvvm.view.widget.AntonRegularTextView;
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.CatSpineView;

/**
 * The focusing screen (activity_focusing); FocusingBindingInflater builds it.
 */
public final class ActivityFocusingBinding implements ViewBinding {

    public final ConstraintLayout root;
    /**
     * A ConstraintLayout Group changes the visibility of all the views it references at once, so
     * showing or hiding it affects several views together.
     */
    public final Group group;
    public final ImageView iv;
    public final ImageView ivAppWhiteList;
    public final ImageView ivOrientation;
    public final ImageView ivStop;
    public final ImageView ivWhiteNoise;
    public final CatSpineView sv;
    public final TextView tv;
    public final TextView tvPause;
    public final TextView tvPauseCount;
    public final TextView tvPauseTime;
    public final AntonRegularTextView tvTime;

    /**
     * Takes the views as given, with no null checks; a null argument is stored and only fails
     * later, where that field is used.
     */
    public ActivityFocusingBinding(ConstraintLayout root, Group group, ImageView iv, ImageView ivAppWhiteList, ImageView ivOrientation, ImageView ivStop, ImageView ivWhiteNoise, CatSpineView sv, TextView tv, TextView tvPause, TextView tvPauseCount, TextView tvPauseTime, AntonRegularTextView tvTime) {
        this.root = root;
        this.group = group;
        this.iv = iv;
        this.ivAppWhiteList = ivAppWhiteList;
        this.ivOrientation = ivOrientation;
        this.ivStop = ivStop;
        this.ivWhiteNoise = ivWhiteNoise;
        this.sv = sv;
        this.tv = tv;
        this.tvPause = tvPause;
        this.tvPauseCount = tvPauseCount;
        this.tvPauseTime = tvPauseTime;
        this.tvTime = tvTime;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
