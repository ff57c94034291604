package com.garnetec.core.binding;

/**
 * The app's binding adapters, called by the binding classes in com.garnetec.core.databinding.
 * Helpers that would be anonymous classes are the named classes BindingAdapters$NN (and $NN$M), so
 * this class itself must declare no anonymous class.
 */
public class BindingAdapters {
}
