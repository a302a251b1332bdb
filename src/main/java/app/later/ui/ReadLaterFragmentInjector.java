/*
 * Single-method contract for injecting a ReadLaterFragment's dependencies.
 */
package app.later.ui;

public interface ReadLaterFragmentInjector {
    /**
     * generatedComponent() is cast to this to inject a ReadLaterFragment.
     */
    void inject(final ReadLaterFragment fragment);
}
