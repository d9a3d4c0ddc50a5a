/*
 * Holds typed references to every view of the activity_qrcode_dialog layout: a ConstraintLayout
 * root holding a MaterialTextView, two image views, four text views and eight guidelines. Callers
 * either call inflate, which builds the view tree and passes it on to bind, or call bind on a tree
 * inflated elsewhere. bind looks up every required view before the constructor runs. So once an
 * instance exists, every public field is non-null and belongs to the same tree that getRoot
 * returns.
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

import com.google.android.material.textview.MaterialTextView;
import com.obmenia.qrdisplay.R;

/**
 * The constructor is private, so instances come only from bind, which has already checked every
 * view by then.
 */
public final class ActivityQrcodeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView InfoTextView;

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
   * This view is not looked up by id: bind casts the root view itself, so it is always identical
   * to getRoot().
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

  private ActivityQrcodeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView InfoTextView, @NonNull ImageView QRCodeImageView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull Guideline middleBottomGuideline, @NonNull Guideline middleEndGuideline,
      @NonNull Guideline middleStartGuideline, @NonNull Guideline middleTopGuideline,
      @NonNull TextView payInfoSubTextView, @NonNull TextView payInfoTextView,
      @NonNull TextView payTimerTextView, @NonNull ConstraintLayout rootConstraint,
      @NonNull Guideline startGuideline, @NonNull TextView sumTextView,
      @NonNull Guideline topGuideline, @NonNull ImageView topLogoImageView) {
    this.rootView = rootView;
    this.InfoTextView = InfoTextView;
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
   * With no parent, the root gets no layout params from a container and stays detached from any
   * hierarchy.
   */
  @NonNull
  public static ActivityQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false even when attaching, so the inflater uses parent only to build layout
    // params and returns the layout's own root rather than the parent. Attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.activity_qrcode_dialog, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeDialogBinding bind(@NonNull View rootView) {
    // This holds the id of the lookup in progress, so after a break it names the first view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, and only a complete set of views reaches
    // the return inside it. Checks run in the order written, so if both sumTextView and
    // topGuideline are absent, the error names sumTextView.
    missingId: {
      id = R.id.InfoTextView;
      MaterialTextView InfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (InfoTextView == null) {
        break missingId;
      }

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

      // The root is cast instead of being searched for among its children. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // message.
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

      return new ActivityQrcodeDialogBinding((ConstraintLayout) rootView, InfoTextView,
          QRCodeImageView, bottomGuideline, endGuideline, middleBottomGuideline, middleEndGuideline,
          middleStartGuideline, middleTopGuideline, payInfoSubTextView, payInfoTextView,
          payTimerTextView, rootConstraint, startGuideline, sumTextView, topGuideline,
          topLogoImageView);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
