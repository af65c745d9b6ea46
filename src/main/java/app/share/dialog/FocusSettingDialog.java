package app.share.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.p_2;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.FocusTagBinding;
import app.fragment.FocusLockFragment;
import app.fragment.FocusTagFragment;
import app.fragment.RecyclerViewProvider;
import app.ui.FragmentListAdapter;
import app.widget.helpers.SlidingPanelView;
import com.google.android.material.tabs.TabLayout;
import com.melvitix.tools.utils.ViewUtils;
import com.bravivan.miaowu.app.focus.FocusUtils;
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-page settings dialog: focus settings and lock settings in a ViewPager2 with tabs. Save
 * stores both pages' choices and hides the dialog.
 */
public final class FocusSettingDialog extends BaseBindingDialog<FocusTagBinding> {
   public final c4.f_2 focusConfigHolder;
   public final FocusTagBindingInflater inflater;
   public final c4.f_2 lockConfigHolder;
   public final l4.a_2<View> maskViewProvider;
   public final ArrayList tabTitles;

   public FocusSettingDialog(l4.a_2<? extends View> maskViewProvider) {
      this.maskViewProvider = (l4.a_2<View>)maskViewProvider;
      this.inflater = FocusTagBindingInflater.INSTANCE;
      // Titles are read by page position, so this order must match the fragment order given to the
      // adapter.
      this.tabTitles = (ArrayList)r.d_2.D(new String[]{"专注设置", "锁机设置"});
      this.focusConfigHolder = new c4.f_2<>(FocusConfigFactory.INSTANCE);
      this.lockConfigHolder = new c4.f_2<>(FocusLockConfigFactory.INSTANCE);
   }

   @Override
   public l4.l_2<LayoutInflater, FocusTagBinding> bindingInflater() {
      return this.inflater;
   }

   /**
    * Pager, touch filter and save all reach the focus page through focusConfigHolder rather than
    * keeping their own reference.
    */
   public final FocusTagFragment getFocusConfig() {
      return (FocusTagFragment)this.focusConfigHolder.getValue();
   }

   @Override
   public void initData() {
      this.getBinding().tvSave.setOnClickListener(this);
   }

   @Override
   public void initViews() {
      SlidingPanelView panelView = this.dialogView;
      if (panelView != null) {
         ImageView mask = panelView.getMask();
         if (mask != null) {
            // Blurred, darkened snapshot of the view behind the dialog
            Bitmap bitmap = ViewUtils.INSTANCE.createBitmap(this.maskViewProvider.b());
            // A null snapshot is passed to the request as is, and the mask is still set as the
            // target.
            if (bitmap == null) {
               bitmap = null;
            } else {
               (new Canvas(bitmap)).drawColor(w.a_2.b(this.V(), com.bravivan.miaowu.R.color.transparent_black_40));
            }

            Context context = mask.getContext();
            f1.f_2 imageLoader = r.d_2.z(context);
            Context builderContext = mask.getContext();
            o1.h_2.a_2 request = new o1.h_2.a_2(builderContext);
            request.c = bitmap;
            request.b(mask);
            r1.b_2[] transformations = new r1.b_2[1];
            Context blurContext = this.V();
            transformations[0] = new r1.a_2(blurContext);
            request.c(transformations);
            imageLoader.a(request.a());
         }
      }

      SlidingPanelView touchPanel = this.dialogView;
      if (touchPanel != null) {
         // Views whose touches the sliding panel must not intercept
         final class IgnoreTouchViewsProvider extends m4.j_2 implements l4.a_2 {
            public IgnoreTouchViewsProvider() {
               super(0);
            }

            @Override
            public final Object b() {
               ArrayList list = new ArrayList<>();
               // Read on each call, so the list reflects the fragment's current provider. It is
               // empty while the provider is null.
               RecyclerViewProvider provider = FocusSettingDialog.this.getFocusConfig().viewsProvider;
               if (provider != null) {
                  list.addAll((List)provider.b());
               }

               return list;
            }
         }
         touchPanel.setIgnoreTouchView(new IgnoreTouchViewsProvider());
      }

      p_2 activity = this.U();
      FragmentListAdapter adapter = new FocusPagerAdapter(activity);
      // Position 0 is the focus page and position 1 is the lock page, matching tabTitles.
      adapter.setItems(r.d_2.D(new androidx.fragment.app.m_2[]{this.getFocusConfig(), (FocusLockFragment)this.lockConfigHolder.getValue()}));
      this.getBinding().viewPager.setAdapter(adapter);
      r.d_2 tabHelper = r.d_2.e;
      TabLayout tabLayout = this.getBinding().tabLayout;
      ViewPager2 viewPager = this.getBinding().viewPager;
      // Sets each tab's title from its position
      final class TabConfigurator extends m4.j_2 implements l4.p_2 {
         public TabConfigurator() {
            super(2);
         }

         @Override
         public final Object r(Object tabObject, Object positionObject) {
            TabLayout.f_2 tab = (TabLayout.f_2)tabObject;
            int position = ((Number)positionObject).intValue();
            tab.a((CharSequence)FocusSettingDialog.this.tabTitles.get(position));
            return c4.i_2.a;
         }
      }
      tabHelper.L(tabLayout, viewPager, new TabConfigurator());
      View pagerChild = this.getBinding().viewPager.getChildAt(0);
      if (pagerChild != null) {
         // 2 is View.OVER_SCROLL_NEVER. ViewPager2's first child is its inner RecyclerView, so
         // this removes the overscroll effect.
         pagerChild.setOverScrollMode(2);
      }

      // ViewPager2 rejects limits below 1 other than -1, so this needs adapter.c() to be at least
      // 2.
      this.getBinding().viewPager.setOffscreenPageLimit(adapter.c() - 1);
   }

   @Override
   public void onClick(View view) {
      Integer id;
      if (view == null) {
         id = null;
      } else {
         id = view.getId();
      }

      if (id != null && id == com.bravivan.miaowu.R.id.tv_save) {
         FocusTagFragment focusConfig = this.getFocusConfig();
         FocusTypeBean selectedType = focusConfig.selectedType;
         // The focus type is posted only when one is selected. Timing type and lock mode are
         // always written.
         if (selectedType != null) {
            FocusUtils.INSTANCE.getFocusType().post(selectedType);
         }

         FocusUtils utils = FocusUtils.INSTANCE;
         utils.getTimingType().post(focusConfig.selectedTab);
         utils.setLockMode(((FocusLockFragment)this.lockConfigHolder.getValue()).lockMode);
         this.hideWithAnimation();
      }

   }
}
