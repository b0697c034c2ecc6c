/*
 * Lists users from a search result and turns taps into network follow and unfollow calls. Each row
 * shows an avatar, nickname, ID, gender icon and a follow toggle. Row taps go to the listener with
 * type "1" and true. The follow label flips immediately, then follow or cancelFollow is sent
 * through the CommonModel, with errors routed to the shared RxErrorHandler. If a follow fails
 * because the target is on the blacklist, a dialog asks for confirmation; on submit, the follow is
 * repeated with type 1. A code-1 success also asks DeleteFromBlackManager to drop the user from
 * the blacklist.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.room.SearchRoomBean;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.CancelBlackDialogManager;
import com.um.qianqian.utils.DeleteFromBlackManager;
import com.um.qianqian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.jetbrains.annotations.NotNull;

public class UserSearchAdapter extends RecyclerView.Adapter{
    private Context context;
    private OnUserItemClickListener listener;
    /**
     * Backing list, filled only by copying in setData. Rows index into it by adapter position.
     */
    private ArrayList<SearchRoomBean.DataBean.UserListBean> users = new ArrayList<>();
    private int selectedPosition = 0xFFFFFFFF;            //选中的位置
    private int mode ;
    private CommonModel model;
    private RxErrorHandler errorHandler;

    /**
     * The model and error handler are what the follow and unfollow requests run through.
     */
    public UserSearchAdapter(Context context , CommonModel model, RxErrorHandler errorHandler , OnUserItemClickListener listener){
        this.context = context;
        this.listener = listener;
        this.model = model ;
        this.errorHandler = errorHandler;
    }

    //单击监听
    public interface OnUserItemClickListener{
        void OnBpItemClickListener(SearchRoomBean.DataBean.UserListBean user, String type, boolean isActive);
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        CircularImage avatar;
        TextView nameText;
        ImageView sexIcon;
        TextView idText;
        TextView followButton;

        public UserViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.head);
            nameText = itemView.findViewById(R.id.name);
            sexIcon = itemView.findViewById(R.id.sex);
            idText = itemView.findViewById(R.id.id);
            followButton = itemView.findViewById(R.id.guanzhu);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row that is being removed or not yet laid out reports NO_POSITION.
                    // Returning here keeps users.get from being called with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.OnBpItemClickListener(users.get(getAdapterPosition()), "1", true);
                    notifyDataSetChanged();
                }
            });
            avatar.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                }
            });
            followButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    //切换关注、已关注
                    if(followButton.getText().toString().equals("关注")){
                        followButton.setText("已关注");
                        // Type 0 is the plain follow. Type 1 is sent only after the blacklist
                        // prompt is confirmed.
                        follow(users.get(getAbsoluteAdapterPosition()).getUserId() , 0);
                    }else{
                        followButton.setText("关注");
                        cancelFollow(users.get(getAbsoluteAdapterPosition()).getUserId()+"");
                    }
                }
            });
        }
    }

    /*
     * 取消关注
     * */
    private void cancelFollow(String userId) {
        // RxUtils.loading wraps the request. Only success shows a toast here; failures go to the
        // error handler.
        RxUtils.loading(model.cancel_follow(userId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean bodyBean) {
                        ToastUtil.showToast(context,"取消成功");
                    }
                });
    }

    /*
     * 关注
     * */
    private void follow(int userId, int type) {
        RxUtils.loading(model.newfollow(userId,type))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // super.onError lets the shared handler deal with the error first. After
                        // that, only this exact blacklist message, compared with equals, opens the
                        // removal dialog, and the message itself is shown in it.
                        if ("对⽅在你的⿊名单中，是否将对⽅移除⿊名单并关注对⽅？".equals(t.getMessage())){
                            showCancelBlackDialog(userId, t.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseBean bodyBean) {
                        // Only code 1 counts as success. Any other code ends without a toast or a
                        // blacklist change.
                        if (bodyBean.getCode() == 1) {
                            DeleteFromBlackManager.getInstance(context).deleteFromBlack(userId+"");
                            ToastUtil.showToast(context, "关注成功");
                        }
                    }
                });
    }

    /*
     * 显示是否移出黑名单的对话框，确认后再次关注
     * */
    private void showCancelBlackDialog(int userId, String message) {
        // A new dialog manager is created on each such failure. Confirming calls follow with type
        // 1, and that call can reach this dialog again if the server returns the same message.
        CancelBlackDialogManager cancelBlackDialogManager = new CancelBlackDialogManager();
        cancelBlackDialogManager.createCancelBlackDialog(context, message);
        cancelBlackDialogManager.setSubmitCancel(new CancelBlackDialogManager.ISubmitCancel() {
            @Override
            public void onSubmitCancel() {
                follow(userId,1);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return users.size();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_search_user, parent, false);
        return new UserSearchAdapter.UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserSearchAdapter.UserViewHolder){
            UserSearchAdapter.UserViewHolder userHolder = (UserSearchAdapter.UserViewHolder)holder;
            SearchRoomBean.DataBean.UserListBean userEntity = users.get(position);
            userHolder.nameText.setText(userEntity.getNickname());        //设置用户名
            userHolder.idText.setText("ID:" + userEntity.getUserId());           //设置用户 ID
            loadAvatar(userEntity.getHeadimgurl(), userHolder.avatar);   //设置用户头像

            //设置用户性别
            if(userEntity.getSex() == 0){
                Glide.with(context).load(R.mipmap.gender_girl).into(userHolder.sexIcon);
            }else{
                Glide.with(context).load(R.mipmap.gender_boy).into(userHolder.sexIcon);
            }
            //设置用户关注状态
            if(userEntity.getSubscribeInd() == 0){
                userHolder.followButton.setText("关注");
            }else{
                userHolder.followButton.setText("已关注");
            }
        }
    }

    /*
     * 加载头像
     */
    public void loadAvatar(String imgUrl, ImageView avatar){
        //头像url，去掉查询参数
        String url = imgUrl;
        // Everything from the first ? onward is dropped, so a.jpg?x=1 loads a.jpg.
        if(url.contains("?")) {
            url = imgUrl.substring(0, imgUrl.indexOf("?"));
        }
        // Loads through the app component's image loader, with the default head as both the
        // placeholder and the error image.
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
        ImageConfigImpl imageConfig = ImageConfigImpl
                .builder()
                .url(url)
                .placeholder(R.mipmap.no_tou)
                .imageView(avatar)
                .errorPic(R.mipmap.no_tou)
                .build();
        imageLoader.loadImage(context, imageConfig);
    }

    public void setData(List<SearchRoomBean.DataBean.UserListBean> newUsers){
        users.clear();
        // A null list simply leaves the adapter empty.
        if(newUsers != null)users.addAll(newUsers);
        notifyDataSetChanged();
    }

    public void clearData() {
        users.clear();
        notifyDataSetChanged();
    }
}
