/*
 * Binds the main screen's layout to typed references: settings, start and stop buttons, a cloud
 * image and six text views for the title, subtitle, card title and description, status and status
 * badge. inflate creates the views from the main layout and hands the root to bind. bind resolves
 * all ten children in a fixed order and calls the private constructor only when each one is found.
 * Otherwise it throws and names the first absent view. The root stays private and is reached
 * through getRoot, which returns it as the ScrollView that bind casts it to.
 */
package com.tortenia.smsgateway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortenia.smsgateway.R;

public final class ActivityMainBinding implements ViewBinding {
    public final Button btnSettings;
    public final Button btnStart;
    public final Button btnStop;
    public final ImageView imgCloud;
    /**
     * This is typed as ScrollView because bind casts the supplied root to that class; getRoot
     * returns it with the same narrowed type.
     */
    private final ScrollView rootView;
    public final TextView txtAppTitle;
    public final TextView txtCardDesc;
    public final TextView txtCardTitle;
    public final TextView txtStatus;
    public final TextView txtStatusBadge;
    public final TextView txtSubtitle;

    private ActivityMainBinding(ScrollView rootView, Button btnSettings, Button btnStart, Button btnStop, ImageView imgCloud, TextView txtAppTitle, TextView txtCardDesc, TextView txtCardTitle, TextView txtStatus, TextView txtStatusBadge, TextView txtSubtitle) {
        this.rootView = rootView;
        this.btnSettings = btnSettings;
        this.btnStart = btnStart;
        this.btnStop = btnStop;
        this.imgCloud = imgCloud;
        this.txtAppTitle = txtAppTitle;
        this.txtCardDesc = txtCardDesc;
        this.txtCardTitle = txtCardTitle;
        this.txtStatus = txtStatus;
        this.txtStatusBadge = txtStatusBadge;
        this.txtSubtitle = txtSubtitle;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * This form has no parent, so the inflated root gets no parent layout parameters and is not
     * attached anywhere. The caller places getRoot() itself.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches on its own (false is passed). Attaching happens only through the
     * explicit addView, and only when the flag is set. A null parent with the flag true throws at
     * addView.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from btnSettings to txtSubtitle, and each failed check skips all later ones. If
     * txtStatus is missing, txtStatusBadge and txtSubtitle are never searched, and id still equals
     * R.id.txtStatus when control reaches the error path.
     */
    public static ActivityMainBinding bind(View rootView) {
        int id = R.id.btnSettings;
        Button btnSettings = ViewBindings.findChildViewById(rootView, id);
        if (btnSettings != null) {
            id = R.id.btnStart;
            Button btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart != null) {
                id = R.id.btnStop;
                Button btnStop = ViewBindings.findChildViewById(rootView, id);
                if (btnStop != null) {
                    id = R.id.imgCloud;
                    ImageView imgCloud = ViewBindings.findChildViewById(rootView, id);
                    if (imgCloud != null) {
                        id = R.id.txtAppTitle;
                        TextView txtAppTitle = ViewBindings.findChildViewById(rootView, id);
                        if (txtAppTitle != null) {
                            id = R.id.txtCardDesc;
                            TextView txtCardDesc = ViewBindings.findChildViewById(rootView, id);
                            if (txtCardDesc != null) {
                                id = R.id.txtCardTitle;
                                TextView txtCardTitle = ViewBindings.findChildViewById(rootView, id);
                                if (txtCardTitle != null) {
                                    id = R.id.txtStatus;
                                    TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
                                    if (txtStatus != null) {
                                        id = R.id.txtStatusBadge;
                                        TextView txtStatusBadge = ViewBindings.findChildViewById(rootView, id);
                                        if (txtStatusBadge != null) {
                                            id = R.id.txtSubtitle;
                                            TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
                                            if (txtSubtitle != null) {
                                                // This cast runs only after all ten views were
                                                // found. A root that is not a ScrollView therefore
                                                // raises ClassCastException rather than the
                                                // missing-view message.
                                                return new ActivityMainBinding((ScrollView) rootView, btnSettings, btnStart, btnStop, imgCloud, txtAppTitle, txtCardDesc, txtCardTitle, txtStatus, txtStatusBadge, txtSubtitle);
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
        // getResourceName turns the numeric id into package:type/entry form, for example
        // "com.tortenia.smsgateway:id/txtStatus". The exception message then reads "Missing
        // required view with ID: com.tortenia.smsgateway:id/txtStatus".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
