/*
 * Backs the CA-certificate order screen by keeping the chosen quantity and total price, filling
 * the recipient address from location, a default address or a picked list entry, and validating
 * before posting an order request. StoreActivity creates it, calls initUI once, then forwards
 * radio, wheel, location and buy events here. All state reaches the screen through StoreActivity
 * setters, while the typed-in values are read back through its getters. On a successful order the
 * quantity, total and order id are packed into BuyPersonCertData and handed to StorePayActivity.
 * release drops the activity reference when the screen is destroyed.
 */
package com.weldetec.FiscalTaxBusiness.store_module.presenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.design.widget.Snackbar;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.main_module.bean.BuyPersonCertData;
import com.weldetec.FiscalTaxBusiness.main_module.bean.DefaultAddressBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.LocationBean;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.setting_module.bean.AddressBean;
import com.weldetec.FiscalTaxBusiness.store_module.bean.ApplyInfoBean;
import com.weldetec.FiscalTaxBusiness.store_module.model.StoreModel;
import com.weldetec.FiscalTaxBusiness.store_module.view.StoreActivity;
import com.weldetec.FiscalTaxBusiness.store_module.view.StorePayActivity;
import com.weldetec.FiscalTaxBusiness.util.LocationUtil;
import com.weldetec.FiscalTaxBusiness.util.LocationUtil.LocationListener;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.PermissionUtil;
import com.selrilio.util.common.StringUtil;
import com.tbruyelle.rxpermissions2.Permission;

import java.util.HashMap;

import retrofit2.Call;

public class StorePresenter implements IPresenter {
    /**
     * Cleared by release, so every method here assumes it is still called while the activity is
     * alive.
     */
    private StoreActivity view;
    private final StoreModel model;
    /**
     * Currently selected quantity, always a value taken from StoreModel.ARRAY_SUM; sent as
     * "quantity" and copied into the purchase data.
     */
    private int curSum;
    /**
     * Kept equal to model.getPrice() * curSum by the constructor and chooseSum, so toBuy can pass
     * the same figure the user saw.
     */
    private double totalMoney;
    /**
     * Extra key under which a coupon object arrives in this screen's launching intent and is
     * passed on unchanged to StorePayActivity.
     */
    public static final String COUPON_DATA_KEY = "coupon_data_key";

    public StorePresenter(StoreActivity view) {
        this.view = view;
        this.model = new StoreModel();

        // Defaults to the first quantity option, matching the first radio button, so the price
        // label is filled before any choice is made.
        curSum = StoreModel.ARRAY_SUM[0];
        totalMoney = model.getPrice() * curSum;
        // totalMoney is a double, so concatenation keeps a decimal part; for example a price of 50
        // and a quantity of 2 show "¥100.0".
        view.setTotalPrice("¥" + totalMoney);

    }

    /**
     * position indexes ARRAY_SUM directly; StoreActivity passes only 0 to 3, and an index past the
     * array end throws.
     */
    public void chooseSum(int position) {
        curSum = StoreModel.ARRAY_SUM[position];
        totalMoney = model.getPrice() * curSum;
        view.setTotalPrice("¥" + totalMoney);
    }

    /**
     * 获取地理位置信息
     */
    public void getLocationInfo() {
        LocationManager locationManager = (LocationManager) view.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider's switch is tested; when it is off the method stops here without
        // checking permission or asking for a location.
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isGpsEnabled) {
            view.showToast("未打开位置开关，请打开后重试");
            return;
        }

