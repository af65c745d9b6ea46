/*
 * LiveData observer whose onChanged acts by kind, casting both target and value to the types that
 * kind expects. Kind 0 stores a non-null app list on FocusAppWhiteListActivity and refreshes it.
 * Kind 1 forwards an Integer to a Function1. Every other kind pushes four show items from a map
 * onto each SpineView2 of a CatSpineView.
 */
package app.coroutines;

import androidx.lifecycle.Observer;

import com.bravivan.miaowu.mvvm.view.widget.spine.Spine;
import spine.SpineView2;
import com.bravivan.miaowu.mvvm.model.bean.ShowBean;
import com.bravivan.miaowu.mvvm.view.activity.FocusAppWhiteListActivity;
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.CatSpineView;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LiveDataObserver implements Observer {
    public final int kind;
    /**
     * Must match kind: FocusAppWhiteListActivity for 0, Function1 for 1, and CatSpineView
     * otherwise, or onChanged throws ClassCastException.
     */
    public final Object target;

    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                FocusAppWhiteListActivity focusAppWhiteListActivity = (FocusAppWhiteListActivity) this.target;
                List list = (List) obj;
                // A null list is ignored, which keeps the previous appList and skips the refresh.
                if (list != null) {
                    focusAppWhiteListActivity.appList = list;
                    focusAppWhiteListActivity.updateList();
                    return;
                }
                return;
            case 1:
                Function1 observer = (Function1) this.target;
                Integer num = (Integer) obj;
                // The value is passed as is, so a null Integer reaches the function.
                observer.invoke(num);
                return;
            default:
                CatSpineView catSpineView = (CatSpineView) this.target;
                Map map = (Map) obj;
                Iterator it = catSpineView.getSpines().iterator();
                while (it.hasNext()) {
                    Spine boneFactory = (Spine) it.next();
                    SpineView2 spineBaseView = boneFactory instanceof SpineView2 ? (SpineView2) boneFactory : null;
                    // Spines that are not a SpineView2 are skipped.
                    if (spineBaseView != null) {
                        // map keys 0..3 are the show slots applied to each cat spine
                        spineBaseView.hatBean = (ShowBean) map.get(0);
                        spineBaseView.necklaceBean = (ShowBean) map.get(1);
                        spineBaseView.faceBean = (ShowBean) map.get(2);
                        spineBaseView.bowBean = (ShowBean) map.get(3);
                        // The lookups box 0..3 to Integer keys, and a missing key gives null. For
                        // example, a map holding only 0 and 2 leaves necklaceBean and bowBean null
                        // before updateShow.
                        spineBaseView.updateShow();
                    }
                }
                return;
        }
    }
}
