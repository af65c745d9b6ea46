/*
 * Shows medals in three tabbed pages, each a MedalFragment built with index 0, 1 or 2, above a
 * count of gained medals. The view binding comes from the lazy field, which inflates the layout
 * through b, and inflateBinding is the shown way to reach it. Setup starts two IO coroutines.
 * MedalWearCoroutine is launched again whenever an event with code 1001 arrives. InitCoroutine
 * counts gained medals and hands the number to MedalCountCoroutine on the main thread for display.
 * Nothing orders these two IO coroutines relative to each other.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melvitix.tools.widget.TitleBar;
import com.bravivan.miaowu.mvvm.view.widget.AntonRegularTextView;
import com.melvitix.tools.utils.StatusBarUtils;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.app.room.AppDatabase;
import app.ui.BaseActivity;
import com.melvitix.tools.event.BaseEvent;
import java.util.ArrayList;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import app.binding.MainBinding;
import app.coroutines.MedalWearCoroutine;
import app.fragment.MedalFragment;

/* compiled from: MedalActivity.kt */
public final class MedalActivity extends BaseActivity<MainBinding> {

    /**
     * Built from b.INSTANCE. The layout is inflated on the first getValue, and later calls return
     * that same binding.
     */
    public final Lazy bindingLazy = viewBindingLazy(b.INSTANCE);
    /**
     * Tab labels, looked up by tab position. This list must stay at least as long as fragments, or
     * labelling a tab throws.
     */
    public final ArrayList titles = (ArrayList) CollectionsKt.arrayListOf(new String[]{"猫钟", "喵呜", "喵龄"});
    /**
     * One page per tab. Each MedalFragment gets its own position, 0, 1 or 2.
     */
    public final ArrayList fragments = (ArrayList) CollectionsKt.arrayListOf(new Fragment[]{new MedalFragment(0), new MedalFragment(1), new MedalFragment(2)});
    /**
     * Hosted by this activity. It receives the fragments list at the end of initViews.
     */
    public final MedalPagerAdapter adapter = new MedalPagerAdapter(this);

    @Override
    public void onClick(View view) {
        // A null view maps to null, so the id check below fails and nothing happens.
        Integer valueOf = view == null ? null : Integer.valueOf(view.getId());
        // Only a view with id iv_back finishes the activity; taps on any other view are ignored.
        if (valueOf != null && valueOf.intValue() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public final void onEvent(BaseEvent<Object> busEvent) {
        Intrinsics.checkNotNullParameter(busEvent, "event");
        // Every event code except 1001 is ignored.
        final int eventCode = busEvent.code;
        if (eventCode == 1001) {
            // Runs the same MedalWearCoroutine as initViews, this time on IO, so the wear display
            // is rebuilt after the event.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MedalWearCoroutine(this, null));
        }
    }

    @Override
    public final void initViews() {
        StatusBarUtils.INSTANCE.setStatusBarLight(this, false);
        // Both launches return at once. Their database reads then run concurrently on IO, in no
        // fixed order.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MedalWearCoroutine(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InitCoroutine(null));
        inflateBinding().viewPager.setAdapter(this.adapter);
        // fragments.size() - 1 is 2 here, so from any page the other two stay created and all
        // three pages remain alive.
        inflateBinding().viewPager.setOffscreenPageLimit(this.fragments.size() - 1);
        TabLayout tabLayout = inflateBinding().tabLayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.tl");
        ViewPager2 viewPager2 = inflateBinding().viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.vp");
        // attach rejects a pager that has no adapter, which is why setAdapter comes first. The
        // mediator calls TabTitleLambda with each tab and its position to set the label.
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> new TabTitleLambda().invoke(tab, position)).attach();
        this.adapter.setItems(this.fragments);
    }

    @Override
    public final void initData() {
        // Sends taps on imageTwo to onClick, which acts only when the tapped view's id is iv_back.
        inflateBinding().imageTwo.setOnClickListener(this);
    }

    @Override
    public final MainBinding inflateBinding() {
        // Every call goes through the lazy field, so the first call inflates the layout and later
        // calls reuse that binding.
        return (MainBinding) this.bindingLazy.getValue();
    }

    /* compiled from: MedalActivity.kt */
    @DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.MedalActivity$init$1", f = "MedalActivity.kt", l = {}, m = "invokeSuspend")
    public final class InitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        // The scope handed to create. The count display is launched as a child of it.
        public Object coroutineScope;

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            // Runs on the IO dispatcher chosen in initViews, so the database query stays off the
            // main thread.
            CoroutineScope scope = (CoroutineScope) this.coroutineScope;
            AppDatabase appDatabase = AppDatabase.db;
            // AppDatabase.db must be set before this runs; otherwise an
            // UninitializedPropertyAccessException naming db is thrown.
            if (appDatabase != null) {
                int medalCount = appDatabase.medalDao().countGained();
                // Moves to the main dispatcher to touch views, passing the count by value. For
                // example, 4 gained medals leads to "4" being shown.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new MedalCountCoroutine(MedalActivity.this, medalCount, null));
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("db");
            // Never reached, because the call above always throws.
            throw null;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Each call makes a fresh instance through create, so every run has its own scope
            // field. Because the body never suspends, it finishes within this call.
            InitCoroutine initCoroutine = (InitCoroutine) (Continuation) create(obj, (Continuation) obj2);
            Unit unit = Unit.INSTANCE;
            initCoroutine.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            InitCoroutine initCoroutine = new InitCoroutine((Continuation) continuation);
            // Stores the incoming scope so that invokeSuspend can launch the child coroutine in
            // it.
            initCoroutine.coroutineScope = obj;
            return (Continuation<Unit>) (Continuation) initCoroutine;
        }

        public InitCoroutine(Continuation<? super InitCoroutine> continuation) {
            super(2, (Continuation) continuation);
        }
    }

