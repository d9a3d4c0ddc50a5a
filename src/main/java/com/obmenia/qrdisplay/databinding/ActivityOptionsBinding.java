/*
 * Turns the options layout into one object with a typed field for each of its views, so callers
 * use those fields instead of looking views up themselves. The call path is inflate without a
 * parent, then inflate with a parent, then bind, then the private constructor. getRoot hands back
 * the top ConstraintLayout, which the caller shows on screen. The only state is the final
 * references, captured once in bind and never changed. If any required view is absent, bind fails
 * at once with the id that is missing, so a layout edit that removes or renames a view breaks here
 * rather than later.
 */
package com.obmenia.qrdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obmenia.qrdisplay.R;

/**
 * Every public field points into the same view tree as rootView and stays valid only as long as
 * that tree does. The fields are final and are set once by the constructor. Implementing
 * ViewBinding lets generic code reach the root through getRoot without knowing this class.
 */
public final class ActivityOptionsBinding implements ViewBinding {
    /**
     * The Guideline fields are layout anchors. They are bound like every other view, so deleting
     * one from the layout makes bind throw even if no Java code reads it.
     */
    public final Guideline bottomGuideline;
    public final MaterialButton buttonPortChange;
    public final MaterialButton buttonWithOutSave;
    /**
     * The only Spinner in the binding. Its lookup sits between buttonWithOutSave and endGuideline
     * in the fixed order used by bind.
     */
    public final Spinner comPortSpinner;
    public final Guideline endGuideline;
    public final TextView findPortModeHint;
    public final TextView hardwareModel;
    /**
     * TextInputLayout containers and the edit fields inside them are bound as separate fields.
     * inputBaudrate wraps the AutoCompleteTextView held in inputBaudrateText, and each timeout
     * layout wraps its own TextInputEditText.
     */
    public final TextInputLayout inputBaudrate;
    public final AutoCompleteTextView inputBaudrateText;
    public final TextInputLayout inputTimeOut1;
    /**
     * The layout id inputTimeOut1_text becomes the field name inputTimeOut1Text. The underscore is
     * dropped and the next letter is upper-cased, and inputTimeOut2_text follows the same pattern.
     */
    public final TextInputEditText inputTimeOut1Text;
    public final TextInputLayout inputTimeOut2;
    public final TextInputEditText inputTimeOut2Text;
    public final TextView linkCompany;
    public final TextView mailCompany;
    public final Guideline middleGuideline;
    /**
     * Group is a ConstraintLayout helper that applies visibility to all the views it references at
     * once. Holding a Group therefore controls a set of widgets rather than a single one.
     */
    public final Group multiPortGroup;
    public final TextView nameCompany;
    public final SwitchMaterial pinModeSwitch;
    public final TextView pinModeTextView;
    /**
     * The root is private and reached only through getRoot. bind casts the passed view to
     * ConstraintLayout, so the layout's top element must be a ConstraintLayout or bind throws
     * ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final SwitchMaterial soundSwitch;
    public final TextView soundTextView;
    public final Guideline startGuideline;
    public final Group timeoutGroup;
    public final SwitchMaterial timerModeSwitch;
    public final TextView timerModeTextView;
    public final Guideline topGuideline;
    public final TextView windowMode1label;
    public final TextView windowMode2label;
    public final TextView windowModeHint;
    public final SwitchMaterial windowModeSwitch;

    /**
     * Only bind calls this constructor, and only after every lookup has returned a non-null view,
     * so no field here is ever null. Many parameters share a type, such as eleven TextViews and
     * four SwitchMaterials. Reordering these parameters would still compile but would wire the
     * wrong widget to a field, so this order must match the call in bind.
     */
    private ActivityOptionsBinding(ConstraintLayout rootView, Guideline bottomGuideline, MaterialButton buttonPortChange, MaterialButton buttonWithOutSave, Spinner comPortSpinner, Guideline endGuideline, TextView findPortModeHint, TextView hardwareModel, TextInputLayout inputBaudrate, AutoCompleteTextView inputBaudrateText, TextInputLayout inputTimeOut1, TextInputEditText inputTimeOut1Text, TextInputLayout inputTimeOut2, TextInputEditText inputTimeOut2Text, TextView linkCompany, TextView mailCompany, Guideline middleGuideline, Group multiPortGroup, TextView nameCompany, SwitchMaterial pinModeSwitch, TextView pinModeTextView, SwitchMaterial soundSwitch, TextView soundTextView, Guideline startGuideline, Group timeoutGroup, SwitchMaterial timerModeSwitch, TextView timerModeTextView, Guideline topGuideline, TextView windowMode1label, TextView windowMode2label, TextView windowModeHint, SwitchMaterial windowModeSwitch) {
        this.rootView = rootView;
        this.bottomGuideline = bottomGuideline;
        this.buttonPortChange = buttonPortChange;
        this.buttonWithOutSave = buttonWithOutSave;
        this.comPortSpinner = comPortSpinner;
        this.endGuideline = endGuideline;
        this.findPortModeHint = findPortModeHint;
        this.hardwareModel = hardwareModel;
        this.inputBaudrate = inputBaudrate;
        this.inputBaudrateText = inputBaudrateText;
        this.inputTimeOut1 = inputTimeOut1;
        this.inputTimeOut1Text = inputTimeOut1Text;
        this.inputTimeOut2 = inputTimeOut2;
        this.inputTimeOut2Text = inputTimeOut2Text;
        this.linkCompany = linkCompany;
        this.mailCompany = mailCompany;
        this.middleGuideline = middleGuideline;
        this.multiPortGroup = multiPortGroup;
        this.nameCompany = nameCompany;
        this.pinModeSwitch = pinModeSwitch;
        this.pinModeTextView = pinModeTextView;
        this.soundSwitch = soundSwitch;
        this.soundTextView = soundTextView;
        this.startGuideline = startGuideline;
        this.timeoutGroup = timeoutGroup;
        this.timerModeSwitch = timerModeSwitch;
        this.timerModeTextView = timerModeTextView;
        this.topGuideline = topGuideline;
        this.windowMode1label = windowMode1label;
        this.windowMode2label = windowMode2label;
        this.windowModeHint = windowModeHint;
        this.windowModeSwitch = windowModeSwitch;
    }

