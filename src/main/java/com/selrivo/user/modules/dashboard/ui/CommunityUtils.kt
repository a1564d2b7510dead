/*
 * Converts community items into Community display objects and maps card types to string keys.
 * toCommunities runs each item through toCommunity and orders the result by priority. toCommunity
 * copies the fields, parses the type into CommunityType and picks a drawable for it.
 * cardNotificationType picks entry or exit keys by direction when the source is "NOTIFICATION" and
 * otherwise falls back to cardTypeName. toTitleCase and booleanToFlag are standalone formatting
 * helpers.
 */
package com.selrivo.user.modules.dashboard.ui

import com.selrivo.user.bah.R
import com.selrivo.user.lib.SelriVoConstant.CardType
import com.selrivo.user.lib.SelriVoConstant.CommunityType
import com.selrivo.user.modules.apartment.entity.Community
import com.selrivo.user.modules.apartment.entity.CommunityItem
import com.selrivo.user.utilities.logging.Log
import java.util.Locale

/**
 * Helpers for mapping community items and card types to display values.
 */
object CommunityUtils {
    @JvmStatic
    fun toCommunities(list: List<CommunityItem>): java.util.ArrayList<Community> {
        val communities = java.util.ArrayList<Community>()
        for (card in list) {
            communities.add(toCommunity(card))
        }
        // Lists of 0 or 1 entries skip the sort. The comparator swaps a and b, so the highest
        // priority comes first: priorities 1, 5, 3 become 5, 3, 1. The sort is stable, so equal
        // priorities keep their input order.
        if (communities.size > 1) {
            communities.sortWith { a, b -> compareValues(b.priority, a.priority) }
        }
        return communities
    }

    @JvmStatic
    fun toCommunity(communityItem: CommunityItem): Community {
        val community = Community()
        community.blockName = communityItem.blockName
        community.setIsEnabled(communityItem.isEnabled)
        community.priority = communityItem.priority
        community.societyTpLoginEp = communityItem.societyTpLoginEp
        community.autherisation = communityItem.autherisation
        community.disableTextMessage = communityItem.disableText
        community.imagePath = communityItem.imagePath
        community.subTitle = communityItem.subTitle
        community.communityAction = communityItem.communityAction
        try {
            // A null or empty type leaves communityType at Community's default value. valueOf is
            // case-sensitive, and a name matching no constant throws; that is logged and also
            // leaves the default.
            if (!communityItem.type.isNullOrEmpty()) {
                community.communityType = CommunityType.valueOf(communityItem.type!!)
            }
        } catch (e: IllegalArgumentException) {
            Log.d("CommunityUtils", e.message)
        }

        // get image
        when (community.communityType) {
            CommunityType.noticeboard -> community.imageType = R.drawable.ic_notice
            CommunityType.dailyhelp -> community.imageType = R.drawable.ic_dailhelp
            CommunityType.residents -> community.imageType = R.drawable.ic_residents
            CommunityType.helpdesk_UL -> community.imageType = R.drawable.ic_helpdesk_56
            CommunityType.emergencyno -> community.imageType = R.drawable.ic_emergency
            CommunityType.forum_UL -> community.imageType = R.drawable.ic_forum_tile_56
            CommunityType.facilities_UL -> community.imageType = R.drawable.ic_facility_tile_56
            CommunityType.payments_UL -> community.imageType = R.drawable.ic_payment_tile_56
            CommunityType.prepaidmeter_UL -> community.imageType = R.drawable.ic_prepaid_meter
            CommunityType.documents_UL -> community.imageType = R.drawable.ic_documents_tile_56
            else -> community.imageType = R.drawable.ic_notice
        }
        return community
    }

    fun toTitleCase(str: String): String {
        var input = str
        // Lowercasing first makes only each word's first letter uppercase: "hELLO wORLD" becomes
        // "Hello World". Locale.ROOT keeps case mapping independent of the device language.
        input = input.lowercase(Locale.ROOT)
        // Consecutive spaces yield empty words, which are kept, so "a  b" splits into "a", "", "b"
        // and comes out as "A  B" with both spaces.
        val words = input.split(" ", limit = 0)
        var result = ""
        for (W in words) {
            var W = W
            // A first character that is not a lowercase letter, such as a digit, is left
            // unchanged.
            if (W.isNotEmpty()) {
                W = StringBuilder()
                    .append(if (Character.isLowerCase(W[0])) W[0].titlecase(Locale.ROOT) else W[0])
                    .append(W.substring(1))
                    .toString()
            }
            result += "$W "
        }
        // Removes the trailing space added after the last word, along with any leading spaces from
        // the input.
        return result.trim()
    }

