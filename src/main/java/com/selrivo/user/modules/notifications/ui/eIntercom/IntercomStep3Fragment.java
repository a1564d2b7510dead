/*
 * A fragment that shows the fragment_intercom_step3 layout and carries a Flat and a
 * start-notification string across recreation. onCreate reads both from the saved state when there
 * is one, and otherwise from the arguments. onSaveInstanceState writes them back under the same
 * two keys, so the keys in both methods must stay in step.
 */
package com.selrivo.user.modules.notifications.ui.eIntercom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.utilities.logging.Log;

public class IntercomStep3Fragment extends CommonBaseFragment {

    public Flat flat;
    /**
     * Keeps the value "0" whenever neither the saved state nor the arguments contain
     * start_notification.
     */
    public String startNotification = "0";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model comes from the activity's store, so it is shared with other users of that
        // activity that pass the same factory.
        CommonBaseViewModel commonBaseViewModel = new ViewModelProvider(getActivity(), UserProfileViewModelFactory.instance).get(CommonBaseViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.instance.log("IntercomStep3Fragment","onCreate");
        // Saved state wins over arguments, so a flat restored after recreation is not replaced by
        // the one first passed in.
        if (savedInstanceState != null) {
            flat = savedInstanceState.getParcelable("eintercomFlat");
            // The containsKey guard keeps the default when the key is absent. flat has no such
            // guard and is set to null when its key is missing.
            if (savedInstanceState.containsKey("start_notification"))
            {
                startNotification = savedInstanceState.getString("start_notification");
            }

        } else if(getArguments()!= null){
            flat = getArguments().getParcelable("eintercomFlat");
            Log.instance.log("IntercomStep3Fragment",new StringBuilder("activeFlat").append(flat.toString()).toString());
            if (getArguments().containsKey("start_notification"))
            {
                startNotification = getArguments().getString("start_notification");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.instance.log("IntercomStep3Fragment","onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_intercom_step3, container, false);
        // Binds this fragment's annotated view fields against the inflated root before the root is
        // returned.
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        Log.instance.log("IntercomStep3Fragment","onSaveInstanceState");
        // The keys written here must match the keys onCreate reads, or restored state would fall
        // back to defaults.
        state.putParcelable("eintercomFlat", flat);
        state.putString("start_notification", startNotification);
    }
}
