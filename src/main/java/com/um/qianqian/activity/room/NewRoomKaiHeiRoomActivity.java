package com.um.qianqian.activity.room;

import android.os.Bundle;

import com.um.qianqian.bean.EnterRoom;

/**
 * 车队房间（从开黑大厅进入，见 RoomKaiHeiActivity.roondd、RoomBaseActivity.roondd、CreateCarDialog）。
 * extras: enterRoom, uid, flag, carId, pwd。车队房间内的开黑业务在 RoomKaiHeiRoomActivity。
 * 大厅、设置、主页和错误处理通过下面的静态成员判断是否在车队里，并在退出时把它们复位。
 */
public class NewRoomKaiHeiRoomActivity extends RoomKaiHeiRoomActivity {

    /** 当前车队房间，没有时为 null */
    public static NewRoomKaiHeiRoomActivity mContext;
    public static NewRoomKaiHeiRoomActivity mRoomContext;
    /** 车队房间正在进行 */
    public static boolean isRoomStart1;
    /** 车队房间已最小化（用户回到了大厅），房间仍在 */
    public static boolean isGameMin;
    public static boolean zdyFlag;
    /** 车队房间的 IM 群 id */
    public static String roomId = "";
    public static String carId = "";
    public static String carId1 = "";
    /** 当前用户在车队房间里的身份 */
    public static String userTypes = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mRoomContext = this;
        isRoomStart1 = true;
        isGameMin = false;
        String id = getIntent().getStringExtra("carId");
        carId = id == null ? "" : id;
        carId1 = carId;
        EnterRoom room = (EnterRoom) getIntent().getSerializableExtra("enterRoom");
        if (room != null && room.getData() != null && room.getData().getRoomInfo() != null) {
            roomId = room.getData().getRoomInfo().getRoomId();
        }
        userTypes = userType;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isGameMin = false;
        userTypes = userType;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isFinishing()) {
            isGameMin = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRoomContext == this) {
            mContext = null;
            mRoomContext = null;
            isRoomStart1 = false;
            isGameMin = false;
        }
    }
}
