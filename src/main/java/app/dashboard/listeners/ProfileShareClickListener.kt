package app.dashboard.listeners

/** The share row of the household profile card shares the flat's address. */
typealias ProfileShareClickListener = HouseholdShareAddressClickListener
