/*
 * One Runnable serves three posted tasks, chosen by kind: 0 hands a violation to the policy
 * listener, 1 logs and rethrows it, and 2 widens a view's touch area to its parent. first and
 * second carry that task's two arguments and are cast back in run, so their types must match kind.
 */
package app.fragment.strictmode;

import android.graphics.Rect;
import android.util.Log;
import android.view.TouchDelegate;
import android.view.View;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

public final class ViolationRunnable implements Runnable {
    public final int kind;

    public final Object first;

    public final Object second;


    public ViolationRunnable(View parent, View view) {
        super();
        this.kind = 2;

        this.first = parent;

        this.second = view;
    }

    public ViolationRunnable(String name, Violation violation) {
        super();
        this.kind = 1;

        this.first = name;

        this.second = violation;
    }

    public ViolationRunnable(FragmentStrictMode.Policy policy, Violation violation) {
        super();
        this.kind = 0;

        this.first = policy;

        this.second = violation;
    }


    @Override
    public final void run() {
        switch (kind) {
            // Kind 2 is handled here, in the default branch, rather than in its own case.
            default: {
                final View parent = (View) first;
                final View view = (View) second;

                // Let the view receive touches over the whole area of the parent
                final Rect bounds = new Rect(0, 0, parent.getWidth(), parent.getHeight());
                // The bounds start at 0,0 in the parent's own coordinates, so a 200x80 parent
                // forwards touches anywhere in its 200x80 area to view.
                parent.setTouchDelegate(new TouchDelegate(bounds, view));

                return;
            }
            case 1: {
                final String name = (String) first;
                final Violation violation = (Violation) second;

                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + name,
                        violation);
                // The exception propagates out of run into whatever thread executes this task.
                throw violation;
            }
            case 0: {
                final FragmentStrictMode.Policy policy = (FragmentStrictMode.Policy) first;
                final Violation violation = (Violation) second;

                policy.getListener$fragment_release().onViolation(violation);

                return;
            }
        }
    }
}
