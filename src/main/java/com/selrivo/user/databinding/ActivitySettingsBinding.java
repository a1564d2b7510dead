/*
 * Binds the settings screen layout and offers its views under two sets of names: fields filled
 * from constructor arguments, and fields the constructor looks up by id on the root. bind casts
 * the root and builds nested bindings for the general, household, plan badge and upgrade sections.
 * It also looks up a few more views and passes all of these into fixed argument positions of a
 * 54-parameter constructor, which then runs its own id lookups. Several fields therefore end up
 * naming the same view or the same nested layout.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import com.selrivo.user.bah.R;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.selrivo.user.common.ui.CircularImageView;

public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * Fields from here through versionView are set in the second half of the constructor by
     * findViewById on rootLayout, independent of the arguments; each plain view field is null if
     * its id isn't found.
     */
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final MaterialButton bAddFlat;
    @NonNull
    public final MaterialButton bEdit;
    @NonNull
    public final MaterialButton bEditProfile;
    /**
     * Built by its own LayoutSettingsGeneralBinding.bind call on the clGeneralSetting view; when
     * the instance is made through bind, generalSettings comes from a separate bind call on that
     * same view.
     */
    @NonNull
    public final LayoutSettingsGeneralBinding clGeneralSetting;
    @NonNull
    public final LinearLayout clMyOrder;
    @NonNull
    public final RecyclerView flatListView;
    @NonNull
    public final View flatOptionsDivider;
    @NonNull
    public final ConstraintLayout flatOptionsLayout;
    @NonNull
    public final LinearLayout flatSettingsLayout;
    @NonNull
    public final View gapView2;
    @NonNull
    public final AppCompatImageView ivProfileImage;
    @NonNull
    public final AppCompatImageView ivResidentQr;
    /**
     * Bound in the constructor from the lHouseHold view; when built through bind,
     * householdSettings wraps the same view via an earlier bind call.
     */
    @NonNull
    public final LayoutSettingsHouseholdBinding lHouseHold;
    @NonNull
    public final LayoutPlanBadgeBinding lPlanBadge;
    /**
     * Second badge binding, on the lPlanBadgeToolbar view; lPlanBadge above binds a different id,
     * so the two share a type but not a view.
     */
    @NonNull
    public final LayoutPlanBadgeBinding lPlanBadgeToolbar;
    @NonNull
    public final LayoutUpgradeToPremiumBinding lUpgradeToPremium;
    @NonNull
    public final LinearLayout myPlans;
    @NonNull
    public final LinearLayout notificationPreferences;
    @NonNull
    public final AppCompatImageView passcodeInfo;
    @NonNull
    public final ConstraintLayout passcodeLayout;
    @NonNull
    public final CardView passcodeTopCardView;
    @NonNull
    public final View planDivider;
    @NonNull
    public final LinearLayout planLayout;
    @NonNull
    public final TextView policyView;
    @NonNull
    public final ConstraintLayout profileCompletionLayout;
    /**
     * Same view as progressBar when built through bind, since bind passes the
     * profileCompletionProgress lookup as the progressBar argument.
     */
    @NonNull
    public final CircularProgressBar profileCompletionProgress;
    @NonNull
    public final ConstraintLayout residentActionsLayout;
    @NonNull
    public final ConstraintLayout residentInfoLayout;
    @NonNull
    public final RecyclerView rvFlats;
    @NonNull
    public final LinearLayout securityAlertList;
    @NonNull
    public final TextView termView;
    @NonNull
    public final TextView tvNameInitial;
    @NonNull
    public final TextView tvPasscode;
    @NonNull
    public final TextView tvProfileCompletion;
    @NonNull
    public final TextView tvProfileIntro;
    /**
     * When built through bind, this field and nameText both hold the view with id tvUserName.
     */
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final CardView userEditProfileCard;
    @NonNull
    public final CardView userProfileCard;
    @NonNull
    public final TextView userProfileText;
    /**
     * When built through bind, versionText holds this same view: bind puts the versionView lookup
     * in the titleTextArg slot, and the constructor stores that argument as versionText.
     */
    @NonNull
    public final TextView versionView;
    /**
     * Private twin of rootLayout; both are set from the first argument, and getRoot returns this
     * one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * buttonOne to buttonThree take arguments five to seven, all MaterialButton, so their order in
     * the call decides which field names which button.
     */
    @NonNull
    public final MaterialButton buttonOne;

    @NonNull
    public final MaterialButton buttonTwo;

    @NonNull
    public final MaterialButton buttonThree;

    @NonNull
    public final LayoutSettingsGeneralBinding generalSettings;

    @NonNull
    public final ConstraintLayout sectionOne;

    @NonNull
    public final ConstraintLayout sectionTwo;

    @NonNull
    public final ConstraintLayout sectionThree;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final RecyclerView settingsRecycler;

    /**
     * Filled from the cardCopy argument, while dividerTwo is filled from statusBar; the field
     * names differ from the parameter names.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LayoutSettingsHouseholdBinding householdSettings;

    /**
     * planBadgeOne and planBadgeTwo take the 23rd and 24th arguments; bind gives them the
     * lPlanBadge and lPlanBadgeToolbar bindings in that order.
     */
    @NonNull
    public final LayoutPlanBadgeBinding planBadgeOne;

    @NonNull
    public final LayoutPlanBadgeBinding planBadgeTwo;

    @NonNull
    public final LayoutUpgradeToPremiumBinding upgradePremium;

    /**
     * Filled from the 29th argument and panelTwo from the 33rd; both are ConstraintLayout, so
     * their positions alone decide which is which.
     */
    @NonNull
    public final ConstraintLayout panelOne;

    @NonNull
    public final ConstraintLayout panelTwo;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final CardView profileCard;

    /**
     * Filled from the 37th argument; bind fills it with the tvUserName lookup.
     */
    @NonNull
    public final TextView nameText;

    /**
     * Filled from emailTextArg, the 38th argument, not from the 32nd parameter named emailText.
     */
    @NonNull
    public final TextView emailText;

    @NonNull
    public final CircularProgressBar progressBar;

    @NonNull
    public final CircularImageView avatarImage;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Filled from titleTextArg, the 47th argument, while titleText takes the 34th; the two names
     * point at different arguments.
     */
    @NonNull
    public final TextView versionText;

    /**
     * Filled from toolbarArg, which bind supplies from the toolbar id.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * bottomLayout and bottomPanel take the 51st and 52nd arguments, adjacent ConstraintLayouts
     * that only position tells apart.
     */
    @NonNull
    public final ConstraintLayout bottomPanel;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView footerText;

    /**
     * The 54 parameters are positional, and many neighbours share a type, such as runs of TextView
     * and ConstraintLayout. Reordering parameters, or the arguments in bind, therefore compiles
     * but silently rewires fields. Fields such as emailText, avatarImage and toolbar read the
     * parameters suffixed Arg.
     */
    public ActivitySettingsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView closeIcon,
            @NonNull ConstraintLayout titleLayout,
            @NonNull AppBarLayout appBar,
            @NonNull MaterialButton buttonOne,
            @NonNull MaterialButton buttonTwo,
            @NonNull MaterialButton buttonThree,
            @NonNull AppCompatImageView profileImage,
            @NonNull ConstraintLayout boxOne,
            @NonNull LayoutSettingsGeneralBinding generalSettings,
            @NonNull ConstraintLayout sectionOne,
            @NonNull ConstraintLayout sectionTwo,
            @NonNull ConstraintLayout sectionThree,
            @NonNull TextView labelOne,
            @NonNull TextView arrowIcon,
            @NonNull TextView labelTwo,
            @NonNull RecyclerView settingsRecycler,
            @NonNull View cardCopy,
            @NonNull View statusBar,
            @NonNull View background,
            @NonNull ImageView iconImage,
            @NonNull LayoutSettingsHouseholdBinding householdSettings,
            @NonNull LayoutPlanBadgeBinding planBadgeOne,
            @NonNull LayoutPlanBadgeBinding planBadgeTwo,
            @NonNull LayoutUpgradeToPremiumBinding upgradePremium,
            @NonNull ImageView notificationIcon,
            @NonNull TextView licenseIcon,
            @NonNull AppCompatImageView starIcon,
            @NonNull ConstraintLayout panelOne,
            @NonNull TextView buttonAction,
            @NonNull TextView buttonSecondary,
            @NonNull TextView emailText,
            @NonNull ConstraintLayout panelTwo,
            @NonNull TextView titleText,
            @NonNull ImageButton backButton,
            @NonNull CardView profileCard,
            @NonNull TextView nameText,
            @NonNull TextView emailTextArg,
            @NonNull CircularProgressBar progressBar,
            @NonNull CircularImageView avatarImageArg,
            @NonNull TextView actionButton,
            @NonNull ConstraintLayout footerLayoutArg,
            @NonNull TextView iconOne,
            @NonNull TextView iconTwo,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView bellIcon,
            @NonNull TextView titleTextArg,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull Toolbar toolbarArg,
            @NonNull TextView label,
            @NonNull ConstraintLayout bottomLayoutArg,
            @NonNull ConstraintLayout bottomPanelArg,
            @NonNull TextView statusTextArg,
            @NonNull TextView footerTextArg) {
        // rootView and rootLayout get the same object, so getRoot and rootLayout always agree.
        this.rootView = rootLayout;
        this.rootLayout = rootLayout;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.generalSettings = generalSettings;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.settingsRecycler = settingsRecycler;
        this.dividerOne = cardCopy;
        this.dividerTwo = statusBar;
        this.iconImage = iconImage;
        this.householdSettings = householdSettings;
        this.planBadgeOne = planBadgeOne;
        this.planBadgeTwo = planBadgeTwo;
        this.upgradePremium = upgradePremium;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.titleText = titleText;
        this.backButton = backButton;
        this.profileCard = profileCard;
        this.nameText = nameText;
        this.emailText = emailTextArg;
        this.progressBar = progressBar;
        this.avatarImage = avatarImageArg;
        this.footerLayout = footerLayoutArg;
        this.versionText = titleTextArg;
        this.toolbar = toolbarArg;
        this.bottomLayout = bottomLayoutArg;
        this.bottomPanel = bottomPanelArg;
        this.statusText = statusTextArg;
        this.footerText = footerTextArg;
        // These lookups start from rootLayout and ignore the arguments, so they give the same
        // result whether the instance came from bind or from a direct constructor call.
        this.mainLayout = rootLayout.findViewById(R.id.mainLayout);
        this.container = rootLayout.findViewById(R.id.container);
        this.bAddFlat = rootLayout.findViewById(R.id.bAddFlat);
        this.bEdit = rootLayout.findViewById(R.id.bEdit);
        this.bEditProfile = rootLayout.findViewById(R.id.bEditProfile);
        // findViewById's result goes straight into LayoutSettingsGeneralBinding.bind with no null
        // check in between.
        this.clGeneralSetting = LayoutSettingsGeneralBinding.bind(rootLayout.findViewById(R.id.clGeneralSetting));
        this.clMyOrder = rootLayout.findViewById(R.id.clMyOrder);
        this.flatListView = rootLayout.findViewById(R.id.flatListView);
        this.flatOptionsDivider = rootLayout.findViewById(R.id.flatOptionsDivider);
        this.flatOptionsLayout = rootLayout.findViewById(R.id.flatOptionsLayout);
        this.flatSettingsLayout = rootLayout.findViewById(R.id.flatSettingsLayout);
        this.gapView2 = rootLayout.findViewById(R.id.gapView2);
        this.ivProfileImage = rootLayout.findViewById(R.id.ivProfileImage);
        this.ivResidentQr = rootLayout.findViewById(R.id.ivResidentQr);
        // Same pattern for the household, plan badge and upgrade sections: each nested bind runs
        // again here even though bind already ran it for the matching argument.
        this.lHouseHold = LayoutSettingsHouseholdBinding.bind(rootLayout.findViewById(R.id.lHouseHold));
        this.lPlanBadge = LayoutPlanBadgeBinding.bind(rootLayout.findViewById(R.id.lPlanBadge));
        this.lPlanBadgeToolbar = LayoutPlanBadgeBinding.bind(rootLayout.findViewById(R.id.lPlanBadgeToolbar));
        this.lUpgradeToPremium = LayoutUpgradeToPremiumBinding.bind(rootLayout.findViewById(R.id.lUpgradeToPremium));
        this.myPlans = rootLayout.findViewById(R.id.myPlans);
        this.notificationPreferences = rootLayout.findViewById(R.id.notificationPreferences);
        this.passcodeInfo = rootLayout.findViewById(R.id.passcodeInfo);
        this.passcodeLayout = rootLayout.findViewById(R.id.passcodeLayout);
        this.passcodeTopCardView = rootLayout.findViewById(R.id.passcodeTopCardView);
        this.planDivider = rootLayout.findViewById(R.id.planDivider);
        this.planLayout = rootLayout.findViewById(R.id.planLayout);
        this.policyView = rootLayout.findViewById(R.id.policyView);
        this.profileCompletionLayout = rootLayout.findViewById(R.id.profileCompletionLayout);
        this.profileCompletionProgress = rootLayout.findViewById(R.id.profileCompletionProgress);
        this.residentActionsLayout = rootLayout.findViewById(R.id.residentActionsLayout);
        this.residentInfoLayout = rootLayout.findViewById(R.id.residentInfoLayout);
        this.rvFlats = rootLayout.findViewById(R.id.rvFlats);
        this.securityAlertList = rootLayout.findViewById(R.id.securityAlertList);
        this.termView = rootLayout.findViewById(R.id.termView);
        this.tvNameInitial = rootLayout.findViewById(R.id.tvNameInitial);
        this.tvPasscode = rootLayout.findViewById(R.id.tvPasscode);
        this.tvProfileCompletion = rootLayout.findViewById(R.id.tvProfileCompletion);
        this.tvProfileIntro = rootLayout.findViewById(R.id.tvProfileIntro);
        this.tvUserName = rootLayout.findViewById(R.id.tvUserName);
        this.userEditProfileCard = rootLayout.findViewById(R.id.userEditProfileCard);
        this.userProfileCard = rootLayout.findViewById(R.id.userProfileCard);
        this.userProfileText = rootLayout.findViewById(R.id.userProfileText);
        this.versionView = rootLayout.findViewById(R.id.versionView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the private rootView, which is the root that bind cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach; the caller adds the returned root to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the addView below can run before bind; when attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Fills only some positions: the root at 1, the nested bindings at 10 and 22 to 25,
        // tvUserName at 37 (nameText), profileCompletionProgress at 39 (progressBar), versionView
        // at 47 (versionText) and toolbar at 49. Every other argument is null, so the field it
        // feeds is null for instances built here. The constructor then repeats the id lookups for
        // its second block of fields.
        return new ActivitySettingsBinding((ConstraintLayout) rootView, null, null, null, null, null, null, null, null, LayoutSettingsGeneralBinding.bind(rootView.findViewById(R.id.clGeneralSetting)), null, null, null, null, null, null, null, null, null, null, null, LayoutSettingsHouseholdBinding.bind(rootView.findViewById(R.id.lHouseHold)), LayoutPlanBadgeBinding.bind(rootView.findViewById(R.id.lPlanBadge)), LayoutPlanBadgeBinding.bind(rootView.findViewById(R.id.lPlanBadgeToolbar)), LayoutUpgradeToPremiumBinding.bind(rootView.findViewById(R.id.lUpgradeToPremium)), null, null, null, null, null, null, null, null, null, null, null, rootView.findViewById(R.id.tvUserName), null, rootView.findViewById(R.id.profileCompletionProgress), null, null, null, null, null, null, null, rootView.findViewById(R.id.versionView), null, rootView.findViewById(R.id.toolbar), null, null, null, null, null);
    }
}