    /* compiled from: MedalActivity.kt */
    public final class TabTitleLambda extends Lambda implements Function2 {
        public TabTitleLambda() {
            super(2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            TabLayout.Tab tab = (TabLayout.Tab) obj;
            // The position arrives boxed as a Number and is unboxed to index titles.
            int intValue = ((Number) obj2).intValue();
            Intrinsics.checkNotNullParameter(tab, "tab");
            // For example, position 1 gets the second title. A position of 3 or more would make
            // get throw IndexOutOfBoundsException.
            tab.setText((CharSequence) MedalActivity.this.titles.get(intValue));
            return Unit.INSTANCE;
        }
    }

    /* compiled from: MedalActivity.kt */
    public static final class b extends FunctionReferenceImpl implements Function1 {

        /**
         * A single shared instance, passed to viewBindingLazy when the binding field is set up.
         */
        public static final b INSTANCE = new b();

        public b() {
            // Records arity one and the inflate signature that this reference reports; the work
            // itself is done in invoke below.
            super(1, MainBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/ActivityMedalBinding;", 0);
        }

        @Override
        public final Object invoke(Object obj) {
            LayoutInflater layoutInflater = (LayoutInflater) obj;
            Intrinsics.checkNotNullParameter(layoutInflater, "p0");
            // Inflated with no parent and attachToRoot false, so the caller decides where the root
            // view goes.
            View inflate = layoutInflater.inflate(R.layout.activity_medal, null, false);
            // missingId is reassigned before each lookup, so when a lookup returns null it still
            // holds that view's id. For example, if tv_count is absent, the nested checks stop
            // there and the exception names tv_count.
            int missingId = R.id.g;
            Group group = (Group) ViewBindings.findChildViewById(inflate, R.id.g);
            if (group != null) {
                missingId = R.id.iv;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv);
                if (imageView != null) {
                    missingId = R.id.iv_back;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back);
                    if (imageView2 != null) {
                        missingId = R.id.iv_leaf_left;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_leaf_left);
                        if (imageView3 != null) {
                            missingId = R.id.iv_leaf_right;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_leaf_right);
                            if (imageView4 != null) {
                                missingId = R.id.tb;
                                // tb, tv_wear and v must exist for inflation to succeed, even
                                // though none of them is passed to the binding.
                                if (((TitleBar) ViewBindings.findChildViewById(inflate, R.id.tb)) != null) {
                                    missingId = R.id.tl;
                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tl);
                                    if (tabLayout != null) {
                                        missingId = R.id.tv_count;
                                        AntonRegularTextView antonRegularTextView = (AntonRegularTextView) ViewBindings.findChildViewById(inflate, R.id.tv_count);
                                        if (antonRegularTextView != null) {
                                            missingId = R.id.tv_subtitle;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_subtitle);
                                            if (textView != null) {
                                                missingId = R.id.tv_title;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                                                if (textView2 != null) {
                                                    missingId = R.id.tv_wear;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_wear)) != null) {
                                                        missingId = R.id.tv_wear_null;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_wear_null);
                                                        if (textView3 != null) {
                                                            missingId = R.id.v;
                                                            if (ViewBindings.findChildViewById(inflate, R.id.v) != null) {
                                                                missingId = R.id.vp;
                                                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.vp);
                                                                if (viewPager2 != null) {
                                                                    // The root is cast to ConstraintLayout, so the
                                                                    // layout's top element must be one, or a
                                                                    // ClassCastException follows.
                                                                    return new MainBinding((ConstraintLayout) inflate, group, imageView, imageView2, tabLayout, antonRegularTextView, textView, textView2, textView3, viewPager2);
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
                        }
                    }
                }
            }
            // Reached only after a failed lookup. The message carries the full resource name of
            // the first missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }
}