        //检查位置权限
        boolean isHavePermission = PermissionUtil.checkPermission(view, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (isHavePermission) {
            // Indefinite snackbar stays up until the location callback shows a short-lived one in
            // its place.
            view.showSnackBar("正在获取地理位置...", Snackbar.LENGTH_INDEFINITE);
            LocationUtil.getLocation(view, new LocationListener() {
                @Override
                public void onReceiveLocation(LocationBean bean) {
                    // These four error codes are reported as a network failure; any other code,
                    // including success, is treated as a usable address.
                    if (bean.errorCode == 62 || bean.errorCode == 63 || bean.errorCode == 67 || bean.errorCode == 167) {
                        view.showSnackBar("获取位置失败，检查网络或者WiFi是否正常", Snackbar.LENGTH_SHORT);
                    } else {
                        view.showSnackBar("获取位置成功", Snackbar.LENGTH_SHORT);

                        // Province, city and district are joined with no separator and empty parts
                        // skipped, so "A", "B" and "" give "AB".
                        StringBuilder pdcbuilder = new StringBuilder();
                        if (!StringUtil.isEmpty(bean.province)) {
                            pdcbuilder.append(bean.province);
                        }

                        if (!StringUtil.isEmpty(bean.city)) {
                            pdcbuilder.append(bean.city);
                        }

                        if (!StringUtil.isEmpty(bean.district)) {
                            pdcbuilder.append(bean.district);
                        }
                        view.setPCD(pdcbuilder.toString());

                        // Town, street and street number are joined the same way into the
                        // free-text detail field, overwriting what the user typed.
                        StringBuilder detailAddressBuilder = new StringBuilder();
                        if (!StringUtil.isEmpty(bean.town)) {
                            detailAddressBuilder.append(bean.town);
                        }
                        if (!StringUtil.isEmpty(bean.street)) {
                            detailAddressBuilder.append(bean.street);
                        }
                        if (!StringUtil.isEmpty(bean.streetNumber)) {
                            detailAddressBuilder.append(bean.streetNumber);
                        }
                        view.setDetailAddress(detailAddressBuilder.toString());
                    }

                }
            });
        } else {
            // Without the permission a request is made first; the grant callback then runs the
            // same location handling as the branch above.
            PermissionUtil.requestEachPermissions(view, new PermissionUtil.Listener() {
                @Override
                public void onPermissionGranted() {
                    view.showSnackBar("正在获取地理位置...", Snackbar.LENGTH_INDEFINITE);
                    LocationUtil.getLocation(view, new LocationListener() {
                        @Override
                        public void onReceiveLocation(LocationBean bean) {
                            if (bean.errorCode == 62 || bean.errorCode == 63 || bean.errorCode == 67 || bean.errorCode == 167) {
                                view.showSnackBar("获取位置失败，检查网络或者WiFi是否正常", Snackbar.LENGTH_SHORT);
                            } else {
                                view.showSnackBar("获取位置成功", Snackbar.LENGTH_SHORT);

                                StringBuilder pdcbuilder = new StringBuilder();
                                if (!StringUtil.isEmpty(bean.province)) {
                                    pdcbuilder.append(bean.province);
                                }

                                if (!StringUtil.isEmpty(bean.city)) {
                                    pdcbuilder.append(bean.city);
                                }

                                if (!StringUtil.isEmpty(bean.district)) {
                                    pdcbuilder.append(bean.district);
                                }
                                view.setPCD(pdcbuilder.toString());

                                StringBuilder detailAddressBuilder = new StringBuilder();
                                if (!StringUtil.isEmpty(bean.town)) {
                                    detailAddressBuilder.append(bean.town);
                                }
                                if (!StringUtil.isEmpty(bean.street)) {
                                    detailAddressBuilder.append(bean.street);
                                }
                                if (!StringUtil.isEmpty(bean.streetNumber)) {
                                    detailAddressBuilder.append(bean.streetNumber);
                                }
                                view.setDetailAddress(detailAddressBuilder.toString());
                            }

                        }
                    });
                }

                @Override
                public void onPermissionDenied(Permission permission, boolean isNotRemind) {
                    // Only a denial of coarse location produces a message; the isNotRemind flag is
                    // not used, so the same hint shows either way.
                    switch (permission.name) {
                        case Manifest.permission.ACCESS_COARSE_LOCATION:
                            view.showToast("请去设置中打开定位权限");
                            break;
                    }
                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    public void toBuy() {
        // Nothing is sent and no loading window appears unless every field passes check, which
        // shows its own message on failure.
        if (check()) {
            view.showLoadingWindow();

            final HashMap<String, String> params = new HashMap<>();
            // Token and user id come from the model using the activity as context; the recipient
            // fields are the trimmed texts from the screen.
            params.put("access_token", model.getToken(view));
            params.put("recipients_name", view.getName());
            params.put("recipients_phone", view.getPhone());
            params.put("user_id", model.getUserInfo(view).getUserId());
            params.put("provinces", view.getPCD());
            params.put("quantity", curSum + "");
            params.put("address", view.getDetailAddress());

            // Both replenishment fields are always sent as "0" from this screen.
            params.put("highest_replenishment", "0");
            params.put("last_replenishment_quantity", "0");

            Request request = new Request()
                    .tag(view.Tag)
                    .params(params)
                    .url(AppConfig.applyForCa);

            model.post(request, new ResponseListener<ApplyInfoBean>() {
                @Override
                public void onSuccess(Call<String> call, ApplyInfoBean bean) {
                    view.hideLoadingWindow();
                    // A response that arrives but is not OK shows the server's message text
                    // instead of moving on.
                    if (bean.IsOK()) {
                        Intent intent = new Intent(view, StorePayActivity.class);
                        intent.putExtra("from", view.Tag);

                        //将要购买数据装载起来
                        BuyPersonCertData buyPersonCertData = new BuyPersonCertData();
                        buyPersonCertData.money = totalMoney;
                        // The order id from the response is turned into a string for the pay
                        // screen.
                        buyPersonCertData.orderId = bean.dataModel.id + "";
                        buyPersonCertData.sum = curSum;
                        buyPersonCertData.unitMoney = model.getPrice();

                        intent.putExtra("product_data", buyPersonCertData);
                        // Copies the coupon extra from the intent that opened this screen,
                        // whatever it holds, so StorePayActivity receives it under the same key.
                        intent.putExtra(COUPON_DATA_KEY, view.getIntent().getSerializableExtra(COUPON_DATA_KEY));
                        view.startActivityWithAnim(intent);
                    } else {
                        view.showToast(bean.messageModel.messageText);
                    }
                }

                @Override
                public void onError(Call<String> call, Throwable t) {
                    // Transport failures also close the loading window and show the throwable's
                    // message.
                    view.hideLoadingWindow();
                    view.showToast(t.getMessage());
                }
            });
        }
    }

    /**
     * 检查是否可以提交
     */
    private boolean check() {
        // Checks run in order name, phone, region, detail address, and only the first failing one
        // shows a message. Blank input counts as empty because the getters trim it.
        boolean canSubmit = false;
        if (StringUtil.isEmpty(view.getName())) {
            view.showToast("收货人姓名为空");
        } else {
            // An empty phone and one rejected by isMobileNO give the same message.
            if (!StringUtil.isEmpty(view.getPhone()) && StringUtil.isMobileNO(view.getPhone())) {
                if (StringUtil.isEmpty(view.getPCD())) {
                    view.showToast("收货人地区为空");
                } else {
                    if (StringUtil.isEmpty(view.getDetailAddress())) {
                        view.showToast("收货人详细地址为空");
                    } else {
                        canSubmit = true;
                    }
                }
            } else {
                view.showToast("收货人手机号有误");
            }
        }

        return canSubmit;
    }

    public void initUI() {
        // Cascading fill: provinces first, then the cities of the selected province, then
        // districts looked up by a "province-city" key. The current item is read after each list
        // is set, so the order matters.
        view.setLeftWheelViewData(model.getAllProvince());
        view.setMiddleWheelViewData(model.getAllCityByProvince(view.getLeftWheelViewCurrentItem()));
        view.setRightWheelViewData(model.getAllDistrictByCity(view.getLeftWheelViewCurrentItem() + "-" + view.getMiddleWheelViewCurrentItem()));

        // The stored default address then overwrites the name, region, phone and detail fields.
        DefaultAddressBean.DefaultAddress defaultAddress =  model.getDefaultAddress(view);
        view.setName(defaultAddress.user_name);
        view.setPCD(defaultAddress.district);
        view.setPhone(defaultAddress.phone);
        view.setDetailAddress(defaultAddress.address);
    }

    /**
     * Called when the province wheel changes; the middle list is replaced before its current item
     * is read to build the district key.
     */
    public void adjustMiddleAndRightWheelWindowData() {
        view.setMiddleWheelViewData(model.getAllCityByProvince(view.getLeftWheelViewCurrentItem()));
        view.setRightWheelViewData(model.getAllDistrictByCity(view.getLeftWheelViewCurrentItem() + "-" + view.getMiddleWheelViewCurrentItem()));
    }

    /**
     * Called when the city wheel changes; only the district list is rebuilt.
     */
    public void adjustRightWheelWindowData() {
        view.setRightWheelViewData(model.getAllDistrictByCity(view.getLeftWheelViewCurrentItem() + "-" + view.getMiddleWheelViewCurrentItem()));
    }

    @Override
    public void release() {
        view = null;
    }

    /**
     * Fills all four recipient fields from an address chosen on the address list screen, replacing
     * what was entered.
     */
    public void getAddressFromList(AddressBean.Rows addressBean) {
        view.setName(addressBean.user_name);
        view.setPCD(addressBean.district);
        view.setPhone(addressBean.phone);
        view.setDetailAddress(addressBean.address);
    }
}
