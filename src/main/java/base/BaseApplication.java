package base;

import android.app.Application;

/**
 * The app's Application base, which App extends.
 */
public abstract class BaseApplication extends Application {
}
