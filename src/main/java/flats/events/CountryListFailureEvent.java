/*
 * Immutable country-list failure event exposing its error through getError; same contract and
 * behaviour as CountryListEngineErrorEvent.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.ICountryListEngineFailure;

public final class CountryListFailureEvent implements ICountryListEngineFailure {
    public final String error;

    public CountryListFailureEvent(final String error) {
        this.error = error;
    }

    @Override
    public String getError() { return error; }
}
