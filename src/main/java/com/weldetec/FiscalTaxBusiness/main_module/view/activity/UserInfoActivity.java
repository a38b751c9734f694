/*
 * Shows the user's profile and lets the user change the portrait and email. onCreate binds views,
 * creates the presenter, prepares a photo-source popup and then calls initUi; the presenter fills
 * the screen through the UserInfoIView setters. Camera and album picks return with request codes 0
 * and 1, and their image Uri goes to the presenter. A crop result goes back through
 * onClipPictureReturn. Email changes arrive as EventBus events; registering in onCreate is paired
 * with unregistering in onDestroy.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.FileConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.UseCameraInfo;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.TakePictureActivity;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringEvent;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.UserInfoPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.UserInfoIView;
import com.weldetec.FiscalTaxBusiness.ui.PictureWindow;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity implements UserInfoIView {
    @BindView(R.id.topView_userInfo)
    TopView topViewUserInfo;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.rl_portrait)
    RelativeLayout rlPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_personCert)
    TextView tvPersonCert;
    @BindView(R.id.tv_companyCert)
    TextView tvCompanyCert;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_MyqrCode)
    RelativeLayout rlMyqrCode;


    /**
     * Created in onCreate and released in onDestroy; it calls back into this activity through the
     * view interface.
     */
    private UserInfoPresenter userInfoPresenter;

    /**
     * Offers take-photo, choose-photo and cancel; it is shown only through
     * showPictureChooseWindow.
     */
    private PictureWindow pictureWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        unbinder = ButterKnife.bind(this);
        userInfoPresenter = new UserInfoPresenter(this);
        initView();
        initPop();
        // Runs after initView and initPop, so the bound views and the popup already exist when the
        // presenter calls back.
        userInfoPresenter.initUi();
        // Must be matched by the unregister in onDestroy, or the bus keeps delivering to a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    private void initPop() {
        pictureWindow = new PictureWindow(this, new PictureWindow.ClickListener() {

            @Override
            public void takePhotoClick() {
                Intent intent = new Intent(UserInfoActivity.this, TakePictureActivity.class);
                UseCameraInfo useCameraInfo = new UseCameraInfo();
                // Camera 0 with switching allowed; the shot is written to picture.png under
                // FileConfig.SD_PATH.
                useCameraInfo.cameraId = 0;
                useCameraInfo.canTransferCamera = true;
                useCameraInfo.filePath = FileConfig.SD_PATH + File.separator + "picture.png";
                intent.putExtra("data", useCameraInfo);
                // Request code 0 must match the camera branch in onActivityResult.
                startActivityForResult(intent,0);
                pictureWindow.dismiss(false);
            }

            @Override
            public void choosePhotoClick() {
                // Picks from external image storage with any image type; request code 1 is routed
                // to the same presenter call as the camera.
                Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
                albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(albumIntent, 1);
                pictureWindow.dismiss();
            }

            @Override
            public void dismissClick() {
                pictureWindow.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)                //定一个方法来接收消息
    public void hander(StringEvent messageEvent) {          //使用常驻线程 为主线程   这里处理子线程过来的消息
        // Only events with code 6 change the email text; all other codes are ignored. MAIN
        // delivery makes touching the TextView legal here.
        if (messageEvent.getCode() == 6)
            tvEmail.setText(messageEvent.getValue());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter before unregistering, so no presenter work is left tied to this
        // screen.
        userInfoPresenter.release();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        topViewUserInfo.hideRightImg();
        topViewUserInfo.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        topViewUserInfo.setContent("个人信息");
    }

    @OnClick({R.id.rl_portrait, R.id.rl_email, R.id.rl_MyqrCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_portrait:
                // The presenter decides whether the chooser popup should open.
                userInfoPresenter.checkShowPictureWindow();
                break;
            case R.id.rl_email:
                userInfoPresenter.updateEmail();
                break;
            case R.id.rl_MyqrCode:
                startActivityWithAnim(MyQrCodeActivity.class);
                break;
        }
    }

    @Override
    public void setPortrait(Bitmap bitmap) {
        ivPortrait.setImageBitmap(bitmap);
    }

    @Override
    public void setUserName(String userName) {
        tvName.setText(userName);
    }

    @Override
    public void setPersonCert(String personCert) {
        tvPersonCert.setText(personCert);
    }

    @Override
    public void setPersonCertColor(int resId) {
        // resId is a color resource id that is resolved here, not a raw color value.
        tvPersonCert.setTextColor(getResources().getColor(resId));
    }

    @Override
    public void setCompanyCert(String companyCert) {
        tvCompanyCert.setText(companyCert);
    }

    @Override
    public void setCompanyCertColor(int resId) {
        tvCompanyCert.setTextColor(getResources().getColor(resId));
    }

    @Override
    public void setEmail(String email) {
        tvEmail.setText(email);
    }

    @Override
    public void setCompanyName(String companyName) {
        tvCompany.setText(companyName);
    }

    @Override
    public void setAddress(String address) {
        tvAddress.setText(address);
    }

    /**
     * 展示提示信息
     *
     * @param msg
     */
    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is routed by request code. A crop error shows a toast and deletes the cached
        // picture whatever the request was. Any other non-OK result on the crop request, such as a
        // cancel, also deletes it. Non-OK camera or album results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                // The returned Intent can be null, in which case a null Uri is passed on and the
                // presenter has to handle it.
                Uri imageUri = null;
                if (data != null) {
                    imageUri = data.getData();
                }
                userInfoPresenter.onGetPictureReturn(imageUri);
            } else if (requestCode == 1) {
                Uri imageUri = null;
                if (data != null) {
                    imageUri = data.getData();
                }
                userInfoPresenter.onGetPictureReturn(imageUri);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // Reads the cropped image's Uri from the crop result Intent.
                userInfoPresenter.onClipPictureReturn(UCrop.getOutput(data));
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            //删除缓存的图片文件
            showToast("图片裁剪出错");
            userInfoPresenter.deleteCachePicture();
        } else if (requestCode == UCrop.REQUEST_CROP) {
            //删除缓存的图片文件
            userInfoPresenter.deleteCachePicture();
        }
    }

    @Override
    public void showPictureChooseWindow() {
        // Anchored at the title bar.
        pictureWindow.show(topViewUserInfo);
    }
}
