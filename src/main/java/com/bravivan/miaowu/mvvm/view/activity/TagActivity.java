/*
 * Shows the stored tags in a searchable list and reloads them when tags change elsewhere. initData
 * wires the buttons and launches TagLoadCoroutine on IO, which reads every tag into the tags field
 * and then launches TagInitCoroutine on Main. refreshList filters tags by the search text and
 * passes the matches to the adapter, and onEvent repeats the load for three event codes. b
 * inflates the layout into ActivityTagBinding, checking each required view, and e opens
 * TagEditActivity for a tapped tag.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import adapter.TagAdapter;
import app.binding.ActivityTagBinding;
import app.binding.ImageTextBinding;
import app.ui.BaseActivity;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;
import com.melvitix.tools.event.BaseEvent;
import com.melvitix.tools.utils.ActivityUtils;
import com.melvitix.tools.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * 标签管理: every tag, filtered by the search field; a tap opens the tag for editing.
 */
public final class TagActivity extends BaseActivity<ActivityTagBinding> {

    /**
     * The layout is inflated through b the first time inflateBinding reads this Lazy, and the same
     * binding is returned every time after that.
     */
    public final Lazy<ActivityTagBinding> binding = viewBindingLazy(b.INSTANCE);
    public TagAdapter adapter;
    /** Every stored tag, as last loaded. */
    public List<FocusTypeBean> tags = new ArrayList<>();

    @Override
    public ActivityTagBinding inflateBinding() {
        return binding.getValue();
    }

    @Override
    public void initViews() {
        adapter = new TagAdapter(this);
        // e is a single shared instance with no fields, so every activity can use the same one.
        adapter.itemClickListener = e.INSTANCE;
        inflateBinding().rv.setLayoutManager(new LinearLayoutManager(this));
        inflateBinding().rv.setAdapter(adapter);
        // Searching filters on every change of the text.
        TextViewKt.doAfterTextChanged(inflateBinding().et, text -> {
            refreshList();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void initData() {
        inflateBinding().ivBack.setOnClickListener(this);
        inflateBinding().ivClean.setOnClickListener(this);
        inflateBinding().tvAdd.setOnClickListener(this);
        // Tags are read off the main thread, and refreshList sees an empty list until the load has
        // replaced the field.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TagLoadCoroutine(this, null));
    }

    /**
     * Shows the tags whose names contain the search text, the text highlighted in each.
     */
    public final void refreshList() {
        String keyword = inflateBinding().et.getText().toString();
        List<FocusTypeBean> shown = new ArrayList<>();
        for (FocusTypeBean tag : tags) {
            // contains is case-sensitive, and an empty keyword keeps every tag.
            if (tag.getName().contains(keyword)) {
                shown.add(tag);
            }
        }
        adapter.keyword = keyword;
        adapter.updateData(shown, null);
    }

    @Override
    public void onClick(View view) {
        // A null view becomes 0, which matches no id.
        int id = view == null ? 0 : view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_clean) {
            inflateBinding().et.setText("");
        } else if (id == R.id.tv_add) {
            startActivity(new Intent(this, TagAddActivity.class));
        }
    }

    @Override
    public void onEvent(BaseEvent<Object> event) {
        // A null event throws here, before any code is tested.
        Intrinsics.checkNotNullParameter(event, "event");
        // A tag added, edited or deleted elsewhere: load the list again.
        if (event.code == 1003 || event.code == 1004 || event.code == 1005) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TagLoadCoroutine(this, null));
        }
    }

    /* compiled from: TagActivity.kt */
    // Reads every tag from the database, then refreshes the list on the main thread.
    public static final class TagLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public final TagActivity activity;
        /**
         * scope holds the CoroutineScope given to create, and invokeSuspend later launches the
         * Main step in it.
         */
        public Object scope;

        public TagLoadCoroutine(TagActivity activity, Continuation<? super TagLoadCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.activity = activity;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            // create makes a new instance for each start, passing on the activity and keeping the
            // scope it was started in.
            TagLoadCoroutine coroutine = new TagLoadCoroutine(activity, (Continuation) continuation);
            coroutine.scope = value;
            return (Continuation<Unit>) (Continuation) coroutine;
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            // invoke builds a fresh coroutine and runs its body at once, with Unit as the resumed
            // value.
            return ((TagLoadCoroutine) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // If the coroutine was resumed with a failure, this rethrows it before the database is
            // touched.
            ResultKt.throwOnFailure(result);
            // The whole list is swapped in a single assignment rather than edited in place.
            activity.tags = AppDatabase.db.focusTypeDao().getAll();
            // Launched in this coroutine's scope, the Main step runs as its child and is cancelled
            // along with lifecycleScope.
            BuildersKt.launch((CoroutineScope) scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new TagInitCoroutine(activity, null));
            return Unit.INSTANCE;
        }
    }

