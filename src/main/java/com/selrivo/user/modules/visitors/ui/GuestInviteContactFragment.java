/*
 * Shows device contacts as a checkable list inside the guest-invite flow and keeps the checks in
 * step with a GuestInviteViewModel shared at activity scope. onCreateView inflates and binds the
 * layout, then sets up the list and the scroll-driven app bar. onActivityCreated gets a
 * fragment-scoped ContactPickerViewModel and the shared model, then observes their LiveData.
 * Fetched contacts rebuild the adapter, search data filters it, loading state collapses or expands
 * the app bar, and invite data re-marks checks. A count of zero asks for the contacts permission,
 * and a loaded flat triggers a fetch. Checking or unchecking a row posts ModifyInviteData back to
 * the shared model. Permission results and the allow button choose between fetching contacts,
 * showing the access-denied panel and opening the app's settings page.
 */
package com.selrivo.user.modules.visitors.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.tasks.ContactModel;
import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.visitors.ui.adapter.ContactCustomAdapter;
import com.selrivo.user.modules.visitors.ui.viewmodels.ContactPickerViewModel;
import com.selrivo.user.modules.visitors.ui.viewmodels.GuestInviteViewModel;
import com.selrivo.user.modules.visitors.ui.viewmodels.ModifyInviteData;
import com.selrivo.user.modules.visitors.ui.viewmodels.SearchContactData;
import com.selrivo.user.modules.visitors.ui.viewmodels.SendInviteData;
import com.selrivo.user.modules.visitors.ui.viewmodels.VisitorViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import app.text.AppHelpers;

import java.util.ArrayList;

public class GuestInviteContactFragment extends CommonBaseFragment {
	/**
	 * Replaced on each non-null fetchedContacts emission. The search and invite observers always
	 * act on whichever adapter is current.
	 */
	public ContactCustomAdapter adapter;
	/**
	 * Refreshed in onAttach, onCreateView and onActivityCreated. It serves as the context for
	 * permission checks, adapters, toasts and dp conversion.
	 */
	public Activity activity7;
	@BindView(R.id.list_multi)
	public RecyclerView listView;
	@BindView(R.id.appbar)
	public AppBarLayout appBarLaayout;
	@BindView(R.id.progress_bar)
	public ProgressBar progressBar;
	@BindView(R.id.proressBarLayout)
	public ConstraintLayout progressbarLayout;
	@BindView(R.id.accessDeniedRL)
	public RelativeLayout accessDeniedRL;
	public Unbinder unbinder;

	@BindView(R.id.layout_no_result)
	public RelativeLayout noResultLayout;
	@BindView(R.id.text_no_result_found)
	public TextView noResultText;
	@BindView(R.id.empty_state_text)
	public TextView emptyStateMessage;
	@BindView(R.id.bottom_sheet_calender)
	public ConstraintLayout calenderSheet;
	@BindView(R.id.listEmptyLayout)
	public RelativeLayout listEmptyLayout;
	@BindView(R.id.errorMessageView)
	public TextView errorMessageView;
	@BindView(R.id.searchViewButton)
	public RelativeLayout rlSearchViewButton;
	/**
	 * This one list instance is handed to every adapter. It is cleared and refilled rather than
	 * replaced, and it lives on the fragment, so it survives view recreation.
	 */
	public ArrayList<ContactModel> contacts = new ArrayList<>();
	public LongSparseArray<Boolean> selectedContacts;
	public ContactPickerViewModel contactPickerViewModel;
	public GuestInviteViewModel viewModel;
	/**
	 * Mirrors the last isLoading value. While it is true, scrolling up does not re-expand the app
	 * bar.
	 */
	public boolean appBarCollapsed;
	@BindView(R.id.calendarView)
	public MaterialCalendarView calenderView;

	/**
	 * Running sum of every vertical scroll delta on the list for this fragment instance. Only its
	 * sign matters, in the scroll listener.
	 */
	public int scrollDistance;
	public Flat flat;
	/**
	 * SystemClock.uptimeMillis() at the last scroll-triggered collapse, used to throttle collapses
	 * to one per 500 ms.
	 */
	public long lastCollapseTime;

