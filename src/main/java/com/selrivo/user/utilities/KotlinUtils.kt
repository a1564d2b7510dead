/*
 * Gathers app-wide helpers in a companion object, and the @JvmStatic ones can also be called from
 * Java without an instance. Many of them read the signed-in user's profile from the AppController
 * singleton on each call, with nothing cached, so the country, currency, admin and plan answers
 * follow the current profile and fall back to defaults when it is absent. Several functions are
 * aliases that delegate to one implementation, so every name gives the same result. The rest parse
 * deeplink uris, build share and browser intents, show a popup, save a rendered pass image to app
 * storage, style a required-field hint and bind the plan badge.
 */
package com.selrivo.user.utilities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.selrivo.user.app.AppController
import com.selrivo.user.common.preferences.ReadPref
import com.selrivo.user.bah.R
import com.selrivo.user.common.entity.DeeplinkModel
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.databinding.LayoutGenericPopupBinding
import com.selrivo.user.databinding.LayoutPlanBadgeBinding
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI
import com.selrivo.user.modules.userprofile.entity.SocietyPlanCode
import com.selrivo.user.modules.userprofile.entity.UserPlanCode
import com.selrivo.user.utilities.logging.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

class KotlinUtils {

    companion object {

        /**
         * Extension form of the flat-id check: true only when the string is non-null and not
         * exactly "-1".
         */
        @JvmStatic
        fun String?.isNotNullOrMinusOne(): Boolean {
            return this != null && this != "-1"
        }

        /**
         * Renders a view into a new RGB_565 bitmap at its laid-out size, or at its measured size
         * for any side of zero or less, as happens before layout. If either side is still zero, it
         * logs a BusinessException and returns null. For example, width 0 with measuredWidth 320
         * and height 200 gives a 320x200 bitmap.
         */
        fun getBitmapFromView(view: View): Bitmap? {

            var width = view.width
            var height = view.height

            Log.logger.debug("KotlinUtils", "getBitmapFromView: height: $height width: $width")

            if (height <= 0) {
                height = view.measuredHeight
                Log.logger.debug("KotlinUtils", "getBitmapFromView measured height: $height")
            }
            if (width <= 0) {
                width = view.measuredWidth
                Log.logger.debug("KotlinUtils", "getBitmapFromView measured width: $width")
            }

            if (width == 0 || height == 0) {
                val e = BusinessException("invalid dimension for bitmap width: ${width} height: $height")
                Log.logger.error("KotlinUtils", "invalid dimension for bitmap", e)
                return null
            }
            val returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            val canvas = Canvas(returnedBitmap)
            val bgDrawable = view.background
            // RGB_565 has no alpha channel, so the background is drawn first, or white is filled
            // when there is none, and then the view paints its content on top.
            bgDrawable?.draw(canvas) ?: run { canvas.drawColor(Color.WHITE) }
            view.draw(canvas)
            return returnedBitmap
        }

        /**
         * Returns null for null or empty input. Only international users get the profile's calling
         * code prepended with "+", and only when a code is set and the number does not already
         * start with "+". For example, code "44" and "7700900" give "+447700900", while domestic
         * users get the input back unchanged.
         */
        fun addCallingCodePrefix(string: String?): String? {
            if (string.isNullOrEmpty()) {
                return null
            }

            var callingCode: String? = null
            AppController.getInstance().userProfile?.let { profile ->
                profile.countryInfoModel?.let { countryInfoModel ->
                    callingCode = countryInfoModel.callingCode
                }
            }
            if (!callingCode.isNullOrEmpty() && isInternationalUser() && !string.startsWith("+")) {
                return "+${callingCode}$string"
            }

            return string
        }

        /**
         * Ids "26" and "27" both map to INDIA; any other string, including one with extra spaces,
         * maps to OTHERS.
         */
        @JvmStatic
        fun getCountryName(countryId: String): CountryName {
            return when (countryId) {
                "26", "27" -> {
                    CountryName.INDIA
                }
                else -> {
                    CountryName.OTHERS
                }
            }
        }

        /**
         * Returns the profile's calling code, or "91" when the profile, its country info or the
         * code itself is missing; the return inside let exits the whole function.
         */
        fun getCallingCode(): String {

            AppController.getInstance().userProfile?.let { profile ->
                profile.countryInfoModel?.let { countryInfoModel ->
                    return countryInfoModel.callingCode ?: "91"
                }
            }

            return "91"
        }

        /**
         * Follows the same fallback pattern as getCallingCode, with "₹" as the default currency
         * symbol.
         */
        fun getCurrencySymbol(): String {

            AppController.getInstance().userProfile?.let { profile ->
                profile.countryInfoModel?.let { countryInfoModel ->
                    return countryInfoModel.currency ?: "₹"
                }
            }

            return "₹"
        }

        /** The same parse, under the names the screens call it by. */
        fun getDeeplinkModel(data: Uri?): DeeplinkModel = parseDeeplink(data)

        fun toDeeplinkModel(data: Uri?): DeeplinkModel = parseDeeplink(data)

        /**
         * Builds a DeeplinkModel from the uri's last path segment and its query parameters. A null
         * uri leaves every value null and falls to the last case. Cases are tried in order and the
         * first match wins, so a community feature link with a url is typed "ulcommunity" even
         * when its path ends in "stores". For example, /stores?store_url=S gives type "stores"
         * with S in the url slot, while /homes without homes_url falls through with type "homes"
         * and a null url. All comparisons are case-sensitive.
         */
        fun parseDeeplink(data: Uri?): DeeplinkModel {

            val type = data?.lastPathSegment
            val source = data?.getQueryParameter("feature")
            val url = data?.getQueryParameter("url")
            val helpId = data?.getQueryParameter("helpid")
            val storeUrl = data?.getQueryParameter("store_url")
            val homesUrl = data?.getQueryParameter("homes_url")
            val societyId = data?.getQueryParameter("society_id")
            val flatId = data?.getQueryParameter("flat_id")
            val utmSource = data?.getQueryParameter("utm_source")
            val campaignId = data?.getQueryParameter("campaign_id")

            return when {
                url != null && "community" == source -> {
                    DeeplinkModel("ulcommunity", source, url, helpId, societyId = societyId, flatId, utmSource = utmSource, campaignId = campaignId)
                }
                storeUrl != null && "stores" == type -> {
                    DeeplinkModel("stores", source, storeUrl, helpId, societyId = societyId, flatId, utmSource = utmSource, campaignId = campaignId)
                }
                homesUrl != null && "homes" == type -> {
                    DeeplinkModel("homes", source, homesUrl, helpId, societyId = societyId, flatId, utmSource = utmSource, campaignId= campaignId)                }
                "lib" == type -> {
                    // The "lib" type passes the whole uri string, query parameters included, in
                    // place of one parameter.
                    DeeplinkModel("lib", source, data.toString(), helpId, societyId = societyId, flatId, utmSource = utmSource, campaignId = campaignId)
                }
                else -> {
                    // Any other path keeps its last segment as the type and passes the url query
                    // parameter, which may be null.
                    DeeplinkModel(type, source, url, helpId, societyId = societyId, flatId, utmSource = utmSource, campaignId = campaignId)
                }
            }
        }

        /**
         * Uses the application context when none is given. A null pendingResponse gives the
         * generic delete prompt. Otherwise the conditions are checked in order, so a multi-entry
         * pre-approval never reaches the multi-guest check.
         */
        fun getDeleteConfirmationMessage(pendingResponse: ActivityFeedUI?, context: Context?): String {
            val context = context ?: AppController.getInstance()

            // Only pre-approved entries that are not multi-entry get the specific messages
            return when {
                pendingResponse?.preApproveData == null || pendingResponse?.preApproveData?.isMulti == 1 -> context.getString(R.string.are_you_sure_you_want_to_delete_this_entry)
                pendingResponse?.isMultiGuest == 1 -> context.getString(R.string.this_will_only_delete_the_invite_for_this_user)
                else -> context.getString(R.string.user_will_not_be_able_to_enter)
            }
        }

        /**
         * Content uris ask the ContentResolver for their type. Any other uri takes the extension
         * at the end of its string, lower-cased with Locale.ROOT so that "JPG" and "jpg" map
         * alike. The result is null when neither source knows the type, for example for a uri with
         * no extension.
         */
        @JvmStatic
        fun getMimeType(uri: Uri, context: Context): String? {
            val cR: ContentResolver = context.contentResolver
            val mime: MimeTypeMap = MimeTypeMap.getSingleton()
            var type: String? = null

            if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
                type = cR.getType(uri)
            } else {
                val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                type = mime.getMimeTypeFromExtension(fileExtension.lowercase(Locale.ROOT))
            }

            return type
        }

