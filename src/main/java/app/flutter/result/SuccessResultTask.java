/*
 * Delivers a stored value to a Flutter method-channel result when run, so the reply can be handed
 * to an executor or handler as a Runnable.
 */
package app.flutter.result;

import com.fluttercandies.flutter_image_compress.core.ResultHandler;

import io.flutter.plugin.common.MethodChannel;

public final class SuccessResultTask implements Runnable {

    public final MethodChannel.Result result;
    public final Object value;

    @Override // java.lang.Runnable
    public final void run() {
        MethodChannel.Result result = this.result;
        Object value = this.value;
        ResultHandler.Companion companion = ResultHandler.Companion;
        // A null result is skipped, so running a task built without a result does nothing.
        if (result != null) {
            result.success(value);
        }
    }

    public SuccessResultTask(MethodChannel.Result result, Object obj) {
        this.result = result;
        this.value = obj;
    }
}
