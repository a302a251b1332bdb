/*
 * Auto-scrolls a list while a touch is held near its edges. onTouch turns each pointer position
 * into a signed velocity per axis through computeTargetVelocity and computeEdgeValue, then starts
 * ScrollRunnable, which reposts itself on every animation frame and calls scrollListBy with a
 * distance shaped by a ramp curve from ScrollState. Velocities are kept in pixels per millisecond,
 * with index 0 of each tuning array for the horizontal axis and 1 for the vertical. Lifting or
 * cancelling the touch calls updateScroll, which moves ScrollState into its ramp-down phase; the
 * runnable stops once that has elapsed or the list cannot move further. The object must be a
 * ListAutoScroller, since canScrollList and the runnable cast this to one to reach its listView.
 */
package autoscroll;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ListView;

import androidx.core.view.ViewCompat;

/**
 * Helper class for implementing drag auto scroll functionality.
 */
public abstract class AutoScroller implements View.OnTouchListener {
    /**
     * View whose size scales the velocity on each axis, whose animation queue runs ScrollRunnable,
     * and which receives the synthetic cancel event.
     */
    public final View target;

    /**
     * Timing and velocity shared by onTouch, updateScroll and ScrollRunnable.
     */
    public final ScrollState state;
    public final Interpolator interpolator;

    /**
     * Edge zone size as a fraction of the touched view's size, per axis; the constructor sets 0.2,
     * so a 1000 px tall view has 200 px zones at top and bottom.
     */
    public float[] relativeEdges;
    /**
     * Upper bound in pixels on each edge zone, applied after the relative size.
     */
    public float[] maximumEdges;
    /**
     * Multiplied by the target's size to get the peak velocity in pixels per millisecond; 0.001 on
     * a 1000 px target gives 1 px/ms.
     */
    public float[] relativeVelocity;
    /**
     * Lower bound in pixels per millisecond on any nonzero velocity, so a touch just inside a zone
     * still scrolls at least this fast.
     */
    public float[] minimumVelocity;
    public float[] maximumVelocity;

    /**
     * Milliseconds before the first scroll step of a gesture; if the touch ends sooner,
     * updateScroll clears animating while justStarted is still set, and the delayed run then does
     * nothing.
     */
    public int activationDelay;

    // Set when scrolling starts so that the runnable resets the scroll state on its next run.
    public boolean justStarted;
    // True if the scroller has been started and has not been told to stop.
    public boolean animating;
    /**
     * onTouch ignores every event and returns false while this is false; the constructor leaves it
     * false.
     */
    public boolean enabled;

    /**
     * Selects the edge rule in computeEdgeValue: 0, 1 or 2; any other value yields no scrolling.
     */
    public int edgeType;
    /**
     * Set on each ACTION_DOWN so the runnable sends the target one ACTION_CANCEL per gesture.
     */
    public boolean needsCancelEvent;
    /**
     * Records that the runnable has been started in this gesture, so later restarts skip
     * activationDelay.
     */
    public boolean postedAnimation;
    public Runnable scrollRunnable;

    public static final int tapTimeout = ViewConfiguration.getTapTimeout();