	/**
	 * The adapter reports check changes here. Each change is posted to the shared model as a new
	 * ModifyInviteData, with isAdded telling the model whether to add or drop the contact.
	 */
	public ContactCustomAdapter.AdapterCheckListCallback checkListCallback = new ContactCustomAdapter.AdapterCheckListCallback() {
		@Override
		public void onContactUnchecked(ContactModel contact) {
			ModifyInviteData data = new ModifyInviteData();
			data.contact = contact;
			data.isAdded = false;
			viewModel.modifyInviteData.setValue(data);

		}

		@Override
		public void onContactChecked(ContactModel contact) {
			ModifyInviteData data = new ModifyInviteData();
			data.contact = contact;
			data.isAdded = true;
			viewModel.modifyInviteData.setValue(data);
		}

		@Override
		public void onSearchResult(boolean isError, String text) {
			// Without the contacts permission the no-result banner is left untouched.
			if (CommonUtility.hasContactsPermission(activity7)) {
				if (isError) {
					noResultLayout.setVisibility(View.VISIBLE);
					// For text Ana this shows: No contact with name "Ana" found. The quoted name,
					// quotes included, is bold because the span covers the whole quotedName
					// builder.
					SpannableStringBuilder builder = new SpannableStringBuilder("No contact with name ");
					SpannableStringBuilder quotedName = new SpannableStringBuilder(AppHelpers.concatThreeStrings("\"" , text , "\""));
					quotedName.setSpan(new StyleSpan(Typeface.BOLD), 0, quotedName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					builder.append(quotedName);
					builder.append(" found");
					noResultText.setText(builder);
				} else {
					if (getActivity() != null) {
						noResultLayout.setVisibility(View.GONE);
						noResultText.setText("");
					}
				}
			}
		}
	};

	/**
	 * Showing the access-denied panel also hides the empty-list layout. Hiding the panel does not
	 * bring that layout back; callers set it themselves.
	 */
	public final void setAccessDeniedVisible(boolean isVisible) {
		if (isVisible) {
			listEmptyLayout.setVisibility(View.GONE);
			accessDeniedRL.setVisibility(View.VISIBLE);
		} else {
			accessDeniedRL.setVisibility(View.GONE);
		}
	}

	public void setProgressVisible(boolean isProgress) {
		if (isProgress) {
			progressbarLayout.setVisibility(View.VISIBLE);
		} else {
			progressbarLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.logger.log("GuestInviteContactFragment", "onActivityCreated");
		activity7 = getActivity();
		// The picker model is fragment-scoped and added as a lifecycle observer.
		// GuestInviteViewModel is taken from the activity so that other screens in the flow see
		// the same instance.
		contactPickerViewModel = new ViewModelProvider(this, VisitorViewModelFactory.INSTANCE).get(ContactPickerViewModel.class);
		getLifecycle().addObserver(contactPickerViewModel);
		viewModel = new ViewModelProvider(getActivity(), VisitorViewModelFactory.INSTANCE).get(GuestInviteViewModel.class);

		contactPickerViewModel.fetchedContacts.observe(getViewLifecycleOwner(), new Observer<ArrayList<ContactModel>>() {
			@Override
			public void onChanged(@Nullable ArrayList<ContactModel> contactModels) {
				Log.logger.log("GuestInviteContactFragment", "getContactsObservable: onChanged");
				if (contactModels != null) {
					// A non-null list ends the loading state that onCreateView turned on.
					setProgressVisible(false);
					contacts.clear();
					contacts.addAll(contactModels);
					// A new adapter is built over the refilled list and installed, so later
					// filtering and check syncing use it.
					adapter = new ContactCustomAdapter(activity7, contacts, checkListCallback);
					listView.setAdapter(adapter);

					if (contacts.size() > 0) {
						noResultLayout.setVisibility(View.GONE);
						listEmptyLayout.setVisibility(View.GONE);
						setAccessDeniedVisible(false);
					} else {
						// An empty result shows the empty-state layout only when the access-denied
						// panel is not already visible, so the two never show together.
						if (accessDeniedRL.getVisibility() != View.VISIBLE) listEmptyLayout.setVisibility(View.VISIBLE);
					}

				}
			}
		});
		viewModel.searchContactData.observe(getViewLifecycleOwner(), new Observer<SearchContactData>() {
			@Override
			public void onChanged(@Nullable SearchContactData contactData) {
				if (contactData != null) {
					// Only the contacts tab (index 0) is filtered here
					if (contactData.tabSelected == 0) {
						if (contactData.isSearchActive) {
							// Nested scrolling is turned off while a query is active, which keeps
							// the list from driving the app bar during filtering.
							listView.setNestedScrollingEnabled(false);
							adapter.getFilter().filter(contactData.query);
						} else {
							listView.setNestedScrollingEnabled(true);
						}
					}
				}
			}
		});
		viewModel.isLoading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
			@Override
			public void onChanged(@Nullable Boolean aBoolean) {
				if (aBoolean != null) {
					// Loading collapses the app bar and drops the list's top padding. Not loading
					// expands the bar and restores a 56 dp top inset under it.
					appBarCollapsed = aBoolean;
					if (aBoolean) {
						listView.setNestedScrollingEnabled(false);
						appBarLaayout.setExpanded(false);
						listView.setPadding(0, 0, 0, 0);
					} else {
						listView.setNestedScrollingEnabled(true);
						appBarLaayout.setExpanded(true);
						listView.setPadding(0, CommonUtility.dpToPx(56.0F, activity7), 0, 0);
					}
				}
			}
		});
		viewModel.sendInviteData.observe(getViewLifecycleOwner(), new Observer<SendInviteData>() {
			@Override
			public void onChanged(@Nullable SendInviteData inviteData) {
				if (inviteData != null) {
					// Resyncs the checkboxes with the invite list. Every existing key is first set
					// to false rather than removed, then each contact in inviteData.invites is
					// set true. Entries with contactId -1 are never marked.
					selectedContacts = adapter.checkedItems;

					for (int i = 0; i < selectedContacts.size(); i++) {
						long key = selectedContacts.keyAt(i);
						selectedContacts.put(key, false);
					}

					for (ContactModel contactModel : inviteData.invites) {
						if (contactModel.contactId == -1) continue;

						// This guards the put only. The reset loop above already reads
						// selectedContacts without a check.
						if (selectedContacts != null) {
							selectedContacts.put(contactModel.contactId, true);
						}
					}

					adapter.checkedItems = selectedContacts;
					adapter.notifyDataSetChanged();
				}

			}
		});

		viewModel.count.observe(getViewLifecycleOwner(), new Observer<Integer>() {
			@Override
			public void onChanged(@Nullable Integer count) {
				if (count != null) {
					Log.logger.log("GuestInviteContactFragment", "getTabSelectedObserver: " + count);
					// A count of exactly zero triggers the contacts permission request; any other
					// count only logs.
					if (count == 0) {
						requestContactsPermission(null);
						Log.logger.log("GuestInviteContactFragment", "takePermission");
					}
				}
			}
		});

		viewModel.flat.observe(getViewLifecycleOwner(), new Observer<Flat>() {
			@Override
			public void onChanged(@Nullable Flat localFlat) {
				if (localFlat != null) {
					flat = localFlat;
					if (CommonUtility.hasContactsPermission(activity7)) {
						// Contacts are fetched only with permission and while the list is still
						// empty, so re-emitting the flat does not refetch a filled list.
						if (contacts.size() == 0) {
							applyGuestNumberOption();
						}
					}
				}
			}
		});
		// Called after all observers are registered, so the loaded flat reaches the observer
		// above.
		viewModel.loadFlat();

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity7 = activity;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.logger.log("GuestInviteContactFragment", "onCreate");
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		Log.logger.log("GuestInviteContactFragment", "onCreateView");
		if (getActivity() != null) {
			activity7 = getActivity();
		}

		// The layout is inflated with no parent; the returned view is attached by the fragment
		// machinery.
		View view = getLayoutInflater().inflate(R.layout.fragment_invite_contact, null, false);
		unbinder = ButterKnife.bind(this, view);
		// The progress layout stays visible until fetchedContacts delivers a non-null list.
		setProgressVisible(true);
		LinearLayoutManager llm = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
		listView.setLayoutManager(llm);
		// Because contacts is kept on the fragment, a recreated view with a filled list skips the
		// empty state right away.
		if (contacts.size() > 0) {
			listEmptyLayout.setVisibility(View.GONE);
			setAccessDeniedVisible(false);

		} else {
			if (accessDeniedRL.getVisibility() != View.VISIBLE) listEmptyLayout.setVisibility(View.VISIBLE);
		}
		// This adapter is created but not set on the list here; the list gets an adapter only in
		// the fetchedContacts observer.
		adapter = new ContactCustomAdapter(activity7, contacts, checkListCallback);

		// The app bar starts collapsed, animated.
		appBarLaayout.setExpanded(false, true);
		appBarLaayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
			}

		});
		listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Collapse the app bar at most once every 500 ms while scrolling down
				if ((scrollDistance += dy) > 0 && dy > 0) {
					if (SystemClock.uptimeMillis() - lastCollapseTime > 500) {
						appBarLaayout.setExpanded(false);
						lastCollapseTime = SystemClock.uptimeMillis();
					}
				}

				// Scrolling up expands the bar unless the last isLoading value was true.
				if (dy < 0 && !appBarCollapsed) {
					appBarLaayout.setExpanded(true);
				}
			}
		});

		emptyStateMessage.setText(getString(R.string.local_service_list_empty_state));

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// This releases the bindings made in onCreateView. The observers stop with the view
		// lifecycle owner, so they do not touch the nulled fields.
		unbinder.unbind();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
	                                       @NonNull int[] grantResults) {
		// Both request codes fetch contacts on a grant and show the access-denied panel on a
		// denial. Only 104 also shows a toast.
		switch (requestCode) {
			case 104:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// The fetch is posted to the current thread's looper, so it runs after this
					// callback and the panel update below have finished.
					Handler handler = new Handler();
					handler.post(new Runnable() {
						@Override
						public void run() {
							applyGuestNumberOption();
						}
					});
					setAccessDeniedVisible(false);
				} else {
					setAccessDeniedVisible(true);
					Toast.makeText(activity7, R.string.reqContactFromUserFail, Toast.LENGTH_LONG).show();
				}
				break;

			case 114:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Handler handler1 = new Handler();
					handler1.post(new Runnable() {
						@Override
						public void run() {
							applyGuestNumberOption();
						}
					});
					setAccessDeniedVisible(false);
				} else {
					setAccessDeniedVisible(true);
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		String s = AppHelpers.newBuilderFromString("onResume: ").append(contacts.size()).toString();
		Log.logger.log("GuestInviteContactFragment", s);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}


	@Override
	public void onStart() {
		super.onStart();
	}


	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * A flat whose guest-number flag equals "1" fetches with false. A null flat or any other value
	 * fetches with true.
	 */
	public void applyGuestNumberOption() {
		if (flat != null && "1".equals(flat.getGuestNumberOptional()))
			contactPickerViewModel.fetchContacts(false);
		else contactPickerViewModel.fetchContacts(true);
	}

	@OnClick({R.id.AllowButton, R.id.searchViewButton})
	public void onclick(View v) {
		switch (v.getId()) {
			case R.id.AllowButton:
				// When no rationale is due, the user is sent to this app's system details page so
				// the permission can be changed there. Otherwise the permission is requested
				// again.
				if (!ActivityCompat.shouldShowRequestPermissionRationale(activity7, Manifest.permission.READ_CONTACTS)) {
					Intent intent = new Intent();
					intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					intent.setData(Uri.parse("package:com.selrivo.user.bah"));
					startActivity(intent);
				} else {
					requestContactsPermission(null);
					Log.logger.log("GuestInviteContactFragment", "takePermission");
				}
				break;
			case R.id.searchViewButton:
				// Only signals the shared model that search was tapped. Any filtering then comes
				// back through searchContactData.
				viewModel.searchClicked.setValue(Boolean.TRUE);
				break;
		}
	}


}
