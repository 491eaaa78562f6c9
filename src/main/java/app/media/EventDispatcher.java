/*
 * Acts as a PayloadListener over a set of listener entries, turning each dispatched payload into a
 * PayloadCall handed to M0.
 */
package app.media;

import com.google.android.gms.internal.ads.cg;

import java.util.Set;

public final class EventDispatcher extends cg<PayloadListener> implements PayloadListener {
    public EventDispatcher(Set<ListenerEntry<PayloadListener>> set) {
        super(set);
    }

    @Override
    public final void dispatch(Payload payload) {
        M0(new PayloadCall(payload));
    }
}
