/*
 * Drives the order list screen: it keeps filter choices from groups of single-choice checkboxes,
 * loads orders page by page into a list the adapter renders, and sends a tapped unpaid order to
 * the right payment or upload screen. The check handlers only record pending choices. flterOrder
 * commits them into the request fields, and refresh and loadMore send those fields with the page,
 * phone and token. initData hands the list to the adapter, then refresh and loadMore change that
 * list in place and call notifyDataChanged. clickPay chains network calls whose callbacks open the
 * next activity.
 */
package com.weldetec.FiscalTaxBusiness.order_module.presenter;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.bean.CompanyCertInfoBean;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.bean.CompanyCertOrderInfo;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.view.CompanyCertPayActivity;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.view.FormActivity;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.view.UploadSealActivity;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Page;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringRes;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.LoginPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.LoginActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.MergeOrderBean;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.NewspaperPayInfo;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.UploadNewspaperInfoBean;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.NewspaperPayInfoActivity;
import com.weldetec.FiscalTaxBusiness.order_module.OrderBean;
import com.weldetec.FiscalTaxBusiness.order_module.adapter.OrderAdapter;
import com.weldetec.FiscalTaxBusiness.order_module.model.OrderModel;
import com.weldetec.FiscalTaxBusiness.order_module.view.OrderActivity;
import com.selrilio.util.Retrofit.DefException;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class OrderPresenter implements IPresenter{
    /**
     * Pending selections written by the check handlers. Empty string means nothing chosen. They
     * reach the server only after flterOrder copies them into type, creater and check_state.
     */
    private String BusinessType="";
    private String sourceType="";
    private String stateType="";
    private String newspaperType="";
    /**
     * Fields actually sent as request params by refresh and loadMore. keywords is set by
     * searchOrder and cleared by flterOrder.
     */
    private String type="";
    private String creater="";
    private String check_state="";
    private String keywords="";
    /**
     * A single instance reused by every newspaper clickPay. Most fields are overwritten each time,
     * but newspaperDiscount is only assigned when the discount call succeeds, so it keeps whatever
     * value an earlier call set.
     */
    NewspaperPayInfo newspaperPayInfo=new NewspaperPayInfo();
    private OrderActivity view;
    private OrderModel model;
    /**
     * Paging state. refresh restores it, loadMore advances it, and a failed loadMore steps it
     * back.
     */
    private final Page mPage;
    /**
     * Rows shown by the adapter. Filled and cleared by refresh, appended by loadMore, and indexed
     * by position in clickDetail and clickPay.
     */
    private ArrayList<OrderBean.RowsBean> datas;
    public OrderPresenter(OrderActivity view){
        this.view=view;
        this.model=new OrderModel();
        mPage=new Page();
        datas=new ArrayList<>();
    }
    @Override
    public void release() {
        // Every other method here dereferences view, so none may run after release.
        view=null;
    }

    /**
     * 业务类型单选框的点击事件
     */
    public void BusinessTypeCheck(String type,boolean isChecked){

        if(type.equals("企业证书")){
            if(isChecked){
                this.BusinessType="企业证书";

            }else{
                this.BusinessType="";
            }
            view.hideNewspaperType();
            view.showSourceType();
            view.checkPersonCertType(false);
            view.checkNewspaperCertType(false);

        }else if(type.equals("个人证书")){
            if(isChecked){
                this.BusinessType="个人证书";
            }else{
                this.BusinessType="";
            }
            view.hideNewspaperType();
            view.showSourceType();
            view.checkCompanyCertType(false);
            view.checkNewspaperCertType(false);

        }else if(type.equals("报纸刊登")){
            // Newspaper orders are filtered by newspaper type instead of source, so the source
            // group is hidden while this box is checked.
            if(isChecked){
                this.BusinessType="报纸刊登";
                view.hideSourceType();
                view.showNewspaperType();
            }else{
                view.hideNewspaperType();
                view.showSourceType();
                this.BusinessType="";
            }
            view.checkCompanyCertType(false);
            view.checkPersonCertType(false);
        }
    }
    /**
     * Reloads the list from the current page start with the committed filters and keywords. On
     * success the list is replaced; an empty result shows the no-orders icon.
     */
    public void refresh(){
        view.hideErrorIcon();
        // Reset before params are built, so currentPage is the restored page and not one advanced
        // by loadMore.
        mPage.restorePage();
        HashMap<String,String> params=new HashMap<>();
        params.put("phone",model.getUserInfo(view).getPhone());
        params.put("access_token",model.getToken(view));
        params.put("currentPage",mPage.page+"");
        params.put("pageSize",mPage.size+"");
        params.put("type",type);
        params.put("creater",creater);
        params.put("check_state",check_state);
        params.put("keywords",keywords);
        model.post(new Request().tag(view.Tag).params(params).url(AppConfig.getAppOrderLists), new ResponseListener<OrderBean>() {
            @Override
            public void onSuccess(Call<String> call, OrderBean bean) {
                view.hideLoadingWindow();
                // The list is cleared only on success, so after a failed refresh the old rows stay
                // under the error icon.
                datas.clear();
                // Assumes getRows() is non-null in every successful response.
                if(bean.getRows().size()==0){
                    view.setErrorIcon(R.mipmap.moren_wudingdan);
                    view.showErrorIcon();
                }else{
                    datas.addAll(bean.getRows());
                }
                view.notifyDataChanged();
                view.refleshComplete();
            }

            @Override
            public void onError(Call<String> call, Throwable exception) {
                view.hideLoadingWindow();
                view.refleshComplete();
                // An expired token opens the login screen for result with request code 0 and
                // passes view.Tag under LoginPresenter.FROM. Any other error shows the no-network
                // icon and the exception message.
                if(exception instanceof DefException && ((DefException) exception).getValue()==DefException.TOKENFAIL){
                    view.showToast("登录过期");
                    Intent intent=new Intent(view, LoginActivity.class);
                    intent.putExtra(LoginPresenter.FROM,view.Tag);
                    view.startActivityForResult(intent,0);
                }else{
                    view.setErrorIcon(R.mipmap.moren_wuwangluo);
                    view.showErrorIcon();
                    view.showToast(exception.getMessage());
                }
            }
        });
    }
    /**
     * Advances the page first so currentPage carries the next page. If that request fails,
     * setBeforPage undoes the advance. For example, going to page 2 fails, the counter returns to
     * 1, and the next loadMore asks for page 2 again.
     */
    public void loadMore(){
        mPage.setNextPage();
        HashMap<String,String> params=new HashMap<>();
        params.put("phone",model.getUserInfo(view).getPhone());
        params.put("access_token",model.getToken(view));
        params.put("currentPage",mPage.page+"");
        params.put("pageSize",mPage.size+"");
        params.put("type",type);
        params.put("creater",creater);
        params.put("check_state",check_state);
        params.put("keywords",keywords);
        model.post(new Request().tag(view.Tag).params(params).url(AppConfig.getAppOrderLists), new ResponseListener<OrderBean>() {
            @Override
            public void onSuccess(Call<String> call, OrderBean bean) {
                // An empty page means the end of the data: existing rows are kept and only a toast
                // is shown. loadMore never shows the loading window, so it does not hide it here.
                if(bean.getRows().size()==0){
                    view.showToast("没有更多数据");
                }else{
                    datas.addAll(bean.getRows());
                }
                view.notifyDataChanged();
                view.refleshComplete();
            }

            @Override
            public void onError(Call<String> call, Throwable exception) {
                mPage.setBeforPage();
                view.refleshComplete();
                if(exception instanceof DefException && ((DefException) exception).getValue()==DefException.TOKENFAIL){
                    view.showToast("登录过期");
                    Intent intent=new Intent(view, LoginActivity.class);
                    intent.putExtra(LoginPresenter.FROM,view.Tag);
                    view.startActivityForResult(intent,0);
                }else{
                    view.setErrorIcon(R.mipmap.moren_wuwangluo);
                    view.showErrorIcon();
                    view.showToast(exception.getMessage());
                }
            }
        });
    }
    /**
     * The two source boxes are exclusive: choosing one unchecks the other through the view, and
     * unchecking clears sourceType.
     */
    public void SourceTypeCheck(String source,boolean isChecked){
        if(source.equals("微信版")){
            if(isChecked){
                this.sourceType="微信版";
            }else{
                this.sourceType="";
            }
            view.checkApp(false);
        }else if(source.equals("专家版")){
            if(isChecked){
                this.sourceType="专家版";
            }else{
                this.sourceType="";
            }
            view.checkwx(false);
        }
    }
    /**
     * The five newspaper-type boxes are exclusive: each branch records or clears its own label and
     * unchecks the other four. A label outside these five changes nothing.
     */
    public void NewspaperTypeCheck(String type,boolean isChecked){
        if(type.equals("遗失声明")){
            if(isChecked){
                this.newspaperType="遗失声明";
            }else{
                this.newspaperType="";
            }
            view.checkQSGG(false);
            view.checkJZGG(false);
            view.checkGZGG(false);
            view.checkCXQSZBA(false);
        }else if(type.equals("清算公告")){
            if(isChecked){
                this.newspaperType="清算公告";
            }else{
                this.newspaperType="";
            }
            view.checkYSSM(false);
            view.checkJZGG(false);
            view.checkGZGG(false);
            view.checkCXQSZBA(false);
        }else if(type.equals("减资公告")){
            if(isChecked){
                this.newspaperType="减资公告";
            }else{
                this.newspaperType="";
            }
            view.checkQSGG(false);
            view.checkYSSM(false);
            view.checkGZGG(false);
            view.checkCXQSZBA(false);
        }else if(type.equals("更正公告")){
            if(isChecked){
                this.newspaperType="更正公告";
            }else{
                this.newspaperType="";
            }
            view.checkQSGG(false);
            view.checkJZGG(false);
            view.checkYSSM(false);
            view.checkCXQSZBA(false);
        } else if(type.equals("撤销清算组备案")){
            if(isChecked){
                this.newspaperType="撤销清算组备案";
            }else{
                this.newspaperType="";
            }
            view.checkQSGG(false);
            view.checkJZGG(false);
            view.checkGZGG(false);
            view.checkYSSM(false);
        }
    }
    /**
     * The four order-state boxes follow the same one-of-many rule, and the result is sent as
     * check_state after flterOrder.
     */
    public void orderStateTypeCheck(String state,boolean isChecked){
        if(state.equals("已完成")){
            if(isChecked){
                this.stateType="已完成";
            }else{
                this.stateType="";
            }
            view.checkWWC(false);
            view.checkYFK(false);
            view.checkWFK(false);
        }else if(state.equals("未完成")){
            if(isChecked){
                this.stateType="未完成";
            }else{
                this.stateType="";
            }
            view.checkYWC(false);
            view.checkYFK(false);
            view.checkWFK(false);
        }else if(state.equals("已付款")){
            if(isChecked){
                this.stateType="已付款";
            }else{
                this.stateType="";
            }
            view.checkWWC(false);
            view.checkYWC(false);
            view.checkWFK(false);
        }else if(state.equals("未付款")){
            if(isChecked){
                this.stateType="未付款";
            }else{
                this.stateType="";
            }
            view.checkWWC(false);
            view.checkYFK(false);
            view.checkYWC(false);
        }

    }
    /**
     * Only empties the text box. keywords and the list stay unchanged until searchOrder runs.
     */
    public void clearSearch(){
        view.setSearchText("");
    }
    /**
     * Keeps the committed type, creater and check_state, so a search runs inside the current
     * filter.
     */
    public void searchOrder(){
        view.showLoadingWindow();
        this.keywords=view.getSearchText();
        this.refresh();
    }
    /**
     * Must be called before results arrive, so that notifyDataChanged calls refer to rows the
     * adapter already holds.
     */
    public void initData(OrderAdapter adapter){
        adapter.setDatas(this.datas);
    }
    /**
     * Commits the pending choices and drops any previous search text. The creater param means
     * different things by business type: for example, 报纸刊登 with 遗失声明 sends type=报纸刊登 and
     * creater=遗失声明, while 企业证书 with 微信版 sends creater=微信版.
     */
    public void flterOrder(){
        view.showLoadingWindow();
        this.type=BusinessType;
        this.check_state=stateType;
        if(this.type.equals("报纸刊登")){
            this.creater=newspaperType;
        }else{
            this.creater=sourceType;
        }

        this.keywords="";
        refresh();
    }

    /**
     * Toggles the row's expanded state locally, with no request. position must be a valid index
     * into datas.
     */
    public void clickDetail(int position){
        datas.get(position).isShowDetail=!datas.get(position).isShowDetail;
        view.notifyDataChanged();
    }
    /**
     * Dispatches on the row's apply_type. 报纸刊登 runs up to three requests before opening the
     * newspaper pay screen, and 企业证书 runs one request and picks among three screens. Any other
     * type, such as 个人证书, only hides the loading window it just showed.
     */
    public void clickPay(int position){
        view.showLoadingWindow();
        if(datas.get(position).getApply_type().equals("报纸刊登")){
            HashMap<String,String> params=new HashMap<>();
            params.put("access_token",model.getToken(view));
            params.put("phone",model.getUserInfo(view).getPhone());
            params.put("id",datas.get(position).getId());
            params.put("type",datas.get(position).getApply_type());
            model.post(new Request().tag(view.Tag).params(params).url(AppConfig.getOrderDetailById), new ResponseListener<UploadNewspaperInfoBean>() {
                @Override
                public void onSuccess(Call<String> call, UploadNewspaperInfoBean bean) {
                    // Code 0 is treated as success. Any other code shows the server's message text
                    // and hides the loading window.
                    if(bean.getMessageModel().getCode()==0){
                        newspaperPayInfo.newspaperContent=bean.getDataModel().getContent();
                        newspaperPayInfo.newsPaperTitle=bean.getDataModel().getCaption();
                        newspaperPayInfo.orderId=bean.getDataModel().getId();
                        newspaperPayInfo.newspaperPrice=bean.getDataModel().getNewspaper_price();
                        newspaperPayInfo.creditCode=bean.getDataModel().getCreditCode();
                        newspaperPayInfo.companyName=bean.getDataModel().getName();
                        // Cleared so merge rows from an earlier order are not carried into this
                        // one.
                        newspaperPayInfo.rows=null;
                        HashMap<String,String> params2=new HashMap<>();
                        // Requests the first 100 mergeable newspaper orders for this user. Unlike
                        // the other calls, it sends no token or phone.
                        params2.put("user_id",model.getUserInfo(view).getUserId());
                        params2.put("currentPage","1");
                        params2.put("pageSize","100");
                        model.post(new Request().params(params2).url(AppConfig.getNewspaperMergeOrder).tag(view.Tag), new ResponseListener<MergeOrderBean>() {
                            @Override
                            public void onSuccess(Call<String> call, MergeOrderBean mergeOrderBean) {
                                // rows are set only for a successful, non-empty result, so the pay
                                // screen receives null when there is nothing to merge.
                                if(mergeOrderBean.getMessageModel().getCode()==0 && mergeOrderBean.getRows().size()>0){
                                    newspaperPayInfo.rows=mergeOrderBean.getRows();
                                }
                                // Both outcomes of the discount call open the pay screen. Once the
                                // detail call succeeds, the user always reaches
                                // NewspaperPayInfoActivity, even if the merge and discount lookups
                                // fail.
                                model.post(new Request().tag(view.Tag).url(AppConfig.getNewspaperDiscount), new ResponseListener<StringRes>() {
                                    @Override
                                    public void onSuccess(Call<String> call, StringRes res) {
                                        if(res.IsOK()){
                                            // dataModel must be numeric text, or parseDouble
                                            // throws NumberFormatException inside this callback.
                                            newspaperPayInfo.newspaperDiscount=Double.parseDouble(res.dataModel);
                                        }
                                        view.hideLoadingWindow();
                                        Intent intent=new Intent(view, NewspaperPayInfoActivity.class);
                                        // Putting the object as an extra requires NewspaperPayInfo
                                        // to be Serializable or Parcelable.
                                        intent.putExtra("payInfo",newspaperPayInfo);
                                        view.startActivityWithAnim(intent);
                                    }

                                    @Override
                                    public void onError(Call<String> call, Throwable exception) {
                                        view.hideLoadingWindow();
                                        Intent intent=new Intent(view, NewspaperPayInfoActivity.class);
                                        intent.putExtra("payInfo",newspaperPayInfo);
                                        view.startActivityWithAnim(intent);
                                    }
                                });

                            }

                            @Override
                            public void onError(Call<String> call, Throwable exception) {
                                // If the merge lookup fails, rows stay null and the flow still
                                // continues to the discount call.
                                model.post(new Request().tag(view.Tag).url(AppConfig.getNewspaperDiscount), new ResponseListener<StringRes>() {
                                    @Override
                                    public void onSuccess(Call<String> call, StringRes res) {
                                        if(res.IsOK()){
                                            newspaperPayInfo.newspaperDiscount=Double.parseDouble(res.dataModel);
                                        }
                                        view.hideLoadingWindow();
                                        Intent intent=new Intent(view, NewspaperPayInfoActivity.class);
                                        intent.putExtra("payInfo",newspaperPayInfo);
                                        view.startActivityWithAnim(intent);
                                    }

                                    @Override
                                    public void onError(Call<String> call, Throwable exception) {
                                        view.hideLoadingWindow();
                                        Intent intent=new Intent(view, NewspaperPayInfoActivity.class);
                                        intent.putExtra("payInfo",newspaperPayInfo);
                                        view.startActivityWithAnim(intent);
                                    }
                                });
                            }
                        });
                    }else{
                        view.hideLoadingWindow();
                        view.showToast(bean.getMessageModel().getMessageText());
                    }
                }

                @Override
                public void onError(Call<String> call, Throwable exception) {
                    view.hideLoadingWindow();
                    view.showToast(exception.getMessage());
                }
            });
        }else if(datas.get(position).getApply_type().equals("企业证书")){
            HashMap<String,String> params=new HashMap<>();
            params.put("access_token",model.getToken(view));
            params.put("id",datas.get(position).getId());
            params.put("phone",model.getUserInfo(view).getPhone());
            params.put("type",datas.get(position).getApply_type());
            model.post(new Request().tag(view.Tag).params(params).url(AppConfig.getOrderDetailById), new ResponseListener<CompanyCertInfoBean>() {
                @Override
                public void onSuccess(Call<String> call, CompanyCertInfoBean bean) {
                    // The loading window is hidden before routing, so it closes on both success
                    // and server-side failure.
                    view.hideLoadingWindow();
                    if(bean.getMessageModel().getCode()==0){
                        CompanyCertOrderInfo orderInfo=new CompanyCertOrderInfo();
                        orderInfo.price=bean.getDataModel().getPayment();
                        orderInfo.operatorPhone=bean.getDataModel().getOperator_phone();
                        orderInfo.operName=bean.getDataModel().getCorporation_name();
                        orderInfo.companyName=bean.getDataModel().getCompany_name();
                        orderInfo.id=bean.getDataModel().getId();
                        // Routes by how far the certificate order got: with no seal image the user
                        // goes to upload the seal; with a seal but no certificate form, to the
                        // form; with both, straight to payment. Each screen receives the same
                        // order_info built above.
                        if(bean.getDataModel().getChapter_pic()==null){
                            Intent intent=new Intent(view, UploadSealActivity.class);
                            intent.putExtra("order_info",orderInfo);
                            view.startActivityWithAnim(intent);
                        }else if(bean.getDataModel().getCertifi_form_file()==null){
                            Intent intent=new Intent(view, FormActivity.class);
                            intent.putExtra("order_info",orderInfo);
                            view.startActivityWithAnim(intent);
                        }else{
                            Intent intent=new Intent(view, CompanyCertPayActivity.class);
                            intent.putExtra("order_info",orderInfo);
                            view.startActivityWithAnim(intent);
                        }
                    }else{
                        view.showToast(bean.getMessageModel().getMessageText());
                    }
                }

                @Override
                public void onError(Call<String> call, Throwable exception) {
                    view.hideLoadingWindow();
                    view.showToast(exception.getMessage());
                }
            });
        }else{
            // No handling for other types beyond closing the loading window.
            view.hideLoadingWindow();
        }
    }
}