        /**
         * Matches "M" and "T" exactly; null, a lower-case code or any other value falls to
         * "owner".
         */
        fun getUserTypeLabel(userType: String?): String {
            val type = when(userType) {
                "M" -> "multitenant"
                "T" -> "tenant"
                else -> "owner"
            }

            return type
        }

        /**
         * Matches the four known statuses case-sensitively; null or any other value, such as
         * "submitted" in lower case, reads "in progress".
         */
        fun getStatusLabel(status: String?): String {
            val label = when(status) {
                "SUBMITTED" -> "submitted"
                "REJECTED" -> "rejected"
                "RESUBMITTED" -> "resubmitted"
                "APPROVED" -> "approved"
                else -> "in progress"
            }
            return label
        }

        /**
         * Returns true in two cases. The first is when the new console is enabled ("1") and the
         * user has the admin role. The second is a legacy admin (isAdmin 1) while the new console
         * is not enabled. An admin whose console is enabled but whose hasAdminRole is not "1" gets
         * false, and so does a missing profile.
         */
        @JvmStatic
        fun isNewAdminConsoleUser(): Boolean {
            if (AppController.getInstance().userProfile?.enableNewAdminConsole == "1"
                && AppController.getInstance().userProfile?.hasAdminRole == "1"
            ) {
                return true
            } else if (AppController.getInstance().userProfile?.isAdmin == 1
                && AppController.getInstance().userProfile?.enableNewAdminConsole != "1") {
                return true
            }

            return false
        }

