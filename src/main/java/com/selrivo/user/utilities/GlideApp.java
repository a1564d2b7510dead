package com.selrivo.user.utilities;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.util.Util;

import java.util.Objects;

/**
 * Entry points that return {@link GlideRequests} for a context, fragment or view.
 */
public final class GlideApp {

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    // The cast throws ClassCastException unless the returned manager is a GlideRequests.
    return (GlideRequests) Glide.e(context);
  }

  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.c(fragment.getContext()).g(fragment);
  }

  /**
   * Returns the request manager of the fragment hosting the view, else of its activity, else of
   * the application.
   */
  @NonNull
  public static GlideRequests with(@NonNull View view) {
    RequestManagerRetriever retriever = Glide.c(view.getContext());
    Objects.requireNonNull(retriever);
    RequestManager manager;
    if (Util.i()) {
      manager = retriever.f(view.getContext().getApplicationContext());
    } else {
      Objects.requireNonNull(view.getContext(),
          "Unable to obtain a request manager for a view without a Context");
      Activity activity = RequestManagerRetriever.a(view.getContext());
      // When no hosting activity is found, the application-level manager is used.
      if (activity == null) {
        manager = retriever.f(view.getContext().getApplicationContext());
      } else if (activity instanceof FragmentActivity) {
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        // Walk up from the view until a view owned by a support fragment is found
        retriever.v.clear();
        RequestManagerRetriever.c(fragmentActivity.getSupportFragmentManager().N(), retriever.v);
        View content = fragmentActivity.findViewById(android.R.id.content);
        Fragment fragment = null;
        View current = view;
        // The walk starts with the view itself and ends at the activity's content view, at the
        // first view that yields a fragment, or where the parent is not a View.
        while (!current.equals(content)) {
          fragment = retriever.v.get(current);
          if (fragment != null || !(current.getParent() instanceof View)) {
            break;
          }
          current = (View) current.getParent();
        }
        // Cleared both before filling and after use, so no entries from one call remain for the
        // next.
        retriever.v.clear();
        // If no fragment is found, the activity's manager is used.
        manager = fragment != null ? retriever.g(fragment) : retriever.h(fragmentActivity);
      } else {
        // Walk up from the view until a view owned by a framework fragment is found
        retriever.w.clear();
        retriever.b(activity.getFragmentManager(), retriever.w);
        View content = activity.findViewById(android.R.id.content);
        android.app.Fragment fragment = null;
        View current = view;
        while (!current.equals(content)) {
          fragment = retriever.w.get(current);
          if (fragment != null || !(current.getParent() instanceof View)) {
            break;
          }
          current = (View) current.getParent();
        }
        retriever.w.clear();
        if (fragment == null) {
          manager = retriever.e(activity);
        } else {
          // A load for a framework fragment that is not attached to an activity is rejected.
          if (fragment.getActivity() == null) {
            throw new IllegalArgumentException(
                "You cannot start a load on a fragment before it is attached");
          }
          if (!Util.i()) {
            if (fragment.getActivity() != null) {
              retriever.y.a(fragment.getActivity());
            }
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            manager = retriever.d(fragment.getActivity(), childFragmentManager, fragment,
                fragment.isVisible());
          } else {
            manager = retriever.f(fragment.getActivity().getApplicationContext());
          }
        }
      }
    }
    return (GlideRequests) manager;
  }
}
