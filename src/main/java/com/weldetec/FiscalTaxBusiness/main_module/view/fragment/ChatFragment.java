/*
 * Shows one centred message in place of an inflated layout, so the fragment has no view bindings
 * or state.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Tab whose function is not open yet: it only says so.
 */
public class ChatFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The TextView is built in code and returned as the whole view; inflater and container are
        // unused.
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        // Opaque mid-grey in ARGB; setTextSize(16) is in scaled pixels.
        textView.setTextColor(0xFF999999);
        textView.setText("功能暂未开放");
        return textView;
    }
}
