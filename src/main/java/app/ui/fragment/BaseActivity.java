package app.ui.fragment;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The app's activity base. Its component is the app's, which the application holds; fragments
 * reach it through their activity.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    @Override
    public Object generatedComponent() {
        return ((GeneratedComponentManager<?>) getApplicationContext()).generatedComponent();
    }

    // The short names the activities call these members by.
    public Object e() {
        return generatedComponent();
    }

    public void l(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    public void v(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    // Up goes through u(), which subclasses override.
    @Override
    public boolean onSupportNavigateUp() {
        return u();
    }

    public boolean u() {
        return super.onSupportNavigateUp();
    }

    // Runs once a context is available; subclasses take their members from the component here.
    public void startHome() {
    }
}
