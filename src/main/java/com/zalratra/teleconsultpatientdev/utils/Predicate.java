/*
 * Returns a new ArrayList of the elements that pass, kept in iteration order; the source
 * collection is not modified.
 */
package com.zalratra.teleconsultpatientdev.utils;

import java.util.ArrayList;
import java.util.Collection;

public class Predicate {
    public static <T> Collection<T> filter(Collection<T> target, IPredicate<T> predicate) {
        Collection<T> result = new ArrayList();

        for(T element: target)
            if (predicate.apply(element))
                result.add(element);

        return result;
    }
}
