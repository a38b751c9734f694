/*
 * Searches for companies by name. Each edit of the name field asks SearchCompanyPresenter for a
 * matching list, and tapping a row passes that row's key to getExactCompanyInfo. The adapter is
 * exposed to the presenter through getAdapter and redrawn by notifyDataChanged. The delete icon
 * asks the presenter to clear the data, and the presenter can also empty the field and show or
 * hide the icon. Pull-to-refresh and load-more are both turned off, so the list changes only
 * through the presenter.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.authentication_module.presenter.SearchCompanyPresenter;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.adpater.SearchCompanyAdapter;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 搜索公司信息界面
 */
public class SearchCompanyActivity extends BaseActivity implements SearchCompanyIView {
    @BindView(R.id.topView_searchCompany)
    TopView topViewSearchCompany;
    @BindView(R.id.et_companyName)
    EditText etCompanyName;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.xrv_company)
    XRecyclerView xrvCompany;

    private SearchCompanyAdapter searchCompanyAdapter;
    private SearchCompanyPresenter searchCompanyPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_company);
        unbinder = ButterKnife.bind(this);

        // The listeners set up in initView read searchCompanyPresenter only when they fire.
        // Creating the presenter afterwards therefore works as long as no text change or tap
        // happens during onCreate.
        initView();

        //初始化操作类
        searchCompanyPresenter = new SearchCompanyPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is nulled after destroy, so a later pass through this check skips the call.
        if (xrvCompany != null) {
            xrvCompany.destroy();
            xrvCompany = null;
        }
        searchCompanyPresenter.release();
    }

    private void initView() {
        //顶部栏信息
        topViewSearchCompany.setContent("公司信息");
        topViewSearchCompany.hideRightImg();
        topViewSearchCompany.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        searchCompanyAdapter = new SearchCompanyAdapter(this);
        xrvCompany.setLayoutManager(new LinearLayoutManager(SearchCompanyActivity.this));
        // Both gestures are turned off, so the list changes only when the presenter refills it.
        xrvCompany.setLoadingMoreEnabled(false);
        xrvCompany.setPullRefreshEnabled(false);
        xrvCompany.setAdapter(searchCompanyAdapter);
        searchCompanyAdapter.setListener(new SearchCompanyAdapter.Listener() {
            @Override
            public void onItemclickListener(String key) {
                // The key comes from the tapped adapter row and is passed unchanged to the
                // presenter.
                searchCompanyPresenter.getExactCompanyInfo(key);
            }
        });

        etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入框修改，获取商户查询列表
                searchCompanyPresenter.getDimCompanyList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.iv_delete)
    public void onViewClicked() {
        //清空列表
        searchCompanyPresenter.clearData();
    }

    @Override
    public String getCompanyName() {
        // Trimmed, so a name made only of spaces reads as an empty string.
        return etCompanyName.getText().toString().trim();
    }

    @Override
    public void clearCompanName() {
        etCompanyName.setText("");
    }

    @Override
    public void notifyDataChanged() {
        searchCompanyAdapter.getData().size();
        // notifyDataSetChanged redraws every row, since the presenter does not report which items
        // changed.
        searchCompanyAdapter.notifyDataSetChanged();
    }

    @Override
    public SearchCompanyAdapter getAdapter() {
        return searchCompanyAdapter;
    }

    @Override
    public void showDeleteImage() {
        ivDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDeleteImage() {
        // INVISIBLE keeps the icon's space, so the input field does not shift when the icon
        // reappears.
        ivDelete.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }
}