    /**
     * The return type is narrowed to ConstraintLayout from the View declared by ViewBinding.
     * Callers get the concrete root without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent and no attach. The root's layout parameters from the XML are not resolved
     * against any container.
     */
    public static ActivityOptionsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The boolean z means attach to parent. The inflater is always called with attachToRoot false
     * and the view is added by hand afterwards. Because of that, inflaterView is always the
     * layout's own root and never the parent, which bind depends on. When z is true, viewGroup
     * must not be null or addView throws. When z is false, viewGroup is used only to build layout
     * parameters.
     */
    public static ActivityOptionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflaterView = layoutInflater.inflate(R.layout.activity_options, viewGroup, false);
        if (z) {
            // The view is attached before bind runs. This makes no difference to the lookups,
            // which search only beneath inflaterView.
            viewGroup.addView(inflaterView);
        }
        // The result of the lookups is returned directly. A missing view therefore surfaces as an
        // exception from inflate itself.
        return bind(inflaterView);
    }

    /**
     * Looks up each required view beneath rootView, one after another in alphabetical order of id
     * name. Before each lookup the id is stored in i. A null result skips every deeper block and
     * falls through to the throw with i still naming the view that failed. For example, if
     * inputBaudrate were absent, the seven views before it would already be found, i would hold
     * R.id.inputBaudrate, and none of the remaining ids would be tried. Each result is cast to the
     * expected widget class, so a view of the wrong type raises ClassCastException rather than the
     * missing-view error.
     */
    public static ActivityOptionsBinding bind(View rootView) {
        // i is set before the first lookup so that a missing bottomGuideline reports its own id
        // and not some earlier value.
        int i = R.id.bottomGuideline;
        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.bottomGuideline);
        if (guideline2 != null) {
            i = R.id.buttonPortChange;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.buttonPortChange);
            if (materialButton != null) {
                i = R.id.buttonWithOutSave;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.buttonWithOutSave);
                if (materialButton2 != null) {
                    i = R.id.comPortSpinner;
                    Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.comPortSpinner);
                    if (spinner != null) {
                        i = R.id.endGuideline;
                        Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.endGuideline);
                        if (guideline3 != null) {
                            i = R.id.findPortModeHint;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.findPortModeHint);
                            if (textView != null) {
                                i = R.id.hardwareModel;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.hardwareModel);
                                if (textView2 != null) {
                                    i = R.id.inputBaudrate;
                                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.inputBaudrate);
                                    if (textInputLayout != null) {
                                        i = R.id.inputBaudrateText;
                                        // The baud rate field is looked up as an
                                        // AutoCompleteTextView, not as a TextInputEditText like
                                        // the two timeout fields. The layout must declare that
                                        // exact class or a subclass.
                                        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.inputBaudrateText);
                                        if (autoCompleteTextView != null) {
                                            i = R.id.inputTimeOut1;
                                            TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.inputTimeOut1);
                                            if (textInputLayout2 != null) {
                                                i = R.id.inputTimeOut1_text;
                                                // The lookup uses the id with an underscore,
                                                // R.id.inputTimeOut1_text, while the field receiving
                                                // the result is named without one.
                                                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.inputTimeOut1_text);
                                                if (textInputEditText != null) {
                                                    i = R.id.inputTimeOut2;
                                                    TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.inputTimeOut2);
                                                    if (textInputLayout3 != null) {
                                                        i = R.id.inputTimeOut2_text;
                                                        TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.inputTimeOut2_text);
                                                        if (textInputEditText2 != null) {
                                                            i = R.id.linkCompany;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.linkCompany);
                                                            if (textView3 != null) {
                                                                i = R.id.mailCompany;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.mailCompany);
                                                                if (textView4 != null) {
                                                                    i = R.id.middleGuideline;
                                                                    Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.middleGuideline);
                                                                    if (guideline4 != null) {
                                                                        i = R.id.multiPortGroup;
                                                                        // The first of the two Group lookups. A Group is a
                                                                        // real view in the hierarchy, so it is found and
                                                                        // checked like any widget.
                                                                        Group group = (Group) ViewBindings.findChildViewById(rootView, R.id.multiPortGroup);
                                                                        if (group != null) {
                                                                            i = R.id.nameCompany;
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.nameCompany);
                                                                            if (textView5 != null) {
                                                                                i = R.id.pinModeSwitch;
                                                                                SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.pinModeSwitch);
                                                                                if (switchMaterial != null) {
                                                                                    i = R.id.pinModeTextView;
                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.pinModeTextView);
                                                                                    if (textView6 != null) {
                                                                                        i = R.id.soundSwitch;
                                                                                        SwitchMaterial switchMaterial2 = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.soundSwitch);
                                                                                        if (switchMaterial2 != null) {
                                                                                            i = R.id.soundTextView;
                                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.soundTextView);
                                                                                            if (textView7 != null) {
                                                                                                i = R.id.startGuideline;
                                                                                                Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.startGuideline);
                                                                                                if (guideline5 != null) {
                                                                                                    i = R.id.timeoutGroup;
                                                                                                    // timeoutGroup is required in the same way as
                                                                                                    // multiPortGroup. Removing either Group from the
                                                                                                    // layout makes the whole bind fail.
                                                                                                    Group group2 = (Group) ViewBindings.findChildViewById(rootView, R.id.timeoutGroup);
                                                                                                    if (group2 != null) {
                                                                                                        i = R.id.timerModeSwitch;
                                                                                                        SwitchMaterial switchMaterial3 = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.timerModeSwitch);
                                                                                                        if (switchMaterial3 != null) {
                                                                                                            i = R.id.timerModeTextView;
                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.timerModeTextView);
                                                                                                            if (textView8 != null) {
                                                                                                                i = R.id.topGuideline;
                                                                                                                Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.topGuideline);
                                                                                                                if (guideline6 != null) {
                                                                                                                    i = R.id.windowMode1label;
                                                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.windowMode1label);
                                                                                                                    if (textView9 != null) {
                                                                                                                        i = R.id.windowMode2label;
                                                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.windowMode2label);
                                                                                                                        if (textView10 != null) {
                                                                                                                            i = R.id.windowModeHint;
                                                                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, R.id.windowModeHint);
                                                                                                                            if (textView11 != null) {
                                                                                                                                i = R.id.windowModeSwitch;
                                                                                                                                // This is the last required lookup. Only when
                                                                                                                                // windowModeSwitch is also found does control reach
                                                                                                                                // the constructor call; otherwise i still holds
                                                                                                                                // R.id.windowModeSwitch for the error message.
                                                                                                                                SwitchMaterial switchMaterial4 = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.windowModeSwitch);
                                                                                                                                if (switchMaterial4 != null) {
                                                                                                                                    // The arguments follow the constructor's parameter
                                                                                                                                    // order exactly, with rootView cast to
                                                                                                                                    // ConstraintLayout as the first argument. Each local
                                                                                                                                    // keeps the name of its lookup order, for example
                                                                                                                                    // textView3 is linkCompany and guideline4 is
                                                                                                                                    // middleGuideline, so the names alone do not show
                                                                                                                                    // which view is which.
                                                                                                                                    return new ActivityOptionsBinding((ConstraintLayout) rootView, guideline2, materialButton, materialButton2, spinner, guideline3, textView, textView2, textInputLayout, autoCompleteTextView, textInputLayout2, textInputEditText, textInputLayout3, textInputEditText2, textView3, textView4, guideline4, group, textView5, switchMaterial, textView6, switchMaterial2, textView7, guideline5, group2, switchMaterial3, textView8, guideline6, textView9, textView10, textView11, switchMaterial4);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first view that was not found
        String resourceName = rootView.getResources().getResourceName(i);
        // getResourceName turns the stored id into its full resource name, in the form
        // package:id/entry. The message therefore names the missing view, not a bare number. The
        // failure is thrown as a NullPointerException, so code that guards a bind call has to
        // catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
