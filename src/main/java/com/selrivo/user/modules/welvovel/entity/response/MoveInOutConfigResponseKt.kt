/*
 * Pulls society rules out of a MoveInConfig: each function scans its move-in or move-out groups
 * and returns a copy of the rules on the first section's first field of the first usable
 * SOCIETYRULES group.
 */
@file:JvmName("MoveInOutConfigResponseKt")

package com.selrivo.user.modules.welvovel.entity.response

import java.util.ArrayList

fun MoveInConfig.getMoveInRulesFromConfig(): java.util.ArrayList<String> {
    val groups = moveInGroups
    if (groups.isNullOrEmpty().not()) {
        groups?.forEach { group ->
            val sections = group.sections
            // Groups with another code, a null code, no sections or no fields are skipped, and the
            // scan goes on to later groups.
            if ("SOCIETYRULES".equals(group.groupCode) && sections != null && sections.size >= 1) {
                val fields = sections[0].fields
                if (fields != null && fields.size >= 1) {
                    val rules = fields[0].rules
                    if (rules != null) {
                        // Returning inside forEach exits the whole function, so only the first
                        // usable match counts.
                        return ArrayList(rules)
                    }
                }
            }
        }
    }
    // Null, empty or unmatched groups give an empty list, never null.
    return arrayListOf()
}

fun MoveInConfig.getMoveOutRulesFromConfig(): java.util.ArrayList<String> {
    val groups = moveOutGroups
    if (groups.isNullOrEmpty().not()) {
        groups?.forEach { group ->
            val sections = group.sections
            if ("SOCIETYRULES".equals(group.groupCode) && sections != null && sections.size >= 1) {
                val fields = sections[0].fields
                if (fields != null && fields.size >= 1) {
                    val rules = fields[0].rules
                    if (rules != null) {
                        return ArrayList(rules)
                    }
                }
            }
        }
    }
    return arrayListOf()
}
