/*
 * Binds the activity_private layout. It either inflates the layout or takes a root that is already
 * inflated, looks up six required child views by ID, and exposes them as final fields next to the
 * FrameLayout root. Both inflate overloads end in bind. bind either returns a binding with every
 * field filled or throws, naming the first view it could not find, so no field of a finished
 * binding is null.
 */
package com.renrarix.PocketImmortal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrarix.PocketImmortal.R;

public final class ActivityPrivateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvHand;

  private ActivityPrivateBinding(@NonNull FrameLayout rootView, @NonNull Button btnAgree,
      @NonNull LinearLayout btnCancel, @NonNull Button btnLogout, @NonNull LinearLayout llBtns,
      @NonNull TextView textView, @NonNull TextView tvHand) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.btnLogout = btnLogout;
    this.llBtns = llBtns;
    this.textView = textView;
    this.tvHand = tvHand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so the parent only supplies layout params. Attaching is
    // done by hand below, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before it searches, so a break carries the first missing ID
    // out of the block. For example, if btnAgree is found but btnCancel is not, id holds
    // R.id.btnCancel and the exception names that resource.
    missingId: {
      id = R.id.btnAgree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.llBtns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvHand;
      TextView tvHand = ViewBindings.findChildViewById(rootView, id);
      if (tvHand == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityPrivateBinding((FrameLayout) rootView, btnAgree, btnCancel, btnLogout,
          llBtns, textView, tvHand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
