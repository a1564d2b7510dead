package com.selrivo.user.utilities

/** The privacy-policy link of the plan FAQ: the same handler as PlanFaqClickListener. */
typealias PlanFaqPrivacyClickListener = PlanFaqClickListener
