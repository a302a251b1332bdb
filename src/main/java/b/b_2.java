package b;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * A listener for the moment an activity's context is available, called as a(context).
 */
public interface b_2 extends OnContextAvailableListener {
    void a(Context context);

    @Override
    default void onContextAvailable(Context context) {
        a(context);
    }
}
