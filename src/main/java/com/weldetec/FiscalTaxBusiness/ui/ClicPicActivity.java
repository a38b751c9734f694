/*
 * Shows the activity_clic_pic layout when created and adds nothing beyond what BaseActivity
 * provides.
 */
package com.weldetec.FiscalTaxBusiness.ui;

import android.os.Bundle;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;

public class ClicPicActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clic_pic);

    }

}
