@file:JvmName("PetTypesKt")

package com.selrivo.user.modules.welvovel.entity.response

/**
 * Pet types offered when the society's PETTYPE field lists none.
 */
val petTypes: List<String> = listOf("Dog", "Cat", "Others")
