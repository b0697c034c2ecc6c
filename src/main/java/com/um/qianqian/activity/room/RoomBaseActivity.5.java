package com.um.qianqian.activity.room;
import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Toast;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.bean.AppPermissionBean;
import com.um.qianqian.dialog.PermissionDialog;
import com.um.qianqian.popup.RoomAdminPopup;
import com.um.qianqian.popup.RoomJurisdictionPopup;
import com.um.qianqian.popup.RoomOtherSettingsPopup;
import com.um.qianqian.popup.RoomPasswordPopup;
import com.um.qianqian.popup.RoomPrivacyPopup;
import com.um.qianqian.popup.RoomTypePopup;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AppPermissionDialogManager;
import com.um.qianqian.utils.PhotoWindow;
import com.um.qianqian.utils.SdcardTools;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.view.dialog.MyAlertDialog;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * This abstract base holds the room, role and toggle state that decides which settings popup each
 * menu position opens. It also holds the photo and camera launch paths.
 */
public abstract class RoomBaseActivity extends MyBaseArmActivity {
    /**
     * Every popup is shown at the bottom anchored to this view, so it must be set before the room
     * menu is used.
     */
    CircularImage imgMessage;
    @Inject
    CommonModel commonModel;


    /**
     * Static, so a single value is shared by every instance of every subclass.
     */
    public static Intent intent;

    /**
     * Static and passed to every RoomOtherSettingsPopup, so a change made in one room screen is
     * seen by all others.
     */
    public static boolean pkInd = false;

    /**
     * These start as empty strings, so equals never meets null unless they are reassigned. An
     * empty userType matches no role.
     */
    public String uidRoomId = "";
    public String uidRoomPass = "";
    public String roomType = "";
    public String userType = "";

    private PermissionDialog customPermissionsDialog;

    private boolean Gifteffects = false;
    private boolean headset = false;
    private boolean roomPrivacyInd = false;
    private boolean mIsFreeMic = false;


