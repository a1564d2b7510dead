/*
 * Shows the entry code of a single guest invitation and lets the user share it as text or as a
 * rendered invite card. onCreate reads the invitation list and flat from saved state or arguments.
 * onCreateView highlights the passcode and wires the share button, which builds a plain-text
 * message with appendTimeRange and hands it to shareInvite. onViewCreated waits for the first
 * layout pass, then fills the hidden card with HTML text, renders it through getBitmapFromView and
 * displays it. shareInvite sends that bitmap from a background runnable when it exists and
 * otherwise opens a text chooser; onDestroyView recycles the bitmap and resets the render flag.
 */
package com.selrivo.user.modules.visitors.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel;
import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.visitors.entity.Invitation;
import com.selrivo.user.modules.visitors.ui.viewmodels.GuestShareViewModel;
import com.selrivo.user.modules.visitors.ui.viewmodels.VisitorViewModelFactory;
import com.selrivo.user.utilities.BusinessException;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import app.text.AppHelpers;
import app.startup.NamedMetricEvent;
import app.visitors.guestinvite.listeners.GuestShareRatingClickListener;
import app.visitors.guestinvite.tasks.ShareInviteImageRunnable;
import app.visitors.guestinvite.tasks.UserProfileUpdateRunnable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * View fields are filled by ButterKnife.bind in onCreateView and nulled by unbinder in
 * onDestroyView, so they may only be used between those two calls.
 */
public class GuestShareFragment extends CommonBaseFragment {

    @BindView(R.id.main_content)
    public CoordinatorLayout parent;

    @BindView(R.id.progressBarLayout)
    public RelativeLayout progressBarLayout;
    @BindView(R.id.share)
    public ConstraintLayout share;

    /**
     * Hidden card layout that getBitmapFromView fills with text and draws; its global layout
     * callback starts the rendering.
     */
    @BindView(R.id.viewToBitmapLayout)
    public RelativeLayout viewToBitmapLayout;

    @BindView(R.id.passcodeText)
    public TextView passcodeText;

    @BindView(R.id.closeCL)
    public ImageView closeCL;

    /**
     * Receives the rendered card once getBitmapFromView returns a non-null bitmap.
     */
    @BindView(R.id.shareBitmapDisplay)
    public ImageView shareBitmapDisplay;

    /**
     * Rendered invite card. It is null until the first layout pass succeeds and again after
     * onDestroyView recycles it, and shareInvite picks image or text sharing by it.
     */
    public Bitmap bitmap;
    public GuestShareViewModel guestShareViewModel;
    /**
     * Activity used for colors and for starting the share; it is set in onAttach,
     * onActivityCreated and onCreateView, and checked for null before sharing.
     */
    public Activity activity10;

    public Unbinder unbinder;

    public NavigationViewModel navigationViewModel;

    /**
     * Only element 0 is read; the passcode text and share button are set up only when the list
     * holds exactly one invitation with a passcode.
     */
    public ArrayList<Invitation> invitations = new ArrayList<>();
    public String sharePasscode;
    /**
     * Keeps the global layout listener to one card render per view; onCreateView and onDestroyView
     * reset it.
     */
    public boolean bitmapGenerated;
    /**
     * Last message built by the share click, kept in saved state so onRequestPermissionsResult can
     * share it again.
     */
    public StringBuilder shareText = new StringBuilder("");
    public Flat flat;

