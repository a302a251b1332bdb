/*
 * Lets every activity hand out the application's component instead of one of its own.
 */
package app.ui.fragment;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The app's activity base. Its component is the app's, which the application holds; fragments
 * reach it through their activity.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    @Override
    public Object generatedComponent() {
        // Throws ClassCastException when the application context does not implement
        // GeneratedComponentManager.
        return ((GeneratedComponentManager<?>) getApplicationContext()).generatedComponent();
    }

    // Runs once a context is available; subclasses take their members from the component here.
    public void inject() {
    }
}