    /* compiled from: TagActivity.kt */
    public static final class b extends FunctionReferenceImpl implements Function1 {

        /**
         * One shared instance serves as the inflate function that viewBindingLazy is given.
         */
        public static final b INSTANCE = new b();

        public b() {
            // Arity 1, and the strings name ActivityTagBinding.inflate as the function this
            // reference stands for.
            super(1, ActivityTagBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/ActivityTagBinding;", 0);
        }

        @Override
        public final Object invoke(Object obj) {
            LayoutInflater layoutInflater = (LayoutInflater) obj;
            Intrinsics.checkNotNullParameter(layoutInflater, "p0");
            // Inflated from R.layout.activity_tag with no parent. Each required view is checked in
            // order, and missingId tracks the current one.
            View inflate = layoutInflater.inflate(R.layout.activity_tag, null, false);
            // For example, if et is missing, missingId has already moved to et when its null test
            // fails, so the message names et, not cl.
            int missingId = R.id.cl;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl);
            if (constraintLayout != null) {
                missingId = R.id.et;
                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.et);
                if (editText != null) {
                    missingId = R.id.iv_back;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back);
                    if (imageView != null) {
                        missingId = R.id.iv_clean;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_clean);
                        if (imageView2 != null) {
                            missingId = R.id.rv;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv);
                            if (recyclerView != null) {
                                missingId = R.id.tb;
                                // tb, R.id.v and v_dash are only checked for presence. They are not
                                // kept in ActivityTagBinding.
                                if (((TitleBar) ViewBindings.findChildViewById(inflate, R.id.tb)) != null) {
                                    missingId = R.id.tv_add;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_add);
                                    if (textView != null) {
                                        missingId = R.id.tv_dash;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_dash);
                                        if (textView2 != null) {
                                            missingId = R.id.v;
                                            if (ViewBindings.findChildViewById(inflate, R.id.v) != null) {
                                                missingId = R.id.v_dash;
                                                if (ViewBindings.findChildViewById(inflate, R.id.v_dash) != null) {
                                                    // Argument order must match the ActivityTagBinding
                                                    // constructor. The layout root must be a
                                                    // ConstraintLayout or the cast fails.
                                                    return new ActivityTagBinding((ConstraintLayout) inflate, constraintLayout, editText, imageView, imageView2, recyclerView, textView, textView2);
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
            // Only reached when a lookup returned null. The message names the first absent view.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }

    /* compiled from: TagActivity.kt */
    public static final class e extends Lambda<Unit> implements Function4<View, ImageTextBinding, FocusTypeBean, Integer, Unit> {

        /**
         * Item click handler for tag rows. The view and position arguments are unused apart from
         * unboxing.
         */
        public static final e INSTANCE = new e();

        /**
         * Arity 4 matches the view, binding, data and position arguments.
         */
        public e() {
            super(4);
        }

        @Override
        public final Unit invoke(View view, ImageTextBinding imageTextBinding, FocusTypeBean focusTypeBean, Integer num) {
            FocusTypeBean focusTypeBean2 = focusTypeBean;
            // A null position throws NullPointerException here.
            num.intValue();
            Intrinsics.checkNotNullParameter(imageTextBinding, "binding");
            Intrinsics.checkNotNullParameter(focusTypeBean2, "data");
            Long id = focusTypeBean2.getId();
            // An item whose id is exactly 0 opens nothing. A null id still opens TagEditActivity with
            // the bean under the key "bean".
            if (id == null || id.longValue() != 0) {
                Bundle bundle = new Bundle();
                // putParcelable needs FocusTypeBean to be Parcelable, and the whole bean travels
                // in the extras.
                bundle.putParcelable("bean", focusTypeBean2);
                ActivityUtils activityUtils = ActivityUtils.INSTANCE;
                // The editor is started from ActivityUtils' current activity rather than from the
                // clicked view's context.
                Context currentActivity = activityUtils.getCurrentActivity();
                // With no current activity, the click is dropped without starting anything.
                if (currentActivity != null) {
                    Intent intent = new Intent(currentActivity, TagEditActivity.class);
                    intent.putExtras(bundle);
                    currentActivity.startActivity(intent);
                }
            }
            return Unit.INSTANCE;
        }
    }
}
