/*
 * Serializable camera settings: camera choice, switching flag, countdown length, video mode and
 * output path.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.bean;

import java.io.Serializable;

public class UseCameraInfo  implements Serializable {
    public boolean canTransferCamera = true;
    public int cameraId;
    /**
     * Defaults to Integer.MAX_VALUE until a caller sets a real length.
     */
    public int secondTime = Integer.MAX_VALUE;
    public int takeVideoModel;// 0 不需要录制视频   1  需要录制视频 且有倒计时  2 无倒计时
    public String filePath;// 录制视频的本地路径
}