        /** The same lookups under the names other callers use. */
        fun getStatusName(status: String?): String = getStatusLabel(status)

        fun getMoveInStatusLabel(status: String?): String = getStatusLabel(status)

        fun getUserTypeName(userType: String?): String = getUserTypeLabel(userType)

        fun getCurrency(): String = getCurrencySymbol()

        /**
         * Returns the calling code from getCallingCode, so "91" when none is set.
         */
        fun getDefaultCountryCode(): String = getCallingCode()

        fun getDeleteInviteMessage(pendingResponse: ActivityFeedUI?, context: Context?): String =
            getDeleteConfirmationMessage(pendingResponse, context)

        /**
         * Both phone-number aliases give addCallingCodePrefix's result, so null or empty input
         * returns null.
         */
        fun formatPhoneNumber(number: String?): String? = addCallingCodePrefix(number)

        fun formatContactNumber(number: String?): String? = addCallingCodePrefix(number)

        /**
         * A flat id counts when it is set and is not the "-1" that stands for no flat. Java reaches
         * the same check through the extension above, which has this JVM signature.
         */
        @JvmName("isFlatIdSet")
        fun isNotNullOrMinusOne(id: String?): Boolean = id != null && id != "-1"

        /**
         * Negation of the plain flat-id check: true for null or exactly "-1".
         */
        @JvmStatic
        fun isNullOrMinusOne(id: String?): Boolean = !isNotNullOrMinusOne(id)

        /**
         * True only when isInternational is exactly "1". A missing profile or country info counts
         * as domestic, so the gates that delegate here report nothing hidden or disabled.
         */
        fun isInternationalUser(): Boolean {
            return AppController.getInstance().userProfile?.countryInfoModel?.isInternational == "1"
        }

        /** The homes (property) tab is offered in the home country only. */
        fun isHomesTabHidden(): Boolean = isInternationalUser()

        /** The e-intercom (calls to the resident's phone) is not served outside the home country. */
        @JvmStatic
        fun isIntercomDisabled(): Boolean = isInternationalUser()

        /** Contact verification and calling of a hired helper are hidden for international users. */
        @JvmStatic
        fun shouldHideContactActions(): Boolean = isInternationalUser()

        /** UPI payment (an Indian payment mode) is hidden for international users. */
        @JvmStatic
        fun shouldHideUpi(): Boolean = isInternationalUser()

        /**
         * Shares a link to a daily help's profile (…/dl/openhelpprofile?helpid=, which the splash
         * opens as that profile) and the share text through the system chooser.
         */
        fun shareDailyHelpDeepLink(helpId: String?, inviteType: String?, imageUrl: String?, helpName: String?, source: String?, activity: Activity) {
            // The subject and chooser title are fixed English strings; the body puts the link on
            // its own line, followed by the resource share text.
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Share Invitation")
            intent.putExtra(Intent.EXTRA_TEXT, "https://app.example/dl/openhelpprofile?helpid=" + helpId + "\n"
                    + activity.getString(R.string.daily_help_share_text))
            intent.type = "text/*"
            try {
                activity.startActivity(Intent.createChooser(intent, "Share using"))
            } catch (e: ActivityNotFoundException) {
                Log.logger.d("KotlinUtils", e.message, e)
            }
        }

