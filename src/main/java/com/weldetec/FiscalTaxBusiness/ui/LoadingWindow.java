/*
 * Shows a popup that fills the parent in both directions and holds the loading layout's progress
 * indicator, centered over the view passed to show. The indicator's drawable is cast to
 * AnimationDrawable, so the layout has to supply one. Its animation starts in show and stops in
 * dismiss.
 */
package com.weldetec.FiscalTaxBusiness.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.weldetec.FiscalTaxBusiness.R;

public class LoadingWindow {
    private PopupWindow pop;
    private final ProgressBar mPb;

    public LoadingWindow(Context context){
        View v = LayoutInflater.from(context).inflate(R.layout.loading,null);
        mPb = (ProgressBar) v.findViewById(R.id.pb);
        ((AnimationDrawable)mPb.getIndeterminateDrawable()).start();
        pop = new PopupWindow(v,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        //设置BackgroundDrawable 后即可实现点击Back键使 PopupWindow消失的效果。
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Touches outside the popup don't dismiss it.
        pop.setOutsideTouchable(false);
        pop.setClippingEnabled(false);
        pop.setAnimationStyle(R.style.windowfade);
    }
    public  void show(View v){
        ((AnimationDrawable)mPb.getIndeterminateDrawable()).start();
        pop.showAtLocation(v,Gravity.CENTER,0,0);
    }
    public  void dismiss(){
        ((AnimationDrawable)mPb.getIndeterminateDrawable()).stop();
        pop.dismiss();
    }
}
