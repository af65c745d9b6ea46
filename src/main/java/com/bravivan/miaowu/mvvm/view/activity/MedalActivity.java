package com.bravivan.miaowu.mvvm.view.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.engine.k1_2;
import com.google.android.material.tabs.TabLayout;
import com.melvitix.tools.utils.StatusBarUtils;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.app.room.AppDatabase;
import app.ui.BaseActivity;
import com.melvitix.tools.event.BaseEvent;
import java.util.ArrayList;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import app.binding.MainBinding;
import app.coroutines.MedalWearCoroutine;
import app.fragment.MedalFragment;

/* compiled from: MedalActivity.kt */
public final class MedalActivity extends BaseActivity<MainBinding> {

    public final Lazy bindingLazy = viewBindingLazy(MedalActivity$b.INSTANCE);
    /**
     * Tab titles by position. TabTitleLambda reads them by page index, so this list must keep the
     * same order and length as fragments.
     */
    public final ArrayList titles = (ArrayList) r.d_2.D(new String[]{"猫钟", "喵呜", "喵龄"});
    /**
     * One MedalFragment per tab, built with indexes 0 to 2 so that each lines up with the title at
     * the same position.
     */
    public final ArrayList fragments = (ArrayList) r.d_2.D(new Fragment[]{new MedalFragment(0), new MedalFragment(1), new MedalFragment(2)});
    public final MedalPagerAdapter adapter = new MedalPagerAdapter(this);

    @Override
    public void onClick(View view) {
        // A null view gives null here, so the id check below is skipped instead of throwing.
        Integer valueOf = view == null ? null : Integer.valueOf(view.getId());
        if (valueOf != null && valueOf.intValue() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public final void onEvent(BaseEvent<Object> busEvent) {
        m4.i_2.e(busEvent, "event");
        final int eventCode = busEvent.code;
        // Only code 1001 is handled. It reruns MedalWearCoroutine, the same work init starts.
        // Every other code is ignored.
        if (eventCode == 1001) {
            f2.i_2.f(r.d_2.v(this), u4.c0_2.b, new MedalWearCoroutine(this, null), 2);
        }
    }

    @Override
    public final void init() {
        StatusBarUtils.INSTANCE.setStatusBarLight(this, false);
        // MedalWearCoroutine runs once on start and again on every 1001 event in onEvent.
        f2.i_2.f(r.d_2.v(this), u4.c0_2.b, new MedalWearCoroutine(this, null), 2);
        f2.i_2.f(r.d_2.v(this), u4.c0_2.b, new InitCoroutine(null), 2);
        inflateBinding().viewPager.setAdapter(this.adapter);
        // Keeps every page except the current one alive. With three fragments the limit is 2. A
        // single fragment would give 0, which ViewPager2 rejects.
        inflateBinding().viewPager.setOffscreenPageLimit(this.fragments.size() - 1);
        r.d_2 tabHelper = r.d_2.e;
        TabLayout tabLayout = inflateBinding().tabLayout;
        m4.i_2.d(tabLayout, "binding.tl");
        ViewPager2 viewPager2 = inflateBinding().viewPager;
        m4.i_2.d(viewPager2, "binding.vp");
        // Each tab's text comes from titles at the tab's position, through TabTitleLambda.
        tabHelper.L(tabLayout, viewPager2, new TabTitleLambda());
        this.adapter.setFragments(this.fragments);
    }

    @Override
    public final void initData() {
        // onClick only finishes the activity when the clicked view's id is R.id.iv_back. Any other
        // id does nothing.
        inflateBinding().imageTwo.setOnClickListener(this);
    }

    @Override
    public final MainBinding inflateBinding() {
        // bindingLazy creates the binding once, so the repeated inflateBinding calls in init all
        // return the same instance.
        return (MainBinding) this.bindingLazy.getValue();
    }

    /* compiled from: MedalActivity.kt */
    @DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.activity.MedalActivity$init$1", f = "MedalActivity.kt", l = {}, m = "invokeSuspend")
    public final class InitCoroutine extends h4.h_2 implements Function2 {
        public Object coroutineScope;

        @Override
        public final Object i(Object obj) {
            // Reads the stored medal count and hands it to MedalCountCoroutine, which writes it
            // into the binding.
            k1_2.s(obj);
            CoroutineScope scope = (CoroutineScope) this.coroutineScope;
            AppDatabase appDatabase = AppDatabase.instance;
            if (appDatabase != null) {
                int medalCount = appDatabase.medalDao().count();
                f2.i_2.f(scope, w4.h_2.a, new MedalCountCoroutine(MedalActivity.this, medalCount, null), 2);
                return Unit.INSTANCE;
            }
            // A null AppDatabase.instance never returns normally, because the throw below ends the
            // method.
            m4.i_2.n("db");
            throw null;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Builds a fresh InitCoroutine bound to the given scope and runs it once with Unit.
            InitCoroutine initCoroutine = (InitCoroutine) (Continuation) a(obj, (Continuation) obj2);
            Unit unit = Unit.INSTANCE;
            initCoroutine.i(unit);
            return unit;
        }

        @Override
        public final Continuation<Unit> a(Object obj, Continuation<?> continuation) {
            // Every call makes a new instance and stores obj as the scope that i reads later.
            InitCoroutine initCoroutine = new InitCoroutine((Continuation) continuation);
            initCoroutine.coroutineScope = obj;
            return (Continuation<Unit>) (Continuation) initCoroutine;
        }

        public InitCoroutine(Continuation<? super InitCoroutine> continuation) {
            super(continuation);
        }
    }

    /* compiled from: MedalActivity.kt */
    public final class TabTitleLambda extends Lambda implements Function2 {
        public TabTitleLambda() {
            super(2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // obj2 is the tab position and indexes titles. A position at or past titles' size
            // throws IndexOutOfBoundsException.
            TabLayout.Tab tab = (TabLayout.Tab) obj;
            int intValue = ((Number) obj2).intValue();
            m4.i_2.e(tab, "tab");
            tab.a((CharSequence) MedalActivity.this.titles.get(intValue));
            return Unit.INSTANCE;
        }
    }
}
