package tasks;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * A stack of intents started together as a new task, the last one on top.
 */
public final class IntentTaskStack {
    public final Context context;
    public final ArrayList<Intent> intents = new ArrayList<>();

    public IntentTaskStack(Context context) {
        this.context = context;
    }

    public IntentTaskStack addIntent(Intent intent) {
        intents.add(intent);
        return this;
    }

    public void startActivities() {
        if (intents.isEmpty()) {
            throw new IllegalStateException("No intents added to IntentTaskStack; cannot startActivities");
        }
        Intent[] stack = intents.toArray(new Intent[0]);
        stack[0] = new Intent(stack[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        ContextCompat.startActivities(context, stack, null);
    }
}
