/*
 * A base activity for the app's screens. onCreate makes the status and navigation bars transparent
 * with content drawn under them, locks portrait, registers the activity with MyApplication and
 * creates a LoadingWindow. onDestroy undoes each step: it unbinds the subclass's views, cancels
 * the Retrofit requests tagged with the class name, unregisters the activity and dismisses the
 * loading window. All the start helpers add the same slide-in-from-right and slide-out-to-left
 * animation.
 */
package com.weldetec.FiscalTaxBusiness.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import butterknife.Unbinder;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.LoadingWindow;
import com.selrilio.util.Retrofit.RetrofitUtil;

public class BaseActivity extends AppCompatActivity {

    protected Unbinder unbinder;
    protected LoadingWindow loadingWindow;
    /**
     * Holds the subclass's full class name, for example TakePictureActivity's qualified name, and
     * is used as the tag for cancelling that screen's requests.
     */
    public String Tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tag = getClass().getName();
        //设置系统状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // LAYOUT_FULLSCREEN together with the transparent colors set below lets the layout draw
        // under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        //禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //管理activity
        MyApplication.getInstance().addActivity(this);

        //创建加载进度条
        loadingWindow = new LoadingWindow(this);
    }

    //带有动画的启动activity
    public void startActivityWithAnim(Class<?> tag) {
        Intent i = new Intent(this, tag);
        startActivityWithAnim(i);
    }

    //带有动画的启动activity
    public void startActivityWithAnim(Intent intent) {
        ActivityCompat.startActivity(this, intent, ActivityOptionsCompat.makeCustomAnimation(this, R.anim.slide_in_from_right, R.anim.slide_out_from_left).toBundle());
    }

    //带有动画的启动activity
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Because this override adds the slide animation, every result launch gets it, including
        // launches made through the Class overload below.
        ActivityCompat.startActivityForResult(this, intent, requestCode, ActivityOptionsCompat.makeCustomAnimation(this, R.anim.slide_in_from_right, R.anim.slide_out_from_left).toBundle());
    }

    //带有动画的启动activity
    public void startActivityForResult(Class<?> tag, int requestCode) {
        startActivityForResult(new Intent(this, tag), requestCode);
    }

    @Override
    public void onBackPressed() {
        ActivityCompat.finishAfterTransition(this);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null when a subclass never called ButterKnife.bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        RetrofitUtil.cancelByTag(Tag);
        //移除当前activity
        MyApplication.getInstance().removeActivity(this);
        //隐藏加载动画
        loadingWindow.dismiss();
    }

    public void hideLoadingWindow() {
        loadingWindow.dismiss();
    }

    public void showLoadingWindow() {
        // The loading window is shown only when the window and its decor view exist to anchor it.
        if (getWindow() != null && getWindow().getDecorView() != null) {
            loadingWindow.show(getWindow().getDecorView());
        }
    }
}
