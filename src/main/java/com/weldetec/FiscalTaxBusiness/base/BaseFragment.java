/*
 * A base fragment that creates a LoadingWindow and a class-name tag in onCreate, then cancels the
 * Retrofit requests with that tag and dismisses the window in onDestroy. The launch helpers add
 * the same slide animations that BaseActivity uses.
 */
package com.weldetec.FiscalTaxBusiness.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.LoadingWindow;
import com.selrilio.util.Retrofit.RetrofitUtil;

public class BaseFragment extends Fragment {
    protected Unbinder unbinder;
    protected LoadingWindow loadingWindow;
    public String Tag;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext is used here, so the fragment must already be attached when onCreate runs,
        // and Android attaches a fragment before it calls onCreate.
        loadingWindow = new LoadingWindow(getContext());
        Tag = getClass().getName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //带有动画的启动activity
    public void startActivityWithAnim(Class<?> tag) {
        Intent i = new Intent(getActivity(), tag);
        startActivityWithAnim(i);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    //带有动画的启动activity
    public void startActivityWithAnim(Intent intent) {
        // The start is made from the fragment's context, so the result is not delivered back to
        // this fragment.
        ActivityCompat.startActivity(getContext(), intent, ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.slide_in_from_right, R.anim.slide_out_from_left).toBundle());
    }

    //带有动画的启动activity
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // This goes through Fragment.startActivityForResult, so the result comes back to this
        // fragment's onActivityResult.
        super.startActivityForResult(intent, requestCode, ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.slide_in_from_right, R.anim.slide_out_from_left).toBundle());
    }

    //带有动画的启动activity
    public void startActivityForResult(Class<?> tag, int requestCode) {
        startActivityForResult(new Intent(getActivity(), tag), requestCode);
    }

    @Override
    public void onDestroy() {
        // Requests are cancelled before super.onDestroy, so no response tagged with this
        // fragment's name is delivered after it is destroyed.
        RetrofitUtil.cancelByTag(Tag);
        loadingWindow.dismiss();
        super.onDestroy();
    }
}
