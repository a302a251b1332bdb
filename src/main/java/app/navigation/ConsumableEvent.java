/*
 * Wraps a value with a handled flag, so observers deliver it once.
 */
package app.navigation;

/**
 * 消费事件
 */
public class ConsumableEvent<T> {

    public final T content;
    public boolean handled;

    public ConsumableEvent(T content) {
        this.content = content;
    }
}
