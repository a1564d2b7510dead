/*
 * Builds each profile-module view model on request, giving every one the same event bus and
 * business executor held by a single shared factory. create compares the requested class against a
 * fixed list in order and constructs the first match. A class that matches no branch ends in an
 * IllegalArgumentException.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel;
import com.selrivo.user.common.ui.viewmodel.MGBaseViewModel;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

public class UserProfileViewModelFactory implements ViewModelProvider.Factory {

  /**
   * instance and INSTANCE refer to the same object, and getInstance returns it, so any of the
   * three gives the same factory and the same dependencies.
   */
  public static final UserProfileViewModelFactory instance = new UserProfileViewModelFactory();
  public static final UserProfileViewModelFactory INSTANCE = instance;

  public static UserProfileViewModelFactory getInstance() {
    return instance;
  }
  /**
   * These fields are public and can be reassigned. A new value affects only view models created
   * after the change, not those already built.
   */
  public IEventbus eventbus = EventbusImpl.INSTANCE;
  public IBusinessExecutor businessExecutor = BusinessExecutor.INSTANCE;

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // isAssignableFrom is true when modelClass is the listed class or one of its supertypes, so
    // the first matching branch wins and the branch order decides what a request for a shared
    // supertype returns.
    if (modelClass.isAssignableFrom(SimpleSignUpViewModel.class)) {
      // The cast to T is unchecked; the isAssignableFrom test above makes it hold for the
      // requested class.
      return (T) new SimpleSignUpViewModel(eventbus, businessExecutor);
    } else if (modelClass.isAssignableFrom(MGBaseViewModel.class)) {
      return (T) new MGBaseViewModel(eventbus, businessExecutor);
    } else if (modelClass.isAssignableFrom(PersonalEditViewModel.class)) {
      return (T) new PersonalEditViewModel(eventbus, businessExecutor);
    } else if (modelClass.isAssignableFrom(PersonalSettingViewModel.class)) {
      return (T) new PersonalSettingViewModel(eventbus, businessExecutor);
    } else if (modelClass.isAssignableFrom(ForgotPasswordViewModel.class)) {
      return (T) new ForgotPasswordViewModel(eventbus, businessExecutor);
    } else if (modelClass.isAssignableFrom(CommonBaseViewModel.class)) {
      return (T) new CommonBaseViewModel(eventbus, businessExecutor);
    } else if (modelClass.isAssignableFrom(UnApprovedViewModel.class)) {
      return (T) new UnApprovedViewModel(eventbus, businessExecutor);
    } else if (modelClass.isAssignableFrom(AdvanceSettingsViewModel.class)) {
      return (T) new AdvanceSettingsViewModel(eventbus, businessExecutor);
    } else if (modelClass.isAssignableFrom(ChooseCommunityViewModel.class)) {
      return (T) new ChooseCommunityViewModel(eventbus, businessExecutor);
    } else if (modelClass.isAssignableFrom(DataPrivacyLogViewModel.class)) {
      return (T) new DataPrivacyLogViewModel(eventbus, businessExecutor);
    } else if (modelClass.isAssignableFrom(RightToForgetViewModel.class)) {
      return (T) new RightToForgetViewModel(eventbus, businessExecutor);
    } else if (modelClass.isAssignableFrom(ResidentProfileStatusViewModel.class)) {
      return (T) new ResidentProfileStatusViewModel(eventbus, businessExecutor);
    } else if (modelClass.isAssignableFrom(ResidentProfileViewViewModel.class)) {
      return (T) new ResidentProfileViewViewModel(eventbus, businessExecutor);
    } else if (modelClass.isAssignableFrom(ResidentProfileViewModel.class)) {
      return (T) new ResidentProfileViewModel(eventbus, businessExecutor);
    } else if (modelClass.isAssignableFrom(ResidentProfileBottomSheetViewModel.class)) {
      return (T) new ResidentProfileBottomSheetViewModel(eventbus, businessExecutor);
    } else if (modelClass.isAssignableFrom(PremiumUpgradeViewModel.class)) {
      return (T) new PremiumUpgradeViewModel(eventbus, businessExecutor);
    }
    // Reached only when no branch matches; the message uses Class.toString, giving for example
    // "Unknown model class class Foo".
    throw new IllegalArgumentException("Unknown model class " + modelClass);
  }
}
