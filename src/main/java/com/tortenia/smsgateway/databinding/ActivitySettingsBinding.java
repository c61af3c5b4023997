/*
 * Exposes the settings screen as typed views: a country autocomplete field, an API base URL
 * editor, back, logout and save buttons, and three text views for the email, institute and
 * username values. inflate creates the tree from the settings layout and passes it to bind. bind
 * finds each child in a fixed order and throws with the first missing id, or builds the binding
 * with all references set. getRoot hands back the root as a ScrollView.
 */
package com.tortenia.smsgateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortenia.smsgateway.R;

public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * findChildViewById is generic, so its result is cast to AutoCompleteTextView at this
     * assignment in bind. A view with this id but of another class causes a ClassCastException,
     * not the missing-view exception.
     */
    public final AutoCompleteTextView autoCountry;
    public final Button btnBack;
    public final Button btnLogout;
    public final Button btnSaveSettings;
    public final EditText edtApiBaseUrl;
    private final ScrollView rootView;
    public final TextView txtEmailValue;
    public final TextView txtInstituteValue;
    public final TextView txtUsernameValue;

    private ActivitySettingsBinding(ScrollView rootView, AutoCompleteTextView autoCountry, Button btnBack, Button btnLogout, Button btnSaveSettings, EditText edtApiBaseUrl, TextView txtEmailValue, TextView txtInstituteValue, TextView txtUsernameValue) {
        this.rootView = rootView;
        this.autoCountry = autoCountry;
        this.btnBack = btnBack;
        this.btnLogout = btnLogout;
        this.btnSaveSettings = btnSaveSettings;
        this.edtApiBaseUrl = edtApiBaseUrl;
        this.txtEmailValue = txtEmailValue;
        this.txtInstituteValue = txtInstituteValue;
        this.txtUsernameValue = txtUsernameValue;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false keeps the inflater from attaching the view, so the parent only supplies layout
     * parameters. The later addView attaches it only when requested, and fails if the flag is true
     * but the parent is null.
     */
    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id before searching, which keeps the error path accurate. If autoCountry is
     * present but btnBack is absent, none of the later six lookups run, and the thrown message
     * names btnBack.
     */
    public static ActivitySettingsBinding bind(View rootView) {
        int id = R.id.autoCountry;
        AutoCompleteTextView autoCountry = ViewBindings.findChildViewById(rootView, id);
        if (autoCountry != null) {
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack != null) {
                id = R.id.btnLogout;
                Button btnLogout = ViewBindings.findChildViewById(rootView, id);
                if (btnLogout != null) {
                    id = R.id.btnSaveSettings;
                    Button btnSaveSettings = ViewBindings.findChildViewById(rootView, id);
                    if (btnSaveSettings != null) {
                        id = R.id.edtApiBaseUrl;
                        EditText edtApiBaseUrl = ViewBindings.findChildViewById(rootView, id);
                        if (edtApiBaseUrl != null) {
                            id = R.id.txtEmailValue;
                            TextView txtEmailValue = ViewBindings.findChildViewById(rootView, id);
                            if (txtEmailValue != null) {
                                id = R.id.txtInstituteValue;
                                TextView txtInstituteValue = ViewBindings.findChildViewById(rootView, id);
                                if (txtInstituteValue != null) {
                                    id = R.id.txtUsernameValue;
                                    TextView txtUsernameValue = ViewBindings.findChildViewById(rootView, id);
                                    if (txtUsernameValue != null) {
                                        // Reached only after all eight children are found. The
                                        // root is then cast to ScrollView, so a root of another
                                        // class fails here with ClassCastException.
                                        return new ActivitySettingsBinding((ScrollView) rootView, autoCountry, btnBack, btnLogout, btnSaveSettings, edtApiBaseUrl, txtEmailValue, txtInstituteValue, txtUsernameValue);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the stored id to a readable name such as
        // "com.tortenia.smsgateway:id/txtEmailValue". The thrown NullPointerException carries that
        // name, so a layout missing a view fails at bind time rather than later on a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