        /** The green dot beside the amount paid to a daily help; nothing turns it off. */
        fun shouldShowPaidIcon(): Boolean = true


        /**
         * A plan counts as premium when the combined status equals the name of the user premium or
         * the society premium enum constant. A null status or any other code, the free plans
         * included, is not premium.
         */
        fun isPremiumPlan(): Boolean {

            val planCode = AppController.getInstance().userProfile?.combinedUserPlanStatus

            return UserPlanCode.USER_PREMIUM_PLAN.name == planCode || SocietyPlanCode.SOCIETY_PREMIUM_PLAN.name == planCode
        }


        /**
         * Shows a one-off dialog with the given title, subtitle and button text, themed through a
         * ContextThemeWrapper around R.style.DialogStyle. The close icon and the button both only
         * dismiss it, and no result reaches the caller.
         */
        fun showGenericPopup(context: FragmentActivity, title: String, subTitle: String, buttonText: String) {
            try {
                val builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.DialogStyle))
                val binding = LayoutGenericPopupBinding.inflate(LayoutInflater.from(context),  null, false)

                binding.tvTitle.text = title
                binding.tvSubtitle.text = subTitle
                binding.bDone.text = buttonText

                builder.setView(binding.root)

                val dialog = builder.create()

                binding.ivClose.setOnClickListener { dialog.dismiss() }
                binding.bDone.setOnClickListener { dialog.dismiss() }

