/*
 * Shows the order list screen with a search box, a pull-to-refresh and load-more list, and a
 * filter panel of check boxes that slides in and out. Views are bound first, then an
 * OrderPresenter is built around this activity as its OrderIView, and the first refresh is
 * deferred until the window is up. User actions go one way, from check boxes, list rows and
 * buttons to presenter calls. The presenter answers the other way through the OrderIView setters
 * and the public list hooks at the end of the class.
 */
package com.weldetec.FiscalTaxBusiness.order_module.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.order_module.adapter.OrderAdapter;
import com.weldetec.FiscalTaxBusiness.order_module.presenter.OrderPresenter;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;
import com.selrilio.util.common.StringUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderActivity extends BaseActivity implements OrderIView {

    @BindView(R.id.topView_order)
    TopView topViewOrder;
    @BindView(R.id.et_searchWord)
    EditText etSearchWord;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.xrl_order)
    XRecyclerView xrlOrder;
    @BindView(R.id.cb_companyCertType)
    CheckBox cbCompanyCertType;
    @BindView(R.id.cb_personCertType)
    CheckBox cbPersonCertType;
    @BindView(R.id.cb_newspaperType)
    CheckBox cbNewspaperType;
    @BindView(R.id.cb_wx)
    CheckBox cbWx;
    @BindView(R.id.cb_app)
    CheckBox cbApp;
    @BindView(R.id.cb_ywc)
    CheckBox cbYwc;
    @BindView(R.id.cb_wwc)
    CheckBox cbWwc;
    @BindView(R.id.cb_yfk)
    CheckBox cbYfk;
    @BindView(R.id.cb_wfk)
    CheckBox cbWfk;
    @BindView(R.id.rl_filterContainer)
    LinearLayout rlFilterContainer;
    @BindView(R.id.fl_filterContainer)
    FrameLayout flFilterContainer;
    @BindView(R.id.ll_sourseType)
    LinearLayout llSourseType;
    @BindView(R.id.cb_yssm)
    CheckBox cbYssm;
    @BindView(R.id.cb_qsgg)
    CheckBox cbQsgg;
    @BindView(R.id.cb_jzgg)
    CheckBox cbJzgg;
    @BindView(R.id.cb_gzgg)
    CheckBox cbGzgg;
    @BindView(R.id.cb_cxqszba)
    CheckBox cbCxqszba;
    @BindView(R.id.rl_newspaperType)
    RelativeLayout rlNewspaperType;
    /**
     * The adapter is built here but its data comes from the presenter through initData, so the
     * presenter must exist before initView runs.
     */
    private OrderAdapter orderAdapter;
    private OrderPresenter orderPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView and come before the presenter and initView, because
        // every @BindView field stays null until ButterKnife.bind fills it.
        setContentView(R.layout.activity_order);
        unbinder = ButterKnife.bind(this);
        orderPresenter = new OrderPresenter(this);
        initView();
        // Posting to the decor view runs the loading window and first refresh after onCreate
        // returns, once the window's views are attached rather than during creation.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                showLoadingWindow();
                orderPresenter.refresh();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter is released after super.onDestroy, so any late callback it makes must not
        // assume the views are still bound.
        super.onDestroy();
        orderPresenter.release();
    }

    private void initView() {
        topViewOrder.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topViewOrder.setContent("订单");
        topViewOrder.setRigntText("筛选");
        topViewOrder.showRightText();
        topViewOrder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown is false while the panel or any parent is hidden, so a second tap during
                // or after the slide-in is ignored instead of restarting the animation.
                if (!flFilterContainer.isShown()) {
                    showFilterContainer();
                }
            }
        });

        orderAdapter = new OrderAdapter(this);
        // initData receives the adapter before the listener and RecyclerView are wired, so the
        // adapter is backed by presenter data by the time it is first drawn.
        orderPresenter.initData(orderAdapter);
        orderAdapter.setListener(new OrderAdapter.Listener() {
            @Override
            public void detail(int position) {
                orderPresenter.clickDetail(position);
            }

            @Override
            public void pay(int position) {
                orderPresenter.clickPay(position);
            }
        });
        xrlOrder.setLayoutManager(new LinearLayoutManager(this));
        xrlOrder.setAdapter(orderAdapter);
        xrlOrder.setLoadingMoreProgressStyle(0);
        xrlOrder.setRefreshProgressStyle(0);
        xrlOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                orderPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                orderPresenter.loadMore();
            }
        });

        // These listen for clicks, not checked-state changes: CompoundButton toggles before
        // onClick, so isChecked is already the new state, and the presenter's check* calls through
        // setChecked do not loop back into the presenter.
        cbCompanyCertType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPresenter.BusinessTypeCheck("企业证书", cbCompanyCertType.isChecked());
            }
        });

        cbPersonCertType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPresenter.BusinessTypeCheck("个人证书", cbPersonCertType.isChecked());
            }
        });

        cbNewspaperType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPresenter.BusinessTypeCheck("报纸刊登", cbNewspaperType.isChecked());
            }
        });

        cbWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPresenter.SourceTypeCheck("微信版", cbWx.isChecked());
            }
        });

        cbApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPresenter.SourceTypeCheck("专家版", cbApp.isChecked());
            }
        });

        cbYssm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPresenter.NewspaperTypeCheck("遗失声明", cbYssm.isChecked());
            }
        });

        cbQsgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPresenter.NewspaperTypeCheck("清算公告", cbQsgg.isChecked());
            }
        });

        cbJzgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPresenter.NewspaperTypeCheck("减资公告", cbJzgg.isChecked());
            }
        });

        cbGzgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPresenter.NewspaperTypeCheck("更正公告", cbGzgg.isChecked());
            }
        });

        cbCxqszba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPresenter.NewspaperTypeCheck("撤销清算组备案", cbCxqszba.isChecked());
            }
        });

        cbYwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPresenter.orderStateTypeCheck("已完成", cbYwc.isChecked());
            }
        });

        cbWwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPresenter.orderStateTypeCheck("未完成", cbWwc.isChecked());
            }
        });

        cbYfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPresenter.orderStateTypeCheck("已付款", cbYfk.isChecked());
            }
        });

        cbWfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPresenter.orderStateTypeCheck("未付款", cbWfk.isChecked());
            }
        });

        etSearchWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // getSearchText trims, so text made only of spaces counts as empty and hides the
                // clear icon. For example, "  " yields "" and hides it, while " a " shows it.
                if (StringUtil.isEmpty(getSearchText())) {
                    hideClearIcon();
                } else {
                    showClearIcon();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * The OrderIView methods below are thin view setters; the presenter decides their order and
     * which combinations of boxes and sections to show.
     */
    @Override
    public void hideErrorIcon() {
        ivTip.setVisibility(View.GONE);
    }

    @Override
    public void showErrorIcon() {
        ivTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void setErrorIcon(int resId) {
        ivTip.setImageResource(resId);
    }

    @Override
    public void checkCompanyCertType(boolean bool) {
        cbCompanyCertType.setChecked(bool);
    }

    @Override
    public void checkPersonCertType(boolean bool) {
        cbPersonCertType.setChecked(bool);
    }

    @Override
    public void checkNewspaperCertType(boolean bool) {
        cbNewspaperType.setChecked(bool);
    }

    @Override
    public void checkwx(boolean bool) {
        cbWx.setChecked(bool);
    }

    @Override
    public void checkApp(boolean bool) {
        cbApp.setChecked(bool);
    }

    @Override
    public void checkYSSM(boolean bool) {
        cbYssm.setChecked(bool);
    }

    @Override
    public void checkQSGG(boolean bool) {
        cbQsgg.setChecked(bool);
    }

    @Override
    public void checkJZGG(boolean bool) {
        cbJzgg.setChecked(bool);
    }

    @Override
    public void checkGZGG(boolean bool) {
        cbGzgg.setChecked(bool);
    }

    @Override
    public void checkCXQSZBA(boolean bool) {
        cbCxqszba.setChecked(bool);
    }

    @Override
    public void checkYWC(boolean bool) {
        cbYwc.setChecked(bool);
    }

    @Override
    public void checkWWC(boolean bool) {
        cbWwc.setChecked(bool);
    }

    @Override
    public void checkYFK(boolean bool) {
        cbYfk.setChecked(bool);
    }

    @Override
    public void checkWFK(boolean bool) {
        cbWfk.setChecked(bool);
    }

    @Override
    public void showSourceType() {
        llSourseType.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSourceType() {
        llSourseType.setVisibility(View.GONE);
    }

    @Override
    public void showNewspaperType() {
        rlNewspaperType.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNewspaperType() {
        rlNewspaperType.setVisibility(View.GONE);
    }

    @Override
    public String getSearchText() {
        // Trimmed so that a search never sends surrounding whitespace; setSearchText writes back
        // untrimmed.
        return etSearchWord.getText().toString().trim();
    }

    @Override
    public void setSearchText(String text) {
        etSearchWord.setText(text);
    }

    @Override
    public void showClearIcon() {
        ivClear.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideClearIcon() {
        ivClear.setVisibility(View.GONE);
    }

    /**
     * The panel is made INVISIBLE rather than left GONE so it gets measured and rlFilterContainer
     * has a real height. The post then waits for that layout pass before reading getHeight.
     */
    private void showFilterContainer() {
        flFilterContainer.setVisibility(View.INVISIBLE);
        // The cast needs the panel's parent to supply MarginLayoutParams; the same params object
        // is changed and re-applied on every frame.
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlFilterContainer.getLayoutParams();
        topViewOrder.post(new Runnable() {
            @Override
            public void run() {
                // Animates the top margin from minus the height up to zero, sliding the panel down
                // from above. With a height of 300 px, the margin goes from -300 to 0 over 200 ms.
                ValueAnimator showAnim = ValueAnimator.ofInt(rlFilterContainer.getHeight(), 0);
                showAnim.setDuration(200);
                showAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Integer value = (Integer) animation.getAnimatedValue();
                        layoutParams.setMargins(0, -value, 0, 0);
                        rlFilterContainer.setLayoutParams(layoutParams);
                    }
                });
                // The container becomes visible only now, while the margin is still fully
                // negative, so the panel does not flash in its final place before sliding.
                flFilterContainer.setVisibility(View.VISIBLE);
                showAnim.start();
            }
        });
    }

    private void hideFilterContainer() {
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlFilterContainer.getLayoutParams();
        // The reverse of showFilterContainer: the margin goes from 0 to minus the height, pushing
        // the panel up out of view. The container is set GONE only when the animation ends.
        ValueAnimator dismissAnim = ValueAnimator.ofInt(0, rlFilterContainer.getHeight());
        dismissAnim.setDuration(200);
        dismissAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                layoutParams.setMargins(0, -value, 0, 0);
                rlFilterContainer.setLayoutParams(layoutParams);
            }
        });
        dismissAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                flFilterContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        dismissAnim.start();
    }

    @OnClick({R.id.iv_clear, R.id.tv_searchOrder, R.id.tv_filterNo, R.id.tv_filterYes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                orderPresenter.clearSearch();
                break;
            case R.id.tv_searchOrder:
                orderPresenter.searchOrder();
                break;
            // Cancel just closes the panel; only the confirm button below asks the presenter to
            // apply the chosen filters.
            case R.id.tv_filterNo:
                hideFilterContainer();
                break;
            case R.id.tv_filterYes:
                // The panel starts closing before flterOrder is called, so the slide-out and the
                // filtered reload happen together.
                hideFilterContainer();
                orderPresenter.flterOrder();
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }

    /**
     * These two are not part of OrderIView, so a caller needs the concrete OrderActivity type. The
     * first stops the list's refresh indicator, and the second redraws all rows after the
     * presenter's data changes.
     */
    public void refleshComplete() {
        xrlOrder.refreshComplete();
    }

    public void notifyDataChanged() {
        orderAdapter.notifyDataSetChanged();
    }
}
