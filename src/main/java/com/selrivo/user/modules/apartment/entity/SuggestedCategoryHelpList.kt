package com.selrivo.user.modules.apartment.entity

/**
 * The suggested categories for a new contact.
 */
data class SuggestedCategoryHelpList(val suggestedCategories: ArrayList<SocietyHelpListCategory>?)
