/*
 * Presenter for the address form, used both to create an address and to edit one. initUI picks the
 * mode from the launching intent, prefills the form when editing, and fills the three region
 * wheels from left to right. saveAddress validates the form, then posts to either the add or the
 * update endpoint. On success it refreshes the locally stored default address if the edited row
 * was the default, posts a StringEvent, opens SuccessActivity and finishes the form. The address
 * field links the two steps: it is set only in edit mode and decides which endpoint is used.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.presenter;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.main_module.bean.DefaultAddressBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringEvent;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.SuccessActivity;
import com.weldetec.FiscalTaxBusiness.setting_module.bean.AddressBean;
import com.weldetec.FiscalTaxBusiness.setting_module.model.AddAddressModel;
import com.weldetec.FiscalTaxBusiness.setting_module.view.AddAddressActivity;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.StringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class AddAddressPresenter implements IPresenter {
    /**
     * Intent extra keys read by initUI: FUNCTION_KEY selects add or update, and in update mode
     * DATA_KEY carries the serialized row being edited.
     */
    public static final String DATA_KEY="data_key";
    public static final String FUNCTION_KEY="function_key";
    public static final String FUNCTION_ADD="function_add";
    public static final String FUNCTION_UPDATE="function_update";

    private AddAddressActivity view;
    private AddAddressModel model;
    /**
     * Non-null only in update mode, where initUI sets it; saveAddress uses it to choose the update
     * endpoint and to send the row's id and current default flag.
     */
    private AddressBean.Rows address;


    public AddAddressPresenter(AddAddressActivity activity) {
        this.view = activity;
        this.model = new AddAddressModel();
    }

    /**
     * Does nothing when validation fails, because check has already shown the reason. Otherwise it
     * shows a loading window and posts the form fields.
     */
    public void saveAddress() {
        if (check()) {
            view.showLoadingWindow();
            HashMap<String, String> params = new HashMap<>();
            String url = null;
            // Editing keeps the row's existing default flag, so an edit never changes which
            // address is the default; a new address is always sent as not default ("0").
            if (address != null) {
                params.put("id", address.id);
                url = "/cyy-app/userShippingAddress/updateShippingAddress";
                params.put("acquiesce_in", address.acquiesce_in);
            } else {
                url = "/cyy-app/userShippingAddress/addShippingAddress";
                params.put("acquiesce_in", "0");
            }
            // phone is the logged-in account's number from stored user info, while user_phone is
            // the recipient number typed into the form.
            params.put("phone", model.getUserInfo(view).getPhone());
            params.put("user_name", view.getName());
            params.put("user_phone", view.getPhone());
            params.put("district", view.getPCD());
            params.put("address", view.getDetailAddress());
            model.post(new Request().url(url).tag(view.Tag).params(params)
                    , new ResponseListener<AddressBean>() {

                        @Override
                        public void onSuccess(Call<String> call, AddressBean value) {
                            // The loading window is hidden first on both the success and the error
                            // path, so it never stays up after a reply.
                            view.hideLoadingWindow();
                            if (value.IsOK()) {
                                Intent intent=new Intent(view,SuccessActivity.class);
                                if (address != null) {
                                    intent.putExtra("title","地址修改成功");
                                    // When the edited row is the default, the local default
                                    // address is overwritten with the form values so the stored
                                    // copy matches what was just saved.
                                    if (address.acquiesce_in.equals("1")) {
                                        DefaultAddressBean.DefaultAddress defaultAddress = new DefaultAddressBean.DefaultAddress();
                                        defaultAddress.user_name = view.getName();
                                        defaultAddress.phone = view.getPhone();
                                        defaultAddress.address = view.getDetailAddress();
                                        defaultAddress.district = view.getPCD();
                                        model.updateDefaultAddress(view,defaultAddress);
                                    }
                                } else {
                                    intent.putExtra("title","地址新增成功");
                                }
                                // Passes this screen's Tag to SuccessActivity under the key from.
                                intent.putExtra("from",view.Tag);
                                // 通知修改成功
                                EventBus.getDefault().post(new StringEvent(4,""));
                                // Finishing after the start removes the form from the back stack.
                                view.startActivityWithAnim(intent);
                                view.finish();

                            } else {
                                // On a non-OK result the server's message text is shown and the
                                // form stays open for correction.
                                view.showToast(value.messageModel.messageText);
                            }
                        }

                        @Override
                        public void onError(Call<String> call, Throwable exception) {
                            view.hideLoadingWindow();
                            view.showToast(exception.getMessage());
                        }
                    });
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one toast: name,
     * then phone (which must be non-empty and pass StringUtil.isMobileNO), then region, then
     * detail address. Returns true only when all four pass.
     */
    private boolean check() {
        if (StringUtil.isEmpty(view.getName())) {
            view.showToast("收货人姓名为空");
            return false;
        }
        if (StringUtil.isEmpty(view.getPhone())||!StringUtil.isMobileNO(view.getPhone())) {
            view.showToast("收货人手机号有误");
            return false;
        }
        if (StringUtil.isEmpty(view.getPCD())) {
            view.showToast("收货人地区为空");
            return false;
        }
        if (StringUtil.isEmpty(view.getDetailAddress())) {
            view.showToast("收货人详细地址为空");
            return false;
        }
        return true;
    }

    /**
     * Any mode value other than FUNCTION_UPDATE, including a missing or empty extra, gives add
     * mode with an empty form.
     */
    public void initUI() {
        String function = view.getIntent().getStringExtra(FUNCTION_KEY);
        if (!StringUtil.isEmpty(function) && function.equals(FUNCTION_UPDATE)) {
            view.setTitle("修改地址");
            // In update mode the row is read from DATA_KEY and its fields prefill the form.
            address = (AddressBean.Rows) view.getIntent().getSerializableExtra(DATA_KEY);
            view.setName(address.user_name);
            view.setPCD(address.district);
            view.setDetailAddress(address.address);
            view.setPhone(address.phone);
        } else {
            view.setTitle("新增地址");
        }
        // The wheels must be filled left to right, because each lookup reads the current items of
        // the wheels to its left: cities by province, then districts by the province-city key.
        view.setLeftWheelViewData(model.getAllProvince());
        view.setMiddleWheelViewData(model.getAllCityByProvince(view.getLeftWheelViewCurrentItem()));
        view.setRightWheelViewData(model.getAllDistrictByCity(view.getLeftWheelViewCurrentItem()+"-"+view.getMiddleWheelViewCurrentItem()));
    }
    /**
     * Refreshes cities for the current province, then districts for the new middle item, keeping
     * the right wheel consistent with both.
     */
    public void adjustMiddleAndRightWheelWindowData(){
        view.setMiddleWheelViewData(model.getAllCityByProvince(view.getLeftWheelViewCurrentItem()));
        view.setRightWheelViewData(model.getAllDistrictByCity(view.getLeftWheelViewCurrentItem()+"-"+view.getMiddleWheelViewCurrentItem()));
    }
    /**
     * Only districts depend on the city, so when just the middle wheel changes this rebuilds the
     * right wheel alone.
     */
    public void adjustRightWheelWindowData(){
        view.setRightWheelViewData(model.getAllDistrictByCity(view.getLeftWheelViewCurrentItem()+"-"+view.getMiddleWheelViewCurrentItem()));
    }

    /**
     * Clears the view reference so the presenter no longer holds the activity.
     */
    @Override
    public void release() {
        view = null;
    }
}
