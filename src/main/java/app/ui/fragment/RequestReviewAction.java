package app.ui.fragment;

import android.content.Context;
import android.util.Log;

import app.prilatec.temp.ui.view.base.DebugFragment;

import checks.Preconditions;

import core.Unit;

import functions.Function0;

import lambdas.Lambda;

import playcore.PlayLogger;
import playcore.ServiceConnectionManager;
import playcore.ServiceTask;

import ui.rating.RateDialog;

import review.ReviewError;
import review.ReviewManager;
import review.ReviewService;

import scope.CoroutineScope;

import support.SharedState;

import tasks.PlayTask;
import tasks.TaskSource;

public final class RequestReviewAction extends Lambda implements Function0 {
    public final DebugFragment $this_run;
    public final CoroutineScope $lifecycleScope;
    public final RateDialog this$0;

    public RequestReviewAction(DebugFragment debugFragment, CoroutineScope scope, RateDialog rateDialog) {
        super(0);
        this.$this_run = debugFragment;
        this.$lifecycleScope = scope;
        this.this$0 = rateDialog;
    }

    // requests the in-app review flow and hands the result to ReviewFlowListener
    @Override
    public Object invoke() {
        Context context = this.$this_run.requireContext();
        Context applicationContext = context.getApplicationContext();
        // The application context is preferred, so the review service does not hold the fragment's
        // context. The fragment's context is used when it is null.
        Context reviewContext = applicationContext != null ? applicationContext : context;
        ReviewManager manager = new ReviewManager(new ReviewService(reviewContext));
        ReviewService service = manager.service;
        PlayLogger logger = ReviewService.LOGGER;
        logger.info("requestInAppReview (%s)", service.packageName);
        PlayTask task;
        // With no service connection, the task is completed at once with error code -1, so the
        // listener still runs and sees a failure.
        if (service.connection == null) {
            Object[] formatArgs = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore",
                        PlayLogger.format(logger.prefix, "Play Store app is either not installed or not the official version", formatArgs));
            }
            ReviewError error = new ReviewError(-1);
            task = new PlayTask<>();
            synchronized (task.lock) {
                if (task.complete) {
                    throw new IllegalStateException("Task is already complete");
                }
                task.complete = true;
                task.exception = error;
            }
            // Listeners are flushed after the lock is released.
            task.listeners.flush(task);
        } else {
            TaskSource source = new TaskSource<>();
            ServiceConnectionManager connection = service.connection;
            ServiceTask requestTask = new ServiceTask(service, source, source);
            synchronized (connection.lock) {
                // The pending task is registered under the lock before binding is posted, so
                // completion can find and remove it.
                connection.pendingTasks.add(source);
                source.task.addOnCompleteListener(new SharedState(connection, source));
            }
            synchronized (connection.lock) {
                // The counter is incremented on every request. A previous value above zero only
                // logs that the service is already bound.
                if (connection.bindingCount.getAndIncrement() > 0) {
                    PlayLogger connectionLogger = connection.logger;
                    Object[] formatArgs = new Object[0];
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", PlayLogger.format(connectionLogger.prefix, "Already connected to the service.", formatArgs));
                    }
                }
            }
            ServiceTask bindTask = new ServiceTask(connection, source, requestTask);
            // Binding and the request run on the connection's handler, not on the caller's thread.
            connection.getHandler().post(bindTask);
            task = source.task;
        }
        Preconditions.checkNotNullExpressionValue(task, "manager.requestReviewFlow()");
        DebugFragment fragment = this.$this_run;
        CoroutineScope scope = this.$lifecycleScope;
        RateDialog rateDialog = this.this$0;
        task.addOnCompleteListener(new ReviewFlowListener(manager, fragment, scope, rateDialog));
        return Unit.INSTANCE;
    }
}
