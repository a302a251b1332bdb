/*
 * Lazily creates the app's one component on the first request and returns that same instance on
 * every later call.
 */
package base;

import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The app's Application base, which App extends. It owns the app's component, which activities
 * and fragments reach through it.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    public AppComponent component;

    @Override
    public synchronized Object generatedComponent() {
        // The method is synchronized, so concurrent first calls share one component instead of
        // each building its own.
        if (component == null) {
            component = new AppComponent(this);
        }
        return component;
    }
}