                // The no-title feature must be requested before show(). The transparent
                // InsetDrawable leaves a 32-pixel clear margin on every side of the custom layout.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window!!.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 32))
                dialog.show()

            }catch (ex: IllegalStateException){
                // An IllegalStateException from building or showing the dialog is logged as a
                // warning and swallowed, so the calling screen keeps running.
                Log.logger.warn("FeatureNavigation", ex.message, ex)
            }
        }

        // Opens the url with the app that handles plain http links
        fun openUrlInBrowser(url: String) {
            var packageName: String? = null
            // Resolves which app is the default for plain http links, then opens the url in that
            // app, or lets the system pick one when it cannot open the url.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
            val activityInfo: ActivityInfo? = browserIntent.resolveActivityInfo(AppController.getInstance().getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY)
            if (activityInfo != null) {
                packageName = activityInfo.packageName
            }

            // When no app resolves as the default for plain http links, packageName stays null and
            // nothing is launched.
            packageName?.let{packageName ->
                val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // setPackage changes viewIntent itself, so takeIf checks whether the default
                // browser can open this exact url; if it cannot, the same intent is reset to no
                // package. FLAG_ACTIVITY_NEW_TASK is set because the intent is started from the
                // application object, not from an activity.
                val launchIntent = viewIntent.setPackage(packageName)
                    .takeIf { it.resolveActivity(AppController.getInstance().getPackageManager()) != null }
                    ?: viewIntent.setPackage(null)
                try {
                    AppController.getInstance().startActivity(launchIntent)
                } catch (e: Exception) {
                    // Errors from starting the activity are logged as warnings and not rethrown.
                    Log.logger.warn("KotlinUtils", e.message, e)
                }
            }
        }

        fun isRedirectionExcluded(url: String): Boolean {
            // An exact match, or any url that contains an excluded entry as a substring, counts as
            // excluded. The list is the one stored from the server's exclusion URLs.
            val redirectionExclusionList = ReadPref().exclusionUrls
            if (redirectionExclusionList.contains(url)) {
                return true
            }
            // The scan stops at the first entry found inside the url, and an empty list gives
            // false.
            for (hostUrl in redirectionExclusionList) {
                if (url.contains(hostUrl)) {
                    return true
                }
            }
            return false
        }

        /**
         * Writes the bitmap, after CameraUtils.scaleBitmap, as a JPEG at quality 85 into a
         * pictures folder inside the app's external files directory, and returns the file or null.
         * getExternalFilesDir may give null when that storage is not available, and then the
         * method returns null at once.
         */
        fun saveGatePassImage(context: Context, bitmap: Bitmap, passcode: String): File? {
            /* create the necessary file */
            val pictureFileDir = context.getExternalFilesDir(StringBuilder()
                    .append("Acme-ME")
                    .append(File.separator)
                    .append(Environment.DIRECTORY_PICTURES).toString())

            if (pictureFileDir == null) {
                return null
            } else {
                if (!pictureFileDir.exists()) {
                    Log.logger.debug("KotlinUtils", "!pictureFileDir.exists()")
                    if (!pictureFileDir.mkdirs()) {
                        Log.logger.debug("KotlinUtils", "Can't create directory to save the image")
                        return null
                    }
                }

                /* save the file */
                val gatePassFileName = "AcmeEntryPass_$passcode.jpg"
                // The name is built from the passcode alone, so saving the same passcode again
                // overwrites the earlier file: createNewFile leaves an existing file in place and
                // FileOutputStream truncates it.
                val gatepassFile = File(pictureFileDir.path + File.separator + gatePassFileName)
                Log.logger.debug("KotlinUtils", "getBitmapFromView file/dir created")
                val bitmapScaled = CameraUtils.scaleBitmap(bitmap)
                Log.logger.debug("KotlinUtils", "getBitmapFromView")
                try {
                    gatepassFile.createNewFile();
                    // use closes the stream whether or not the write succeeds.
                    FileOutputStream(gatepassFile).use { fos ->
                        bitmapScaled.compress(Bitmap.CompressFormat.JPEG, 85, fos)
                        fos.flush()
                    }
                } catch (e: IOException) {
                    // A write failure returns null, as a failed mkdirs does.
                    Log.logger.error("KotlinUtils", e.message, e)
                    return null
                }

                val savedImagePath: String = gatepassFile.absolutePath

                try {
                    // Asks the media scanner to index the new file so gallery apps can list it. A
                    // failure here is only logged, and the saved file is still returned.
                    MediaScannerConnection.scanFile(context, arrayOf(savedImagePath),null, { _, _ -> })
                } catch (e: Exception) {
                    Log.logger.debug("KotlinUtils", "There was an issue scanning gallery.")
                }

                return gatepassFile
            }
        }

        /**
         * Appends a red asterisk to the hint. The grey span covers the whole text, asterisk
         * included, and the red span is set second over the asterisk alone, so it overrides the
         * grey there. For example, "Name" gets grey over 0..5 and red over 4..5.
         */
        fun buildHintWithAsterisk(context: Context, hintData: String): SpannableStringBuilder {
            val builder = SpannableStringBuilder()

            builder.apply {
                append(hintData)
                val commentStart = length
                append("*")
                val commentEnd = length
                // With INCLUSIVE_EXCLUSIVE, text inserted before the hint takes grey; with
                // EXCLUSIVE_INCLUSIVE on the red span, text typed after the asterisk takes red.
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.hint_color_grey)),
                    0,
                    commentEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.light_red)),
                    commentStart,
                    commentEnd,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            return builder
        }

        /**
         * Shows the plan badge only for domestic users with a known plan status. Premium plans
         * show only the icon. Other plans show the card, labelled "Free" for the society free plan
         * and "Basic" for any other code. International users and users with no plan status get
         * the whole badge hidden.
         */
        fun bindPlanBadge(binding: LayoutPlanBadgeBinding, membershipBadge : Boolean){
            // The compact styling is applied only when the flag is true: 11sp mixed-case text,
            // plus radius 16f and padding 10f and 4f, each passed through
            // CommonUtility.dpToPixelsFloat. When the flag is false, the layout's own styling
            // stays.
            if(membershipBadge) {
                binding.planText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                binding.planText.setAllCaps(false)
                binding.premiumCard.setRadius(CommonUtility.dpToPixelsFloat(16f,binding.root.context))
                val horizontalPadding = CommonUtility.dpToPixelsFloat(10f,binding.root.context).toInt()
                val verticalPadding = CommonUtility.dpToPixelsFloat(4f,binding.root.context).toInt()
                binding.planText.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
            }

            val combinedUserPlanStatus: String? =
                AppController.getInstance().userProfile?.combinedUserPlanStatus

            if (!KotlinUtils.isInternationalUser() && null != combinedUserPlanStatus) {
                binding.root.show()
                if (KotlinUtils.isPremiumPlan()) {
                    binding.premiumCard.hide()
                    binding.premiumIcon.show()
                } else {
                    binding.premiumIcon.hide()
                    binding.premiumCard.show()
                    binding.planText.text = if (combinedUserPlanStatus == SocietyPlanCode.SOCIETY_FREE_PLAN.name) "Free" else "Basic"
                }
            } else {
                binding.root.hide()
            }
        }
    }
}
