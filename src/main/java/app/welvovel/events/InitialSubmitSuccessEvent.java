/*
 * Wraps a JSON response and exposes its move_in_id string through getData, read on each call
 * rather than at construction.
 */
package app.welvovel.events;

import com.selrivo.user.modules.welvovel.events.engine.IInitialSubmitSuccessEngineEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class InitialSubmitSuccessEvent implements IInitialSubmitSuccessEngineEvent {
    public final JSONObject data;

    @Override
    public final String getData() {
        try {
            return this.data.getString("move_in_id");
        } catch (JSONException e) {
            // A missing or unconvertible move_in_id raises JSONException, which rethrow passes on
            // unchecked since getData cannot declare it.
            throw rethrow(e);
        }
    }

    public InitialSubmitSuccessEvent(JSONObject jSONObject) {
        this.data = jSONObject;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
