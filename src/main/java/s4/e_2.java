package s4;

import java.util.Iterator;

public class e_2 extends f2.i_2 {
    // Wraps the iterator in a sequence that may only be iterated once
    public static final b_2 s(Iterator iterator) {
        m4.i_2.e(iterator, "<this>");
        b_2 iteratorSequence = new d_2(iterator);
        // A sequence that is already an a_2 is returned as is, so wrapping never stacks.
        return !(iteratorSequence instanceof a_2) ? new a_2<>(iteratorSequence) : iteratorSequence;
    }

}
