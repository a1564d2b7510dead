/*
 * Gathers small stateless helpers into one singleton object, and marks each with @JvmStatic so
 * Java callers can reach it as a static method without going through INSTANCE. Most of them build
 * strings, either by plain concatenation or by appending to a StringBuilder. That builder is
 * either new (sometimes presized) or one the caller passes in and keeps owning. Others commit
 * SharedPreferences writes synchronously, resolve resources through the application context that
 * AppController returns, set text, colours and visibility on screen views, or post values to
 * LiveData, view models and an event bus. The object holds no fields, so call order matters only
 * where one helper calls another, as showWarning, hasOccupants, setStartSeconds and
 * postRefreshModel do.
 */
package app.text

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.github.lzyzsd.circleprogress.DonutProgress
import com.google.android.exoplayer2.ParserException
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.util.Optional
import com.google.gson.JsonObject
import com.google.gson.stream.JsonReader
import com.selrivo.user.app.AppController
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.navigation.model.RefreshDataModel
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel
import com.selrivo.user.common.preferences.SavePref
import com.selrivo.user.databinding.ActivityAdminDashboardBinding
import com.selrivo.user.modules.admin.ui.AdminDashboardActivityKotlin
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.welvovel.entity.response.MoveInOutStatusResponse
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.HouseholdActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutApplicationActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutStatusActivity
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveInApplicationViewModel
import com.selrivo.user.modules.welvovel.ui.adapter.HouseholdAdapter
import com.selrivo.user.modules.welvovel.ui.fragment.AddPetFragment
import com.selrivo.user.modules.notifications.entity.ApprovalNotification
import com.selrivo.user.modules.dorrivan.entity.PreApproveData
import com.selrivo.user.modules.dorrivan.ui.SecurityAlertNotificationStatusFragment
import com.selrivo.user.modules.dorrivan.ui.pojo.DayWeek
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityContact
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationTroubleshootingFragment
import com.selrivo.user.modules.userprofile.entity.ErrorHandlerData
import com.selrivo.user.modules.userprofile.ui.UpgradePlanFragment
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.TestEnvironmentSelectionActivity
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log.Impl
import com.selrivo.user.utilities.threading.IBusinessExecutor

import app.startup.AnalyticsEventTask
import app.startup.CustomMetricEvent

import io.flutter.embedding.android.`KeyboardMap$1`
import io.flutter.embedding.android.`KeyboardMap$2`
import io.flutter.plugin.common.MethodCall
import io.objectbox.ModelBuilder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.jvm.internal.Ref

import org.xmlpull.v1.XmlPullParser

/**
 * Silences the static-analysis rules about literal numbers and about the number of functions in
 * one object.
 */
@Suppress("MagicNumber", "TooManyFunctions")
object AppHelpers {
    /**
     * Multiplies before dividing, so truncation happens once at the end. For example, value 7,
     * scale 100, divisor 3 and offset 0 give 700 / 3 = 233, where dividing first would give 200.
     * value * scale wraps silently once it passes Int.MAX_VALUE, and a divisor of 0 throws
     * ArithmeticException.
     */
    @JvmStatic fun scaleInts(value: Int, scale: Int, divisor: Int, offset: Int): Int {
        return value * scale / divisor + offset
    }

    /**
     * The Int is rendered in decimal, so ("Page ", 3) gives "Page 3".
     */
    @JvmStatic fun concatStringInt(text: String, number: Int): String {
        return text + number
    }

    @JvmStatic fun concatStringIntString(text: String, number: Int, suffix: String): String {
        return text + number + suffix
    }

    @JvmStatic fun concatStringIntStringInt(text: String, number: Int, suffix: String, number2: Int): String {
        return text + number + suffix + number2
    }

    @JvmStatic fun concatStringIntStringIntString(text: String, number: Int, suffix: String, number2: Int, suffix2: String): String {
        return text + number + suffix + number2 + suffix2
    }

    @JvmStatic fun concatTwoStrings(a: String, b: String): String {
        return a + b
    }

    @JvmStatic fun concatThreeStrings(a: String, b: String, c: String): String {
        return a + b + c
    }

    @JvmStatic fun concatFourStrings(a: String, b: String, c: String, d: String): String {
        return a + b + c + d
    }

    @JvmStatic fun concatFourStringsAlt(a: String, b: String, c: String, d: String): String {
        return a + b + c + d
    }

    @JvmStatic fun concatFiveStrings(a: String, b: String, c: String, d: String, e: String): String {
        return a + b + c + d + e
    }

    /**
     * Kotlin's String.plus renders a null value as the text "null", so ("id=", null) gives
     * "id=null" and does not throw. The trailing toString acts on a result that is already a
     * String.
     */
    @JvmStatic fun concatObjectToString(text: String, value: Any?): String {
        return (text + value).toString()
    }

    /**
     * commit writes to disk before returning, so a read right after this call sees the value; its
     * success flag is dropped. Passing a null value removes the key, as
     * SharedPreferences.Editor.putString defines.
     */
    @JvmStatic fun putStringPreference(preferences: SharedPreferences, key: String, value: String?) {
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.commit()
    }

    /**
     * Same synchronous commit as putStringPreference, here for an Int value.
     */
    @JvmStatic fun putIntPreference(preferences: SharedPreferences, key: String, value: Int) {
        val editor = preferences.edit()
        editor.putInt(key, value)
        editor.commit()
    }

    @JvmStatic fun putLongPreference(preferences: SharedPreferences, key: String, value: Long) {
        val editor = preferences.edit()
        editor.putLong(key, value)
        editor.commit()
    }

    /**
     * capacity only sizes the first buffer, and the builder grows past it as needed. A negative
     * capacity throws NegativeArraySizeException. The returned builder is left open so the caller
     * can keep appending.
     */
    @JvmStatic fun newBuilderLong(capacity: Int, text: String, number: Long, suffix: String): StringBuilder {
        return StringBuilder(capacity).append(text).append(number).append(suffix)
    }

    @JvmStatic fun newBuilderConcat(text: String, number: Int, suffix: String): StringBuilder {
        return StringBuilder().append(text).append(number).append(suffix)
    }

    @JvmStatic fun newBuilderFromString(text: String): StringBuilder {
        return StringBuilder().append(text)
    }

