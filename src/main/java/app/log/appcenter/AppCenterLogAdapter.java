/*
 * Routes Timber log calls to App Center. Verbose and debug lines are dropped. Info lines become an
 * analytics event named by the tag, with "priority" and "message" properties. Any other priority
 * is sent to crash reporting only when it carries a throwable. The varargs e overload always
 * throws, so errors must be logged with a Throwable.
 */
package app.log.appcenter;

import android.util.Log;

import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import kotlin.NotImplementedError;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

import timber.log.Timber;

public final class AppCenterLogAdapter extends Timber.Tree {

    @Override
    public void e(String tag, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // Every call to this overload fails before any formatting, so callers must use the
        // overload that takes a Throwable.
        throw new NotImplementedError("You should wrap message in Throwable.");
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        Intrinsics.checkNotNullParameter(message, "message");

        // A warning, error or assert without a throwable falls through every branch and is not
        // reported anywhere.
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            // ignore
        }

        else if (priority == Log.INFO) {
            Pair[] pairs = new Pair[2];
            String priorityName;
            // Reached only with priority equal to Log.INFO, so the switch always yields "Log.INFO"
            // here.
            switch (priority) {
                case Log.VERBOSE:
                    priorityName = "Log.VERBOSE";
                    break;
                case Log.DEBUG:
                    priorityName = "Log.DEBUG";
                    break;
                case Log.INFO:
                    priorityName = "Log.INFO";
                    break;
                case Log.WARN:
                    priorityName = "Log.WARN";
                    break;
                case Log.ERROR:
                    priorityName = "Log.ERROR";
                    break;
                case Log.ASSERT:
                    priorityName = "Log.ASSERT";
                    break;
                default:
                    priorityName = "";
                    break;
            }
            pairs[0] = new Pair<>("priority", priorityName);
            pairs[1] = new Pair<>("message", message);
            Intrinsics.checkNotNullParameter(pairs, "pairs");
            // The insertion-ordered map is sized for the two pairs, so the event properties keep
            // priority before message.
            LinkedHashMap<String, String> properties = new LinkedHashMap<>(MapsKt.mapCapacity(2));
            MapsKt.putAll(properties, pairs);
            Analytics.trackEvent(tag, properties);
        }

        else if (t != null) {
            // report the throwable as a handled error
            Crashes.trackError(t);
        }
    }
}
