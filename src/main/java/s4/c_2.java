package s4;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class c_2 extends e_2 {
    // Copies every element of the sequence into a read-only list
    public static final List t(b_2 sequence) {
        ArrayList lc = new ArrayList();
        // The whole sequence is walked in order, so it must be finite.
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            lc.add(it.next());
        }
        return r.d_2.G(lc);
    }
}