    /**
     * Appends a date or time phrase for bounds given in seconds, wrapping the phrase in <b> tags
     * when bold is set. Equal bounds give " on dd MMM", two bounds on today give " on dd MMM,
     * between hh:mm a - hh:mm a", and anything else gives " between hh:mm a, dd MMM - hh:mm a, dd
     * MMM".
     */
    public final void appendTimeRange(long start, long end, StringBuilder shareText,
            boolean bold) {

        // Seconds to milliseconds for Date, e.g. 1700000000 becomes 1700000000000.
        start = start * 1000;
        end = end * 1000;
        if (start == end) {
            SimpleDateFormat simpleDateFormat;
            Date d2;
            // No locale is given, so month names follow the device default locale, unlike the time
            // patterns below, which force English.
            simpleDateFormat = new SimpleDateFormat("dd MMM");
            d2 = new Date();
            d2.setTime(start);
            shareText.append(" on ");
            if (bold) {
                shareText.append(AppHelpers.newBuilderFromString("<b>").append(simpleDateFormat.format(d2)).append("</b>").toString());
            } else {
                shareText.append(simpleDateFormat.format(d2));
            }
            return;
        }
        Date startDate = new Date();
        startDate.setTime(start);
        Date endDate = new Date();
        endDate.setTime(end);
        // Only the calendar day is compared, so any two times within today match.
        CalendarDay startDay = CalendarDay.from(startDate);
        // The short form " on dd MMM, between hh:mm a - hh:mm a" is used only when both ends equal
        // CalendarDay.today(). Otherwise each end gets its own date.
        if (CalendarDay.today().equals(startDay)) {
            CalendarDay endDay = CalendarDay.from(endDate);
            if (CalendarDay.today().equals(endDay)) {
                shareText.append(" on ");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM");
                if (bold) {
                    shareText.append("<b>");
                }
                shareText.append(simpleDateFormat.format(startDate));
                shareText.append(", between ");
                SimpleDateFormat fmt = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                shareText.append(fmt.format(startDate) + " - " + fmt.format(endDate));
                if (bold) {
                    shareText.append("</b>");
                }
                return;
            }
        }
        // Reached when either end falls outside today; e.g. a range from 09:00 PM today to 01:00
        // AM the next day prints each end with its own dd MMM.
        if (bold) {
            shareText.append("<b>");
        }
        shareText.append(" between ");
        SimpleDateFormat fmt = new SimpleDateFormat("hh:mm a, dd MMM", Locale.ENGLISH);

        shareText.append(fmt.format(startDate) + " - " + fmt.format(endDate));
        if (bold) {
            shareText.append("</b>");
        }
    }

