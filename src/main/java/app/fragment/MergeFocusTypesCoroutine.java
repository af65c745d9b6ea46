package app.fragment;

import app.engine.k1_2;

import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import l4.p_2;

import app.coroutine2.v_2;

@h4.e_2(c = "com.bravivan.miaowu.mvvm.view.fragment.FocusTag0Fragment$initData$1$1$1", f = "FocusTag0Fragment.kt", l = {}, m = "invokeSuspend")
public final class MergeFocusTypesCoroutine extends h4.h_2 implements p_2 {

  public final FocusTagFragment fragment;
  public final List<FocusTypeBean> types;

  public MergeFocusTypesCoroutine(FocusTagFragment focusTagFragment, List<FocusTypeBean> list, f4.d_2<? super MergeFocusTypesCoroutine> continuation) {
    super(continuation);
    this.fragment = focusTagFragment;
    this.types = list;
  }

  @Override
  public final Object i(Object obj) {
    k1_2.s(obj);
    FocusTagFragment focusTagFragment = this.fragment;
    int defaultIndex = FocusTagFragment.DEFAULT_INDEX;
    // The add entry uses id -1 and is placed first, matching DEFAULT_INDEX 0 in the fragment.
    FocusTypeBean focusTypeBean = new FocusTypeBean(new Long(-1L), null, null, "新增", 0, 6, null);
    Collection listOf = r.d_2.D(new FocusTypeBean[]{focusTypeBean});
    // Loaded types are sorted by position and follow the add entry; for example, positions 3 and 1
    // give [add, 1, 3].
    Collection builtIn = d4.i_2.N(d4.i_2.R(this.types), new PositionComparator<>());
    ArrayList arrayList = new ArrayList(builtIn.size() + listOf.size());
    arrayList.addAll(listOf);
    arrayList.addAll(builtIn);
    Integer valueOf = null;
    focusTagFragment.getAdapter().updateData(arrayList, null);
    // Takes the first item whose id equals the selected id; with no match the position stays null.
    for (FocusTypeBean next : (ArrayList<FocusTypeBean>) this.fragment.getAdapter().data) {
      FocusTypeBean selected = this.fragment.selectedType;
      if (m4.i_2.a(next.getId(), selected == null ? null : selected.getId())) {
        valueOf = new Integer(this.fragment.getAdapter().data.indexOf(next));
        break;
      }
    }
    // Set after updateData so the index refers to the new list.
    this.fragment.getAdapter().setSelectedPosition(valueOf);
    return c4.i_2.a;
  }

  @Override
  public final Object r(Object obj, Object obj2) {
    v_2 scope = (v_2) obj;
    f4.d_2 continuation = (f4.d_2) obj2;
    MergeFocusTypesCoroutine coroutine = new MergeFocusTypesCoroutine(this.fragment, this.types, continuation);
    c4.i_2 unit = c4.i_2.a;
    coroutine.i(unit);
    return unit;
  }

  @Override
  public final f4.d_2<c4.i_2> a(Object obj, f4.d_2<?> continuation) {
    FocusTagFragment focusTagFragment = this.fragment;
    return (f4.d_2<c4.i_2>) (f4.d_2) new MergeFocusTypesCoroutine(focusTagFragment, this.types, (f4.d_2) continuation);
  }
}