    public AutoScroller(View target) {
        this.state = new ScrollState();
        this.interpolator = new AccelerateInterpolator();

        // Use default values.
        relativeEdges = new float[] {0.0f, 0.0f};
        maximumEdges = new float[] {Float.MAX_VALUE, Float.MAX_VALUE};
        relativeVelocity = new float[] {0.0f, 0.0f};
        minimumVelocity = new float[] {0.0f, 0.0f};
        maximumVelocity = new float[] {Float.MAX_VALUE, Float.MAX_VALUE};

        this.target = target;

        // System display density converts the dp-per-second defaults to pixels.
        float density = Resources.getSystem().getDisplayMetrics().density;
        float defaultMaxVelocity = 1575.0f;
        float defaultMinVelocity = 315.0f;

        // Rounds dp times density to whole pixels per second, then divides by 1000 for pixels per
        // millisecond; at density 2, 315 becomes 630 and then 0.63.
        minimumVelocity[0] = minimumVelocity[1] = (int)((defaultMinVelocity * density) + 0.5f) / 1000.0f;
        maximumVelocity[0] = maximumVelocity[1] = (int)((defaultMaxVelocity * density) + 0.5f) / 1000.0f;

        // Edge rule 1: inside the zone, plus full speed past the view's edge while already
        // scrolling.
        edgeType = 1;

        maximumEdges[0] = maximumEdges[1] = Float.MAX_VALUE;
        relativeEdges[0] = 0.2f;
        relativeEdges[1] = 0.2f;

        relativeVelocity[0] = relativeVelocity[1] = 0.001f;

        activationDelay = tapTimeout;

        // Both ramps last 500 ms; maximumDuration also caps the ramp-down length in updateScroll.
        state.rampUpDuration = 500;
        state.maximumDuration = 500;
    }

    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    /**
     * Returns the signed velocity for one axis in pixels per millisecond, negative toward the
     * start edge. Example with a 1000 px view and target, 200 px zone, density 2: coordinate 50
     * gives start value 0.75 and end value 0, edgeValue -0.75, squared by the interpolator to
     * -0.5625, times 1 px/ms is 0.5625, raised to the 0.63 minimum, result -0.63.
     */
    public final float computeTargetVelocity(int direction, float coordinate, float srcSize, float dstSize) {
        float value;

        float relativeEdge = relativeEdges[direction];
        float maximumEdge = maximumEdges[direction];
        float edge = relativeEdge * srcSize;
        float edgeStartValue = computeEdgeValue(coordinate, clamp(edge, 0.0f, maximumEdge));
        // The end edge is measured as distance from the far side, so both edges use the same rule.
        float edgeEndValue = computeEdgeValue(srcSize - coordinate, clamp(edge, 0.0f, maximumEdge));
        // A touch inside both zones at once, where the zones overlap, nets the two values against
        // each other.
        float edgeValue = edgeEndValue - edgeStartValue;
        if (edgeValue < 0.0f) {
            // The default AccelerateInterpolator squares the magnitude, so speed grows slowly near
            // the zone's inner border; the sign is restored afterwards.
            value = -interpolator.getInterpolation(-edgeValue);
            edgeValue = clamp(value, -1.0f, 1.0f);
        } else if (edgeValue > 0.0f) {
            value = interpolator.getInterpolation(edgeValue);
            edgeValue = clamp(value, -1.0f, 1.0f);
        } else {
            edgeValue = 0.0f;
        }
        if (edgeValue == 0.0f) {
            return 0.0f;
        }
        float relativeValue = relativeVelocity[direction];
        float minimumValue = minimumVelocity[direction];
        float maximumValue = maximumVelocity[direction];
        float scaledValue = relativeValue * dstSize;
        if (edgeValue > 0.0f) {
            return clamp(edgeValue * scaledValue, minimumValue, maximumValue);
        }
        // Clamping the magnitude keeps the sign, so the minimum and maximum apply in both
        // directions.
        return -clamp(-edgeValue * scaledValue, minimumValue, maximumValue);
    }

    /**
     * Maps a distance from an edge to a strength under edgeType; a zero zone width means no zone.
     * With edgeDistance 200, coordinate 0 gives 1, 100 gives 0.5, 200 or more gives 0.
     */
    public final float computeEdgeValue(float coordinate, float edgeDistance) {
        if (edgeDistance == 0) {
            return 0;
        }

        final int edgeType = this.edgeType;
        switch (edgeType) {
            // Inside the edge; past the edge while animating counts as full speed.
            case 1:{
                if (coordinate < edgeDistance) {
                    if (coordinate >= 0) {
                        return 1 - coordinate / edgeDistance;
                    }
                    // coordinate < 0, outside of scrolling
                    if (animating) return 1;
                }
            }
            break;
            // Inside the edge only.
            case 0:{
                if (coordinate < edgeDistance) {
                    if (coordinate >= 0) return 1 - coordinate / edgeDistance;
                }
            }
            break;
            // Outside the edge.
            case 2:{
                if (coordinate < 0) {
                    // Grows with distance past the edge: coordinate -100 with a 200 px zone gives
                    // 0.5; there is no cap here, and computeTargetVelocity clamps the result to 1.
                    return coordinate / -edgeDistance;
                }
            }
            break;
        }
        return 0;
    }

