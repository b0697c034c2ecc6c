/*
 * Shows a feed of KuoLieBean.DataBean entries in a RecyclerView, each bound into one
 * item_main_find row that renders either a room card or a user post card. setData and clearData
 * replace the single backing list and refresh every row. onCreateViewHolder inflates the row,
 * FindViewHolder caches its child views, and onBindViewHolder fills them for the entry at that
 * position. Because holders are recycled, each branch of the bind sets the visibility of its views
 * itself. Row taps go to the ItemClickCallback given at construction, and taps on a post's picture
 * grid open a full-screen preview.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.bean.KuoLieBean;
import com.um.qianqian.utils.FullScreenUtil;
import com.um.qianqian.utils.sensors.BuryingPointUtils;
import com.um.qianqian.view.MyGridView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FindListAdapter extends RecyclerView.Adapter {
    private CountDownTimer countDownTimer;
    private ArrayList<KuoLieBean.DataBean> dataList = new ArrayList();//存放具体数据的集合
    private Context context;
    /**
     * Updated to the tapped row's adapter position on each row click; it stays at -1 until the
     * first tap.
     */
    private int selectedPosition = -1;
    private ItemClickCallback itemClickListener;
    public com.android.tu.loadingdialog.LoadingDailog loadingDialog;
    boolean enabled = true;
    Handler handler = new Handler(Looper.getMainLooper()); // 创建一个Handler并且使用主Looper

    //实现点击事件，这个接口可以丢到外面供别人用
    public interface ItemClickCallback {
        /**
         * The row click in FindViewHolder always passes "1" for click and true for close together
         * with the tapped entry.
         */
        void onItemClick(KuoLieBean.DataBean dataBean, String click, boolean close);
    }

    public FindListAdapter(Context context, ItemClickCallback itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    //传入一个新的数据集合给Adapter
    public void setData(List<KuoLieBean.DataBean> data) {
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.size();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns FindViewHolder, so this check passes for every
        // holder this adapter creates.
        if (holder instanceof FindViewHolder) {
            final FindViewHolder holder1 = (FindViewHolder) holder;
            final KuoLieBean.DataBean dataBean = dataList.get(position);

            // A sex value of 1 selects the boy icon and the male backgrounds; any other value,
            // including 0, falls through to the girl assets.
            if (dataBean.getSex() == 1) {
                Glide.with(context).load(R.mipmap.gender_boy).into(holder1.sexImage); //性别图片
                Glide.with(context).load(R.mipmap.gender_boy).into(holder1.sexImageSmall); //性别图片
                holder1.zhengeItem.setBackgroundResource(R.drawable.bg_guangchang_nan_xiao);
                holder1.bgHeadImage.setBackgroundResource(R.drawable.shouye_header_nan);
            } else {
                Glide.with(context).load(R.mipmap.gender_girl).into(holder1.sexImage); //性别图片
                Glide.with(context).load(R.mipmap.gender_girl).into(holder1.sexImageSmall); //性别图片
                holder1.zhengeItem.setBackgroundResource(R.drawable.bg_guangchang_nv_xiao);
                holder1.bgHeadImage.setBackgroundResource(R.drawable.shouye_header_nv);
            }

            //加载圆形头像
            ImageConfigImpl imageConfig = ImageConfigImpl.builder().url(dataBean.getHeadimgurl())
                    .placeholder(R.mipmap.no_tou)//闲置时显示的图片
                    .imageView(holder1.headImage)
                    .errorPic(R.mipmap.no_tou) //失败显示的图片
                    .build();

            //获取框架ImageLoader进行图片加载
            ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, imageConfig);

            // An isRoom value of 1 renders a room card: the title is "typeName-roomName" (type
            // "FM" and room "Night" give "FM-Night"), the second line is the host's nickname, and
            // the body is the room slogan. Any other isRoom value renders a user post.
            if (dataBean.getIsRoom() == 1) {


                holder1.nameText.setText(dataBean.getRoomTypeName() + "-" + dataBean.getRoomName());
                holder1.timeText.setText(dataBean.getNickname());
                holder1.contentText.setText(dataBean.getRoomSlogan());

                holder1.contentText.setVisibility(View.VISIBLE);
                holder1.contentTv.setVisibility(View.GONE);
                holder1.contentLabelLayout.setVisibility(View.GONE);
                holder1.labelLayout.setVisibility(View.GONE);
                holder1.imageGrid.setVisibility(View.GONE);

                // Picks the center image by comparing roomType with seven RoomType2 constants. A
                // type that matches none of them loads nothing, so the view keeps whatever image a
                // recycled row last loaded.
                if (dataBean.getRoomType().equals(RoomType2.ROOM_TYPE_KAIHEI)) {
                    Glide.with(context).load(R.mipmap.kl_yx).into(holder1.image); //中心图片
                } else if (dataBean.getRoomType().equals(RoomType2.ROOM_TYPE_FM)) {
                    Glide.with(context).load(R.mipmap.kl_fm).into(holder1.image); //中心图片
                } else if (dataBean.getRoomType().equals(RoomType2.ROOM_TYPE_FEELING)) {
                    Glide.with(context).load(R.mipmap.kl_qg).into(holder1.image); //中心图片
                } else if (dataBean.getRoomType().equals(RoomType2.ROOM_TYPE_PAIR)) {
                    Glide.with(context).load(R.mipmap.kl_jy).into(holder1.image); //中心图片
                } else if (dataBean.getRoomType().equals(RoomType2.ROOM_TYPE_6)) {
                    Glide.with(context).load(R.mipmap.kl_cpdd).into(holder1.image); //中心图片
                } else if (dataBean.getRoomType().equals(RoomType2.ROOM_TYPE_7)) {
                    Glide.with(context).load(R.mipmap.kl_zd).into(holder1.image); //中心图片
                } else if (dataBean.getRoomType().equals(RoomType2.ROOM_TYPE_8)) {
                    Glide.with(context).load(R.mipmap.kl_kl).into(holder1.image); //中心图片
                }


                // Room cards show the large center image and the small sex icon, which is the
                // reverse of what the post branch below shows.
                holder1.image.setVisibility(View.VISIBLE);
                holder1.sexImage.setVisibility(View.GONE);
                holder1.sexImageSmall.setVisibility(View.VISIBLE);
            } else {

                //标题
                holder1.nameText.setText(dataBean.getNickname());
                // City and constellation each add a " | " suffix only when they are non-null. For
                // example, city "Beijing", constellation "Leo" and tall 175 give "Beijing | Leo |
                // 175", and a null city gives "Leo | 175".
                String city1 = "";
                if (dataBean.getCity() != null) {
                    city1 = dataBean.getCity() + " | ";
                }
                String xingzuo = "";
                if (dataBean.getConstellation() != null) {
                    xingzuo = dataBean.getConstellation() + " | ";
                }
                //时间和星座
                if (dataBean.getOpenUserInfo() == 1) {
                    // sgBox is shown only when openUserInfo is 1 and is hidden for every other
                    // value.
                    holder1.sgBox.setVisibility(View.VISIBLE);
                } else {
                    holder1.sgBox.setVisibility(View.GONE);
                }
                holder1.timeText.setText(city1 + xingzuo + dataBean.getTall());

                holder1.contentLabelLayout.setVisibility(View.VISIBLE);
                holder1.labelLayout.setVisibility(View.VISIBLE);
                // An empty label string hides the tag row; otherwise the labels are
                // comma-separated. A string of only commas such as ",," splits to an empty array,
                // because trailing empty strings are dropped, and that also hides the row.
                if (dataBean.getMyLabels().equals("")) {
                    holder1.labelLayout.setVisibility(View.GONE);
                } else {
                    final List<String> label = Arrays.asList(dataBean.getMyLabels().split(","));
                    if (label.size() > 0) {
                        // A new TagAdapter is set on every bind so a recycled row never keeps
                        // another entry's labels.
                        holder1.labelLayout.setAdapter(new TagAdapter<String>(label) {

                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) LayoutInflater.from(context)
                                        .inflate(R.layout.lable_item, holder1.labelLayout,false);
                                // The first label gets the highlight color and every later label
                                // gets the secondary color.
                                if (position == 0) {
                                    tv.setTextColor(context.getResources().getColor(R.color.color_F758FF));
                                } else {
                                    tv.setTextColor(context.getResources().getColor(R.color.white_33ff));
                                }
                                tv.setText(s);
                                return tv;
                            }
                        });
                    } else {
                        holder1.labelLayout.setVisibility(View.GONE);
                    }
                }


                // tagType values 1 to 4 each pick a tag text and icon. Any other value, including
                // 0, falls back to the same text and icon as 1.
                int cate = dataBean.getTagType();
                if (cate == 1) {//开黑
                    holder1.tagText.setText("组队开黑");
                    Glide.with(context).load(R.mipmap.icon_kh).into(holder1.tagImage); //标签图片
                } else if (cate == 2) {//扩列聊天
                    holder1.tagText.setText("扩列聊天");
                    Glide.with(context).load(R.mipmap.icon_kl).into(holder1.tagImage); //标签图片
                } else if (cate == 3) {//CPDD
                    holder1.tagText.setText("cpdd");
                    Glide.with(context).load(R.mipmap.icon_cpdd).into(holder1.tagImage); //标签图片
                } else if (cate == 4) {//纸飞机
                    holder1.tagText.setText("心情纸飞机");
                    Glide.with(context).load(R.mipmap.icon_fj).into(holder1.tagImage); //标签图片
                } else {
                    holder1.tagText.setText("组队开黑");
                    Glide.with(context).load(R.mipmap.icon_kh).into(holder1.tagImage); //标签图片
                }


                // Post cards hide the room slogan view and show the post text in contentTv
                // instead.
                holder1.contentText.setVisibility(View.GONE);

                //内容
                holder1.contentTv.setText(dataBean.getContent());
                holder1.contentTv.setVisibility(View.VISIBLE);

                //用户图片
                holder1.image.setVisibility(View.GONE);
                holder1.sexImage.setVisibility(View.VISIBLE);
                holder1.sexImageSmall.setVisibility(View.GONE);

                //用户语音
                dataBean.getAudio();
                // image holds comma-separated picture URLs. A non-empty value hides the voice row
                // and fills a four-column grid, so "a.jpg,b.jpg" gives two cells. An empty value
                // only hides the grid and leaves voiceLayout as the recycled view had it.
                String image = dataBean.getImage();
                if (!image.equals("")) {
                    holder1.voiceLayout.setVisibility(View.GONE);
                    holder1.imageGrid.setVisibility(View.VISIBLE);
                    String[] arr = image.split(",");
                    // A fresh FilterImageAdapter on each bind ties the grid's list to this entry;
                    // the list is cleared and refilled before notifyDataSetChanged so the grid
                    // draws exactly the split URLs.
                    FilterImageAdapter adapter = new FilterImageAdapter(context);
                    holder1.imageGrid.setNumColumns(4);
                    holder1.imageGrid.setAdapter(adapter);
                    adapter.getImageList().clear();
                    for (int i = 0; i < arr.length; i++) {
                        adapter.getImageList().add(arr[i]);
                    }
                    // The grid click handler receives this same adapter, so the preview opens over
                    // this entry's URL list at the tapped index.
                    adapter.notifyDataSetChanged();
                    //点击图片全屏预览
                    holder1.imageGrid.setOnItemClickListener((parent, view, position1, id) -> onImageItemClick(adapter, parent, view, position1, id));
                } else {
                    holder1.imageGrid.setVisibility(View.GONE);
                }


                // While the bean's play flag is set, the row shows currentTime with the stop icon;
                // otherwise it shows the total audioTime with the play icon, each followed by a
                // quote mark character. Both values are read from the bean, so the text changes
                // only when the row is rebound.
                boolean play = dataBean.isPlay();

                if (!play) {
                    holder1.voiceTime.setText(dataBean.getAudioTime() + "\u201c");
                    holder1.voicePlay.setImageResource(R.drawable.icon_play);
                } else {
                    holder1.voiceTime.setText(dataBean.getCurrentTime() + "\u201c");
                    holder1.voicePlay.setImageResource(R.drawable.icon_stop);
                }
            }


            //体验状态  0可体验  1 正在体验中  2私密状态，不可体验
            int status = dataBean.getRoomStatus();
            // roomStatus values 0, 1 and 2 each show exactly one of the three action layouts. Any
            // other value sets none of them, leaving them as a recycled view last showed them.
            switch (status) {
                case 0:
                    holder1.zhaotaLayout.setVisibility(View.VISIBLE);
                    holder1.chatLayout.setVisibility(View.GONE);
                    holder1.sayHiLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    holder1.zhaotaLayout.setVisibility(View.GONE);
                    holder1.chatLayout.setVisibility(View.VISIBLE);
                    holder1.sayHiLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    holder1.zhaotaLayout.setVisibility(View.GONE);
                    holder1.chatLayout.setVisibility(View.GONE);
                    holder1.sayHiLayout.setVisibility(View.VISIBLE);
                    break;
            }


        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row gets its layout params from the
        // parent while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_find, parent, false);
        return new FindViewHolder(view);
    }


    /**
     * 点击全屏
     */
    private void onImageItemClick(FilterImageAdapter adapter, AdapterView parent, View view, int position, long id) {//预览图片
        // Reports the fixed event code through BuryingPointUtils, then opens the full-screen
        // dialog at the tapped index over the grid adapter's current URL list.
        BuryingPointUtils.buryingPoint("B005");
        FullScreenUtil.showFullScreenDialog(context, position, adapter.getImageList());
    }


    //创建ViewHolder
    public class FindViewHolder extends RecyclerView.ViewHolder {


        ImageView bgHeadImage;
        CircularImage headImage;
        LinearLayout zhengeItem;
        TextView nameText;
        ImageView sexImage;
        LinearLayout sgBox;
        TextView timeText;
        ImageView sexImageSmall;
        LinearLayout zhaotaLayout;
        LinearLayout chatLayout;
        LinearLayout sayHiLayout;
        TextView contentText;


        MyGridView imageGrid;
        TagFlowLayout labelLayout;
        LinearLayout contentLabelLayout;
        ImageView tagImage;
        TextView tagText;


        TextView contentTv;
        ImageView image;
        LinearLayout voiceLayout;
        TextView voiceTime;
        ImageView voicePlay;

        /**
         * Looks up each child view once per holder so onBindViewHolder can reuse them. The casts
         * require item_main_find to contain these ids with these view types.
         */
        public FindViewHolder(View itemView) {
            super(itemView);
            bgHeadImage = (ImageView) itemView.findViewById(R.id.bg_dy_head_image);
            headImage = (CircularImage) itemView.findViewById(R.id.dy_head_image);
            zhengeItem = (LinearLayout) itemView.findViewById(R.id.zhengge_item);
            nameText = (TextView) itemView.findViewById(R.id.dy_name_text);
            sexImage = (ImageView) itemView.findViewById(R.id.dy_sex_image);
            sgBox = (LinearLayout) itemView.findViewById(R.id.sg_box);
            timeText = (TextView) itemView.findViewById(R.id.dy_time_text);
            sexImageSmall = (ImageView) itemView.findViewById(R.id.dy_sex_image1);
            zhaotaLayout = (LinearLayout) itemView.findViewById(R.id.out_zhaota);
            chatLayout = (LinearLayout) itemView.findViewById(R.id.out_chat);
            sayHiLayout = (LinearLayout) itemView.findViewById(R.id.out_sayhi);
            contentText = (TextView) itemView.findViewById(R.id.dy_content_tv_guangchang);


            imageGrid = (MyGridView) itemView.findViewById(R.id.dy_image_recyc);
            labelLayout = (TagFlowLayout) itemView.findViewById(R.id.dy_label);
            contentLabelLayout = (LinearLayout) itemView.findViewById(R.id.rlContentLabel);
            tagImage = (ImageView) itemView.findViewById(R.id.bq_img);
            tagText = (TextView) itemView.findViewById(R.id.bq_name);

            contentTv = (TextView) itemView.findViewById(R.id.dy_content_tv);
            image = (ImageView) itemView.findViewById(R.id.dy_img);
            voiceLayout = (LinearLayout) itemView.findViewById(R.id.dy_voice);
            voiceTime = (TextView) itemView.findViewById(R.id.dy_voice_time);
            voicePlay = (ImageView) itemView.findViewById(R.id.dy_voice_play);

            //在Item里面添加点击事件，通过接口回调的形式传递点击了哪一个。
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Ignores taps that arrive while the holder has no adapter position, for
                    // example during a removal or a pending layout; without this, dataList.get
                    // would be called with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The callback receives the entry before selectedPosition is updated, and
                    // notifyDataSetChanged then rebinds every row.
                    itemClickListener.onItemClick(dataList.get(getAdapterPosition()), "1", true);
                    selectedPosition = getAdapterPosition();
                    notifyDataSetChanged();


                }


            });
        }
    }

}
