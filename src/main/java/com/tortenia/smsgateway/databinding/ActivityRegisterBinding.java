/*
 * Gives the registration screen typed handles on its back and register buttons and six text
 * inputs: API base URL, contact number, email, institute, password and username. inflate builds
 * the views from the registration layout and delegates to bind. bind searches the eight children
 * in alphabetical id order and constructs the binding only once every search succeeds, so each
 * public field of a returned instance refers to a view that was found.
 */
package com.tortenia.smsgateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortenia.smsgateway.R;

public final class ActivityRegisterBinding implements ViewBinding {
    public final Button btnBack;
    public final Button btnRegister;
    public final EditText edtApiBaseUrl;
    public final EditText edtContactNumber;
    public final EditText edtEmail;
    public final EditText edtInstitute;
    public final EditText edtPassword;
    public final EditText edtUsername;
    private final ScrollView rootView;

    /**
     * References are stored without checks. The constructor relies on bind having already
     * confirmed that each one is non-null.
     */
    private ActivityRegisterBinding(ScrollView rootView, Button btnBack, Button btnRegister, EditText edtApiBaseUrl, EditText edtContactNumber, EditText edtEmail, EditText edtInstitute, EditText edtPassword, EditText edtUsername) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnRegister = btnRegister;
        this.edtApiBaseUrl = edtApiBaseUrl;
        this.edtContactNumber = edtContactNumber;
        this.edtEmail = edtEmail;
        this.edtInstitute = edtInstitute;
        this.edtPassword = edtPassword;
        this.edtUsername = edtUsername;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater's own attach is turned off (false is passed), so the parent only shapes layout
     * parameters. addView runs only when attachToParent is true and needs a non-null parent.
     */
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only the first absent view is reported. If a layout lacked both edtContactNumber and
     * edtEmail, the chain would stop at edtContactNumber, and the exception would name only that
     * one, because id was set to it just before the failed check.
     */
    public static ActivityRegisterBinding bind(View rootView) {
        int id = R.id.btnBack;
        Button btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.btnRegister;
            Button btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister != null) {
                id = R.id.edtApiBaseUrl;
                EditText edtApiBaseUrl = ViewBindings.findChildViewById(rootView, id);
                if (edtApiBaseUrl != null) {
                    id = R.id.edtContactNumber;
                    EditText edtContactNumber = ViewBindings.findChildViewById(rootView, id);
                    if (edtContactNumber != null) {
                        id = R.id.edtEmail;
                        EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
                        if (edtEmail != null) {
                            id = R.id.edtInstitute;
                            EditText edtInstitute = ViewBindings.findChildViewById(rootView, id);
                            if (edtInstitute != null) {
                                id = R.id.edtPassword;
                                EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
                                if (edtPassword != null) {
                                    id = R.id.edtUsername;
                                    EditText edtUsername = ViewBindings.findChildViewById(rootView, id);
                                    if (edtUsername != null) {
                                        // Reached only when all eight views exist. The cast then
                                        // requires the given root to be a ScrollView, or a
                                        // ClassCastException is thrown instead of the missing-view
                                        // error.
                                        return new ActivityRegisterBinding((ScrollView) rootView, btnBack, btnRegister, edtApiBaseUrl, edtContactNumber, edtEmail, edtInstitute, edtPassword, edtUsername);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The numeric id that failed is turned into its package:type/entry resource name, such as
        // "com.tortenia.smsgateway:id/edtEmail". A NullPointerException carrying that name is then
        // thrown, so bind never returns a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
