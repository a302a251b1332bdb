package callback;

import android.view.View;

/**
 * Click relay of the data bindings: hands a view's click to its binding together with the id the
 * binding gave the listener.
 */
public final class ClickListener implements View.OnClickListener {

    public final ClickHandler handler;
    public final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }
}
