/*
 * Keeps the signed-in user's profile, balance and bank card details, default address, saved
 * account and password strings, access token and a protocol-agreement flag as key/value pairs in
 * one private SharedPreferences file, which every method opens afresh. Each per-field setter
 * writes one key with a synchronous commit and returns whether the write succeeded.
 * updateUserInfoToClient and getUserInfo move a whole UserInfoBean.DataModelBean to and from these
 * individual keys through those setters and getters. updateBalanceInfo and
 * updateDefaultAddressInfo instead stage several keys on one editor and commit them together.
 * clear wipes the file, while clearExcludeToken wipes it and then writes the token and agreement
 * flag back.
 */
package com.weldetec.FiscalTaxBusiness.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldetec.FiscalTaxBusiness.main_module.bean.BalanceBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.DefaultAddressBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.selrilio.util.common.StringUtil;

/**
 * 文件持久化存储类
 * Utility class for storing user and app data in SharedPreferences
 */
public class ShareUtil {
    /**
     * Name of the single preferences file every method here opens in MODE_PRIVATE; changing it
     * makes all previously stored values unreachable, because the getters would then read a
     * different, empty file.
     */
    private static final String SP_NAME = "cyy";

    /**
     * Removes every key in the file in one commit, including the token, agreement flag, account
     * and password, and returns the commit result, which is true when the write reached storage.
     */
    public static boolean clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        return editor.commit();
    }

    /**
     * Records whether the user accepted the protocol; clearExcludeToken carries this flag across
     * its wipe, so only clear removes it.
     */
    public static boolean setAgreeProtocol(Context context, boolean isAgreeProtocol) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The flag has its own key, so updateUserInfoToClient never touches it.
        editor.putBoolean("isAgreeProtocol", isAgreeProtocol);
        return editor.commit();
    }

    /**
     * Reads the agreement flag, defaulting to false when it was never written or after clear.
     */
    public static boolean isAgreeProtocol(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean("isAgreeProtocol", false);
    }

    /**
     * Wipes the file but keeps the access token and the agreement flag: both are read first, the
     * file is cleared, then each is written back with its own commit. The return value reflects
     * only the clearing commit, not the two restores. Example: a stored token "abc" and agreement
     * true survive, while user_id, balance and address keys fall back to their getters' defaults.
     */
    public static boolean clearExcludeToken(Context context) {
        // These reads must happen before editor.clear(); reading afterwards would return "" and
        // false, and those defaults would be written back instead.
        String token = getToken(context);
        boolean isAgreeProtocol = isAgreeProtocol(context);
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        boolean commit = editor.commit();
        // Each restore opens its own editor and commits separately, so a failure here is not seen
        // in the returned value.
        setToken(context,token);
        setAgreeProtocol(context, isAgreeProtocol);
        return commit;
    }

    //要保存的user_id
    public static boolean setUserId(Context context, String user_id) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // An input that StringUtil.isEmpty reports as empty is stored as "" rather than removed,
        // so the key stays present and getUserId returns ""; every per-field string setter below
        // follows the same pattern.
        if (StringUtil.isEmpty(user_id)) {
            editor.putString("user_id", "");
        } else {
            editor.putString("user_id", user_id);
        }
        return editor.commit();
    }

    //获取保存的user_id
    public static String getUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Returns "" when the key was never written, after clear, or after an empty id was saved,
        // so callers cannot tell these cases apart.
        return sp.getString("user_id", "");
    }


    //要存储的access_token
    public static boolean setToken(Context context, String user_token) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // clearExcludeToken relies on this setter to restore the token; restoring a previously
        // read "" simply writes "" back.
        if (StringUtil.isEmpty(user_token)) {
            editor.putString("access_token", "");
        } else {
            editor.putString("access_token", user_token);
        }
        return editor.commit();
    }

    //获取保存的access_token
    public static String getToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // The "" default is what clearExcludeToken restores when no token was ever stored.
        return sp.getString("access_token", "");
    }

    //要保存的用户名 name
    public static boolean setUserName(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (StringUtil.isEmpty(name)) {
            editor.putString("name", "");
        } else {
            editor.putString("name", name);
        }
        return editor.commit();
    }

    //获取保存的用户名
    public static String getUserName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString("name", "");
    }

    //要保存的用户电话 phone
    public static boolean setUserPhone(Context context, String phone) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (StringUtil.isEmpty(phone)) {
            editor.putString("phone", "");
        } else {
            editor.putString("phone", phone);
        }
        return editor.commit();
    }

    //要保存的用户认证状态 checkState
    public static boolean setCheckState(Context context, int checkState) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("checkState", checkState);
        return editor.commit();
    }

    //获取保存的用户认证状态 checkState，默认1
    public static int getCheckState(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // The default here is 1, not 0; the null branch of updateUserInfoToClient writes 1
        // explicitly so a reset profile and a missing key read the same.
        return sp.getInt("checkState", 1);
    }

    //获取保存的用户电话 phone
    public static String getUserPhone(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString("phone", "");
    }

    //要保存的transactionID
    public static boolean setTransactionID(Context context, String transactionID) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (StringUtil.isEmpty(transactionID)) {
            editor.putString("transactionID", "");
        } else {
            editor.putString("transactionID", transactionID);
        }
        return editor.commit();
    }

    //获取保存的transactionID
    public static String getTransactionID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString("transactionID", "");
    }

    //要保存的用户邮箱 email
    public static boolean setEmail(Context context, String email) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (StringUtil.isEmpty(email)) {
            editor.putString("email", "");
        } else {
            editor.putString("email", email);
        }
        return editor.commit();
    }

    //获取保存的用户邮箱地址
    public static String getEmail(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString("email", "");
    }

    //要保存的用户地址 address
    public static boolean setAddress(Context context, String address) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (StringUtil.isEmpty(address)) {
            editor.putString("address", "");
        } else {
            editor.putString("address", address);
        }
        return editor.commit();
    }

    //获取保存的用户地址
    public static String getAddress(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString("address", "");
    }

    //要保存的公司名 companyName
    public static boolean setCompanyName(Context context, String companyName) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (StringUtil.isEmpty(companyName)) {
            editor.putString("companyName", "");
        } else {
            editor.putString("companyName", companyName);
        }
        return editor.commit();
    }

    //获取保存的companyName
    public static String getCompanyName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString("companyName", "");
    }

    //要保存的账户是否被禁用
    public static boolean setDisable(Context context, boolean disable) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("disable", disable);
        return editor.commit();
    }

    //获取账户是否被禁用
    public static boolean getDisable(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Defaults to false, matching the value written when updateUserInfoToClient receives null.
        return sp.getBoolean("disable", false);
    }

    //要保存的handwrite_sign_path
    public static boolean setHandwriteSignPath(Context context, String handwrite_sign_path) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (StringUtil.isEmpty(handwrite_sign_path)) {
            editor.putString("handwriteSignPath", "");
        } else {
            editor.putString("handwriteSignPath", handwrite_sign_path);
        }
        return editor.commit();
    }

    //获取保存的handwrite_sign_path
    public static String getHandwriteSignPath(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString("handwriteSignPath", "");
    }

    //要保存的portrait
    public static boolean setPortrait(Context context, String portrait) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (StringUtil.isEmpty(portrait)) {
            editor.putString("portrait", "");
        } else {
            editor.putString("portrait", portrait);
        }
        return editor.commit();
    }

    //获取保存的portrait
    public static String getPortrait(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString("portrait", "");
    }

    //要保存的personMemberNum
    public static boolean setPersonMemberNum(Context context, int personMemberNum) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("personMemberNum", personMemberNum);
        return editor.commit();
    }

    //获取保存的personMemberNum
    public static int getPersonMemberNum(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // A missing key gives 0, the level getPersonMemberText maps to its first label.
        int returnValue = sp.getInt("personMemberNum", 0);
        return returnValue;
    }

    //根据personMemberNum获取个人会员等级文字
    public static String getPersonMemberText(Context context) {
        String returnValue = null;
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Reads the key directly rather than through getPersonMemberNum, with the same default of
        // 0.
        int personMemberNum = sp.getInt("personMemberNum", 0);
        // Only levels 0 to 4 have a label; any other stored number, such as 5 or -1, matches no
        // case and the method returns null. Example: after setPersonMemberNum(context, 3) this
        // call yields 白金.
        switch (personMemberNum) {
            case 0:
                returnValue = "非会员";
                break;
            case 1:
                returnValue = "会员";
                break;
            case 2:
                returnValue = "VIP";
                break;
            case 3:
                returnValue = "白金";
                break;
            case 4:
                returnValue = "钻石";
                break;
        }
        return returnValue;
    }

    //要保存的integration
    public static boolean setIntegration(Context context, int integration) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Stored as an int; updateUserInfoToClient narrows the bean's value with a cast before
        // calling here.
        editor.putInt("integration", integration);
        return editor.commit();
    }

    //获取保存的integration
    public static int getIntegration(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt("integration", 0);
    }

    //要保存的unReadMessageNum
    public static boolean setUnReadMessageNum(Context context, int integration) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The parameter is named integration but is written under the unReadMessageNum key,
        // independent of the integration key above.
        editor.putInt("unReadMessageNum", integration);
        return editor.commit();
    }

    //获取保存的unReadMessageNum
    public static int getUngReadMessageNum(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // getUserInfo copies this count into the bean's onread_count field.
        return sp.getInt("unReadMessageNum", 0);
    }


    //要保存的省
    public static boolean setProvince(Context context, String province) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (StringUtil.isEmpty(province)) {
            editor.putString("province", "");
        } else {
            editor.putString("province", province);
        }
        return editor.commit();
    }

    //获取保存的省
    public static String getProvince(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Province and city are written only when updateUserInfoToClient finds a hyphen in the
        // administrative division, so both can still hold values from an earlier profile.
        return sp.getString("province", "");
    }

    //要保存的市
    public static boolean setCity(Context context, String city) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (StringUtil.isEmpty(city)) {
            editor.putString("city", "");
        } else {
            editor.putString("city", city);
        }
        return editor.commit();
    }

    //获取保存的市
    public static String getCity(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString("city", "");
    }

    //要保存的creditCode
    public static boolean setCreditCode(Context context, String creditCode) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (StringUtil.isEmpty(creditCode)) {
            editor.putString("creditCode", "");
        } else {
            editor.putString("creditCode", creditCode);
        }
        return editor.commit();
    }

    //获取保存的creditCode
    public static String getCreditCode(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString("creditCode", "");
    }

    //要保存的corporation
    public static boolean setCorporation(Context context, String corporation) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (StringUtil.isEmpty(corporation)) {
            editor.putString("corporation", "");
        } else {
            editor.putString("corporation", corporation);
        }
        return editor.commit();
    }

    //获取保存的corporation
    public static String getCorporation(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString("corporation", "");
    }

    //要保存的facePicPath
    public static boolean setFacePicPath(Context context, String facePicPath) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (StringUtil.isEmpty(facePicPath)) {
            editor.putString("facePicPath", "");
        } else {
            editor.putString("facePicPath", facePicPath);
        }
        return editor.commit();
    }

    //获取保存的facePicPath
    public static String getFacePicPath(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString("facePicPath", "");
    }

    //要保存的an_expert
    public static boolean setAn_expert(Context context, String an_expert) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (StringUtil.isEmpty(an_expert)) {
            editor.putString("an_expert", "");
        } else {
            editor.putString("an_expert", an_expert);
        }
        return editor.commit();
    }

    //获取保存的an_expert
    public static String getAn_expert(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString("an_expert", "");
    }

    //要保存的companyMemberNum
    public static boolean setCompanyMemberNum(Context context, int companyMemberNum) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("companyMemberNum", companyMemberNum);
        return editor.commit();
    }

    //获取保存的companyMemberNum
    public static int getCompanyMemberNum(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt("companyMemberNum", 0);
    }

    //根据companyMemberNum获取企业会员等级文字
    public static String getCompanyMemberText(Context context) {
        String returnValue = null;
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        int companyMemberNum = sp.getInt("companyMemberNum", 0);
        // Same 0 to 4 mapping as getPersonMemberText, applied to companyMemberNum; any value
        // outside that range returns null.
        switch (companyMemberNum) {
            case 0:
                returnValue = "非会员";
                break;
            case 1:
                returnValue = "会员";
                break;
            case 2:
                returnValue = "VIP";
                break;
            case 3:
                returnValue = "白金";
                break;
            case 4:
                returnValue = "钻石";
                break;
        }
        return returnValue;
    }

    //要保存的couponSum
    public static boolean setCouponSum(Context context, int couponSum) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The coupon count travels with the user profile through updateUserInfoToClient and
        // getUserInfo, not with the balance keys.
        editor.putInt("couponSum", couponSum);
        return editor.commit();
    }

    //获取到优惠券数量
    public static int getCouponSum(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt("couponSum", 0);
    }

    //更新用户信息到本地
    public static void updateUserInfoToClient(Context context, UserInfoBean.DataModelBean userInfoBean) {
        // A null bean resets every profile key to its getter's default instead of removing keys,
        // so getUserInfo afterwards yields an empty profile with checkState 1 and all counts 0.
        // Each call below commits on its own, giving one disk write per field with every result
        // ignored. Balance, default address, token, agreement, account and password keys are left
        // untouched.
        if (userInfoBean == null) {
            setUserId(context, "");
            setUserName(context, "");
            setUserPhone(context, "");
            setTransactionID(context, "");
            setEmail(context, "");
            setAddress(context, "");
            // Writes 1 rather than 0 to match getCheckState's default.
            setCheckState(context, 1);//默认1
            setCompanyName(context, "");
            setDisable(context, false);
            setHandwriteSignPath(context, "");
            setPortrait(context, "");
            setPersonMemberNum(context, 0);
            setIntegration(context, 0);
            setUnReadMessageNum(context, 0);
            setProvince(context, "");
            setCity(context, "");
            setCreditCode(context, "");
            setCorporation(context, "");
            setFacePicPath(context, "");
            setCompanyMemberNum(context, 0);
            setCouponSum(context,0);
            setAn_expert(context,"");
        } else {//存储用户信息到本地
            // Copies each bean field through its setter; commit results are discarded, so one
            // failed write does not stop the remaining fields from being saved.
            setUserId(context, userInfoBean.getUserId());
            setUserName(context, userInfoBean.getName());
            setUserPhone(context, userInfoBean.getPhone());
            setCheckState(context, userInfoBean.getCheckState());
            setTransactionID(context, userInfoBean.getTransactionID());
            setEmail(context, userInfoBean.getEmail());
            setAddress(context, userInfoBean.getAddress());
            setCompanyName(context, userInfoBean.getCompany_name());
            setDisable(context, userInfoBean.isDisable());
            setHandwriteSignPath(context, userInfoBean.getHandwritten_sign());
            setPortrait(context, userInfoBean.getExpert_portrait());
            setPersonMemberNum(context, userInfoBean.getUser_is_flag());
            // The (int) cast narrows the value; a fractional amount such as 12.9 is stored as 12.
            setIntegration(context, (int) (userInfoBean.getIntegration()));
            setUnReadMessageNum(context, userInfoBean.getOnread_count());
            setAn_expert(context,userInfoBean.getAn_expert());

            String administrative_division = userInfoBean.getAdministrative_division();//行政区划，格式为 省-市
            // Province and city are rewritten only when the division is non-empty and contains a
            // hyphen; otherwise both keys keep whatever an earlier call stored. The hyphen check
            // guarantees the split gives at least two parts, so index 1 below always exists.
            if (!StringUtil.isEmpty(administrative_division)&& administrative_division.contains("-")) {
                // Limit -1 keeps trailing empty strings: "A-" splits into "A" and "", storing an
                // empty city, while "A-B-C" gives three parts of which only the first two are
                // used.
                String[] province_city = administrative_division.split("-", -1);
                // A part containing the substring null anywhere is stored as ""; for "null-B" the
                // province becomes "" and the city "B".
                if (province_city[0].contains("null")) {
                    setProvince(context, "");
                } else {
                    setProvince(context, province_city[0]);
                }
                if (province_city[1].contains("null")) {
                    setCity(context, "");
                } else {
                    setCity(context, province_city[1]);
                }
            }

            setCreditCode(context, userInfoBean.getSocial_code());
            setCorporation(context, userInfoBean.getCorporation());
            setFacePicPath(context, userInfoBean.getFace_pic());
            // user_level_odc is stored as companyMemberNum, whose text label getCompanyMemberText
            // derives on each read.
            setCompanyMemberNum(context, userInfoBean.getUser_level_odc());
            setCouponSum(context,userInfoBean.getCouponSum());
        }

    }


    //获取用户信息
    public static UserInfoBean.DataModelBean getUserInfo(Context context) {
        // Builds a new bean from the stored keys on every call, so changes to the returned object
        // persist only when passed back to updateUserInfoToClient. Keys never written give getter
        // defaults: "" for strings, 0 for counts, 1 for checkState and false for disable.
        UserInfoBean.DataModelBean userInfoBean = new UserInfoBean.DataModelBean();
        userInfoBean.setUserId(getUserId(context));
        userInfoBean.setName(getUserName(context));
        userInfoBean.setCheckState(getCheckState(context));
        userInfoBean.setPhone(getUserPhone(context));
        userInfoBean.setTransactionID(getTransactionID(context));
        userInfoBean.setEmail(getEmail(context));
        userInfoBean.setAddress(getAddress(context));
        userInfoBean.setCompany_name(getCompanyName(context));
        userInfoBean.setDisable(getDisable(context));
        userInfoBean.setHandwritten_sign(getHandwriteSignPath(context));
        userInfoBean.setExpert_portrait(getPortrait(context));
        userInfoBean.setUser_is_flag(getPersonMemberNum(context));
        // Labels are not stored; they are recomputed from the numeric level each time and are null
        // for levels outside 0 to 4.
        userInfoBean.setUser_is_flag_text(getPersonMemberText(context));
        userInfoBean.setIntegration(getIntegration(context));
        userInfoBean.setOnread_count(getUngReadMessageNum(context));
        // The separate province and city fields are filled here; administrative_division itself is
        // not rebuilt on read.
        userInfoBean.setProvince(getProvince(context));
        userInfoBean.setCity(getCity(context));
        userInfoBean.setSocial_code(getCreditCode(context));
        userInfoBean.setCorporation(getCorporation(context));
        userInfoBean.setCouponSum(getCouponSum(context));
        userInfoBean.setFace_pic(getFacePicPath(context));
        userInfoBean.setAn_expert(getAn_expert(context));
        userInfoBean.setUser_level_odc(getCompanyMemberNum(context));
        userInfoBean.setUser_level_odc_text(getCompanyMemberText(context));

        return userInfoBean;
    }

    //保存一个字符串，空值不保存
    public static boolean set(Context context, String key, String value) {
        boolean returnValue = false;
        // Empty values are skipped rather than written, so an existing entry under key stays
        // unchanged and the method returns false without touching the file. Example: set(ctx, "k",
        // "") after set(ctx, "k", "v") keeps "v".
        if (!StringUtil.isEmpty(value)) {
            SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            returnValue = editor.commit();
        }
        return returnValue;
    }

    //获得一个字符串
    public static String get(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Generic string reader returning "" for a missing key; getBalanceInfo and
        // getDefaultAddressInfo read every field through it. Calling it on a key stored as an int
        // or boolean, such as checkState, throws ClassCastException.
        return sp.getString(key, "");
    }

    /**
     * 更新用户余额信息到本地
     */
    public static boolean updateBalanceInfo(Context context, BalanceBean.DataModelBean dataModelBean) {
        // Unlike the per-field setters, all seven balance and bank card keys are staged on one
        // editor and written by a single commit, so they update together.
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (dataModelBean == null) {
            // A null bean stores "0" for both amounts, which getBalanceInfo parses back as 0.0,
            // and "" for the text fields.
            editor.putString("balance", "0");
            editor.putString("accumulated_balance", "0");
            editor.putString("account_holder", "");
            editor.putString("bankc_phone", "");
            editor.putString("bankc_number", "");
            editor.putString("bankc_type", "");
            editor.putString("bankc_issue", "");
        } else {
            // Amounts are stored in string form by concatenation, e.g. a rebate of 12.5 becomes
            // "12.5"; getBalanceInfo reverses this with Double.parseDouble.
            editor.putString("balance", "" + dataModelBean.getRebate_money());
            editor.putString("accumulated_balance", "" + dataModelBean.getAccumulated_balance());
            if (!StringUtil.isEmpty(dataModelBean.getAccount_holder())) {
                editor.putString("account_holder", dataModelBean.getAccount_holder());
            } else {
                editor.putString("account_holder", "");

            }
            if (!StringUtil.isEmpty(dataModelBean.getBankc_phone())) {
                editor.putString("bankc_phone", dataModelBean.getBankc_phone());
            } else {
                editor.putString("bankc_phone", "");

            }
            if (!StringUtil.isEmpty(dataModelBean.getBankc_number())) {
                editor.putString("bankc_number", dataModelBean.getBankc_number());
            } else {
                editor.putString("bankc_number", "");

            }
            if (!StringUtil.isEmpty(dataModelBean.getBankc_type())) {
                editor.putString("bankc_type", dataModelBean.getBankc_type());
            } else {
                editor.putString("bankc_type", "");

            }
            if (!StringUtil.isEmpty(dataModelBean.getBankc_issue())) {
                editor.putString("bankc_issue", dataModelBean.getBankc_issue());
            } else {
                editor.putString("bankc_issue", "");

            }
        }
        // This one commit covers all seven keys, and its result is the method's return value.
        return editor.commit();
    }

    /**
     * 读取本地保存的余额信息
     * 1.余额rebate_money
     * 2.累计余额 accumulated_balance
     * 3.开户人 account_holder
     * 4.银行预留电话 bankc_phone
     * 5.银行卡号 bankc_number
     * 6.银行卡类型 bankc_type
     * 7.开户银行 bankc_issue
     */
    public static BalanceBean.DataModelBean getBalanceInfo(Context context) {

        BalanceBean.DataModelBean dataModelBean = new BalanceBean.DataModelBean();

        // Each amount is read twice through get, once for the emptiness check and once to parse; a
        // missing key gives 0.0, while stored text that Double.parseDouble cannot read throws
        // NumberFormatException.
        dataModelBean.setRebate_money(StringUtil.isEmpty(get(context, "balance")) ? 0.0d : Double.parseDouble(get(context, "balance")));
        dataModelBean.setAccumulated_balance(!StringUtil.isEmpty(get(context, "accumulated_balance")) ? Double.parseDouble(get(context, "accumulated_balance")) : 0d);
        dataModelBean.setAccount_holder(get(context, "account_holder"));
        dataModelBean.setBankc_phone(get(context, "bankc_phone"));
        dataModelBean.setBankc_number(get(context, "bankc_number"));
        dataModelBean.setBankc_type(get(context, "bankc_type"));
        dataModelBean.setBankc_issue(get(context, "bankc_issue"));

        return dataModelBean;
    }


    /***
     * 更新默认地址到本地
     */
    public static boolean updateDefaultAddressInfo(Context context, DefaultAddressBean.DefaultAddress defaultAddress) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // A null address blanks all four keys; either way they are written by the single commit at
        // the end.
        if (defaultAddress == null) {
            editor.putString("defaultAddress", "");
            editor.putString("defaultDistrict", "");
            editor.putString("defaultUserName", "");
            editor.putString("defaultPhone", "");
        } else {
            if (!StringUtil.isEmpty(defaultAddress.address)) {
                editor.putString("defaultAddress", defaultAddress.address);
            } else {
                editor.putString("defaultAddress", "");
            }
            if (!StringUtil.isEmpty(defaultAddress.district)) {
                editor.putString("defaultDistrict", defaultAddress.district);
            } else {
                editor.putString("defaultDistrict", "");
            }
            if (!StringUtil.isEmpty(defaultAddress.user_name)) {
                editor.putString("defaultUserName", defaultAddress.user_name);
            } else {
                editor.putString("defaultUserName", "");
            }
            if (!StringUtil.isEmpty(defaultAddress.phone)) {
                editor.putString("defaultPhone", defaultAddress.phone);
            } else {
                editor.putString("defaultPhone", "");
            }

        }
        return editor.commit();
    }

    //得到默认地址
    public static DefaultAddressBean.DefaultAddress getDefaultAddressInfo(Context context) {
        // Always returns a new object, never null; fields are "" when nothing was stored, so
        // callers must check contents rather than null.
        DefaultAddressBean.DefaultAddress defaultAddressInfo = new DefaultAddressBean.DefaultAddress();
        defaultAddressInfo.address = get(context, "defaultAddress");
        defaultAddressInfo.district = get(context, "defaultDistrict");
        defaultAddressInfo.user_name = get(context, "defaultUserName");
        defaultAddressInfo.phone = get(context, "defaultPhone");
        return defaultAddressInfo;
    }

    //保存账号
    public static boolean setAccount(Context context, String encode) {
        boolean returnValue = false;
        // Empty input is ignored and returns false, leaving a previously saved account in place;
        // otherwise the given string is stored as is and getAccount returns it unchanged.
        if (!StringUtil.isEmpty(encode)) {
            SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("account", encode);
            returnValue = editor.commit();
        }
        return returnValue;
    }

    //获取账号
    public static String getAccount(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString("account", "");
    }

    //保存密码的字符串
    public static boolean setPassword(Context context, String encode) {
        boolean returnValue = false;
        // Same rule as setAccount: an empty input keeps the existing password entry and returns
        // false.
        if (!StringUtil.isEmpty(encode)) {
            SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("password", encode);
            returnValue = editor.commit();
        }
        return returnValue;
    }

    //获取密码的字符串
    public static String getPassword(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString("password", "");
    }

}
