package app.maps;

import app.contracts.ResultContract;
import app.listeners.ListenerHost;

/**
 * Listener that only carries its ResultContract; it defines no callbacks itself.
 */
public final class ValueHolder implements ListenerHost.Listener {

    public final ResultContract source;

    public ValueHolder(ResultContract source) {
        this.source = source;
    }

}
