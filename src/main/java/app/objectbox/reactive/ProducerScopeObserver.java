package app.objectbox.reactive;

import androidx.activity.FullyDrawnReporterKt;

import io.objectbox.reactive.DataObserver;

import kotlin.Unit;

import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.ChannelsKt__ChannelsKt$trySendBlocking$2;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

public final class ProducerScopeObserver implements DataObserver {
    public ProducerScopeObserver(ProducerScope producerScope) {
        this.producerScope = producerScope;
    }

    /**
     * Tries an immediate send first and blocks only when it fails, so the observing thread stalls
     * only when the channel cannot take the value at once.
     */
    @Override
    public final void b(Object it) {
        try {
            SendChannel channel = this.producerScope;
            Object result = channel.A(it);
            if (!(result instanceof ChannelResult.Failed)) {
                // Any result that is not Failed is cast to Unit, so a different result type would
                // throw here.
                Unit sent = (Unit) result;
            } else {
                // Falls back to a blocking send when the immediate send fails
                Object holder = ((ChannelResult) FullyDrawnReporterKt.j1(null,
                        new ChannelsKt__ChannelsKt$trySendBlocking$2(channel, it, null), 1, null)).c;
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final ProducerScope producerScope;

    // Rethrows checked exceptions of the blocking send without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
