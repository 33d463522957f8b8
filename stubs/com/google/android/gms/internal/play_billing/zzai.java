// Stand-in for Play Billing's internal immutable list (the library is not served).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class zzai<E> extends AbstractList<E> {
    private final List<E> items;

    private zzai(List<E> items) {
        this.items = items;
    }

    /** A copy of the elements. */
    public static <E> zzai<E> zzj(Collection<? extends E> elements) {
        return new zzai<>(new ArrayList<E>(elements));
    }

    /** The empty list. */
    public static <E> zzai<E> zzk() {
        return new zzai<>(new ArrayList<E>());
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
