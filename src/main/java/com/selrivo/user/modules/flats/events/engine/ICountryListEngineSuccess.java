/*
 * Success contract for the country list, returning a List of CountryModel entries.
 */
package com.selrivo.user.modules.flats.events.engine;

import com.selrivo.user.modules.flats.entity.CountryModel;
import java.util.List;

public interface ICountryListEngineSuccess {
    List<CountryModel> getCountryList();
}