    /**
     * The meaning of a menu position depends on both userType and roomType, so the same index
     * opens different popups for different roles. For example, position 1 opens the password popup
     * for ROLE_ACE in a non-16 room, but opens RoomPrivacyPopup in mode 2 for ROLE_HOST in a
     * KAIHEI room.
     */
    private void onRoomMenuItemSelected(RoomAdminPopup pw, AdapterView<?> parent,
                                        View view, int position, long id) {
        // Dismissing first closes the menu on every path, including positions and roles that end
        // up opening nothing.
        pw.dismiss();
        switch (position) {
            case 0: //编辑
                //这些是管理员可以操作的。
                if (userType.equals(RoomType2.ROLE_ACE) || userType.equals(RoomType2.ROLE_ADMIN)) {

                    // ROOM_TYPE_16 rooms give admins and hosts nothing here. Only captains get
                    // actions specific to type 16.
                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {
                        RoomSetbianjiPopup1();
                    }


                } else if (userType.equals(RoomType2.ROLE_HOST)) {

                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {

                        // KAIHEI, FEELING, PAIR and GODDESS form one group that recurs in most
                        // branches below. For a host, this group gets the password popup and every
                        // other type gets the other-settings popup.
                        if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI) ||
                                roomType.equals(RoomType2.ROOM_TYPE_FEELING) ||
                                roomType.equals(RoomType2.ROOM_TYPE_PAIR) ||
                                roomType.equals(RoomType2.ROOM_TYPE_GODDESS)) {
                            RoomPasswordPopup popup = new RoomPasswordPopup(this, commonModel, mErrorHandler, uidRoomId, uidRoomPass);
                            popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                        } else {
                            RoomOtherSettingsPopup popup = new RoomOtherSettingsPopup(this, commonModel, mErrorHandler,
                                    uidRoomId, "2", Gifteffects, headset,
                                    pkInd);
                            popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                        }
                    }

                } else if (userType.equals(RoomType2.ROLE_CAPTAIN)) {

                    // A captain gets initKh in a type-16 room, and the other-settings popup
                    // anywhere else.
                    if (roomType.equals(RoomType2.ROOM_TYPE_16)) {
                        initKh();
                    } else {
                        RoomOtherSettingsPopup popup = new RoomOtherSettingsPopup(this, commonModel, mErrorHandler, uidRoomId, "2", Gifteffects, headset, pkInd);
                        popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }

                } else {

                    // Any role not matched above, including an empty userType, gets the
                    // other-settings popup whatever the room type.
                    RoomOtherSettingsPopup popup = new RoomOtherSettingsPopup(this, commonModel, mErrorHandler, uidRoomId, "2", Gifteffects, headset, pkInd);
                    popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                }
                break;
            case 1: //房间密码
                //这些是管理员可以操作的。
                if (userType.equals(RoomType2.ROLE_ACE) || userType.equals(RoomType2.ROLE_ADMIN)) {

                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {

                        RoomPasswordPopup popup = new RoomPasswordPopup(this, commonModel, mErrorHandler, uidRoomId, uidRoomPass);
                        popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }


                } else if (userType.equals(RoomType2.ROLE_HOST)) {

                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {

                        if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI) ||
                                roomType.equals(RoomType2.ROOM_TYPE_FEELING) ||
                                roomType.equals(RoomType2.ROOM_TYPE_PAIR) ||
                                roomType.equals(RoomType2.ROOM_TYPE_GODDESS)
                        ) {
                            RoomPrivacyPopup popup = new RoomPrivacyPopup(this, 2, commonModel, mErrorHandler,
                                    uidRoomId, mIsFreeMic, roomType);
                            popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                        }
                    }

                } else if (userType.equals(RoomType2.ROLE_CAPTAIN)) {

                    if (roomType.equals(RoomType2.ROOM_TYPE_16)) {
                        RoomPasswordPopup popup = new RoomPasswordPopup(this, commonModel, mErrorHandler, uidRoomId, uidRoomPass);
                        popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }


                }
                break;
            case 2: //隐私设置
                if (userType.equals(RoomType2.ROLE_ACE)) {
                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {
                        // In this class, RoomPrivacyPopup mode 1 is always paired with
                        // roomPrivacyInd and mode 2 with mIsFreeMic. Keep each flag matched to its
                        // mode.
                        RoomPrivacyPopup popup = new RoomPrivacyPopup(this, 1, commonModel, mErrorHandler,
                                uidRoomId, roomPrivacyInd, roomType);
                        popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }

                } else if (userType.equals(RoomType2.ROLE_ADMIN)) {
                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {
                        RoomPrivacyPopup popup = new RoomPrivacyPopup(this, 2, commonModel, mErrorHandler,
                                uidRoomId, mIsFreeMic, roomType);
                        popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }

                } else if (userType.equals(RoomType2.ROLE_HOST)) {

                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {

                        if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI) ||
                                roomType.equals(RoomType2.ROOM_TYPE_FEELING) ||
                                roomType.equals(RoomType2.ROOM_TYPE_PAIR) ||
                                roomType.equals(RoomType2.ROOM_TYPE_GODDESS)
                        ) {
                            adminheimingdan();

                        }
                    }

                } else if (userType.equals(RoomType2.ROLE_CAPTAIN)) {
                    if (roomType.equals(RoomType2.ROOM_TYPE_16)) {

                        RoomPrivacyPopup popup = new RoomPrivacyPopup(this, 2, commonModel, mErrorHandler,
                                uidRoomId, mIsFreeMic, roomType);
                        popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);

                    }


                }
                break;
            case 3:
                if (userType.equals(RoomType2.ROLE_ACE)) {
                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {
                        // For ROLE_ACE, RoomTypePopup opens in mode 1 at position 3 and in mode 2
                        // at position 5.
                        RoomTypePopup popup = new RoomTypePopup(this, 1, commonModel, mErrorHandler,
                                uidRoomId, roomType);
                        popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }

                } else if (userType.equals(RoomType2.ROLE_ADMIN)) {

                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {
                        if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI) ||
                                roomType.equals(RoomType2.ROOM_TYPE_FEELING) ||
                                roomType.equals(RoomType2.ROOM_TYPE_PAIR) ||
                                roomType.equals(RoomType2.ROOM_TYPE_GODDESS)
                        ) {
                            RoomJurisdictionPopup popup = new RoomJurisdictionPopup(this, 1, commonModel, mErrorHandler, uidRoomId, roomType, userType);
                            popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                        } else {
                            adminheimingdan();
                        }

                    }

                } else if (userType.equals(RoomType2.ROLE_HOST)) {

                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {

                        if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI) ||
                                roomType.equals(RoomType2.ROOM_TYPE_FEELING) ||
                                roomType.equals(RoomType2.ROOM_TYPE_PAIR) ||
                                roomType.equals(RoomType2.ROOM_TYPE_GODDESS)
                        ) {
                            RoomOtherSettingsPopup popup = new RoomOtherSettingsPopup(this, commonModel, mErrorHandler, uidRoomId, "2", Gifteffects, headset, pkInd);
                            popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                        }
                    }

                } else if (userType.equals(RoomType2.ROLE_CAPTAIN)) {
                    if (roomType.equals(RoomType2.ROOM_TYPE_16)) {

                        RoomOtherSettingsPopup popup = new RoomOtherSettingsPopup(this, commonModel, mErrorHandler, uidRoomId, "2", Gifteffects, headset, pkInd);
                        popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }


                }
                break;
            case 4:
                if (userType.equals(RoomType2.ROLE_ACE)) {
                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {

                        // FM rooms are the only place that passes "1" to RoomOtherSettingsPopup;
                        // every other call passes "2".
                        if (roomType.equals(RoomType2.ROOM_TYPE_FM)) {
                            RoomOtherSettingsPopup popup = new RoomOtherSettingsPopup(this, commonModel, mErrorHandler, uidRoomId, "1", Gifteffects, headset, pkInd);
                            popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                        } else {
                            RoomPrivacyPopup popup = new RoomPrivacyPopup(this, 2, commonModel, mErrorHandler,
                                    uidRoomId, mIsFreeMic, roomType);
                            popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                        }
                    }
                } else if (userType.equals(RoomType2.ROLE_ADMIN)) {

                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {
                        // This condition is negated, unlike the other role checks. The four
                        // grouped room types get the blacklist here, and all other types get the
                        // other-settings popup.
                        if (!(roomType.equals(RoomType2.ROOM_TYPE_KAIHEI) ||
                                roomType.equals(RoomType2.ROOM_TYPE_FEELING) ||
                                roomType.equals(RoomType2.ROOM_TYPE_PAIR) ||
                                roomType.equals(RoomType2.ROOM_TYPE_GODDESS))
                        ) {

                            RoomOtherSettingsPopup popup = new RoomOtherSettingsPopup(this, commonModel, mErrorHandler, uidRoomId, "2", Gifteffects, headset, pkInd);
                            popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);

                        } else
                            adminheimingdan();
                    }

                }
                break;
            case 5: //房间类型
                if (userType.equals(RoomType2.ROLE_ACE)) {
                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {

                        RoomTypePopup popup = new RoomTypePopup(this, 2, commonModel, mErrorHandler,
                                uidRoomId, roomType);
                        popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }
                } else if (userType.equals(RoomType2.ROLE_ADMIN)) {

                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {
                        if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI) ||
                                roomType.equals(RoomType2.ROOM_TYPE_FEELING) ||
                                roomType.equals(RoomType2.ROOM_TYPE_PAIR) ||
                                roomType.equals(RoomType2.ROOM_TYPE_GODDESS)
                        ) {

                            RoomOtherSettingsPopup popup = new RoomOtherSettingsPopup(this, commonModel, mErrorHandler, uidRoomId, "2", Gifteffects, headset, pkInd);
                            popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);

                        }
                    }

                }
                break;
            // Positions 6 to 9 do something only for ROLE_ACE in a room that is not type 16. For
            // every other role they do nothing.
            case 6: //权限设置
                if (userType.equals(RoomType2.ROLE_ACE)) {
                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {

                        RoomJurisdictionPopup popup = new RoomJurisdictionPopup(this, 1, commonModel, mErrorHandler, uidRoomId, roomType, userType);
                        popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
            case 7: //黑名单
                if (userType.equals(RoomType2.ROLE_ACE)) {
                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {
                        adminheimingdan();
                    }
                }
                break;
            case 8: //关闭房间
                if (userType.equals(RoomType2.ROLE_ACE)) {
                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {
                        if (userType.equals(RoomType2.ROLE_ACE)) {
                            // The room is stopped only when the right-hand button is pressed.
                            // Dismissing the dialog any other way leaves the room open.
                            final MyAlertDialog myAlertDialog = new MyAlertDialog(this);
                            myAlertDialog.getmTvContent().setText("关闭房间将清空房间人员哦~ ");
                            myAlertDialog.setmRlRightOnclick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // stopRoom runs before the dialog is dismissed, with the room
                                    // id as it is at click time.
                                    stopRoom(uidRoomId);
                                    myAlertDialog.dismiss();
                                }
                            });
                            myAlertDialog.show();
                        }
                    }
                }
                break;
            case 9:
                if (userType.equals(RoomType2.ROLE_ACE)) {

                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {

                        RoomOtherSettingsPopup popup = new RoomOtherSettingsPopup(this, commonModel, mErrorHandler, uidRoomId, "2", Gifteffects, headset, pkInd);
                        popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
            default:
                break;
        }
    }

    //拍照 -- 这儿自带了相机权限和存储权限，可以直接调用
    private void openCamera(PhotoWindow pw, View view) {
        pw.dismiss();
        // The SD card check comes before any permission prompt. Without a card, the user sees only
        // the toast and is never asked for permissions.
        if (SdcardTools.sdcard()) {

            //相机权限和存储权限
            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

            //权限使用描述
            AppPermissionBean permissionBean = new AppPermissionBean(
                    "相机权限和存储使用说明",
                    "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作",
                    permissions
            );

            //封装后的权限管理器
            AppPermissionDialogManager permissionManager = new AppPermissionDialogManager(this, permissionBean);

            // If any of the permissions was refused before, the method returns silently: no picker
            // opens and no prompt is shown.
            if (permissionManager.isAnyPermissionRefused(permissionBean)) {
                return;
            }
            //判断权限是否已经被授予
            if (permissionManager.isGranted()) {
                Intent intent = new Intent(this, ImageGridActivity.class);
                // Request code 100 is shared with openAlbum, so both the camera and album results
                // arrive under the same code.
                intent.putExtra("TAKE", true); // 是否是直接打开相机
                startActivityForResult(intent, 100);

            } else {
                //如果权限没有被授予，则去申请权限
                permissionManager.showSystemPermissionsDialog();
                // When permission is missing, the picker is started only from this callback, with
                // the same extras as in the granted branch.
                permissionManager.setOnAllowPermission(new AppPermissionDialogManager.IOnAllowPermission() {
                    @Override
                    public void OnAllowPermission() {
                        Intent intent = new Intent(RoomBaseActivity.this, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, 100);
                    }
                });
            }

        } else {
            Toast.makeText(this, "sd卡不可用", Toast.LENGTH_SHORT).show();
        }
    }

    //相册 -- 这儿自带了读写权限，可以直接调用
    private void openAlbum(PhotoWindow pw, View view) {
        pw.dismiss();
        // Only storage permission is requested here, but the explanation text is shared with the
        // camera path.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

        AppPermissionBean permissionBean = new AppPermissionBean(
                "相机权限和存储使用说明",
                "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作",
                permissions
        );

        //封装后的权限管理器
        AppPermissionDialogManager permissionManager = new AppPermissionDialogManager(this, permissionBean);

        if (permissionManager.isAnyPermissionRefused(permissionBean)) {
            return;
        }
        //判断权限是否已经被授予
        if (permissionManager.isGranted()) {
            // The picker is set up the same way in the granted branch and in the permission
            // callback. Keep the two blocks identical.
            ImagePicker.getInstance().Oooo(1);
            ImagePicker.getInstance().Oooo0o0(false);
            ImagePicker.getInstance().OooOooo(true);
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, 100); //打开相册选择图片
        } else {
            //如果权限没有被授予，则去申请权限
            permissionManager.showSystemPermissionsDialog();
            permissionManager.setOnAllowPermission(new AppPermissionDialogManager.IOnAllowPermission() {
                @Override
                public void OnAllowPermission() {
                    // This repeats the granted-branch setup so that a picker opened after approval
                    // behaves the same as one opened directly.
                    ImagePicker.getInstance().Oooo(1);
                    ImagePicker.getInstance().Oooo0o0(false);
                    ImagePicker.getInstance().OooOooo(true);
                    Intent intent = new Intent(RoomBaseActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, 100); //打开相册选择图片
                }
            });
        }
    }

    private void requestHeaderCameraPermission(PhotoWindow pw, View view) {

        pw.dismiss();

        //相机权限和存储权限
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };

        // EasyPermissions is checked here, not AppPermissionDialogManager as in openCamera, so
        // refusal state is not consulted on this path.
        if (EasyPermissions.OooO00o(this, permissions)) {//判断权限是否都已经授予
            for (int i = 0; i < permissions.length; i++)
                Log.d("权限测试", "testPermission:拥有的权限" + "---> " + permissions[i]);

            Intent intent = new Intent(this, ImageGridActivity.class);
            intent.putExtra("TAKE", true); // 是否是直接打开相机
            // Header pickers use request code 101, while openCamera and openAlbum use 100. Keep
            // the two distinct so the results can be told apart.
            startActivityForResult(intent, 101);

        } else {
            // 请求权限
            boolean isAsk = (boolean) SharedPreferencesUtils.getParam(this,
                    "ModifyDataActivityHeaderCamera",
                    false);
            // Nothing is requested once this preference is true, even if the permissions were
            // later revoked.
            if (!isAsk) {

                // The field is replaced on every first-time request, so it refers only to the most
                // recent explanation dialog.
                customPermissionsDialog = new PermissionDialog(this, "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作", "相机权限和存储使用说明");
                customPermissionsDialog.show();

                for (int i = 0; i < permissions.length; i++)
                    Log.d("权限测试", "testPermission:申请权限" + "---> " + permissions[i]);

                // Request code 200011 must stay different from the 200012 used in
                // requestHeaderPhotoPermission so the two permission results can be told apart.
                EasyPermissions.requestPermissions(
                        new PermissionRequest.Builder(this, 200011, permissions)
                                .build()
                );

                // The flag is written right after the first request, so the explanation dialog and
                // the system prompt appear only once. On later taps with permissions still
                // missing, the method returns without doing anything.
                SharedPreferencesUtils.setParam(this, "ModifyDataActivityHeaderCamera", true);
            }
        }
    }

    /**
     * 清楚Dialog背景模糊，通过设置WindowManager实现
     */
    private void resetWindowAlpha2() {
        // The changed alpha takes effect only after the attributes are written back with
        // setAttributes. An alpha of 1.0 means fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }

    private void requestHeaderPhotoPermission(PhotoWindow pw, View view){
        pw.dismiss();

        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        if (EasyPermissions.OooO00o(this, permissions)) {//判断权限是否都已经授予
            for (int i = 0; i < permissions.length; i++)
                Log.d("权限测试", "testPermission:拥有的权限" + "---> " + permissions[i]);

            // Unlike openAlbum, this path does not call OooOooo(true) before launching the picker.
            ImagePicker.getInstance().Oooo(1);
            ImagePicker.getInstance().Oooo0o0(false);
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, 101); //打开相册选择图片

        } else {
            boolean isAsk = (boolean) SharedPreferencesUtils.getParam(this,
                    "ModifyDataActivityHeaderPhoto",
                    false);
            if (!isAsk) {

                customPermissionsDialog = new PermissionDialog(this, "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作", "相机权限和存储使用说明");

                customPermissionsDialog.show();

                for (int i = 0; i < permissions.length; i++)
                    Log.d("权限测试", "testPermission:申请权限" + "---> " + permissions[i]);

                EasyPermissions.requestPermissions(
                        new PermissionRequest.Builder(this, 200012, permissions)
                                .build()
                );

                SharedPreferencesUtils.setParam(this, "ModifyDataActivityHeaderPhoto", true);
            }
        }
    }
}
