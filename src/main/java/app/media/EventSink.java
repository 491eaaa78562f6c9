/*
 * Declares a single callback that accepts one SignalEvent.
 */
package app.media;

public interface EventSink {
    public void deliver(SignalEvent event);
}
