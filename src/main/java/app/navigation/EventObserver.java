package app.navigation;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 事件订阅者封装，用于获取未消费的事件
 */
public final class EventObserver<T> implements Observer<ConsumableEvent<T>> {

    public final Function1<T, Unit> block;

    /**
     * Creates an EventObserver wrapping the given block action the event will be passed to when
     * not already {@link ConsumableEvent#handled}
     */
    public EventObserver(Function1<? super T, Unit> block) {
        // Unchecked cast; a block accepting a supertype of T also accepts T.
        this.block = (Function1<T, Unit>) block;
    }

    @Override
    public void onChanged(ConsumableEvent<T> event) {
        if (event != null) {
            T value;
            // The first observer to see the event marks it handled even when content is null. The
            // block runs at most once per event, only for non-null content.
            if (event.handled) {
                value = null;
            } else {
                event.handled = true;
                value = event.content;
            }
            if (value != null) {
                block.invoke(value);
            }
        }
    }
}
