package com.valtato.app.Fragments;

/**
 * Declares an empty abstract class with no fields or methods.
 */
public abstract class FragmentStubB {}
