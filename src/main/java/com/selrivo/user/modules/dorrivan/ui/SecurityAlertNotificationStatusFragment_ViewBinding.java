/*
 * Binds the views of an inflated security-alert status layout to the fields of a
 * SecurityAlertNotificationStatusFragment, and later releases them. The constructor looks up each
 * required view by resource id, casts it to its field type and stores it on the fragment. It gives
 * fourteen clickable views a debounced listener that forwards the tapped view to the fragment's
 * single onViewClicked method. unbind then nulls the fragment's view fields and detaches those
 * listeners. It can run only once per binding, because a second call finds the target already
 * cleared and throws.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

/**
 * Holds the bound fragment plus one reference to each view that got a click listener, so that
 * unbind can detach exactly those listeners later. Views that are only assigned to fragment fields
 * are not kept here; the fragment's own fields are their only reference from this binding.
 */
public class SecurityAlertNotificationStatusFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses a null value here to tell
     * that it has already run.
     */
    public SecurityAlertNotificationStatusFragment target;
    /**
     * Each of these ten fields keeps the row's call icon view. The same object is also stored on
     * the fragment, but unbind clears the fragment's copy before it detaches the listeners, so it
     * needs this second reference.
     */
    public View viewUser1Call;
    public View viewUser2Call;
    public View viewUser3Call;
    public View viewUser4Call;
    public View viewUser5Call;
    public View viewUser1NotifiedCall;
    public View viewUser2NotifiedCall;
    public View viewUser3NotifiedCall;
    public View viewUser4NotifiedCall;
    public View viewUser5NotifiedCall;
    public View viewRaiseAgain;
    public View viewRate;
    public View viewClose;
    /**
     * Unlike the other clickable views, the base layout has no matching fragment field; this
     * reference exists only so its click listener can be removed.
     */
    public View viewBaseLayout;

    /**
     * Must run on the main thread, after the fragment's layout has been inflated into view,
     * because every lookup is a required one. If any listed id is missing from the layout, or has
     * an unexpected type, construction fails part way and leaves the fragment partly bound.
     */
    @UiThread
    public SecurityAlertNotificationStatusFragment_ViewBinding(final SecurityAlertNotificationStatusFragment securityAlertNotificationStatusFragment, View view) {
        // Set before any lookup so that the binding records its owner even though later lookups
        // may throw.
        this.target = securityAlertNotificationStatusFragment;
        // ButterKnife's findRequiredViewAsType looks the id up under view and casts the result.
        // The quoted description is used only to build the exception message when the view is
        // missing or has the wrong class.
        securityAlertNotificationStatusFragment.tvDateTime = Utils.findRequiredViewAsType(view, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
        securityAlertNotificationStatusFragment.tvAlertDesc = Utils.findRequiredViewAsType(view, R.id.tv_alert_desc, "field 'tvAlertDesc'", TextView.class);
        securityAlertNotificationStatusFragment.tvRaisedBy = Utils.findRequiredViewAsType(view, R.id.tv_raised_by, "field 'tvRaisedBy'", TextView.class);
        securityAlertNotificationStatusFragment.tvResolvedBy = Utils.findRequiredViewAsType(view, R.id.tv_resolved_by, "field 'tvResolvedBy'", TextView.class);
        securityAlertNotificationStatusFragment.tvAccepted = Utils.findRequiredViewAsType(view, R.id.tv_accepted, "field 'tvAccepted'", TextView.class);
        securityAlertNotificationStatusFragment.tvNotified = Utils.findRequiredViewAsType(view, R.id.tv_notified, "field 'tvNotified'", TextView.class);
        // Five numbered user rows follow, each built the same way: a container layout, name, note
        // and date texts, and a clickable call icon.
        securityAlertNotificationStatusFragment.clUser1 = Utils.findRequiredViewAsType(view, R.id.cl_user_1, "field 'clUser1'", ConstraintLayout.class);
        securityAlertNotificationStatusFragment.tvUser1Name = Utils.findRequiredViewAsType(view, R.id.tv_user1_name, "field 'tvUser1Name'", TextView.class);
        securityAlertNotificationStatusFragment.tvUser1Note = Utils.findRequiredViewAsType(view, R.id.note_user1, "field 'tvUser1Note'", TextView.class);
        securityAlertNotificationStatusFragment.tvUser1DateTime = Utils.findRequiredViewAsType(view, R.id.tv_user1_date_time, "field 'tvUser1DateTime'", TextView.class);
        // The call icon is looked up as a plain View first because that untyped reference is
        // needed twice: once for the listener and once for the field kept in this binding. The
        // cast to ImageView only fills the fragment field.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_user1_call, "field 'tvUser1call' and method 'onViewClicked'");
        securityAlertNotificationStatusFragment.tvUser1call = Utils.castView(findRequiredView, R.id.tv_user1_call, "field 'tvUser1call'", ImageView.class);
        // Kept so that unbind can still reach the view after it has nulled the fragment's
        // tvUser1call.
        this.viewUser1Call = findRequiredView;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
        // click is still being handled on the main thread. This stops a quick double tap from
        // running onViewClicked twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Every listener in this constructor calls the same fragment method with the
                // tapped view. The fragment can therefore tell the fourteen sources apart only
                // through that view argument, for example by its id.
                securityAlertNotificationStatusFragment.onViewClicked(view2);
            }
        });
        // The second to fifth rows repeat the first row's pattern, each with its own ids. Their
        // date fields use ids ending in _date, while row 1 uses _date_time.
        securityAlertNotificationStatusFragment.clUser2 = Utils.findRequiredViewAsType(view, R.id.cl_user_2, "field 'clUser2'", ConstraintLayout.class);
        securityAlertNotificationStatusFragment.tvUser2Name = Utils.findRequiredViewAsType(view, R.id.tv_user2_name, "field 'tvUser2Name'", TextView.class);
        securityAlertNotificationStatusFragment.tvUser2Note = Utils.findRequiredViewAsType(view, R.id.note_user2, "field 'tvUser2Note'", TextView.class);
        securityAlertNotificationStatusFragment.tvUser2DateTime = Utils.findRequiredViewAsType(view, R.id.tv_user2_date, "field 'tvUser2DateTime'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_user2_call, "field 'tvUser2call' and method 'onViewClicked'");
        securityAlertNotificationStatusFragment.tvUser2call = Utils.castView(findRequiredView2, R.id.tv_user2_call, "field 'tvUser2call'", ImageView.class);
        this.viewUser2Call = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                securityAlertNotificationStatusFragment.onViewClicked(view2);
            }
        });
        securityAlertNotificationStatusFragment.clUser3 = Utils.findRequiredViewAsType(view, R.id.cl_user_3, "field 'clUser3'", ConstraintLayout.class);
        securityAlertNotificationStatusFragment.tvUser3Name = Utils.findRequiredViewAsType(view, R.id.tv_user3_name, "field 'tvUser3Name'", TextView.class);
        securityAlertNotificationStatusFragment.tvUser3Note = Utils.findRequiredViewAsType(view, R.id.note_user3, "field 'tvUser3Note'", TextView.class);
        securityAlertNotificationStatusFragment.tvUser3DateTime = Utils.findRequiredViewAsType(view, R.id.tv_user3_date, "field 'tvUser3DateTime'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_user3_call, "field 'tvUser3call' and method 'onViewClicked'");
        securityAlertNotificationStatusFragment.tvUser3call = Utils.castView(findRequiredView3, R.id.tv_user3_call, "field 'tvUser3call'", ImageView.class);
        this.viewUser3Call = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                securityAlertNotificationStatusFragment.onViewClicked(view2);
            }
        });
        securityAlertNotificationStatusFragment.clUser4 = Utils.findRequiredViewAsType(view, R.id.cl_user_4, "field 'clUser4'", ConstraintLayout.class);
        securityAlertNotificationStatusFragment.tvUser4Name = Utils.findRequiredViewAsType(view, R.id.tv_user4_name, "field 'tvUser4Name'", TextView.class);
        securityAlertNotificationStatusFragment.tvUser4Note = Utils.findRequiredViewAsType(view, R.id.note_user4, "field 'tvUser4Note'", TextView.class);
        securityAlertNotificationStatusFragment.tvUser4DateTime = Utils.findRequiredViewAsType(view, R.id.tv_user4_date, "field 'tvUser4DateTime'", TextView.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_user4_call, "field 'tvUser4call' and method 'onViewClicked'");
        securityAlertNotificationStatusFragment.tvUser4call = Utils.castView(findRequiredView4, R.id.tv_user4_call, "field 'tvUser4call'", ImageView.class);
        this.viewUser4Call = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                securityAlertNotificationStatusFragment.onViewClicked(view2);
            }
        });
        securityAlertNotificationStatusFragment.clUser5 = Utils.findRequiredViewAsType(view, R.id.cl_user_5, "field 'clUser5'", ConstraintLayout.class);
        securityAlertNotificationStatusFragment.tvUser5Name = Utils.findRequiredViewAsType(view, R.id.tv_user5_name, "field 'tvUser5Name'", TextView.class);
        securityAlertNotificationStatusFragment.tvUser5Note = Utils.findRequiredViewAsType(view, R.id.note_user5, "field 'tvUser5Note'", TextView.class);
        securityAlertNotificationStatusFragment.tvUser5DateTime = Utils.findRequiredViewAsType(view, R.id.tv_user5_date, "field 'tvUser5DateTime'", TextView.class);
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_user5_call, "field 'tvUser5call' and method 'onViewClicked'");
        securityAlertNotificationStatusFragment.tvUser5call = Utils.castView(findRequiredView5, R.id.tv_user5_call, "field 'tvUser5call'", ImageView.class);
        this.viewUser5Call = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                securityAlertNotificationStatusFragment.onViewClicked(view2);
            }
        });
        // A second set of five numbered rows, the notified ones, is bound in the same way. It has
        // its own container, name, note, date and call icon for each row.
        securityAlertNotificationStatusFragment.clUser1Notified = Utils.findRequiredViewAsType(view, R.id.cl_user_1_notified, "field 'clUser1Notified'", ConstraintLayout.class);
        securityAlertNotificationStatusFragment.tvUser1NotifiedName = Utils.findRequiredViewAsType(view, R.id.tv_user1_notifed_name, "field 'tvUser1NotifiedName'", TextView.class);
        securityAlertNotificationStatusFragment.tvUser1NotifiedNote = Utils.findRequiredViewAsType(view, R.id.tv_user1_notifed_note, "field 'tvUser1NotifiedNote'", TextView.class);
        securityAlertNotificationStatusFragment.tvUser1NotifiedDate = Utils.findRequiredViewAsType(view, R.id.tv_user1_notified_date, "field 'tvUser1NotifiedDate'", TextView.class);
        // As with the first rows, the untyped view is kept both for the listener and for unbind.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_user1_notified_call, "field 'tvUser1Notifiedcall' and method 'onViewClicked'");
        securityAlertNotificationStatusFragment.tvUser1Notifiedcall = Utils.castView(findRequiredView6, R.id.tv_user1_notified_call, "field 'tvUser1Notifiedcall'", ImageView.class);
        this.viewUser1NotifiedCall = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                securityAlertNotificationStatusFragment.onViewClicked(view2);
            }
        });
        securityAlertNotificationStatusFragment.clUser2Notified = Utils.findRequiredViewAsType(view, R.id.cl_user_2_notified, "field 'clUser2Notified'", ConstraintLayout.class);
        securityAlertNotificationStatusFragment.tvUser2NotifiedName = Utils.findRequiredViewAsType(view, R.id.tv_user2_notified_name, "field 'tvUser2NotifiedName'", TextView.class);
        securityAlertNotificationStatusFragment.tvUser2NotifiedNote = Utils.findRequiredViewAsType(view, R.id.tv_user2_notifed_note, "field 'tvUser2NotifiedNote'", TextView.class);
        securityAlertNotificationStatusFragment.tvUser2NotifiedDate = Utils.findRequiredViewAsType(view, R.id.tv_user2_notified_date, "field 'tvUser2NotifiedDate'", TextView.class);
        // From the second notified row on, the call icon ids use an extra underscore before the
        // row number; the field names and lookups follow those ids exactly.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.tv_user_2_notified_call, "field 'tvUser2Notifiedcall' and method 'onViewClicked'");
        securityAlertNotificationStatusFragment.tvUser2Notifiedcall = Utils.castView(findRequiredView7, R.id.tv_user_2_notified_call, "field 'tvUser2Notifiedcall'", ImageView.class);
        this.viewUser2NotifiedCall = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                securityAlertNotificationStatusFragment.onViewClicked(view2);
            }
        });
        securityAlertNotificationStatusFragment.clUser3Notified = Utils.findRequiredViewAsType(view, R.id.cl_user_3_notified, "field 'clUser3Notified'", ConstraintLayout.class);
        securityAlertNotificationStatusFragment.tvUser3NotifiedName = Utils.findRequiredViewAsType(view, R.id.tv_user3_notified_name, "field 'tvUser3NotifiedName'", TextView.class);
        securityAlertNotificationStatusFragment.tvUser3NotifiedNote = Utils.findRequiredViewAsType(view, R.id.tv_user3_notifed_note, "field 'tvUser3NotifiedNote'", TextView.class);
        securityAlertNotificationStatusFragment.tvUser3NotifiedDate = Utils.findRequiredViewAsType(view, R.id.tv_user3_notified_date, "field 'tvUser3NotifiedDate'", TextView.class);
        View findRequiredView8 = Utils.findRequiredView(view, R.id.tv_user_3_notified_call, "field 'tvUser3Notifiedcall' and method 'onViewClicked'");
        securityAlertNotificationStatusFragment.tvUser3Notifiedcall = Utils.castView(findRequiredView8, R.id.tv_user_3_notified_call, "field 'tvUser3Notifiedcall'", ImageView.class);
        this.viewUser3NotifiedCall = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                securityAlertNotificationStatusFragment.onViewClicked(view2);
            }
        });
        securityAlertNotificationStatusFragment.clUser4Notified = Utils.findRequiredViewAsType(view, R.id.cl_user_4_notified, "field 'clUser4Notified'", ConstraintLayout.class);
        securityAlertNotificationStatusFragment.tvUser4NotifiedName = Utils.findRequiredViewAsType(view, R.id.tv_user4_notified_name, "field 'tvUser4NotifiedName'", TextView.class);
        securityAlertNotificationStatusFragment.tvUser4NotifiedNote = Utils.findRequiredViewAsType(view, R.id.tv_user4_notifed_note, "field 'tvUser4NotifiedNote'", TextView.class);
        securityAlertNotificationStatusFragment.tvUser4NotifiedDate = Utils.findRequiredViewAsType(view, R.id.tv_user4_notified_date, "field 'tvUser4NotifiedDate'", TextView.class);
        // The fragment field names here use a lowercase "notified", unlike rows 1 to 3. unbind
        // clears these exact names, so renaming one means changing both places.
        View findRequiredView9 = Utils.findRequiredView(view, R.id.tv_user_4_notified_call, "field 'tvUser4notifiedcall' and method 'onViewClicked'");
        securityAlertNotificationStatusFragment.tvUser4notifiedcall = Utils.castView(findRequiredView9, R.id.tv_user_4_notified_call, "field 'tvUser4notifiedcall'", ImageView.class);
        this.viewUser4NotifiedCall = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                securityAlertNotificationStatusFragment.onViewClicked(view2);
            }
        });
        securityAlertNotificationStatusFragment.clUser5Notified = Utils.findRequiredViewAsType(view, R.id.cl_user_5_notified, "field 'clUser5Notified'", ConstraintLayout.class);
        securityAlertNotificationStatusFragment.tvUser5NotifiedName = Utils.findRequiredViewAsType(view, R.id.tv_user5_notified_name, "field 'tvUser5NotifiedName'", TextView.class);
        securityAlertNotificationStatusFragment.tvUser5NotifiedNote = Utils.findRequiredViewAsType(view, R.id.tv_user5_notifed_note, "field 'tvUser5NotifiedNote'", TextView.class);
        securityAlertNotificationStatusFragment.tvUser5NotifiedDate = Utils.findRequiredViewAsType(view, R.id.tv_user5_notified_date, "field 'tvUser5NotifiedDate'", TextView.class);
        View findRequiredView10 = Utils.findRequiredView(view, R.id.tv_user_5_notified_call, "field 'tvUser5notifiedcall' and method 'onViewClicked'");
        securityAlertNotificationStatusFragment.tvUser5notifiedcall = Utils.castView(findRequiredView10, R.id.tv_user_5_notified_call, "field 'tvUser5notifiedcall'", ImageView.class);
        this.viewUser5NotifiedCall = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                securityAlertNotificationStatusFragment.onViewClicked(view2);
            }
        });
        // The dividers are bound as plain View with findRequiredView, so no cast is done and any
        // view type under these ids is accepted.
        securityAlertNotificationStatusFragment.divider2 = Utils.findRequiredView(view, R.id.divider2, "field 'divider2'");
        securityAlertNotificationStatusFragment.divider4 = Utils.findRequiredView(view, R.id.divider4, "field 'divider4'");
        // The remaining status, rating and layout views are bound for display only and get no
        // listener from this binding.
        securityAlertNotificationStatusFragment.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        securityAlertNotificationStatusFragment.statusTextView = Utils.findRequiredViewAsType(view, R.id.statusTextView, "field 'statusTextView'", TextView.class);
        securityAlertNotificationStatusFragment.clBottomButtons = Utils.findRequiredViewAsType(view, R.id.clBottomButtons, "field 'clBottomButtons'", ConstraintLayout.class);
        securityAlertNotificationStatusFragment.notifiedandacceptedLayout = Utils.findRequiredViewAsType(view, R.id.notifiedandaccepted, "field 'notifiedandacceptedLayout'", ConstraintLayout.class);
        securityAlertNotificationStatusFragment.ratingText = Utils.findRequiredViewAsType(view, R.id.ratingText, "field 'ratingText'", TextView.class);
        // Cast to the AppCompat rating bar class, so the layout element under rating_bar must be
        // that class or a subclass, or the lookup throws.
        securityAlertNotificationStatusFragment.ratingBar = Utils.findRequiredViewAsType(view, R.id.rating_bar, "field 'ratingBar'", AppCompatRatingBar.class);
        securityAlertNotificationStatusFragment.givenRatingLayout = Utils.findRequiredViewAsType(view, R.id.givenRatingLayout, "field 'givenRatingLayout'", ConstraintLayout.class);
        // The raise-again button is a LinearLayout rather than a Button. It gets the same
        // debounced listener as the call icons, so onViewClicked also receives its taps.
        View findRequiredView11 = Utils.findRequiredView(view, R.id.btnRaiseAgain, "field 'btnRaiseAgain' and method 'onViewClicked'");
        securityAlertNotificationStatusFragment.btnRaiseAgain = Utils.castView(findRequiredView11, R.id.btnRaiseAgain, "field 'btnRaiseAgain'", LinearLayout.class);
        this.viewRaiseAgain = findRequiredView11;
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                securityAlertNotificationStatusFragment.onViewClicked(view2);
            }
        });
        // Bound and wired in the same way as the raise-again button; it is also cast to
        // LinearLayout.
        View findRequiredView12 = Utils.findRequiredView(view, R.id.btnRate, "field 'btnRate' and method 'onViewClicked'");
        securityAlertNotificationStatusFragment.btnRate = Utils.castView(findRequiredView12, R.id.btnRate, "field 'btnRate'", LinearLayout.class);
        this.viewRate = findRequiredView12;
        findRequiredView12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                securityAlertNotificationStatusFragment.onViewClicked(view2);
            }
        });
        // The close control is cast to ImageView. Its description names only the field and method,
        // so a missing id reports under 'closeCL'.
        View findRequiredView13 = Utils.findRequiredView(view, R.id.closeCL, "field 'closeCL' and method 'onViewClicked'");
        securityAlertNotificationStatusFragment.closeCL = Utils.castView(findRequiredView13, R.id.closeCL, "field 'closeCL'", ImageView.class);
        this.viewClose = findRequiredView13;
        findRequiredView13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                securityAlertNotificationStatusFragment.onViewClicked(view2);
            }
        });
        // Looked up only to attach a listener, which is why the description mentions just the
        // method. The result is never cast or given to the fragment.
        View findRequiredView14 = Utils.findRequiredView(view, R.id.baseLayout, "method 'onViewClicked'");
        this.viewBaseLayout = findRequiredView14;
        // Taps on the base layout reach onViewClicked as well, and they share the same debouncing
        // as the other thirteen clickable views.
        findRequiredView14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                securityAlertNotificationStatusFragment.onViewClicked(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first so that the field can be cleared while the fragment is still
        // reachable for nulling its members.
        SecurityAlertNotificationStatusFragment securityAlertNotificationStatusFragment = this.target;
        // A null target means unbind has already run, because the constructor always sets it from
        // its parameter.
        if (securityAlertNotificationStatusFragment != null) {
            // Cleared before any other work, so a repeated call throws even if it comes during or
            // after this cleanup.
            this.target = null;
            // Each view field the constructor assigned is nulled, so the fragment no longer holds
            // views from the layout after unbind. Code in the fragment that touches these fields
            // afterwards will see null.
            securityAlertNotificationStatusFragment.tvDateTime = null;
            securityAlertNotificationStatusFragment.tvAlertDesc = null;
            securityAlertNotificationStatusFragment.tvRaisedBy = null;
            securityAlertNotificationStatusFragment.tvResolvedBy = null;
            securityAlertNotificationStatusFragment.tvAccepted = null;
            securityAlertNotificationStatusFragment.tvNotified = null;
            securityAlertNotificationStatusFragment.clUser1 = null;
            securityAlertNotificationStatusFragment.tvUser1Name = null;
            securityAlertNotificationStatusFragment.tvUser1Note = null;
            securityAlertNotificationStatusFragment.tvUser1DateTime = null;
            securityAlertNotificationStatusFragment.tvUser1call = null;
            securityAlertNotificationStatusFragment.clUser2 = null;
            securityAlertNotificationStatusFragment.tvUser2Name = null;
            securityAlertNotificationStatusFragment.tvUser2Note = null;
            securityAlertNotificationStatusFragment.tvUser2DateTime = null;
            securityAlertNotificationStatusFragment.tvUser2call = null;
            securityAlertNotificationStatusFragment.clUser3 = null;
            securityAlertNotificationStatusFragment.tvUser3Name = null;
            securityAlertNotificationStatusFragment.tvUser3Note = null;
            securityAlertNotificationStatusFragment.tvUser3DateTime = null;
            securityAlertNotificationStatusFragment.tvUser3call = null;
            securityAlertNotificationStatusFragment.clUser4 = null;
            securityAlertNotificationStatusFragment.tvUser4Name = null;
            securityAlertNotificationStatusFragment.tvUser4Note = null;
            securityAlertNotificationStatusFragment.tvUser4DateTime = null;
            securityAlertNotificationStatusFragment.tvUser4call = null;
            securityAlertNotificationStatusFragment.clUser5 = null;
            securityAlertNotificationStatusFragment.tvUser5Name = null;
            securityAlertNotificationStatusFragment.tvUser5Note = null;
            securityAlertNotificationStatusFragment.tvUser5DateTime = null;
            securityAlertNotificationStatusFragment.tvUser5call = null;
            securityAlertNotificationStatusFragment.clUser1Notified = null;
            securityAlertNotificationStatusFragment.tvUser1NotifiedName = null;
            securityAlertNotificationStatusFragment.tvUser1NotifiedNote = null;
            securityAlertNotificationStatusFragment.tvUser1NotifiedDate = null;
            securityAlertNotificationStatusFragment.tvUser1Notifiedcall = null;
            securityAlertNotificationStatusFragment.clUser2Notified = null;
            securityAlertNotificationStatusFragment.tvUser2NotifiedName = null;
            securityAlertNotificationStatusFragment.tvUser2NotifiedNote = null;
            securityAlertNotificationStatusFragment.tvUser2NotifiedDate = null;
            securityAlertNotificationStatusFragment.tvUser2Notifiedcall = null;
            securityAlertNotificationStatusFragment.clUser3Notified = null;
            securityAlertNotificationStatusFragment.tvUser3NotifiedName = null;
            securityAlertNotificationStatusFragment.tvUser3NotifiedNote = null;
            securityAlertNotificationStatusFragment.tvUser3NotifiedDate = null;
            securityAlertNotificationStatusFragment.tvUser3Notifiedcall = null;
            securityAlertNotificationStatusFragment.clUser4Notified = null;
            securityAlertNotificationStatusFragment.tvUser4NotifiedName = null;
            securityAlertNotificationStatusFragment.tvUser4NotifiedNote = null;
            securityAlertNotificationStatusFragment.tvUser4NotifiedDate = null;
            securityAlertNotificationStatusFragment.tvUser4notifiedcall = null;
            securityAlertNotificationStatusFragment.clUser5Notified = null;
            securityAlertNotificationStatusFragment.tvUser5NotifiedName = null;
            securityAlertNotificationStatusFragment.tvUser5NotifiedNote = null;
            securityAlertNotificationStatusFragment.tvUser5NotifiedDate = null;
            securityAlertNotificationStatusFragment.tvUser5notifiedcall = null;
            // The dividers and the status, rating and layout fields are released in the same way
            // as the row views above.
            securityAlertNotificationStatusFragment.divider2 = null;
            securityAlertNotificationStatusFragment.divider4 = null;
            securityAlertNotificationStatusFragment.progressBar = null;
            securityAlertNotificationStatusFragment.statusTextView = null;
            securityAlertNotificationStatusFragment.clBottomButtons = null;
            securityAlertNotificationStatusFragment.notifiedandacceptedLayout = null;
            securityAlertNotificationStatusFragment.ratingText = null;
            securityAlertNotificationStatusFragment.ratingBar = null;
            securityAlertNotificationStatusFragment.givenRatingLayout = null;
            securityAlertNotificationStatusFragment.btnRaiseAgain = null;
            securityAlertNotificationStatusFragment.btnRate = null;
            securityAlertNotificationStatusFragment.closeCL = null;
            // Each anonymous listener captured the fragment through the constructor's final
            // parameter. Removing them stops these views from keeping the fragment reachable and
            // from forwarding late clicks to it.
            this.viewUser1Call.setOnClickListener(null);
            this.viewUser1Call = null;
            this.viewUser2Call.setOnClickListener(null);
            this.viewUser2Call = null;
            this.viewUser3Call.setOnClickListener(null);
            this.viewUser3Call = null;
            this.viewUser4Call.setOnClickListener(null);
            this.viewUser4Call = null;
            this.viewUser5Call.setOnClickListener(null);
            this.viewUser5Call = null;
            this.viewUser1NotifiedCall.setOnClickListener(null);
            this.viewUser1NotifiedCall = null;
            this.viewUser2NotifiedCall.setOnClickListener(null);
            this.viewUser2NotifiedCall = null;
            this.viewUser3NotifiedCall.setOnClickListener(null);
            this.viewUser3NotifiedCall = null;
            this.viewUser4NotifiedCall.setOnClickListener(null);
            this.viewUser4NotifiedCall = null;
            this.viewUser5NotifiedCall.setOnClickListener(null);
            this.viewUser5NotifiedCall = null;
            this.viewRaiseAgain.setOnClickListener(null);
            this.viewRaiseAgain = null;
            this.viewRate.setOnClickListener(null);
            this.viewRate = null;
            this.viewClose.setOnClickListener(null);
            this.viewClose = null;
            // The base layout's listener is removed as well, even though it never had a fragment
            // field to clear.
            this.viewBaseLayout.setOnClickListener(null);
            this.viewBaseLayout = null;
            // The early return on success keeps the throw below for the already-cleared case only.
            return;
        }
        // Reached only when target was already null, that is, on a second unbind of the same
        // binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
