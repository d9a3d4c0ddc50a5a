/*
 * Holds typed references to the views of the activity_qrcode_fullscreen layout: a ConstraintLayout
 * root with two image views, four text views and eight guidelines. It is the same set as the
 * dialog binding minus the MaterialTextView. inflate builds the tree and hands it to bind, or bind
 * can be called on an existing tree. All lookups happen in bind before construction, so the public
 * fields are all non-null views from the one tree returned by getRoot.
 */
package com.obmenia.qrdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenia.qrdisplay.R;

/**
 * There are no setters and the constructor is private, so bind is the only way to obtain a fully
 * populated instance.
 */
public final class ActivityQrcodeFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView QRCodeImageView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline middleBottomGuideline;

  @NonNull
  public final Guideline middleEndGuideline;

  @NonNull
  public final Guideline middleStartGuideline;

  @NonNull
  public final Guideline middleTopGuideline;

  @NonNull
  public final TextView payInfoSubTextView;

  @NonNull
  public final TextView payInfoTextView;

  @NonNull
  public final TextView payTimerTextView;

  /**
   * This comes from casting the root passed to bind, not from an id lookup, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView sumTextView;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView topLogoImageView;

  private ActivityQrcodeFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView QRCodeImageView, @NonNull Guideline bottomGuideline,
      @NonNull Guideline endGuideline, @NonNull Guideline middleBottomGuideline,
      @NonNull Guideline middleEndGuideline, @NonNull Guideline middleStartGuideline,
      @NonNull Guideline middleTopGuideline, @NonNull TextView payInfoSubTextView,
      @NonNull TextView payInfoTextView, @NonNull TextView payTimerTextView,
      @NonNull ConstraintLayout rootConstraint, @NonNull Guideline startGuideline,
      @NonNull TextView sumTextView, @NonNull Guideline topGuideline,
      @NonNull ImageView topLogoImageView) {
    this.rootView = rootView;
    this.QRCodeImageView = QRCodeImageView;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.middleBottomGuideline = middleBottomGuideline;
    this.middleEndGuideline = middleEndGuideline;
    this.middleStartGuideline = middleStartGuideline;
    this.middleTopGuideline = middleTopGuideline;
    this.payInfoSubTextView = payInfoSubTextView;
    this.payInfoTextView = payInfoTextView;
    this.payTimerTextView = payTimerTextView;
    this.rootConstraint = rootConstraint;
    this.startGuideline = startGuideline;
    this.sumTextView = sumTextView;
    this.topGuideline = topGuideline;
    this.topLogoImageView = topLogoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent and no attach, so the root's XML layout params have no container to
   * apply to.
   */
  @NonNull
  public static ActivityQrcodeFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root instead of the
    // parent. When attaching is requested, addView below does it, and bind still receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_qrcode_fullscreen, parent, false);
    // If attachToParent is true, parent must not be null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeFullscreenBinding bind(@NonNull View rootView) {
    // Each step reassigns this before its lookup, so the value left after a break identifies the
    // view that failed.
    int id;
    // Lookups run top to bottom, and the first null jumps past the return to the error below. For
    // example, a layout missing only payTimerTextView passes the first nine checks, then breaks
    // with id set to R.id.payTimerTextView.
    missingId: {
      id = R.id.QRCodeImageView;
      ImageView QRCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (QRCodeImageView == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.middleBottomGuideline;
      Guideline middleBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleBottomGuideline == null) {
        break missingId;
      }

      id = R.id.middleEndGuideline;
      Guideline middleEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleEndGuideline == null) {
        break missingId;
      }

      id = R.id.middleStartGuideline;
      Guideline middleStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleStartGuideline == null) {
        break missingId;
      }

      id = R.id.middleTopGuideline;
      Guideline middleTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleTopGuideline == null) {
        break missingId;
      }

      id = R.id.payInfoSubTextView;
      TextView payInfoSubTextView = ViewBindings.findChildViewById(rootView, id);
      if (payInfoSubTextView == null) {
        break missingId;
      }

      id = R.id.payInfoTextView;
      TextView payInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (payInfoTextView == null) {
        break missingId;
      }

      id = R.id.payTimerTextView;
      TextView payTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (payTimerTextView == null) {
        break missingId;
      }

      // The root view itself is used here. If it is not a ConstraintLayout, this cast throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.sumTextView;
      TextView sumTextView = ViewBindings.findChildViewById(rootView, id);
      if (sumTextView == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.topLogoImageView;
      ImageView topLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (topLogoImageView == null) {
        break missingId;
      }

      return new ActivityQrcodeFullscreenBinding((ConstraintLayout) rootView, QRCodeImageView,
          bottomGuideline, endGuideline, middleBottomGuideline, middleEndGuideline,
          middleStartGuideline, middleTopGuideline, payInfoSubTextView, payInfoTextView,
          payTimerTextView, rootConstraint, startGuideline, sumTextView, topGuideline,
          topLogoImageView);
    }
    // This runs only after a break. It reports the missing view by resource name rather than by
    // raw integer, wrapped in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
