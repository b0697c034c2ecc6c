/*
 * Shows a task list popup with a close image and a more-tasks entry that opens a web page in
 * CompWebViewActivity. The constructor inflates the layout and sizes the popup to the screen,
 * capped at 1000 by 1400 pixels. It fills a non-scrolling RecyclerView with the passed tasks and
 * wires both clicks, and dismiss restores the host window alpha to 1.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.um.qianqian.R;
import com.um.qianqian.adapter.LiveTaskAdapter;
import com.um.qianqian.base.CompWebViewActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.FmZbBean;
import com.um.qianqian.service.CommonModel;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class TaskPopup extends PopupWindow {
    private View contentView;
    /**
     * Public so callers can reach the close image directly; its click already calls dismiss.
     */
    public ImageView cloneImage;
    private RecyclerView taskList;

    private LinearLayout moreTaskView;
    private Activity activity;

    private LiveTaskAdapter taskAdapter;

    /**
     * The same list passed to the constructor, also handed to the adapter when non-empty.
     */
    List<FmZbBean.DataBean> tasks;

    private CommonModel model;

    public RxErrorHandler errorHandler;

    /**
     * context must be a MyBaseArmActivity, because dismiss casts the stored activity to that type.
     */
    public TaskPopup(Activity context, CommonModel model, RxErrorHandler handler, List<FmZbBean.DataBean> task) {
        super(context);
        activity = context;
        tasks = task;
        this.model = model;
        errorHandler = handler;
        contentView = LayoutInflater.from(context).inflate(R.layout.room_fm_renwu, null);
        cloneImage = contentView.findViewById(R.id.img_clone);
        taskList = contentView.findViewById(R.id.list);
        moreTaskView = contentView.findViewById(R.id.more_task);

        setContentView(contentView);
        // Capped sizes: on a 1080 by 2340 screen the popup is 1000 by 1400, while on a 720 by 1280
        // screen it fills the screen at 720 by 1280.
        setWidth(Math.min(1000, context.getResources().getDisplayMetrics().widthPixels));
        setHeight(Math.min(1400, context.getResources().getDisplayMetrics().heightPixels));
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Alpha stays 1, so the activity window itself is not faded even though FLAG_DIM_BEHIND is
        // added on the next line.
        WindowManager.LayoutParams m = context.getWindow().getAttributes();
        m.alpha = 1f;
        context.getWindow().setAttributes(m);
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The list never scrolls on its own, so it shows only as many tasks as fit in the popup
        // (at most 1400 px high).
        taskList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        taskAdapter = new LiveTaskAdapter(context, new LiveTaskAdapter.LiveTaskClickListener() {
            @Override
            public void onItemClick(FmZbBean.DataBean task, String name, boolean share) {

            }
        });

        taskList.setAdapter(taskAdapter);
        // A null or empty list leaves the adapter as constructed.
        if(null!=task&& task.size()>0){
            taskAdapter.setData(task);
            taskAdapter.notifyDataSetChanged();
        }

        cloneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        moreTaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CompWebViewActivity.class);
                // The login token from LoginSession is appended as the token query parameter of
                // the page address passed in the url extra.
                String token = "?token=" + LoginSession.getToken2();
                String url = "https://h5.app.example/#/pages/task/index" + token;
                intent.putExtra("url", url);
                intent.putExtra("title", "示例应用");
                // Starting the activity does not dismiss the popup.
                activity.startActivity(intent);
            }
        });

    }

    /**
     * Overrides PopupWindow.dismiss, so it runs for the close image, outside taps and direct calls
     * alike, and sets the window alpha back to 1.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        MyBaseArmActivity fr = (MyBaseArmActivity) activity;
        WindowManager.LayoutParams m = fr.getWindow().getAttributes();
        m.alpha = 1f;
        fr.getWindow().setAttributes(m);
    }

}