    /**
     * Begins the ramp-down when the touch ends. If the runnable has not reset the state yet,
     * because it is still waiting out activationDelay, clearing animating makes it exit on its
     * first run. Otherwise the ramp-down lasts as long as scrolling has run, capped at
     * maximumDuration: 300 ms in gives 300 ms, 800 ms in gives 500.
     */
    public final void updateScroll() {
        if (justStarted) {
            animating = false;
        } else {
            final ScrollState state = this.state;
            final long currentTime = AnimationUtils.currentAnimationTimeMillis();
            int elapsed = (int) (currentTime - state.startTime);
            int rampDownDuration = 0;
            if (elapsed > state.maximumDuration) {
                rampDownDuration = state.maximumDuration;
            } else if (elapsed >= 0) {
                rampDownDuration = elapsed;
            }
            state.rampDownDuration = rampDownDuration;
            // Taken before stopTime is set, so this is still the ramp-up progress; computeProgress
            // then starts the ramp-down from the same point, which keeps the speed continuous.
            state.stopMultiplier = state.computeProgress(currentTime);
            state.stopTime = currentTime;
        }
    }

    /**
     * Reports whether the list can move in the vertical velocity's direction. A zero velocity
     * gives 0/0, NaN, which the int cast turns into 0, so no scroll. Forward needs items past the
     * last visible child or a last child cut off at the bottom; backward needs a first position
     * above 0 or a first child cut off at the top.
     */
    public boolean canScrollList() {
        final ScrollState scroller = this.state;
        final int verticalDirection = (int) (scroller.velocityY / Math.abs(scroller.velocityY));
        // Only the vertical direction is used for scrolling.
        final int horizontalDirection = (int) (scroller.velocityX / Math.abs(scroller.velocityX));
        if (verticalDirection != 0) {
            final ListView listView = ((ListAutoScroller) this).listView;
            boolean canScroll = false;
            // An empty adapter never scrolls.
            int count = listView.getCount();
            if (count != 0) {
                int childCount = listView.getChildCount();
                int firstPosition = listView.getFirstVisiblePosition();
                if (verticalDirection > 0) {
                    // Check child at bottom
                    canScroll = (firstPosition + childCount < count) ||
                            (listView.getChildAt(childCount - 1).getBottom() > listView.getHeight());
                } else if (verticalDirection < 0) {
                    // Check child at top
                    canScroll = (firstPosition > 0) || (listView.getChildAt(0).getTop() < 0);
                }
            }
            if (canScroll) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!enabled) {
            return false;
        }

        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture: allows one cancel event and a fresh activation delay.
                needsCancelEvent = true;
                postedAnimation = false;
                // Fall through.
            case MotionEvent.ACTION_MOVE: {
                // The touched view v sets the zones, while the target's size sets the speed.
                final float targetVelocityX = computeTargetVelocity(0,
                        event.getX(), v.getWidth(), target.getWidth());
                final float targetVelocityY = computeTargetVelocity(1,
                        event.getY(), v.getHeight(), target.getHeight());

                final ScrollState state = this.state;
                state.velocityX = targetVelocityX;
                state.velocityY = targetVelocityY;

                // Starts only when not already scrolling and the list can move; while scrolling,
                // the velocities stored above are picked up by the next frame.
                if (!animating && canScrollList()) {
                    if (scrollRunnable == null) {
                        scrollRunnable = new ScrollRunnable();
                    }

                    animating = true;
                    // Tells the runnable to reset ScrollState on its first run.
                    justStarted = true;
                    // Only the first start in a gesture waits activationDelay by handing the
                    // runnable to ViewCompat.postOnAnimationDelayed. A restart in the same gesture
                    // runs at once.
                    if (!postedAnimation && activationDelay > 0) {
                        ViewCompat.postOnAnimationDelayed(
                                target,
                                scrollRunnable, activationDelay);
                    } else {
                        scrollRunnable.run();
                    }
                    postedAnimation = true;
                }
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Starts the ramp-down; the runnable keeps scrolling until it ends.
                updateScroll();
                break;
        }
        // Always false, so the touch stream is not consumed here.
        return false;
    }

