/*
 * Single-method test that Predicate.filter uses to choose which elements to keep.
 */
package com.zalratra.teleconsultpatientdev.utils;

public interface IPredicate<T> {
    boolean apply(T type);
}
