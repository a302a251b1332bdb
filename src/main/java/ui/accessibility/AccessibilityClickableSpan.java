/*
 * A clickable text span that, on tap, asks a held node to run a fixed accessibility action.
 */
package ui.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final AccessibilityNodeHolder nodeProvider;
    public final int actionId;
    public final int spanId;

    public AccessibilityClickableSpan(int spanId, AccessibilityNodeHolder nodeProvider, int actionId) {
        this.spanId = spanId;
        this.nodeProvider = nodeProvider;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Passes the span id in the action arguments under this key, letting the action identify
        // which span was clicked.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.nodeProvider.nodeInfo.performAction(this.actionId, bundle);
    }
}
