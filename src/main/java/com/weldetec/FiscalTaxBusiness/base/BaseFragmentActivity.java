/*
 * A base FragmentActivity with the same transparent bars, portrait lock, MyApplication
 * registration and Retrofit tagging as BaseActivity, but without a loading window. It uses 300 ms
 * window slide transitions, and its launch helpers start activities with scene-transition options
 * instead of custom animation resources. Requests tagged with the class name are cancelled both on
 * back press and in onDestroy.
 */
package com.weldetec.FiscalTaxBusiness.base;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.transition.Slide;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.Unbinder;

import com.selrilio.util.Retrofit.RetrofitUtil;

public class BaseFragmentActivity extends FragmentActivity {

    protected Unbinder unbinder;
    protected String Tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tag = getClass().getName();
        //添加当前activity
        MyApplication.getInstance().addActivity(this);
        //设置系统状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        //禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //启动动画
        getWindow().setEnterTransition(new Slide(Gravity.LEFT).setDuration(300));
        //退出动画
        getWindow().setExitTransition(new Slide(Gravity.RIGHT).setDuration(300));
    }

    //带有动画的启动activity
    public void startActivityWithAnim(Class<?> tag) {
        Intent i = new Intent(this, tag);
        startActivityWithAnim(i);
    }

    //带有动画的启动activity
    public void startActivityWithAnim(Intent intent) {
        // A scene-transition bundle makes the started activity use window transitions like the
        // ones set in onCreate.
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }

    //带有动画的启动activity
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }

    //带有动画的启动activity
    public void startActivityForResult(Class<?> tag, int requestCode) {
        startActivityForResult(new Intent(this, tag), requestCode);
    }

    @Override
    public void onBackPressed() {
        // Pending requests are cancelled as soon as back is pressed, before super.onBackPressed,
        // not only when the activity is later destroyed.
        RetrofitUtil.cancelByTag(Tag);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        RetrofitUtil.cancelByTag(Tag);
        //移除当前activity
        MyApplication.getInstance().removeActivity(this);
    }
}