    fun cardNotificationType(cardType: CardType, dir: String?, source: String): String {
        // Any source other than "NOTIFICATION", and any direction other than "IN" or "OUT" (null
        // included), uses the plain cardTypeName. For example, GUEST with "IN" gives
        // VISITOR_GUEST_ENTRY_NOTIFICATION, and GUEST from another source gives VISITOR_GUEST.
        return if (source != "NOTIFICATION") {
            cardTypeName(cardType)
        } else if (dir == "IN") {
            // Only visitor-like types get their own keys; the rest return the constant's own name.
            // The when lists every CardType and has no else, so a new constant will not compile
            // here until it is mapped.
            when (cardType) {
                CardType.GUEST -> "VISITOR_GUEST_ENTRY_NOTIFICATION"
                CardType.CAB -> "VISITOR_CAB_ENTRY_NOTIFICATION"
                CardType.DELIVERY -> "VISITOR_DELIVERY_ENTRY_NOTIFICATION"
                // DAILYHELP and PROVIDER share one key in both the entry and the exit branches.
                CardType.DAILYHELP, CardType.PROVIDER -> "VISITOR_DAILYHELP_ENTRY_NOTIFICATION"
                CardType.VISITORS -> "VISITOR_VISITING_HELP_ENTRY_NOTIFICATION"
                CardType.ECOM -> "VISITOR_ECOM_ENTRY_NOTIFICATION"
                CardType.DEPENDENT, CardType.PARCEL, CardType.VEHICLE,
                CardType.NOTICE, CardType.GATEMESSAGE, CardType.SECURITYALERT,
                CardType.EDUCATION, CardType.HOUSEHOLD, CardType.FILTER, CardType.INTERCOM,
                CardType.VALIDATEDPARTNER, CardType.HELPDESK, CardType.DISCUSSION, CardType.POLL,
                CardType.MEETING, CardType.PAYMENT, CardType.AMENITY, CardType.OTHERS,
                CardType.MOVEIN, CardType.MOVEOUT -> cardType.name
            }
        } else if (dir == "OUT") {
            when (cardType) {
                CardType.GUEST -> "VISITOR_GUEST_EXIT_NOTIFICATION"
                CardType.CAB -> "VISITOR_CAB_EXIT_NOTIFICATION"
                CardType.DELIVERY -> "VISITOR_DELIVERY_EXIT_NOTIFICATION"
                CardType.DAILYHELP, CardType.PROVIDER -> "VISITOR_DAILYHELP_EXIT_NOTIFICATION"
                CardType.VISITORS -> "VISITOR_VISITING_HELP_EXIT_NOTIFICATION"
                CardType.ECOM -> "VISITOR_ECOM_EXIT_NOTIFICATION"
                CardType.DEPENDENT, CardType.PARCEL, CardType.VEHICLE,
                CardType.NOTICE, CardType.GATEMESSAGE, CardType.SECURITYALERT,
                CardType.EDUCATION, CardType.HOUSEHOLD, CardType.FILTER, CardType.INTERCOM,
                CardType.VALIDATEDPARTNER, CardType.HELPDESK, CardType.DISCUSSION, CardType.POLL,
                CardType.MEETING, CardType.PAYMENT, CardType.AMENITY, CardType.OTHERS,
                CardType.MOVEIN, CardType.MOVEOUT -> cardType.name
            }
        } else {
            cardTypeName(cardType)
        }
    }

    fun cardTypeName(cardType: CardType): String {
        // Uses the same grouping as the notification keys, but the daily-help key is spelled
        // VISITOR_DAILY_HELP, while the notification keys use DAILYHELP.
        return when (cardType) {
            CardType.GUEST -> "VISITOR_GUEST"
            CardType.CAB -> "VISITOR_CAB"
            CardType.DELIVERY -> "VISITOR_DELIVERY"
            CardType.DAILYHELP, CardType.PROVIDER -> "VISITOR_DAILY_HELP"
            CardType.VISITORS -> "VISITOR_VISITING_HELP"
            CardType.ECOM -> "VISITOR_ECOM"
            CardType.DEPENDENT, CardType.PARCEL, CardType.VEHICLE,
            CardType.NOTICE, CardType.GATEMESSAGE, CardType.SECURITYALERT,
            CardType.EDUCATION, CardType.HOUSEHOLD, CardType.FILTER, CardType.INTERCOM,
            CardType.VALIDATEDPARTNER, CardType.HELPDESK, CardType.DISCUSSION, CardType.POLL,
            CardType.MEETING, CardType.PAYMENT, CardType.AMENITY, CardType.OTHERS,
            CardType.MOVEIN, CardType.MOVEOUT -> cardType.name
        }
    }

    /**
     * Encodes a boolean as the string "1" or "0".
     */
    fun booleanToFlag(value: Boolean) = if (value) "1" else "0"
}
