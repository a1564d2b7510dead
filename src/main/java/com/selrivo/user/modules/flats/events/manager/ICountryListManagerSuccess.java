/*
 * Manager-layer success contract for the country list, returning a List of CountryModel.
 */
package com.selrivo.user.modules.flats.events.manager;

import com.selrivo.user.modules.flats.entity.CountryModel;
import java.util.List;

public interface ICountryListManagerSuccess {
    List<CountryModel> getCountryList();
}
