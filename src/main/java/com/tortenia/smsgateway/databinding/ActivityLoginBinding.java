/*
 * Wraps the login screen's view tree in one object whose final fields give typed access to the
 * login button, the username and password fields and the create-account text. An instance comes
 * from inflate, which builds the tree from the login layout and passes it to bind, or from bind
 * called on a tree that already exists. bind either returns an instance with every field filled or
 * throws, and the private constructor is reached only through bind, so a returned binding holds no
 * null view.
 */
package com.tortenia.smsgateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortenia.smsgateway.R;

public final class ActivityLoginBinding implements ViewBinding {
    public final Button btnLogin;
    public final EditText edtPassword;
    public final EditText edtUsername;
    private final ScrollView rootView;
    public final TextView txtCreateAccount;

    private ActivityLoginBinding(ScrollView rootView, Button btnLogin, EditText edtPassword, EditText edtUsername, TextView txtCreateAccount) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.edtPassword = edtPassword;
        this.edtUsername = edtUsername;
        this.txtCreateAccount = txtCreateAccount;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater receives false, so the parent only supplies layout parameters; the view is then
     * added by hand when attachToParent is true. A true flag with a null parent fails at addView.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup first stores its id, so when a view is absent, id still holds that view's id.
     * For example, if the button exists but the password field does not, the chain stops there and
     * the exception names edtPassword.
     */
    public static ActivityLoginBinding bind(View rootView) {
        int id = R.id.btnLogin;
        Button btnLogin = ViewBindings.findChildViewById(rootView, id);
        if (btnLogin != null) {
            id = R.id.edtPassword;
            EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtPassword != null) {
                id = R.id.edtUsername;
                EditText edtUsername = ViewBindings.findChildViewById(rootView, id);
                if (edtUsername != null) {
                    id = R.id.txtCreateAccount;
                    TextView txtCreateAccount = ViewBindings.findChildViewById(rootView, id);
                    if (txtCreateAccount != null) {
                        return new ActivityLoginBinding((ScrollView) rootView, btnLogin, edtPassword, edtUsername, txtCreateAccount);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