    /**
     * bitmap.copy hands the runnable its own bitmap, so recycling the field in onDestroyView does
     * not touch the image being shared. Without a card, the chooser starts at once with the text
     * alone.
     */
    public void shareInvite(Context context, String inviteid, String messageText) {
        if (bitmap != null) {
            BusinessExecutor.instance.backgroundExecutor.execute(
                    new ShareInviteImageRunnable(guestShareViewModel, context, bitmap.copy(bitmap.getConfig(), false), inviteid, messageText));
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, messageText);
            intent.setType("text/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "Share using"));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.activity10 = this.getActivity();

        // The factory-built view model is added as a lifecycle observer so it receives this
        // fragment's lifecycle events.
        guestShareViewModel = new ViewModelProvider(this, VisitorViewModelFactory.instance).get(GuestShareViewModel.class);
        getLifecycle().addObserver(guestShareViewModel);
        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity.
        navigationViewModel = new ViewModelProvider(requireActivity()).get(NavigationViewModel.class);
        // LiveData rejects one observer bound to two owners, so the registration from an earlier
        // view is removed before observing with the new view lifecycle owner, which detaches it
        // when the view is destroyed.
        guestShareViewModel.sharedFile.removeObserver(fileObserver);
        guestShareViewModel.sharedFile.observe(this.getViewLifecycleOwner(), fileObserver);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured at attach time so activity10 is set before any view is created.
        this.activity10 = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.instance.debug("GuestShareFragment", "onCreate");
        // Restored state wins over arguments, so a recreated fragment keeps the passcode and the
        // last share text as well as the invitations and flat.
        if (savedInstanceState != null) {
            invitations = savedInstanceState.getParcelableArrayList("inviteInfo");
            sharePasscode = savedInstanceState.getString("inviteSharePasscode");
            shareText = new StringBuilder(savedInstanceState.getString("inviteShareText"));
            flat = savedInstanceState.getParcelable("flat");
        } else {
            // Arguments carry only the invitation list and the flat; the passcode is taken from
            // the first invitation in onCreateView.
            if (getArguments() != null) {
                invitations = getArguments().getParcelableArrayList("inviteInfo");
                flat = getArguments().getParcelable("flat");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.instance.debug("GuestShareFragment", "onCreateView");
        if (this.getActivity() != null) this.activity10 = this.getActivity();
        View root = inflater.inflate(R.layout.fragment_guest_share, container, false);
        this.unbinder = ButterKnife.bind(this, root);
        // Reset so the layout listener added in onViewCreated renders the card again for this new
        // view.
        bitmapGenerated = false;
        closeCL.setOnClickListener(new GuestShareRatingClickListener(this));

        if (invitations != null && invitations.size() > 0) {
            String text = invitations.toString();
            Log.instance.debug("GuestShareFragment", text);
            // The assignment inside the condition stores the first invitation's passcode; with two
            // or more invitations it is skipped by the short circuit and no passcode text or share
            // listener is set.
            if (invitations.size() == 1 && (sharePasscode = invitations.get(0).getPasscode()) != null) {
                // Prefix shown before the highlighted passcode.
                String prefix;

                // getIsMulti() == 1 selects the frequent-entry wording; any other value uses the
                // single-entry wording.
                if(invitations.get(0).getIsMulti() == 1){
                    prefix = AppHelpers.newBuilderFromString("Frequent entry Code for ").append(invitations.get(0).getName()).append(" : ").toString();
                }else{
                    prefix = AppHelpers.newBuilderFromString("Entry Code created for ").append(invitations.get(0).getName()).append(" : ").toString();
                }
                String completeText = prefix.concat(sharePasscode);
                // The span covers only the passcode: e.g. name "Guest" gives the prefix "Entry
                // Code created for Guest : " of 31 chars, so passcode "123456" is colored from 31
                // to 37.
                int start = prefix.length();
                int end = completeText.length();

                // activity10 must be non-null here; it was refreshed from getActivity() at the top
                // of this method.
                int color = ContextCompat.getColor(activity10, R.color.light_red);

                // Highlight the passcode part of the text.
                SpannableString s = new SpannableString(completeText);
                s.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Set the result on the textView
                passcodeText.setText(s);
                // Builds plain text without HTML, so appendTimeRange gets bold false. The text
                // holds the user's name, the visit time, the passcode and the flat's coordinates;
                // it is then shared, and the screen visit and event are recorded.
                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a flat there is no society type or coordinate, so the click does
                        // nothing.
                        if(flat == null) return;
                        SimpleDateFormat simpleDateFormat;
                        Date date;
                        // Rebuilt on every click so repeated taps do not add to the previous
                        // message.
                        shareText = new StringBuilder("");
                        shareText.append(AppController.getInstance().userProfile.getName());
                        // Only getIsMulti() == 0 includes a time phrase; every other value goes
                        // straight to the passcode sentence.
                        if(invitations.get(0).getIsMulti() == 0) {
                            shareText.append(" has invited you using selrivo.com");
                            // A zero at either bound means there is no time range: the
                            // invitation's own date string is used, or, when that is empty, the
                            // end time formatted as dd MMM.
                            if (invitations.get(0).getStartTime() == 0 || invitations.get(0).getEndTime() == 0) {
                                if (TextUtils.isEmpty(invitations.get(0).getDate())) {
                                    shareText.append(" on ");
                                    simpleDateFormat = new SimpleDateFormat("dd MMM");
                                    date = new Date(invitations.get(0).getEndTime() * 1000);
                                    shareText.append(simpleDateFormat.format(date));
                                } else {
                                    shareText.append(" on ");
                                    shareText.append(invitations.get(0).getDate());
                                }
                            }
                            else
                                appendTimeRange(invitations.get(0).getStartTime(), invitations.get(0).getEndTime(), shareText, false);
                            // A society type of "BUSINESS" points the guest to the kiosk; every
                            // other type points to the gate.
                            if ("BUSINESS".equals(flat.getSocietyType())) {
                                shareText.append(AppHelpers.newBuilderFromString(". Please use ").append(invitations.get(0).getPasscode()).append(" as entry code at Kiosk.").toString());
                            } else {
                                shareText.append(AppHelpers.newBuilderFromString(". Please use ").append(invitations.get(0).getPasscode()).append(" as entry code at gate.").toString());
                            }
                        }else{
                            shareText.append(" has invited you using selrivo.com");
                            if ("BUSINESS".equals(flat.getSocietyType())) {
                                shareText.append(AppHelpers.newBuilderFromString(". Please use ").append(invitations.get(0).getPasscode()).append(" as entry code at Kiosk.").toString());
                            } else {
                                shareText.append(AppHelpers.newBuilderFromString(". Please use ").append(invitations.get(0).getPasscode()).append(" as entry code at gate.").toString());
                            }
                        }
                        // Appends the googleCoordinate string resource followed by
                        // "latitude,longitude" of the flat.
                        shareText.append(getString(R.string.googleCoordinate)+flat.getLatitude()+","+flat.getLongitude());
                        if (activity10 != null) {
                            shareInvite(activity10, invitations.get(0).getInviteid(), shareText.toString());
                        }
                        // Records the share screen on the view model's executor, then posts the
                        // metric event and submits the share task on the controller's executor.
                        guestShareViewModel.businessExecutor.execute(new UserProfileUpdateRunnable("SCREEN_INVITESHARE"));
                        AppController.getInstance().eventbus.post(new NamedMetricEvent("share_invite"));
                        AppController controller = AppController.getInstance();
                        AppHelpers.submitTask(controller, "share_dialog", "mg_visitorsPage", "share_invite", controller.businessExecutor);

                    }
                });
            }
        }
        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        bitmapGenerated = false;
        // Unbinding a second time throws, so this relies on onCreateView having bound this view.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        String text = AppHelpers.concatStringInt("onRequestPermissionsResult: ", requestCode);

        Log.instance.debug("GuestShareFragment", text);
        switch (requestCode) {
            case 97:
            case 197: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (activity10 != null) {
                        shareInvite(activity10, invitations.get(0).getInviteid(), shareText.toString());
                    }

                } else {
                    Log.instance.debug("GuestShareFragment", "onRequestPermissionsResult: dismiss");
                    if (activity10 != null) {
                        shareInvite(activity10, null, shareText.toString());
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("flat", flat);
        outState.putParcelableArrayList("inviteInfo", invitations);

        outState.putString("inviteSharePasscode", sharePasscode);
        outState.putString("inviteShareText", shareText.toString());

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The card needs a real width before getBitmapFromView can measure it, so rendering waits
        // for layout. The listener stays registered, and bitmapGenerated limits it to one render
        // per view.
        viewToBitmapLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (!bitmapGenerated) {
                    if (viewToBitmapLayout != null) {
                        StringBuilder messageText = new StringBuilder("");
                        // Default gate and security texts; the "BUSINESS" society type swaps both
                        // for the corporate versions.
                        String otpAtGateText = AppController.getAppContext().getString(R.string.otp_usage_gate);
                        String secruityText = AppController.getAppContext().getString(R.string.security_text_share);
                        if ("BUSINESS".equals(flat.getSocietyType())) {
                            otpAtGateText = AppController.getAppContext().getString(R.string.otp_usage_gate_corp);
                            secruityText = AppController.getAppContext().getString(R.string.security_text_share_corp);
                        }

                        // For frequent guests the otp text is always the frequent one, and the
                        // security text is the frequent one unless the society is "BUSINESS",
                        // which keeps the corporate text.
                        if(invitations.get(0).getIsMulti() == 1){
                            secruityText = AppController.getAppContext().getString(R.string.security_text_share_freq);
                            if ("BUSINESS".equals(flat.getSocietyType())) {
                                secruityText = AppController.getAppContext().getString(R.string.security_text_share_corp);
                            }
                            otpAtGateText = AppController.getAppContext().getString(R.string.otp_usage_gate_freq);
                            messageText.append(AppHelpers.newBuilderFromString("<b>").append(AppController.getInstance().userProfile.getName()).append("</b>").toString());
                            messageText.append(" has added you as a frequent guest to visit ");
                            // "BUSINESS" societies show only the society name; others show
                            // building, flat and society.
                            if ("BUSINESS".equals(flat.getSocietyType()))
                                messageText.append(AppHelpers.newBuilderFromString("<b>").append(flat.getSocietyName()).append("</b>").toString());
                            else {
                                messageText.append(AppHelpers.newBuilderFromString("<b>").append(flat.getBuildingName()).append(" ").append(flat.getFlatName()).append(", ").append(flat.getSocietyName()).append("</b>").toString());
                            }
                            messageText.append(" from ");
                            // Frequent invitations show whole days with the year, as "dd MMM yyyy
                            // to dd MMM yyyy" inside one bold run that opens before the start date
                            // and closes after the end date.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");
                            Date date = new Date(invitations.get(0).getStartTime() * 1000);
                            messageText.append(AppHelpers.newBuilderFromString("<b>").append(simpleDateFormat.format(date)).append(" to ").toString());
                            date = new Date(invitations.get(0).getEndTime() * 1000);
                            messageText.append(simpleDateFormat.format(date)+"</b>");
                        }else{
                            messageText.append(AppHelpers.newBuilderFromString("<b>").append(AppController.getInstance().userProfile.getName()).append("</b>").toString());
                            messageText.append(" has invited you to ");
                            if ("BUSINESS".equals(flat.getSocietyType()))
                                messageText.append(AppHelpers.newBuilderFromString("<b>").append(flat.getSocietyName()).append("</b>").toString());
                            else {
                                messageText.append(AppHelpers.newBuilderFromString("<b>").append(flat.getBuildingName()).append(" ").append(flat.getFlatName()).append(", ").append(flat.getSocietyName()).append("</b>").toString());
                            }
                            // Same fallback as the share text, but bold and with a capital "On",
                            // since this text is read by Html.fromHtml.
                            if (invitations.get(0).getStartTime() == 0 || invitations.get(0).getEndTime() == 0) {
                                if (TextUtils.isEmpty(invitations.get(0).getDate())) {
                                    messageText.append(" On ");
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM");
                                    Date date = new Date(invitations.get(0).getEndTime() * 1000);
                                    messageText.append(AppHelpers.newBuilderFromString("<b>").append(simpleDateFormat.format(date)).append("</b>").toString());
                                } else {
                                    messageText.append(" On ");
                                    messageText.append("<b>" + invitations.get(0).getDate() +"</b>");
                                }
                            }
                            else
                                appendTimeRange(invitations.get(0).getStartTime(), invitations.get(0).getEndTime(), messageText, true);
                        }


                        // The card is rendered only when the invitation has an id; otherwise
                        // bitmap stays null and shareInvite falls back to text.
                        String inviteId = invitations.get(0).getInviteid();
                        if (inviteId != null && viewToBitmapLayout != null) {
                            bitmap = getBitmapFromView(viewToBitmapLayout,
                                    invitations.get(0).getPasscode(),
                                    messageText.toString(),
                                    otpAtGateText,
                                    secruityText
                            );
                            // getBitmapFromView returns null only for a zero width or height.
                            if (bitmap == null) {
                                CommonUtility.showCompleteToast("Something went wrong while creating invite card, please retry.");
                            } else {
                                shareBitmapDisplay.setImageBitmap(bitmap);
                            }
                        }
                    }
                    // Set even when nothing was rendered, so a failed render is not retried on
                    // later layout passes.
                    bitmapGenerated = true;
                }
            }
        });

    }

    /* creates a bitmap by rendering the passed view onto it
     * view param is the view to be rendered
     * returns null if dimensions are invalid */
    private Bitmap getBitmapFromView(View view,
            String passCode,
            String visitText,
            String otpAtGate,
            String passcodeAdvice
    ) {
        TextView visitCodeTextView = view.findViewById(R.id.visitCode);
        TextView visitTextTextView = view.findViewById(R.id.visitText);

        visitCodeTextView.setText(passCode);
        // Html.fromHtml turns the <b> tags built in onViewCreated into bold spans.
        visitTextTextView.setText(Html.fromHtml(visitText));

        TextView visitAtGate = view.findViewById(R.id.otpAtGateView);
        visitAtGate.setText(otpAtGate);

        TextView passcodeAdviceTextView = view.findViewById(R.id.passcodeAdviceView);
        passcodeAdviceTextView.setText(passcodeAdvice);

        // The card takes the size of the texts just set, at the width it was laid out with.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Left, top and right stay as laid out; only the bottom moves to the measured height, so
        // taller text is not clipped.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getTop() + view.getMeasuredHeight());

        //Obtain the dimensions of the View
        int width = view.getWidth();
        int height = view.getHeight();
        String text = AppHelpers.concatStringIntStringInt("getBitmapFromView: height: ", height, " width: ", width);
        Log.instance.debug("GuestShareFragment", text);
        // Falls back to the measured size when the layout still reports no height or width.
        if (height <= 0) {
            height = view.getMeasuredHeight();
            text = AppHelpers.concatStringInt("getBitmapFromView measured height: ", height);
            Log.instance.debug("GuestShareFragment", text);
        }
        if (width <= 0) {
            width = view.getMeasuredWidth();
            text = AppHelpers.concatStringInt("getBitmapFromView measured width: ", width);
            Log.instance.debug("GuestShareFragment", text);
        }

        //Create a Bitmap with these dimensions
        Bitmap bitmap = null;
        // Bitmap.createBitmap rejects a zero size, so such a case is logged as a BusinessException
        // and null is returned.
        if (height == 0 || width == 0) {
            BusinessException Error = new BusinessException(AppHelpers.concatStringIntStringInt("invalid dimension for bitmap width: ", width, " height: ", height));
            Log.instance.error("GuestShareFragment", "invalid dimension for bitmap", Error);
        } else {
            // RGB_565 has no alpha channel, so the background is painted first, with white when
            // the view has none.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            //Render this View onto the bitmap using the bitmap as a Canvas for this View
            Canvas c = new Canvas(bitmap);

            Drawable background = view.getBackground();
            if (background != null)
                background.draw(c);
            else
                c.drawColor(Color.WHITE);
            view.draw(c);

        }
        return bitmap;
    }

    /**
     * Observes guestShareViewModel.sharedFile; each change calls onFileReady, whose body is empty,
     * so a new file triggers nothing here.
     */
    public final Observer<File> fileObserver = new Observer<File>() {
        @Override
        public void onChanged(@Nullable File file) {
            onFileReady();
        }

        public void onFileReady() {
        }
    };

}