    /**
     * Timing for one scroll: a ramp-up from startTime, then after stopTime a ramp-down scaled by
     * stopMultiplier. All times come from AnimationUtils.currentAnimationTimeMillis, in
     * milliseconds.
     */
    public static class ScrollState {
        public long startTime = Long.MIN_VALUE;
        /**
         * -1 means no ramp-down has begun.
         */
        public long stopTime = -1;

        /**
         * Time of the previous frame; 0 means the state was never reset.
         */
        public long lastTime = 0;
        public int deltaX = 0, deltaY = 0;
        public float velocityX, velocityY;


        public int rampUpDuration, maximumDuration, rampDownDuration;
        public float stopMultiplier;

        /**
         * Returns 0 to 0.5 during ramp-up and 1 - stopMultiplier to 1 during ramp-down. With
         * rampUpDuration 500, 250 ms gives 0.25; after stopping at 0.25, halfway through the
         * ramp-down gives 0.25 * 0.5 + 0.75 = 0.875.
         */
        public final float computeProgress(long currentTime) {
            if (currentTime < startTime) {
                return 0;
            }

            long stopTime = this.stopTime;
            if (stopTime < 0 || currentTime < stopTime) {
                long duration = currentTime - startTime;
                return 0.5f * clamp((float)duration / rampUpDuration, 0.0f, 1.0f);
            } else {
                long scaledDuration = currentTime - stopTime;
                return stopMultiplier * clamp((float)scaledDuration / rampDownDuration, 0.0f, 1.0f) +
                        (1.0f - stopMultiplier);
            }
        }
    }

    /**
     * Runs once per animation frame while scrolling, reposting itself until it stops.
     */
    public class ScrollRunnable implements Runnable {
        @Override
        public void run() {
            // updateScroll or an earlier stop may have cleared animating before this run.
            if (!animating) return;

            // Reset the scroll state when scrolling has just been started.
            if (justStarted) {
                justStarted = false;
                state.startTime = AnimationUtils.currentAnimationTimeMillis();
                state.stopTime = -1;
                state.lastTime = state.startTime;
                state.stopMultiplier = 0.5f;
                state.deltaX = 0;
                state.deltaY = 0;
            }

            final ScrollState scroller = state;
            // The ramp-down has fully elapsed once the time passes stopTime plus rampDownDuration.
            boolean isStopped = scroller.stopTime > 0
                    && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration;
            if (isStopped || !canScrollList()) {
                animating = false;
                return;
            }

            // Cancel the target's own touch handling once auto scrolling takes over.
            if (needsCancelEvent) {
                needsCancelEvent = false;
                final long now = SystemClock.uptimeMillis();
                // The event is recycled right after use, since MotionEvent.obtain draws from a
                // shared pool.
                final MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                target.onTouchEvent(cancel);
                cancel.recycle();
            }

            if (scroller.lastTime == 0) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }

            long currentTime = AnimationUtils.currentAnimationTimeMillis();
            float scrollProgress = scroller.computeProgress(currentTime);
            long delta = (currentTime - scroller.lastTime);
            scroller.lastTime = currentTime;

            // Bell curve 4p(1 - p): 0 at p = 0, 1 at p = 0.5 and 0 again at p = 1, so speed rises
            // over the ramp-up and falls over the ramp-down.
            float value = ((- 4f * scrollProgress * scrollProgress) + (4f * scrollProgress));

            // Distance is frame time times curve times velocity: 16 ms at full curve and 0.63
            // px/ms gives 10.08, truncated toward zero to 10 px.
            float scrollFactor = delta * value;
            scroller.deltaX = (int)(scrollFactor * scroller.velocityX);
            scroller.deltaY = (int)(scrollFactor * scroller.velocityY);

            ((ListAutoScroller) AutoScroller.this).listView.scrollListBy(scroller.deltaY);

            // Hands the runnable to ViewCompat.postOnAnimation with the target for the next step.
            ViewCompat.postOnAnimation(target, this);
        }
    }

}
