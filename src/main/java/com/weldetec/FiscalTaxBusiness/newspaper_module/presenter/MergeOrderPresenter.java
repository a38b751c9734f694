/*
 * Lets the user pick one earlier order to merge with the current newspaper order, then passes the
 * order on to payment. getDataAndInitUI must run first: it reads the NewspaperPayInfo sent under
 * "newspaper_info", lists its rows and records two postage values. Row clicks mark one row as
 * chosen and lower the shown total. toBuy then forwards the same NewspaperPayInfo object, with
 * postage and mergeOrderId changed in place, to NewspaperPayActivity.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.presenter;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.MergeOrderAdapter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.MergeOrderBean;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.NewspaperPayInfo;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.MergeOrderActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.NewspaperPayActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public class MergeOrderPresenter implements IPresenter{
    private MergeOrderActivity view;
    private NewspaperPayInfo newspaperPayInfo;
    /**
     * rPostage and sPostage are fixed once per getDataAndInitUI call, so clicking several rows in
     * turn sets postage to the same value each time instead of lowering it again.
     */
    private double rPostage,sPostage;
    private MergeOrderAdapter mergeOrderAdapter;

    public MergeOrderPresenter(MergeOrderActivity view) {
        this.view=view;
    }

    public void getDataAndInitUI() {
        newspaperPayInfo= (NewspaperPayInfo) view.getIntent().getSerializableExtra("newspaper_info");
        view.changeList(newspaperPayInfo.rows);

        view.setTotalPrice("总价：¥" + (newspaperPayInfo.newspaperPrice + newspaperPayInfo.postage )+ "元");
        // rPostage is the entry postage less 6. For example, 14 becomes 8. sPostage is the entry
        // postage. Choosing a row applies rPostage, and restorePostage applies sPostage.
        rPostage=newspaperPayInfo.postage - 6;
        sPostage=newspaperPayInfo.postage;
    }

    @Override
    public void release() {
        view=null;
    }

    /**
     * Single-choice selection: the clicked row is marked and every other row visited is cleared.
     * Clicking the row that is already chosen returns at once, leaving the price and the list as
     * they are. With newspaperPrice 100 and entry postage 10, choosing a row shows a total of 104.
     */
    public void onMergeOrderItemClick(int pos){
        for (int i = 0; i < newspaperPayInfo.rows.size(); i++) {
            MergeOrderBean.RowsBean rowsBean=newspaperPayInfo.rows.get(i);
            if (i==pos){
                if (rowsBean.isChoose){
                    return;
                }else {
                    rowsBean.isChoose = true;
                    newspaperPayInfo.postage= rPostage;
                    view.setTotalPrice("总价：¥" + (newspaperPayInfo.newspaperPrice + newspaperPayInfo.postage )+ "元");
                    newspaperPayInfo.mergeOrderId= rowsBean.getOrder_num();
                }
            }else {
                rowsBean.isChoose = false;
            }
        }
        view.notifyDataChanged();
    }

    /**
     * Counts chosen rows with RxJava. isEmpty emits true when the filter passes no row, which
     * shows a prompt instead of opening payment. No scheduler is set, so the check runs on the
     * calling thread before toBuy returns.
     */
    public void toBuy() {
        Observable.fromIterable(newspaperPayInfo.rows).filter(new Predicate<MergeOrderBean.RowsBean>() {
            @Override
            public boolean test(MergeOrderBean.RowsBean rowsBean) throws Exception {
                return rowsBean.isChoose;
            }
        }).isEmpty().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean){
                    view.showToast("请选择要合并的订单");
                }else {
                    Intent intent=new Intent(view, NewspaperPayActivity.class);
                    intent.putExtra("newspaper_info",newspaperPayInfo);
                    view.startActivityWithAnim(intent);
                }
            }
        });
    }

    /**
     * Only postage goes back to its entry value; mergeOrderId and the isChoose flags keep what the
     * row clicks set.
     */
    public void restorePostage() {
        newspaperPayInfo.postage=sPostage;
    }
}
