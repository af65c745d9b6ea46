/*
 * A deferred, no-argument task that looks up the weak view map the registry keeps for one activity
 * and checks its first entry. It returns Unit when no map is stored for the activity or the map is
 * empty, and a null value in the first entry fails the requireNonNull check.
 */
package app.ui2;

import app.engine.v0_2;

import android.app.Activity;
import android.view.View;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import c4.Unit;
import l4.Function0;
import m4.Lambda;

public final class FontLookupTask extends Lambda implements Function0 {
    public final ActivityViewRegistry $this_lookup;
    public final Activity $activity;

    @Override
    public final Object invoke() {
        // Views are weak keys, so a view that has been garbage collected drops out and no longer
        // counts as tracked.
        Map<View, v0_2> map = (WeakHashMap<View, v0_2>) this.$this_lookup.viewsByActivity.get(this.$activity);
        if (map != null) {
            Iterator<Map.Entry<View, v0_2>> iterator = map.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry<View, v0_2> entry = iterator.next();
                Objects.requireNonNull(entry.getValue());
                // Any view still tracked for this activity ends in a NullPointerException.
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public FontLookupTask(ActivityViewRegistry registry, Activity activity) {
        super(0);
        this.$this_lookup = registry;
        this.$activity = activity;
    }
}
