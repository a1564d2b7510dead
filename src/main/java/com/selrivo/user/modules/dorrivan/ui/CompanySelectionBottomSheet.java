package com.selrivo.user.modules.dorrivan.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrivo.user.common.entity.Company;
import com.selrivo.user.common.navigation.model.CompanySelectDetail;
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel;
import com.selrivo.user.common.ui.CommonBaseDialogFragment;
import com.selrivo.user.databinding.LayoutCompanySelectionSheetBinding;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanKidViewModel;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.CompanyListFetchTask;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.CompanyRecentSearchLoadTask;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.CompanyRecentSearchSaveTask;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanViewModelFactory;

import java.util.ArrayList;
import java.util.List;

import app.dorrivan.listeners.CompanyAddClickListener;
import app.dorrivan.listeners.CompanyRecentSearchObserver;
import app.dorrivan.listeners.CompanySelectionExpandClickListener;
import app.dorrivan.listeners.CompanySelectionConfirmClickListener;
import app.dorrivan.listeners.CompanySelectionShowClickListener;
import app.dorrivan.listeners.CompanySelectionShowListener;

/**
 * The company picker of the cab, delivery and visiting-help pre-approval forms, opened for a
 * CompanySelectionBottomSheetModel. It lists the providers of the detail's company type (the
 * "0" entry asks for a name typed by the user), the recent picks, and a search over the list.
 * The pick goes back as the CompanySelectDetail through NavigationCallbackViewModel: confirmed
 * with the chosen position and name, or with isDismiss set when the sheet is swiped away.
 */
public class CompanySelectionBottomSheet extends CommonBaseDialogFragment {

    public static final String ARG_COMPANY_SELECT_DETAIL = "companySelectDetail";

    public LayoutCompanySelectionSheetBinding binding;
    public CompanySelectDetail companySelectDetail;
    public DorriVanKidViewModel kidViewModel;
    public NavigationCallbackViewModel navigationCallbackViewModel;
    public final List<Company> companies = new ArrayList<>();
    public final List<Company> recentSearchList = new ArrayList<>();
    public CompanySearchAdapter companyAdapter;
    public CompanyAdapter recentAdapter;
    @Nullable
    public Company selectedCompany;
    /** Set by the confirm button before applySelection runs. */
    public boolean confirmed;
    /** Set when the sheet was swiped away (hidden) rather than confirmed. */
    public boolean hidden;
    @Nullable
    public BottomSheetBehavior<FrameLayout> behavior;

    public static CompanySelectionBottomSheet newInstance(@Nullable CompanySelectDetail detail) {
        CompanySelectionBottomSheet sheet = new CompanySelectionBottomSheet();
        Bundle args = new Bundle();
        args.putParcelable(ARG_COMPANY_SELECT_DETAIL, detail);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            companySelectDetail = getArguments().getParcelable(ARG_COMPANY_SELECT_DETAIL);
        }
        if (companySelectDetail == null) {
            companySelectDetail = new CompanySelectDetail();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        dialog.setOnShowListener(new CompanySelectionShowListener(this));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LayoutCompanySelectionSheetBinding.inflate(inflater, container, false);
        kidViewModel = new ViewModelProvider(requireActivity(), DorriVanViewModelFactory.instance).get(DorriVanKidViewModel.class);
        // The shared view model hears the company list on the bus only while it observes a lifecycle;
        // it is on the bus before the lists are asked for below, so a quick answer is not lost.
        getLifecycle().addObserver(kidViewModel);
        kidViewModel.onStart(this);
        navigationCallbackViewModel = new ViewModelProvider(requireActivity()).get(NavigationCallbackViewModel.class);

        companyAdapter = new CompanySearchAdapter(companies, requireContext(), (company, position) -> selectCompany(company));
        binding.companyList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.companyList.setAdapter(companyAdapter);
        recentAdapter = new CompanyAdapter(recentSearchList, requireContext(), position -> selectCompany(recentSearchList.get(position)));
        binding.recentList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recentList.setAdapter(recentAdapter);

        binding.headerLayout.setOnClickListener(new CompanySelectionExpandClickListener(this));
        binding.searchButton.setOnClickListener(new CompanySelectionShowClickListener(this));
        binding.clearButton.setOnClickListener(v -> binding.searchEditText.setText(""));
        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                companyAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.addCompanyButton.setOnClickListener(new CompanyAddClickListener(this));
        binding.confirmButton.setOnClickListener(new CompanySelectionConfirmClickListener(this));

        kidViewModel.companies.observe(getViewLifecycleOwner(), list -> {
            companies.clear();
            if (list != null) {
                companies.addAll(list);
            }
            int position = companySelectDetail.getLastCompanyPos();
            if (position >= 0 && position < companies.size()) {
                companies.get(position).setSelected(true);
                selectedCompany = companies.get(position);
            }
            companyAdapter.filteredCompanies = companies;
            companyAdapter.notifyDataSetChanged();
        });
        kidViewModel.recentSearchCompanies.observe(getViewLifecycleOwner(), new CompanyRecentSearchObserver(this));
        kidViewModel.businessExecutor.execute(new CompanyListFetchTask(kidViewModel, companySelectDetail.getCompanyType()));
        kidViewModel.businessExecutor.execute(new CompanyRecentSearchLoadTask(kidViewModel));
        return binding.getRoot();
    }

    /**
     * Marks the tapped company. The "0" entry is a company the user names: the list makes way for
     * the name input and its add button.
     */
    public void selectCompany(Company company) {
        for (Company each : companies) {
            each.setSelected(false);
        }
        for (Company each : recentSearchList) {
            each.setSelected(false);
        }
        company.setSelected(true);
        selectedCompany = company;
        companySelectDetail.setLastCompanyPos(companies.indexOf(company));
        companySelectDetail.setCompanyName(company.getCompanyName());
        companyAdapter.notifyDataSetChanged();
        recentAdapter.notifyDataSetChanged();
        if ("0".equals(company.getCompanyId())) {
            binding.companyListLayout.setVisibility(View.GONE);
            binding.companyNameInput.setVisibility(View.VISIBLE);
            binding.addCompanyButton.setVisibility(View.VISIBLE);
        }
    }

    /** Sends the detail to the form that opened the sheet. */
    public void updateSelectedCompany() {
        navigationCallbackViewModel.dispatchResult(companySelectDetail);
    }

    /**
     * On confirm with a company picked, the pick is returned and saved among the recent ones;
     * confirming with none picked returns nothing.
     */
    public void applySelection() {
        if (confirmed && selectedCompany != null) {
            companySelectDetail.setDismiss(false);
            updateSelectedCompany();
            kidViewModel.businessExecutor.execute(new CompanyRecentSearchSaveTask(kidViewModel, selectedCompany));
        }
    }

    public void dismissSheet() {
        dismissSafely();
    }

    /** A swipe-away without a confirm returns the detail marked as dismissed. */
    public void onSheetHidden() {
        if (!confirmed) {
            companySelectDetail.setDismiss(true);
            updateSelectedCompany();
        }
    }

    /** Expands the sheet fully. */
    public void setExpanded(boolean expanded) {
        if (behavior != null) {
            behavior.setState(expanded ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
