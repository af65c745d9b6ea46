/*
 * Runs on the main dispatcher with the tags loaded from the database and rebuilds the fragment's
 * grid: an add entry first, then the tags sorted by position. After the adapter takes the new
 * list, the fragment's selectedType is looked up by id to restore the highlighted position.
 */
package app.fragment;

import kotlin.ResultKt;

import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;
import com.melvitix.tools.utils.SystemUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.fragment.FocusTag0Fragment$initData$1$1$1", f = "FocusTag0Fragment.kt", l = {}, m = "invokeSuspend")
public final class MergeFocusTypesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final FocusTagFragment fragment;
  public final List<FocusTypeBean> types;

  public MergeFocusTypesCoroutine(FocusTagFragment focusTagFragment, List<FocusTypeBean> list, Continuation<? super MergeFocusTypesCoroutine> continuation) {
    super(2, (Continuation) continuation);
    this.fragment = focusTagFragment;
    this.types = list;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    FocusTagFragment focusTagFragment = this.fragment;
    int defaultIndex = FocusTagFragment.DEFAULT_INDEX;
    // The add entry gets id -1 and a fresh UUID each time, and sits at index 0 (DEFAULT_INDEX)
    // where the click handler expects it.
    FocusTypeBean focusTypeBean = new FocusTypeBean(-1L, null, SystemUtils.INSTANCE.getUUID32(), "新增", 0);
    Collection listOf = CollectionsKt.arrayListOf(new FocusTypeBean[]{focusTypeBean});
    // Sorted copy by ascending position; e.g. positions 2, 0, 1 become 0, 1, 2, giving the final
    // order add, pos 0, pos 1, pos 2.
    Collection builtIn = CollectionsKt.sortedWith(this.types, new PositionComparator<>());
    ArrayList arrayList = new ArrayList(builtIn.size() + listOf.size());
    arrayList.addAll(listOf);
    arrayList.addAll(builtIn);
    Integer valueOf = null;
    focusTagFragment.getAdapter().updateData(arrayList, null);
    // Searches the adapter's list for the first entry whose id equals the selected type's id; in
    // the example above a match on the pos 1 tag gives index 2.
    for (FocusTypeBean next : (ArrayList<FocusTypeBean>) this.fragment.getAdapter().data) {
      FocusTypeBean selected = this.fragment.selectedType;
      if (Intrinsics.areEqual(next.getId(), selected == null ? null : selected.getId())) {
        valueOf = new Integer(this.fragment.getAdapter().data.indexOf(next));
        break;
      }
    }
    // If nothing matched, or no type was selected, null is passed as the position.
    this.fragment.getAdapter().setSelectedPosition(valueOf);
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    CoroutineScope scope = (CoroutineScope) obj;
    Continuation continuation = (Continuation) obj2;
    // Creates a new instance with the same fragment and list and runs the body at once.
    MergeFocusTypesCoroutine coroutine = new MergeFocusTypesCoroutine(this.fragment, this.types, continuation);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    FocusTagFragment focusTagFragment = this.fragment;
    return (Continuation<Unit>) (Continuation) new MergeFocusTypesCoroutine(focusTagFragment, this.types, (Continuation) continuation);
  }
}
