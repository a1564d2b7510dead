/*
 * Click handler for the company sheet's add button. It rejects a blank name. Otherwise it records
 * the typed name in the sheet's companySelectDetail, resets the input views, updates and dismisses
 * the sheet, and passes a new Company to a save task on the kid view model's businessExecutor.
 */
package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.common.entity.Company;
import com.selrivo.user.common.navigation.model.CompanySelectDetail;
import com.selrivo.user.modules.dorrivan.ui.CompanySelectionBottomSheet;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanKidViewModel;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.CompanyRecentSearchSaveTask;
import com.selrivo.user.utilities.CommonUtility;

public final class CompanyAddClickListener implements View.OnClickListener {

    private final CompanySelectionBottomSheet sheet;

    public CompanyAddClickListener(CompanySelectionBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        // The trimmed text is checked, so input made only of spaces counts as blank.
        if (CommonUtility.getTrimmedText(sheet.binding.companyNameInput).length() == 0) {
            CommonUtility.showMessage("Please enter company name.");
        } else {
            // The raw untrimmed text is stored here, while the Company below gets the capitalized
            // form. Both are read before the input is cleared.
            sheet.companySelectDetail.setCompanyName(sheet.binding.companyNameInput.getText().toString());
            CommonUtility.hideKeyboardForView(sheet.binding.companyNameInput);
            String companyName = CommonUtility.capitalize(sheet.binding.companyNameInput.getText().toString());
            Company company = new Company("0", companyName, "", "", false);
            sheet.binding.companyListLayout.setVisibility(View.VISIBLE);
            sheet.binding.companyNameInput.setText("");
            sheet.binding.companyNameInput.setVisibility(View.GONE);
            sheet.binding.addCompanyButton.setVisibility(View.GONE);
            CompanySelectDetail detail = sheet.companySelectDetail;
            // Both values are set on the shared detail object before updateSelectedCompany and
            // dismiss are called.
            detail.setLastCompanyPos(-1);
            detail.setDismiss(false);
            sheet.updateSelectedCompany();
            sheet.dismiss();
            DorriVanKidViewModel kidViewModel = sheet.kidViewModel;
            // The save task is queued only after the sheet has been dismissed.
            kidViewModel.businessExecutor.execute(new CompanyRecentSearchSaveTask(kidViewModel, company));
        }
    }
}
