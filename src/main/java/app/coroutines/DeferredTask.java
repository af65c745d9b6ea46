/*
 * Runnable that does one of two deferred jobs, chosen by which constructor built it. Built with a
 * list and a FocusSuccessActivity (kind 0), it shows a FocusSuccessDialog with that list through
 * the activity's support fragment manager. Built with a ScrollSelectorView and a list (kind 1), it
 * calls ScrollSelectorView.set$lambda$0 with that view and list.
 */
package app.coroutines;

import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import app.share.dialog.FocusSuccessDialog;
import app.ui.BaseDialogFragment;
import com.bravivan.miaowu.databinding.DialogFocusSuccessMedalBinding;
import com.bravivan.miaowu.mvvm.view.activity.FocusSuccessActivity;
import com.bravivan.miaowu.mvvm.view.activity.FocusSuccessRootViewLambda;
import com.bravivan.miaowu.mvvm.view.widget.ScrollSelectorView;

import java.util.List;

public final class DeferredTask implements Runnable {
    public final int kind;
    /**
     * Typed as KeyEvent.Callback, a type common to both targets. run casts it back by kind, and
     * because each constructor sets kind and target together, the cast always matches.
     */
    public final KeyEvent.Callback target;
    public final List items;

    public DeferredTask(ScrollSelectorView scrollSelectorView, List list) {
        this.kind = 1;
        this.target = scrollSelectorView;
        this.items = list;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                List list = this.items;
                FocusSuccessActivity focusSuccessActivity = (FocusSuccessActivity) this.target;
                BaseDialogFragment<DialogFocusSuccessMedalBinding> focusSuccessDialog = new FocusSuccessDialog(list, new FocusSuccessRootViewLambda(focusSuccessActivity));
                FragmentManager fragmentManager = focusSuccessActivity.getSupportFragmentManager();
                focusSuccessDialog.showSafely(fragmentManager);
                return;
            default:
                ScrollSelectorView.set$lambda$0((ScrollSelectorView) this.target, this.items);
                return;
        }
    }

    public DeferredTask(List list, FocusSuccessActivity focusSuccessActivity) {
        this.kind = 0;
        this.items = list;
        this.target = focusSuccessActivity;
    }
}
