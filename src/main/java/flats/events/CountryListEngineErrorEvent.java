/*
 * Immutable country-list failure event; getError returns the error text exactly as the constructor
 * received it.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.ICountryListEngineFailure;

public final class CountryListEngineErrorEvent implements ICountryListEngineFailure
{

    public final String error;

    public CountryListEngineErrorEvent(final String error)
    {
        this.error = error;
    }
    @Override
    public String getError() { return error; }
}
