/*
 * Inflates the tag-list layout without a parent and wraps it in a TabListBinding holding the root,
 * recycler view and tab layout; FocusTagFragment hands INSTANCE to lazyBinding.
 */
package app.fragment;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.binding.TabListBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final FragmentBindingInflater INSTANCE = new FragmentBindingInflater();

    public FragmentBindingInflater() {
        // Arity 1 matches invoke's single LayoutInflater argument; the owner, name and signature
        // label this function reference.
        super(1, TabListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/FragmentFocusTag0Binding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        LayoutInflater p0 = (LayoutInflater) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        View view = p0.inflate(com.bravivan.miaowu.R.layout.fragment_focus_tag_0, null, false);
        // id always holds the view being looked up, so when a lookup fails the exception names
        // that view; e.g. rv found but tl missing leaves id at tl.
        int id = com.bravivan.miaowu.R.id.rv;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, com.bravivan.miaowu.R.id.rv);
        if (recyclerView != null) {
            id = com.bravivan.miaowu.R.id.tl;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, com.bravivan.miaowu.R.id.tl);
            if (tabLayout != null) {
                id = com.bravivan.miaowu.R.id.tv;
                // tv must exist in the layout but is not kept in the binding.
                if ((TextView) ViewBindings.findChildViewById(view, com.bravivan.miaowu.R.id.tv) != null) {
                    return new TabListBinding((ConstraintLayout) view, recyclerView, tabLayout);
                }
            }
        }
        // Reached when any of the three views is missing; the resource name makes the error point
        // at the exact view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
