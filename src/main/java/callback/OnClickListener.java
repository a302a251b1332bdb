/*
 * Forwards a view click to a listener with a fixed source id, so one listener can serve many views
 * and tell them apart.
 */
package callback;

import android.view.View;

/** A binding's click listener that reports its source id to the binding. */
public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The id is the one fixed at construction, not the clicked view's id.
        mListener.onCallbackClick(mSourceId, view);
    }

    public interface Listener {
        void onCallbackClick(int sourceId, View view);
    }
}