    @JvmStatic fun newBuilderWithChar(c: Char): StringBuilder {
        return StringBuilder().append(c)
    }

    @JvmStatic fun newBuilderMixed(capacity: Int, text: String, number: Int, suffix: String, number2: Int): StringBuilder {
        return StringBuilder(capacity).append(text).append(number).append(suffix).append(number2)
    }

    /**
     * Linear map that shifts by start, scales, then shifts by offset. For example, x 15, start 10,
     * scale 2 and offset 100 give 110.
     */
    @JvmStatic fun mapRange(x: Float, start: Float, scale: Float, offset: Float): Float {
        return (x - start) * scale + offset
    }

    /**
     * Undoes mapRange when given the same start and scale, with offset as the origin to return to.
     * A scale of 0 gives Infinity or NaN rather than an exception, because this is Float
     * arithmetic.
     */
    @JvmStatic fun mapRangeInverse(x: Float, start: Float, scale: Float, offset: Float): Float {
        return (x - start) / scale + offset
    }

    /**
     * The colour is resolved against the fragment's context. requireContext throws
     * IllegalStateException when the fragment is not attached.
     */
    @JvmStatic fun setPlanTextColor(fragment: UpgradePlanFragment, resId: Int, view: TextView) {
        view.setTextColor(ContextCompat.getColor(fragment.requireContext(), resId))
    }

    /**
     * Runs three separate steps in order: it adds item to list, stores values under key (replacing
     * any list already there), and returns a new empty list presized to capacity that the caller
     * can fill next.
     */
    @JvmStatic fun addAndPutList(list: ArrayList<String>, item: String, key: Int, map: HashMap<Int, ArrayList<String>>, values: ArrayList<String>, capacity: Int): ArrayList<String> {
        list.add(item)
        map.put(key, values)
        return ArrayList(capacity)
    }

    @JvmStatic fun newBuilderAlternating(text: String, number: Int, suffix: String, number2: Int, suffix2: String): StringBuilder {
        return StringBuilder().append(text).append(number).append(suffix).append(number2).append(suffix2)
    }

