/*
 * Sliding dialog with two tabbed pages, a FocusTagFragment and a FocusLockFragment, each built
 * lazily and kept for the dialog's lifetime. initViews puts a darkened, blurred snapshot of the
 * view behind into the panel mask. It also tells the panel which of the focus fragment's views to
 * leave alone, and puts both fragments into a ViewPager2 linked to the TabLayout. initData routes
 * the save button to onClick, which reads the selections from those same two fragment instances,
 * posts them through FocusUtils and closes the dialog. The saved values are therefore whatever the
 * user set on the pages shown.
 */
package app.share.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.FocusTagBinding;
import app.fragment.FocusLockFragment;
import app.fragment.FocusTagFragment;
import app.fragment.RecyclerViewProvider;
import app.ui.FragmentListAdapter;
import app.widget.helpers.SlidingPanelView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melvitix.tools.utils.ViewUtils;
import com.bravivan.miaowu.app.focus.FocusUtils;
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;

import java.util.ArrayList;
import java.util.List;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.BlurTransformation;
import coil.transform.Transformation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FocusSettingDialog extends BaseBindingDialog<FocusTagBinding> {
   /**
    * Lazy holder of the FocusTagFragment; getValue builds it on first use and returns the same
    * instance afterwards, so the pager page, the touch-ignore provider and the save handler all
    * share one fragment.
    */
   public final Lazy focusConfigHolder;
   public final FocusTagBindingInflater inflater;
   /**
    * Lazy holder of the FocusLockFragment, read by getValue both when filling the pager and when
    * saving, so both see the same instance.
    */
   public final Lazy lockConfigHolder;
   /**
    * Returns the view to snapshot for the blurred backdrop; invoked once per initViews.
    */
   public final Function0<View> maskViewProvider;
   /**
    * Titles indexed by pager position, so their order must match the fragment order set in
    * initViews: focus page first, lock page second.
    */
   public final ArrayList tabTitles;

   public FocusSettingDialog(Function0<? extends View> maskViewProvider) {
      this.maskViewProvider = (Function0<View>)maskViewProvider;
      this.inflater = FocusTagBindingInflater.INSTANCE;
      this.tabTitles = CollectionsKt.arrayListOf(new String[]{"专注设置", "锁机设置"});
      this.focusConfigHolder = LazyKt.lazy(FocusConfigFactory.INSTANCE);
      this.lockConfigHolder = LazyKt.lazy(FocusLockConfigFactory.INSTANCE);
   }

   @Override
   public Function1<LayoutInflater, FocusTagBinding> bindingInflater() {
      return this.inflater;
   }

   public final FocusTagFragment getFocusConfig() {
      return (FocusTagFragment)this.focusConfigHolder.getValue();
   }

   @Override
   public void initData() {
      // Sends save-button clicks to this dialog's onClick.
      this.getBinding().tvSave.setOnClickListener(this);
   }

   @Override
   public void initViews() {
      // If the panel or its mask is null, the backdrop step is skipped and no snapshot is taken.
      SlidingPanelView panelView = this.dialogView;
      if (panelView != null) {
         ImageView mask = panelView.getMask();
         if (mask != null) {
            // Blurred, darkened snapshot of the view behind the dialog
            Bitmap bitmap = ViewUtils.INSTANCE.createBitmap(this.maskViewProvider.invoke());
            // When no snapshot can be made, no darkening is drawn and the Coil request is still
            // enqueued with null data.
            if (bitmap == null) {
               bitmap = null;
            } else {
               (new Canvas(bitmap)).drawColor(ContextCompat.getColor(this.requireContext(), com.bravivan.miaowu.R.color.transparent_black_40));
            }

            Context context = mask.getContext();
            // Coil loads the darkened bitmap asynchronously, runs BlurTransformation on it and
            // sets the result into mask; the overlay color was painted first, so it is blurred
            // along with the snapshot.
            ImageLoader imageLoader = Coil.imageLoader(context);
            Context builderContext = mask.getContext();
            ImageRequest.Builder request = new ImageRequest.Builder(builderContext);
            request.data(bitmap);
            request.target(mask);
            Transformation[] transformations = new Transformation[1];
            Context blurContext = this.requireContext();
            transformations[0] = new BlurTransformation(blurContext);
            request.transformations(transformations);
            imageLoader.enqueue(request.build());
         }
      }

      SlidingPanelView touchPanel = this.dialogView;
      if (touchPanel != null) {
         // Views whose touches the sliding panel must not intercept
         final class IgnoreTouchViewsProvider extends Lambda implements Function0 {
            public IgnoreTouchViewsProvider() {
               super(0);
            }

            @Override
            public final Object invoke() {
               ArrayList list = new ArrayList<>();
               // The focus fragment is read each time the provider runs; if its viewsProvider is
               // null the panel gets an empty list and no view is excluded.
               RecyclerViewProvider provider = FocusSettingDialog.this.getFocusConfig().viewsProvider;
               if (provider != null) {
                  list.addAll((List)provider.invoke());
               }

               return list;
            }
         }
         // A function is passed instead of a list, so the focus fragment's views are fetched only
         // when the provider is invoked, not here.
         touchPanel.setIgnoreTouchView(new IgnoreTouchViewsProvider());
      }

      FragmentActivity activity = this.requireActivity();
      FragmentListAdapter adapter = new FocusPagerAdapter(activity);
      // Page 0 is the focus fragment and page 1 the lock fragment, matching tabTitles.
      adapter.setItems(CollectionsKt.arrayListOf(new Fragment[]{this.getFocusConfig(), (FocusLockFragment)this.lockConfigHolder.getValue()}));
      this.getBinding().viewPager.setAdapter(adapter);
      TabLayout tabLayout = this.getBinding().tabLayout;
      ViewPager2 viewPager = this.getBinding().viewPager;
      // Sets each tab's title from its position
      final class TabConfigurator extends Lambda implements Function2 {
         public TabConfigurator() {
            super(2);
         }

         @Override
         public final Object invoke(Object tabObject, Object positionObject) {
            TabLayout.Tab tab = (TabLayout.Tab)tabObject;
            // Position 1 gets the second title; a position past the end of tabTitles would throw
            // IndexOutOfBoundsException.
            int position = ((Number)positionObject).intValue();
            tab.setText((CharSequence)FocusSettingDialog.this.tabTitles.get(position));
            return Unit.INSTANCE;
         }
      }
      // attach must come after setAdapter, since TabLayoutMediator throws IllegalStateException
      // when the pager has no adapter.
      new TabLayoutMediator(tabLayout, viewPager, new TabConfigurator()::invoke).attach();
      // Child 0 of a ViewPager2 is its internal RecyclerView; mode 2 is View.OVER_SCROLL_NEVER,
      // which removes the edge glow.
      View pagerChild = this.getBinding().viewPager.getChildAt(0);
      if (pagerChild != null) {
         pagerChild.setOverScrollMode(2);
      }

      // With two pages the limit is 1, so the off-screen page stays created and keeps its state;
      // the count must stay at least 2, since ViewPager2 rejects 0.
      this.getBinding().viewPager.setOffscreenPageLimit(adapter.getItemCount() - 1);
   }

   @Override
   public void onClick(View view) {
      Integer id;
      if (view == null) {
         id = null;
      } else {
         id = view.getId();
      }

      // A null view or any other id leaves the dialog open and saves nothing.
      if (id != null && id == com.bravivan.miaowu.R.id.tv_save) {
         FocusTagFragment focusConfig = this.getFocusConfig();
         FocusTypeBean selectedType = focusConfig.selectedType;
         // The focus type is posted only when one is selected; the timing type and lock mode are
         // written on every save.
         if (selectedType != null) {
            FocusUtils.INSTANCE.getFocusType().post(selectedType);
         }

         FocusUtils utils = FocusUtils.INSTANCE;
         utils.getTimingType().post(focusConfig.selectedTab);
         utils.setLockMode(((FocusLockFragment)this.lockConfigHolder.getValue()).lockMode);
         // Closes only after all three values have been handed to FocusUtils.
         this.hideWithAnimation();
      }

   }
}
