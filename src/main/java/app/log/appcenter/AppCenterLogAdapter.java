package app.log.appcenter;

import android.util.Log;

import checks.Preconditions;

import collections.Maps;

import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import core.NotImplementedError;
import core.Pair;

import errors.ErrorLogs;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import logtree.Logs;

import review.Capacities;

import support.SharedState;

public final class AppCenterLogAdapter extends Logs.Sink {

    @Override
    public void error(String tag, Object... args) {
        Preconditions.checkNotNullParameter(args, "args");
        // This always throws. Errors must go through log() with a Throwable.
        throw new NotImplementedError("You should wrap message in Throwable.");
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        Preconditions.checkNotNullParameter(message, "message");

        // Verbose and debug messages are dropped.
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            // ignore
        }

        else if (priority == Log.INFO) {
            Pair[] pairs = new Pair[2];
            String priorityName;
            // Only INFO reaches this branch, so the recorded name is always "Log.INFO".
            switch (priority) {
                case 2:
                    priorityName = "Log.VERBOSE";
                    break;
                case 3:
                    priorityName = "Log.DEBUG";
                    break;
                case 4:
                    priorityName = "Log.INFO";
                    break;
                case 5:
                    priorityName = "Log.WARN";
                    break;
                case 6:
                    priorityName = "Log.ERROR";
                    break;
                case 7:
                    priorityName = "Log.ASSERT";
                    break;
                default:
                    priorityName = "";
                    break;
            }
            pairs[0] = new Pair<>("priority", priorityName);
            pairs[1] = new Pair<>("message", message);
            Preconditions.checkNotNullParameter(pairs, "pairs");
            // The capacity is sized for the two entries. LinkedHashMap keeps priority before
            // message.
            LinkedHashMap<String, String> properties = new LinkedHashMap<>(Capacities.mapCapacity(2));
            Maps.putAll(properties, pairs);
            // The tag is used as the Analytics event name.
            Analytics.trackEvent(tag, properties);
        }

        else if (t != null) {
            // report the throwable as a handled error
            Crashes crashes = Crashes.getInstance();
            synchronized (crashes) {
                com.microsoft.appcenter.crashes.c_2 modelBuilder = new com.microsoft.appcenter.crashes.c_2(crashes, t);
                synchronized (crashes) {
                    String userId = SharedState.getInstance().getUserId();
                    // Each report gets a fresh random id.
                    UUID errorId = UUID.randomUUID();
                    Map<String, String> properties = ErrorLogs.validateProperties(null, "HandledError");
                    crashes.r(new com.microsoft.appcenter.crashes.d_2(crashes, errorId, userId, modelBuilder, properties, null));
                }
            }
        }
    }
}
