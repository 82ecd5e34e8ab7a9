/*
 * An abstract one-argument Kotlin function that also carries a unit fragment and its root view as
 * final fields. Subclasses set both once through this constructor, and their invoke reads them
 * later.
 */
package app.ids;

import android.view.View;

import com.lorrerio.currencyconverter.free.calculator.androidapps.UnitFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Base of the search listeners the main-screen fragments hand to MainActivity. It carries what the
 * delayed runnables (GenreSetupRunnable, GenreSetupAdRunnable, ShowAdFrameRunnable) work on: the
 * unit fragment (null for the finance page) and the fragment's root view.
 */
public abstract class UnitFragmentHost<P, R> extends Lambda<R> implements Function1<P, R> {
    public final UnitFragment fragment;
    public final View rootView;

    protected UnitFragmentHost(UnitFragment fragment, View rootView) {
        // Arity 1 matches Function1, which takes a single parameter P.
        super(1);
        this.fragment = fragment;
        this.rootView = rootView;
    }
}
