package app.objectbox.reactive;

import io.objectbox.reactive.DataObserver;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class ProducerScopeObserver implements DataObserver {
    public ProducerScopeObserver(ProducerScope producerScope) {
        this.producerScope = producerScope;
    }

    /**
     * Tries an immediate send first and blocks only when it fails (trySendBlocking), so the
     * observing thread stalls only when the channel cannot take the value at once.
     */
    @Override
    public final void onData(Object it) {
        ChannelsKt.trySendBlocking(this.producerScope, it);
    }

    public final ProducerScope producerScope;
}
