package com.um.qianqian.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.view.dialog.BaseDialog;

/**
 * CP 申请：左边对方头像、右边自己头像、"某某想和你组CP"；左键拒绝、右键同意，结果交给 listener。
 */
public class RequestCPDialog extends BaseDialog {

    @BindView(R.id.img_head_left)
    CircularImage mImgHeadLeft;
    @BindView(R.id.img_head_right)
    CircularImage mImgHeadRight;
    @BindView(R.id.tv_who_want_cp)
    TextView mTvWhoWantCp;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    private OnCPResultListener listener;

    public RequestCPDialog(Context context, String nickName, String headLeft, String headRight, OnCPResultListener listener) {
        super(context);
        this.listener = listener;
        // The content view must be set before ButterKnife.bind, because the binding looks the
        // views up in the window's decor view.
        setContentView(R.layout.dialog_request_cp);
        ButterKnife.bind(this);
        inintSizeCenter();
        mTvWhoWantCp.setText(nickName + "想和你组CP");
        GlideArms.with(context).load(headLeft).placeholder(R.mipmap.no_tou).error(R.mipmap.no_tou).into(mImgHeadLeft);
        GlideArms.with(context).load(headRight).placeholder(R.mipmap.no_tou).error(R.mipmap.no_tou).into(mImgHeadRight);
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        dismiss();
        listener.onCPResult(view.getId() == R.id.tv_right);
    }

    public interface OnCPResultListener {
        void onCPResult(boolean agree);
    }
}