    /**
     * The list is appended through its toString, e.g. "[a, b]". The returned string holds
     * everything in the builder, not only what this call added.
     */
    @JvmStatic fun appendList(builder: StringBuilder, list: List<*>, suffix: String): String {
        builder.append(list)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * The text is resolved through the application context, not an activity. An unknown resId
     * throws Resources.NotFoundException before any message is shown.
     */
    @JvmStatic fun showMessageById(resId: Int) {
        CommonUtility.showMessage(AppController.getAppContext().getString(resId))
    }

    /**
     * Resolves the text the same way as showMessageById, but hands it to the error-styled display.
     */
    @JvmStatic fun showErrorMessage(resId: Int) {
        CommonUtility.showErrorMessage(AppController.getAppContext().getString(resId))
    }

    /**
     * Uses the view's own context, so the colour follows the theme the view was inflated with.
     */
    @JvmStatic fun setTextColorRes(colorRes: Int, view: TextView) {
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }

    /** Full-screen dialog window on a background of the given colour (0 = transparent). */
    @JvmStatic fun setDialogWindowAttributes(color: Int, window: Window?) {
        // Both calls use the safe-call operator, so a null window makes this method do nothing.
        window?.setBackgroundDrawable(ColorDrawable(color))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Delegates to showMessageById, so a warning appears in the normal message style, not the
     * error style of showErrorMessage.
     */
    @JvmStatic fun showWarning(resId: Int) {
        showMessageById(resId)
    }

    /**
     * Mutates the caller's builder. The returned string reflects the builder's whole content after
     * both appends.
     */
    @JvmStatic fun appendIntChar(builder: StringBuilder, value: Int, c: Char): String {
        builder.append(value)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic fun newBuilderThree(a: String, b: String, c: String): StringBuilder {
        return StringBuilder().append(a).append(b).append(c)
    }

    @JvmStatic fun appendStringTwoChars(builder: StringBuilder, text: String, c1: Char, c2: Char): String {
        builder.append(text)
        builder.append(c1)
        builder.append(c2)
        return builder.toString()
    }

    /**
     * AppCompatResources loads vector drawables on API levels where the platform cannot. The
     * drawable is resolved with the application context, so attributes come from the application's
     * theme rather than the activity's.
     */
    @JvmStatic fun setAdminImageDrawable(activity: AdminDashboardActivityKotlin, resId: Int, view: ImageView) {
        view.setImageDrawable(AppCompatResources.getDrawable(activity.getApplicationContext(), resId))
    }

    /**
     * toString on a null String gives "null", so lengthPlusInt(null, 2) returns 6 and
     * lengthPlusInt("abc", 2) returns 5.
     */
    @JvmStatic fun lengthPlusInt(text: String?, number: Int): Int {
        return text.toString().length + number
    }

    @JvmStatic fun getAppString(resId: Int): String {
        return AppController.getAppContext().resources.getString(resId)
    }

    /**
     * Kotlin adds a parameter check to each non-null String parameter of a public function. A Java
     * caller passing null therefore gets a NullPointerException naming the first null parameter.
     * The overloads below do the same for eight and ten arguments.
     */
    @JvmStatic fun requireNonNullPairs(a: String, b: String, c: String, d: String, e: String, f: String) {
        // Only the null checks on the parameters are needed here.
    }

    @JvmStatic fun requireNonNullPairs(a: String, b: String, c: String, d: String, e: String, f: String, g: String, h: String) {
        // Only the null checks on the parameters are needed here.
    }

    @JvmStatic fun requireNonNullPairs(a: String, b: String, c: String, d: String, e: String, f: String, g: String, h: String, i: String, j: String) {
        // Only the null checks on the parameters are needed here.
    }

    /**
     * toString renders a null card type as "null". Lowercasing uses the device locale, so in a
     * Turkish locale "I" becomes a dotless "ı" and the result can differ from an ASCII constant.
     */
    @JvmStatic fun getCardTypeLower(ui: ActivityFeedUI): String {
        return ui.getCardType().toString().lowercase(Locale.getDefault())
    }

    /**
     * Sets the image the same way as setAdminImageDrawable, then returns the activity's binding so
     * the caller can keep working on it in one expression.
     */
    @JvmStatic fun setAdminImageAndGetBinding(activity: AdminDashboardActivityKotlin, resId: Int, view: ImageView): ActivityAdminDashboardBinding {
        view.setImageDrawable(AppCompatResources.getDrawable(activity.getApplicationContext(), resId))
        return activity.binding
    }

    /**
     * copyOf(count) truncates or pads args. With three args and count 2 only the first two are
     * used; with count 4 a null fourth is added, and %s prints it as "null". A format needing more
     * arguments than it gets throws MissingFormatArgumentException. Formatting uses the device's
     * default locale.
     */
    @JvmStatic fun formatArgs(args: Array<Any?>, count: Int, format: String, label: String): String {
        val result = String.format(format, *args.copyOf(count))
        return result
    }

    /**
     * The formatted result is parsed as HTML, so tags in format or args become styling, and "<" or
     * "&" must be escaped to show literally.
     */
    @JvmStatic fun setFormattedHtmlText(args: Array<Any?>, count: Int, format: String, label: String, view: TextView) {
        val text = String.format(format, *args.copyOf(count))
        view.setText(Html.fromHtml(text))
    }

    /**
     * Writes value and then the list size, and returns an iterator for the caller to write each
     * element. A reader must read in the same order: the int, the size, then exactly that many
     * elements.
     */
    @JvmStatic fun writeListIterator(parcel: Parcel, value: Int, list: List<*>): Iterator<*> {
        parcel.writeInt(value)
        parcel.writeInt(list.size)
        return list.iterator()
    }

    /**
     * duration is expected to be Toast.LENGTH_SHORT or Toast.LENGTH_LONG. The application context
     * is used, so the toast does not depend on any activity being alive.
     */
    @JvmStatic fun showToast(resId: Int, duration: Int) {
        Toast.makeText(AppController.getAppContext(), resId, duration).show()
    }

    /**
     * Same result as showMessageById; it only resolves the string through the Resources object.
     */
    @JvmStatic fun showResourceMessage(resId: Int) {
        CommonUtility.showMessage(AppController.getAppContext().resources.getString(resId))
    }

    /**
     * The message and number are joined with no separator, so ("count=", 5) logs "count=5".
     */
    @JvmStatic fun logDebug(message: String, number: Int, tag: String) {
        Log.d(tag, message + number)
    }

    @JvmStatic fun logWarning(capacity: Int, text: String, number: Int, tag: String) {
        Log.w(tag, StringBuilder(capacity).append(text).append(number).toString())
    }

    /**
     * Logs before building. The returned builder starts with suffix and is left open for more
     * appends.
     */
    @JvmStatic fun logAndBuild(impl: Impl, tag: String, message: String, suffix: String): StringBuilder {
        impl.log(tag, message)
        return StringBuilder().append(suffix)
    }

    /**
     * The effect carries the enabled flag to the view model's observers. It is not opened directly
     * here.
     */
    @JvmStatic fun openPaymentsScreen(enabled: Boolean, model: MoveInApplicationViewModel) {
        model.postEffect(MoveInViewEffect.OpenPaymentsScreen(enabled))
    }

    @JvmStatic fun getStringChecked(resId: Int, label: String): String {
        val string = AppController.getAppContext().getString(resId)
        return string
    }

    /**
     * Sums before multiplying, and Int overflow wraps silently. For example, hashCode 10, seed 31
     * and factor 17 give 697. Unless the activity overrides hashCode, the result is per instance
     * and not stable across runs.
     */
    @JvmStatic fun hashCombine(activity: FragmentActivity, seed: Int, factor: Int): Int {
        return (activity.hashCode() + seed) * factor
    }

    /**
     * String.hashCode depends only on the characters, so the result is stable across runs. For
     * example, "a" hashes to 97, and with seed 3 and factor 2 the result is 200.
     */
    @JvmStatic fun hashStringScaled(text: String, seed: Int, factor: Int): Int {
        return (text.hashCode() + seed) * factor
    }

    /**
     * Resolves the colour from the application's resources with no theme, unlike the ContextCompat
     * variants that take a view's or fragment's context.
     */
    @JvmStatic fun setTextColorFromResource(colorRes: Int, view: TextView) {
        view.setTextColor(AppController.getAppContext().resources.getColor(colorRes))
    }

    /**
     * Resolves through the given context's resources, still without passing a theme to getColor.
     */
    @JvmStatic fun setTextColorFromContext(context: Context, colorRes: Int, view: TextView) {
        view.setTextColor(context.resources.getColor(colorRes))
    }

    @JvmStatic fun setTextFromResource(resId: Int, view: AppCompatTextView) {
        view.setText(AppController.getAppContext().resources.getString(resId))
    }

    @JvmStatic fun setTextColorCompat(colorRes: Int, view: AppCompatTextView) {
        view.setTextColor(AppController.getAppContext().resources.getColor(colorRes))
    }

    /**
     * The Boolean is appended as "true" or "false". The result holds the whole builder content.
     */
    @JvmStatic fun appendBoolean(builder: StringBuilder, value: Boolean, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Integer.toHexString treats the value as unsigned and adds no prefix or padding, so 255 gives
     * "ff" and -1 gives "ffffffff". Nothing is returned; the caller reads the builder afterwards.
     */
    @JvmStatic fun appendHex(value: Int, builder: StringBuilder, suffix: String) {
        builder.append(Integer.toHexString(value))
        builder.append(suffix)
    }

    @JvmStatic fun appendFourStrings(builder: StringBuilder, a: String, b: String, c: String, d: String): String {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        builder.append(d)
        return builder.toString()
    }

    /**
     * Appends in the order number, a, number2, b, so (1, "x", 2, "y") adds "1x2y". The caller
     * keeps and reads the builder.
     */
    @JvmStatic fun appendMixedFour(builder: StringBuilder, number: Int, a: String, number2: Int, b: String) {
        builder.append(number)
        builder.append(a)
        builder.append(number2)
        builder.append(b)
    }

    @JvmStatic fun appendThreeStrings(builder: StringBuilder, a: String, b: String, c: String): String {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        return builder.toString()
    }

    /**
     * Appends text, the char, then suffix, so ("a", ':', "b") adds "a:b".
     */
    @JvmStatic fun appendCharString(builder: StringBuilder, text: String, c: Char, suffix: String) {
        builder.append(text)
        builder.append(c)
        builder.append(suffix)
    }

    /**
     * Joins the two parts before setting the text. The three-part overload below does the same
     * with one more part.
     */
    @JvmStatic fun setConcatText(a: String, b: String, view: TextView) {
        view.setText(a + b)
    }

    @JvmStatic fun appendIntString(builder: StringBuilder, value: Int, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic fun appendStringChar(builder: StringBuilder, text: String, c: Char): String {
        builder.append(text)
        builder.append(c)
        return builder.toString()
    }

    /**
     * Appends the view's toString. The returned string is the builder's full content.
     */
    @JvmStatic fun appendRecyclerText(view: RecyclerView, builder: StringBuilder): String {
        builder.append(view)
        return builder.toString()
    }

    @JvmStatic fun appendTwoStrings(builder: StringBuilder, a: String, b: String): String {
        builder.append(a)
        builder.append(b)
        return builder.toString()
    }

    @JvmStatic fun appendFourStringsAlt(builder: StringBuilder, a: String, b: String, c: String, d: String) {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        builder.append(d)
    }

    /**
     * getPositionDescription gives the parser's current location as text, which is appended ahead
     * of suffix for error messages.
     */
    @JvmStatic fun appendParserPosition(parser: XmlPullParser, builder: StringBuilder, suffix: String): String {
        builder.append(parser.getPositionDescription())
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Appends the reader's toString, which Gson builds from the reader's current location in the
     * JSON input.
     */
    @JvmStatic fun appendJsonText(reader: JsonReader, builder: StringBuilder): String {
        builder.append(reader)
        return builder.toString()
    }

    /**
     * Divides before multiplying, unlike scaleInts. For example, value 7, divisor 2, scale 10 and
     * offset 1 give 7 / 2 = 3, then 30, then 31, where multiplying first would give 36.
     */
    @JvmStatic fun scaleDivide(value: Int, divisor: Int, scale: Int, offset: Int): Int {
        return value / divisor * scale + offset
    }

    /**
     * Moves the caller's calendar to millis as a side effect, then returns a new formatter for
     * pattern in the default locale; the formatting itself happens in the caller. An invalid
     * pattern throws IllegalArgumentException.
     */
    @JvmStatic fun formatDate(calendar: Calendar, millis: Long, pattern: String): SimpleDateFormat {
        calendar.setTimeInMillis(millis)
        return SimpleDateFormat(pattern)
    }

    /**
     * The !! throws NullPointerException for a null flat. Whether the occupant list counts as
     * empty is left to CommonUtility.isEmptyList.
     */
    @JvmStatic fun isOccupantListEmpty(flat: Flat?): Boolean {
        return CommonUtility.isEmptyList(flat!!.getOccupants())
    }

    /**
     * Plain negation of isOccupantListEmpty, so a null flat throws here too.
     */
    @JvmStatic fun hasOccupants(flat: Flat?): Boolean {
        return !isOccupantListEmpty(flat)
    }

    /**
     * Takes a non-null window, unlike setDialogWindowAttributes, and leaves the window's size
     * unchanged.
     */
    @JvmStatic fun setWindowBackgroundColor(color: Int, window: Window) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }

    /**
     * Sets the text from a string resource, then fetches a view from the activity's view cache.
     * The !! throws NullPointerException when nothing is found for viewId. The result is typed
     * View, so the caller casts it.
     */
    @JvmStatic fun setMoveInText(activity: MoveInApplicationActivity, subject: Int, view: TextView, viewId: Int): View {
        view.setText(activity.getString(subject))
        return activity.findCachedViewById(viewId)!!
    }

    /**
     * Same pattern as setMoveInText, applied to the move-in status screen.
     */
    @JvmStatic fun setMoveInStatusText(activity: MoveInStatusActivity, headerTitle: Int, view: TextView, viewId: Int): View {
        view.setText(activity.getString(headerTitle))
        return activity.findCachedViewById(viewId)!!
    }

    /**
     * Same as setMoveInStatusText, but the text goes on a button.
     */
    @JvmStatic fun setMoveInStatusButtonText(activity: MoveInStatusActivity, headerTitle: Int, button: AppCompatButton, viewId: Int): View {
        button.setText(activity.getString(headerTitle))
        return activity.findCachedViewById(viewId)!!
    }

    @JvmStatic fun setMoveOutText(activity: MoveOutApplicationActivity, subject: Int, view: TextView, viewId: Int): View {
        view.setText(activity.getString(subject))
        return activity.findCachedViewById(viewId)!!
    }

    @JvmStatic fun concatNetworkResponse(text: String, data: NetworkResponseData): String {
        return text + data
    }

    /**
     * fragment.getString throws IllegalStateException when the fragment is not attached. The view
     * comes from the fragment's own cache, with the same !! rule as the activity helpers.
     */
    @JvmStatic fun setTextAndFindView(fragment: AddPetFragment, subject: Int, view: TextView, viewId: Int): View {
        view.setText(fragment.getString(subject))
        return fragment.findCachedViewById(viewId)!!
    }

    /**
     * The household screen's cache lookup is findCachedView. The !! throws if it returns null.
     */
    @JvmStatic fun setHouseholdText(activity: HouseholdActivity, subject: Int, view: TextView, viewId: Int): View {
        view.setText(activity.getString(subject))
        return activity.findCachedView(viewId)!!
    }

    /**
     * Makes view2 visible through the show extension, then returns the cached view for viewId. The
     * !! throws NullPointerException when the lookup returns null.
     */
    @JvmStatic fun getMoveInView(view: TextView, subject: String, view2: TextView, activity: MoveInApplicationActivity, viewId: Int): View {
        view2.show()
        return activity.findCachedViewById(viewId)!!
    }

    /**
     * Hides view2 through the hide extension before looking up viewId in the household screen's
     * cache.
     */
    @JvmStatic fun getHouseholdView(view: TextView, subject: String, view2: TextView, activity: HouseholdActivity, viewId: Int): View {
        view2.hide()
        return activity.findCachedView(viewId)!!
    }

    @JvmStatic fun getMoveInStatusView(view: TextView, subject: String, view2: TextView, activity: MoveInStatusActivity, viewId: Int): View {
        view2.hide()
        return activity.findCachedViewById(viewId)!!
    }

    @JvmStatic fun getHouseholdButtonView(button: AppCompatButton, subject: String, view: AppCompatButton, activity: HouseholdActivity, viewId: Int): View {
        view.hide()
        return activity.findCachedView(viewId)!!
    }

    @JvmStatic fun getMoveInStatusButtonView(button: TextView, subject: String, view2: TextView, activity: MoveInStatusActivity, viewId: Int): View {
        view2.show()
        return activity.findCachedViewById(viewId)!!
    }

    @JvmStatic fun getMoveInStatusButton(button: AppCompatButton, subject: String, view: AppCompatButton, activity: MoveInStatusActivity, viewId: Int): View {
        view.hide()
        return activity.findCachedViewById(viewId)!!
    }

    @JvmStatic fun getCardHouseholdView(view: CardView, subject: String, view2: CardView, activity: HouseholdActivity, viewId: Int): View {
        view2.hide()
        return activity.findCachedView(viewId)!!
    }

    @JvmStatic fun getConstraintView(layout: ConstraintLayout, subject: String, layout2: ConstraintLayout, activity: MoveInStatusActivity, viewId: Int): View {
        layout2.show()
        return activity.findCachedViewById(viewId)!!
    }

    @JvmStatic fun getConstraintViewHidden(layout: ConstraintLayout, subject: String, layout2: ConstraintLayout, activity: MoveInStatusActivity, viewId: Int): View {
        layout2.hide()
        return activity.findCachedViewById(viewId)!!
    }

    @JvmStatic fun getMoveOutView(view: TextView, subject: String, view2: TextView, activity: MoveOutApplicationActivity, viewId: Int): View {
        view2.hide()
        return activity.findCachedViewById(viewId)!!
    }

    /**
     * The holder reports RecyclerView.NO_POSITION (-1) when it is not bound or a layout pass is
     * pending, so callers need to check for -1 before indexing.
     */
    @JvmStatic fun getAdapterPosition(holder: HouseholdAdapter.ViewHolder, subject: String, adapter: HouseholdAdapter, animTime: String): Int {
        return holder.getAdapterPosition()
    }

    /**
     * Reads the status from the response's move-in data and lets the Kotlin utility companion turn
     * it into a label.
     */
    @JvmStatic fun getMoveInStatusLabel(response: UserMoveInResponse, companion: KotlinUtils.Companion): String {
        return companion.getStatusLabel(response.moveInData.status)
    }

    /**
     * Kotlin's == compares strings by content, is case-sensitive and does not throw on null.
     */
    @JvmStatic fun hasMoveInStatus(response: UserMoveInResponse, status: String): Boolean {
        return response.moveInData.status == status
    }

    @JvmStatic fun getUserTypeLabel(response: UserMoveInResponse, companion: KotlinUtils.Companion): String {
        return companion.getUserTypeLabel(response.moveInData.userType)
    }

    /**
     * trim drops leading and trailing whitespace, so "  42 " gives "42". A null text becomes the
     * string "null".
     */
    @JvmStatic fun getTrimmedText(text: AppCompatEditText): String {
        return text.text.toString().trim()
    }

    /**
     * The text is not trimmed, so "  " counts as non-empty, unlike the result of getTrimmedText.
     */
    @JvmStatic fun isEditTextEmpty(text: AppCompatEditText): Boolean {
        return TextUtils.isEmpty(text.text.toString())
    }

    /**
     * Each !! throws NullPointerException when there is no reject reason or no comment. The length
     * is counted in UTF-16 units.
     */
    @JvmStatic fun getRejectCommentLength(response: MoveInOutStatusResponse): Int {
        return response.rejectReason!!.comment!!.length
    }

    /**
     * The !! throws NullPointerException for a null notification, and an index outside the list
     * throws IndexOutOfBoundsException.
     */
    @JvmStatic fun getInviteValidation(notification: ApprovalNotification?, index: Int): Any? {
        return notification!!.getInvite_validation().get(index)
    }

    @JvmStatic fun getMoveOutViewLayout(view: TextView, subject: String, view2: TextView, activity: MoveOutApplicationActivity, viewId: Int): View {
        view2.show()
        return activity.findCachedViewById(viewId)!!
    }

    @JvmStatic fun getMoveInStatusLayout(layout: ConstraintLayout, subject: String, layout2: ConstraintLayout, activity: MoveInStatusActivity, viewId: Int): View {
        layout2.show()
        return activity.findCachedViewById(viewId)!!
    }

    /**
     * The move-out status screen looks views up with getViewById. The result is returned as that
     * method gives it, with no !! here.
     */
    @JvmStatic fun getMoveOutStatusView(view: TextView, subject: String, view2: TextView, activity: MoveOutStatusActivity, viewId: Int): View {
        view2.hide()
        return activity.getViewById(viewId)
    }

    @JvmStatic fun getMoveOutStatusLayout(view: TextView, subject: String, view2: TextView, activity: MoveOutStatusActivity, viewId: Int): View {
        view2.show()
        return activity.getViewById(viewId)
    }

    @JvmStatic fun getMoveOutImageView(button: AppCompatImageView, subject: String, view: AppCompatImageView, activity: MoveOutStatusActivity, viewId: Int): View {
        view.hide()
        return activity.getViewById(viewId)
    }

    @JvmStatic fun getMoveOutConstraint(button: ConstraintLayout, subject: String, view: ConstraintLayout, activity: MoveOutStatusActivity, viewId: Int): View {
        view.show()
        return activity.getViewById(viewId)
    }

    @JvmStatic fun getMoveOutStatusButtonText(activity: MoveOutStatusActivity, headerTitle: Int, button: AppCompatButton, viewId: Int): View {
        button.setText(activity.getString(headerTitle))
        return activity.getViewById(viewId)
    }

    /**
     * Views inflated from the returned context pick up the theme and configuration of this group.
     */
    @JvmStatic fun getViewGroupContext(group: ViewGroup, subject: String, label2: String): Context {
        val context = group.context
        return context
    }

    /**
     * Inflates with the parent's context, and root supplies the layout params. When attachToRoot
     * is true, inflate returns root rather than the new view. RecyclerView adapters must pass
     * false, because the RecyclerView attaches item views itself.
     */
    @JvmStatic fun inflateLayout(parent: ViewGroup, layoutRes: Int, root: ViewGroup, attachToRoot: Boolean): View {
        return LayoutInflater.from(parent.context).inflate(layoutRes, root, attachToRoot)
    }

    /**
     * As in newBuilderLong, the capacity only presizes the buffer, but here the text comes back
     * already finished as a String.
     */
    @JvmStatic fun concatWithLong(capacity: Int, text: String, number: Long, suffix: String): String {
        return StringBuilder(capacity).append(text).append(number).append(suffix).toString()
    }

    @JvmStatic fun concatMixedFive(capacity: Int, a: String, b: Int, c: String, d: Int): String {
        return StringBuilder(capacity).append(a).append(b).append(c).append(d).toString()
    }

    @JvmStatic fun concatTwoStringsWithCapacity(capacity: Int, a: String, b: String): String {
        return StringBuilder(capacity).append(a).append(b).toString()
    }

    @JvmStatic fun concatThreeStringsWithCapacity(capacity: Int, a: String, b: String, c: String): String {
        return StringBuilder(capacity).append(a).append(b).append(c).toString()
    }

    @JvmStatic fun concatFourStringsWithCapacity(capacity: Int, a: String, b: String, c: String, d: String): String {
        return StringBuilder(capacity).append(a).append(b).append(c).append(d).toString()
    }

    /**
     * Builds text followed by number, so ("id-", 7) gives "id-7".
     */
    @JvmStatic fun concatIntStringInt(capacity: Int, text: String, number: Int): String {
        return StringBuilder(capacity).append(text).append(number).toString()
    }

    /**
     * Returns a new mutable map on each call, so callers can add more entries without affecting
     * one another.
     */
    @JvmStatic fun createSingleEntryMap(key: String, value: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        map.put(key, value)
        return map
    }

    @JvmStatic fun addDayWeek(id: Int, label: String, day: Int, list: ArrayList<DayWeek>) {
        list.add(DayWeek(id, label, day))
    }

    /**
     * The !! throws for a null flat. A null flatId equals the flat's id only when that id is also
     * null.
     */
    @JvmStatic fun isSameFlatId(flat: Flat?, flatId: String?): Boolean {
        return flatId == flat!!.getFlatId()
    }

    /**
     * Sets the name, then returns true when the contact's note is null or empty.
     */
    @JvmStatic fun setContactName(contact: SecurityContact, view: TextView): Boolean {
        view.setText(contact.getName())
        return TextUtils.isEmpty(contact.getNote())
    }

    /**
     * Displays the timestamp formatted by the fragment and returns the contact's mobile number for
     * the caller to use next.
     */
    @JvmStatic fun setSecurityContactStatus(contact: SecurityContact, fragment: SecurityAlertNotificationStatusFragment, view: TextView): String {
        view.setText(fragment.formatTime(contact.getTimestamp()))
        return contact.getMobile()
    }

    /**
     * Reads one object at the parcel's current position and advances past it. The return value
     * drives the caller's loop: index 2 with step 1 gives 3. Reads must follow the order the
     * objects were written.
     */
    @JvmStatic fun readParcelableInto(creator: Parcelable.Creator<*>, parcel: Parcel, list: ArrayList<Any?>, index: Int, step: Int): Int {
        list.add(creator.createFromParcel(parcel))
        return index + step
    }

    /**
     * postValue may be called from any thread. If several posts happen before the main thread
     * runs, observers receive only the last value.
     */
    @JvmStatic fun postErrorData(isError: Boolean, message: String?, liveData: MutableLiveData<ErrorHandlerData>) {
        liveData.postValue(ErrorHandlerData(isError, message))
    }

    @JvmStatic fun createBundle(key: String, value: String): Bundle {
        val bundle = Bundle()
        bundle.putString(key, value)
        return bundle
    }

    /**
     * The !! throws NullPointerException when the view model has no view state yet.
     */
    @JvmStatic fun requireStatusValue(activity: MoveInStatusActivity): Any {
        return activity.viewModel.viewState.value!!
    }

    @JvmStatic fun requireApplicationValue(activity: MoveInApplicationActivity): Any {
        return activity.viewModel.viewState.value!!
    }

    /**
     * Same LiveData rule as postErrorData: posting works from any thread, and only the latest
     * value is delivered.
     */
    @JvmStatic fun postNetworkData(text: String?, value: Boolean, data: MutableLiveData<NetworkResponseData>) {
        data.postValue(NetworkResponseData(text, value))
    }

    @JvmStatic fun concatObject(text: String, value: Any?): String {
        return text + value
    }

    @JvmStatic fun concatList(text: String, list: List<*>): String {
        return text + list
    }

    @JvmStatic fun concatClass(text: String, type: Class<*>): String {
        return text + type
    }

    /**
     * A null uri is appended as "null".
     */
    @JvmStatic fun concatUri(text: String, uri: Uri?): String {
        return text + uri
    }

    @JvmStatic fun concatFragment(text: String, fragment: Fragment, suffix: String): String {
        return text + fragment + suffix
    }

    /**
     * The Editable's toString gives its current characters, copied at the time of the call.
     */
    @JvmStatic fun concatEditable(text: String, editable: Editable): String {
        return text + editable
    }

    @JvmStatic fun concatFlat(text: String, flat: Flat): String {
        return text + flat
    }

    /**
     * Tints the view's background, while setImageTintCompat below tints the image drawable.
     */
    @JvmStatic fun setTintFromResource(fragment: TestNotificationTroubleshootingFragment, colorId: Int, imageView: AppCompatImageView) {
        imageView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), colorId)))
    }

    @JvmStatic fun setImageTintCompat(fragment: TestNotificationTroubleshootingFragment, colorId: Int, imageView: AppCompatImageView) {
        // ImageViewCompat applies the image tint on API levels where ImageView lacks
        // setImageTintList.
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), colorId)))
    }

    @JvmStatic fun setTextColorFragment(fragment: TestNotificationTroubleshootingFragment, resId: Int, view: AppCompatTextView) {
        view.setTextColor(ContextCompat.getColor(fragment.requireContext(), resId))
    }

    @JvmStatic fun setFragmentStringText(view: AppCompatTextView, subject: String, fragment: TestNotificationTroubleshootingFragment, textResId: Int, view2: AppCompatTextView) {
        view2.text = fragment.getString(textResId)
    }

    /**
     * requireView throws IllegalStateException when the fragment's view has not been created or
     * has been destroyed.
     */
    @JvmStatic fun findPetView(fragment: AddPetFragment, resId: Int, view: TextView, viewId: Int): View {
        view.setText(fragment.getString(resId))
        return fragment.requireView().findViewById(viewId)
    }

    /**
     * Sets the colour of the finished part of the ring, resolved from the application's resources
     * with no theme.
     */
    @JvmStatic fun setDonutFinishedColor(colorRes: Int, progress: DonutProgress) {
        progress.setFinishedStrokeColor(AppController.getAppContext().resources.getColor(colorRes))
    }

    @JvmStatic fun setDonutInnerColor(colorRes: Int, progress: DonutProgress) {
        progress.setInnerBackgroundColor(AppController.getAppContext().resources.getColor(colorRes))
    }

    /**
     * The !! throws for a null value, and the integer division truncates. For example, value 3,
     * scale 100 and divisor 8 give 37. ProgressBar keeps the result within its own range.
     */
    @JvmStatic fun setScaledProgress(value: Int?, scale: Int, divisor: Int, bar: ProgressBar) {
        bar.setProgress(value!! * scale / divisor)
    }

    /**
     * The two-argument setProgress with an animate flag exists from API level 24.
     */
    @JvmStatic fun setScaledProgressAnimated(value: Int?, scale: Int, divisor: Int, bar: ProgressBar, animated: Boolean) {
        bar.setProgress(value!! * scale / divisor, animated)
    }

    /**
     * Solves slope * x + divisor * y = target for y. For example, slope 2, x 3, target 10 and
     * divisor 4 give (10 - 6) / 4 = 1.0. A divisor of 0 yields Infinity or NaN.
     */
    @JvmStatic fun solveLinear(slope: Double, x: Double, target: Double, divisor: Double): Double {
        return (target - slope * x) / divisor
    }

    /**
     * Double version of mapRange: x 15, start 10, scale 2 and offset 100 give 110.0.
     */
    @JvmStatic fun lerpDouble(x: Double, start: Double, scale: Double, offset: Double): Double {
        return (x - start) * scale + offset
    }

    /**
     * The animator starts before it is returned, so update listeners added by the caller only see
     * later frames. start must run on a thread with a Looper, normally the main thread.
     */
    @JvmStatic fun animateInts(values: IntArray, duration: Long): ValueAnimator {
        val animator = ValueAnimator.ofInt(*values)
        animator.setDuration(duration)
        animator.start()
        return animator
    }

    /**
     * Stores key under name in the cache manager before reading the optional, so the write happens
     * even if reading fails.
     */
    @JvmStatic fun cacheAndGet(key: Long, manager: DeviceCacheManager, name: String, optional: Optional<*>): Any? {
        manager.setValue(name, key)
        return optional.get()
    }

    /**
     * Counts back from the end: offset 1 gives the last element, and size 5 with offset 2 gives
     * index 3. An offset of 0 or one larger than the size throws IndexOutOfBoundsException.
     */
    @JvmStatic fun getFromEndIndex(list: ArrayList<Any?>, offset: Int): Any? {
        return list.get(list.size - offset)
    }

    /**
     * Gives the same epoch milliseconds as System.currentTimeMillis.
     */
    @JvmStatic fun currentTimeMillis(): Long {
        return Date().getTime()
    }

    /**
     * Gives target the instant of calendar plus millis and leaves calendar unchanged; negative
     * millis move target back.
     */
    @JvmStatic fun addMillisToCalendar(calendar: Calendar, millis: Long, target: Calendar) {
        target.setTimeInMillis(calendar.getTimeInMillis() + millis)
    }

    /**
     * The Long division truncates, so 12_345 ms with divisor 1000 stores "12". A divisor of 0
     * throws ArithmeticException.
     */
    @JvmStatic fun setStime(calendar: Calendar, divisor: Long, data: PreApproveData) {
        data.setStime(calendar.getTimeInMillis().div(divisor).toString())
    }

    /** The same as setStime, under the name the pre-approval screens call. */
    @JvmStatic fun setStartSeconds(calendar: Calendar, divisor: Long, data: PreApproveData) {
        setStime(calendar, divisor, data)
    }

    /**
     * Lowercases with the device locale, so the result can vary by locale as in getCardTypeLower.
     */
    @JvmStatic fun toLowerLocale(label: String, text: String, label2: String): String {
        val locale = Locale.getDefault()
        return text.lowercase(locale)
    }

    /**
     * The !! throws NullPointerException for null text before any lowercasing, and smart-casts
     * text to non-null for the next lines.
     */
    @JvmStatic fun toLowerLocaleChecked(text: String?, activeId: String, type: String): String {
        text!!
        val locale = Locale.getDefault()
        return text.lowercase(locale)
    }

    @JvmStatic fun setConcatText(a: String, b: String, c: String, view: TextView) {
        view.setText(a + b + c)
    }

    /**
     * Commits synchronously before returning the activity's SavePref, so reads through it see the
     * new value.
     */
    @JvmStatic fun putStringAndGetSavePref(preferences: SharedPreferences, key: String, value: String, activity: TestEnvironmentSelectionActivity): SavePref {
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.commit()
        return activity.savePref
    }

    /**
     * A repeated key replaces the earlier value, and a null value would be stored as JsonNull.
     * Keys keep their insertion order.
     */
    @JvmStatic fun buildJsonObject(key1: String, value1: String, key2: String, value2: String): JsonObject {
        val obj = JsonObject()
        obj.addProperty(key1, value1)
        obj.addProperty(key2, value2)
        return obj
    }

    /**
     * setType clears any data URI, and a later setData would in turn clear the type, so both
     * together need setDataAndType.
     */
    @JvmStatic fun buildTypedIntent(type: String, key: String, value: Boolean, category: String, action: String): Intent {
        val intent = Intent()
        intent.setType(type)
        intent.putExtra(key, value)
        intent.addCategory(category)
        intent.setAction(action)
        return intent
    }

    /**
     * The argument is null when the key is absent or explicitly null, and !! throws
     * NullPointerException in both cases.
     */
    @JvmStatic fun getMethodArgument(call: MethodCall, key: String, label: String): Any {
        val value = call.argument<Any>(key)!!
        return value
    }

    /**
     * Wraps the event in a new task and hands it to the executor. When and on which thread it runs
     * depends on IBusinessExecutor.
     */
    @JvmStatic fun submitTask(controller: AppController, category: String, page: String, eventName: String, executor: IBusinessExecutor) {
        executor.execute(AnalyticsEventTask(controller, category, page, eventName))
    }

    /**
     * Stores value under key in the map, then returns result unchanged.
     */
    @JvmStatic fun putKeyboardEntry(value: Long, map: `KeyboardMap$1`, key: Long, result: Long): Long {
        map.put(key, value)
        return result
    }

    @JvmStatic fun putKeyboardEntryAlt(value: Long, map: `KeyboardMap$2`, key: Long, result: Long): Long {
        map.put(key, value)
        return result
    }

    /**
     * Starts an entity named name on the builder, passes i and l to its id, and returns it for
     * further configuration.
     */
    @JvmStatic fun newEntityBuilder(builder: ModelBuilder, name: String, i: Int, l: Long): ModelBuilder.EntityBuilder {
        val entityBuilder = builder.entity(name)
        entityBuilder.id(i, l)
        return entityBuilder
    }

    /**
     * Runs in the reverse order of addAndPutList: it stores values under key first, then returns a
     * new list presized to capacity that already holds item.
     */
    @JvmStatic fun makeHelper(key: Int, map: HashMap<Int, ArrayList<String>>, values: ArrayList<String>, capacity: Int, item: String): ArrayList<String> {
        map.put(key, values)
        val list = ArrayList<String>(capacity)
        list.add(item)
        return list
    }

    /**
     * A set ignores duplicates, so it grows by anywhere from zero to four entries.
     */
    @JvmStatic fun addHouseholdInfoList(set: HashSet<String>, a: String, b: String, c: String, d: String) {
        set.add(a)
        set.add(b)
        set.add(c)
        set.add(d)
    }

    @JvmStatic fun concatStringBoolean(text: String, value: Boolean): String {
        return text + value
    }

    /**
     * Kotlin uses Ref.ObjectRef to hold a captured var; the returned holder's element starts as
     * null.
     */
    @JvmStatic fun createObjectRef(value: Any?): Ref.ObjectRef<Any?> {
        return Ref.ObjectRef()
    }

    /**
     * A repeated key keeps the later value: if key3 equals key, value3 remains. Each Int is boxed
     * on insertion.
     */
    @JvmStatic fun putFourInts(value: Int, map: HashMap<String, Int>, key: String, value2: Int, key2: String, value3: Int, key3: String, value4: Int, key4: String) {
        map.put(key, value)
        map.put(key2, value2)
        map.put(key3, value3)
        map.put(key4, value4)
    }

    @JvmStatic fun concatStringLong(text: String, number: Long): String {
        return text + number
    }

    @JvmStatic fun concatStringLongString(text: String, number: Long, suffix: String): String {
        return text + number + suffix
    }

    @JvmStatic fun newBuilderFourStrings(capacity: Int, a: String, b: String, c: String, d: String): StringBuilder {
        return StringBuilder(capacity).append(a).append(b).append(c).append(d)
    }

    @JvmStatic fun newBuilderWithLong(text: String, number: Long, suffix: String): StringBuilder {
        return StringBuilder().append(text).append(number).append(suffix)
    }

    @JvmStatic fun newBuilderTwoStrings(a: String, b: String): StringBuilder {
        return StringBuilder().append(a).append(b)
    }

    /**
     * The activity is appended through its toString, between c and d.
     */
    @JvmStatic fun newBuilderWithActivity(a: String, b: String, c: String, activity: FragmentActivity, d: String): StringBuilder {
        return StringBuilder().append(a).append(b).append(c).append(activity).append(d)
    }

    @JvmStatic fun newBuilderFiveStrings(a: String, b: String, c: String, d: String, e: String): StringBuilder {
        return StringBuilder().append(a).append(b).append(c).append(d).append(e)
    }

    /** Logs the action as an analytics event, with its category and screen as parameters. */
    @JvmStatic fun trackEvent(context: Context, category: String, screen: String, action: String, analytics: com.google.firebase.analytics.FirebaseAnalytics?) {
        val params = Bundle()
        params.putString("category", category)
        params.putString("screen", screen)
        analytics?.logEvent(action, params)
    }

    @JvmStatic fun postRefreshData(key: String, model: NavigationCallbackViewModel) {
        model.postRefresh(RefreshDataModel(key))
    }

    /** The same as postRefreshData, under the name the screens call. */
    @JvmStatic fun postRefreshModel(key: String, model: NavigationCallbackViewModel) {
        postRefreshData(key, model)
    }

    /**
     * a and b are joined into one String first, then appended in a single call.
     */
    @JvmStatic fun appendConcat(a: String, b: String, builder: StringBuilder) {
        builder.append(a + b)
    }

    @JvmStatic fun postMetricEvent(name: String, map: Map<String, Any>, eventbus: IEventbus) {
        eventbus.post(CustomMetricEvent(name, map))
    }

    /**
     * The map may be null, and it is passed to the event unchanged.
     */
    @JvmStatic fun postMapEvent(name: String, map: Map<String, String>?, eventbus: IEventbus) {
        eventbus.post(CustomMetricEvent(name, map))
    }

    @JvmStatic fun setMoveOutStatusText(activity: MoveOutStatusActivity, headerTitle: Int, view: TextView, viewId: Int): View {
        view.setText(activity.getString(headerTitle))
        return activity.getViewById(viewId)
    }

    /**
     * The message is text followed by number, so ("bad length ", 12) gives "bad length 12". cause
     * is kept as the exception's cause.
     */
    @JvmStatic fun createParserException(capacity: Int, text: String, number: Int, cause: Throwable): ParserException {
        return ParserException.createForMalformedContainer(StringBuilder(capacity).append(text).append(number).toString(), cause)
    }

    /**
     * Same indexing as getFromEndIndex, for any List: offset 1 gives the last element.
     */
    @JvmStatic fun getFromEndOfList(list: List<Any?>, offset: Int): Any? {
        return list.get(list.size - offset)
    }
}
