/*
 * Binds each search-result dynamics entry into a recycled row: user header, text with a show-more
 * label, counters, state icons, tags, and at most one media block chosen from the comma-separated
 * image string or the audio field. A full bind goes through convert. convertPayloads updates like
 * and collect state in both the bean and the row without a rebind. Image taps open
 * FullScreenUtil's dialog at a position, over either the shared imageUrls list or a grid's own
 * FilterImageAdapter list.
 */
package com.um.qianqian.adapter;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.Search;
import com.um.qianqian.utils.FullScreenUtil;
import com.um.qianqian.utils.MediaManager;
import com.um.qianqian.utils.TimeUtil;
import com.um.qianqian.view.MyGridView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class DynamicsAdapter extends BaseQuickAdapter<Search.DataBean.DynamicsBean, BaseViewHolder> {

    /**
     * Shared by every row: single-image binds and taps both overwrite it, so it holds the URL of
     * whichever row touched it last.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private ArrayList<String> pendingUrls = new ArrayList<>();

    public DynamicsAdapter() {
        super(R.layout.comm_dy_item, new ArrayList<>());
    }

    /**
     * Opens the full-screen viewer at index 0 of imageUrls; the view argument is not used.
     */
    private void showFirstImage(View view) {
        FullScreenUtil.showFullScreenDialog(mContext, 0, imageUrls);
    }

    /**
     * Grid taps open the viewer at the tapped position over the same list the grid displays, so
     * the position and the URL index line up.
     */
    private void onNineGridItemClick(FilterImageAdapter filterImageAdapter, AdapterView<?> adapterView, View view, int position, long id) {
        FullScreenUtil.showFullScreenDialog(mContext, position, filterImageAdapter.getImageUrls());
    }

    private void onGridItemClick(FilterImageAdapter filterImageAdapter, AdapterView<?> adapterView, View view, int position, long id) {
        FullScreenUtil.showFullScreenDialog(mContext, position, filterImageAdapter.getImageUrls());
    }

    /**
     * Switches the play icon to the paused one, then plays the entry's audio through MediaManager;
     * the completion callback switches the icon back on the holder captured when the click handler
     * was set.
     */
    private void playVoice(BaseViewHolder baseViewHolder, Search.DataBean.DynamicsBean dynamicsBean, View view) {
        baseViewHolder.setImageResource(R.id.dy_voice_play, R.mipmap.shequ_yuyin_zanting);
        MediaManager.playSound(dynamicsBean.getAudio(), new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                baseViewHolder.setImageResource(R.id.dy_voice_play, R.mipmap.shequ_yuyin_bofang);
            }
        });
    }


    @Override
    protected void convert(@NonNull final BaseViewHolder holder, Search.DataBean.DynamicsBean dynamicsBean) {
        // BaseQuickAdapter routes clicks on these child views to its item-child click listener
        // instead of handling them here.
        holder.addOnClickListener(R.id.dianzan)
                .addOnClickListener(R.id.dy_collection)
                .addOnClickListener(R.id.pinglun)
                .addOnClickListener(R.id.zhuanfa)//转发
                .addOnClickListener(R.id.dy_head_image);//为控件添加点击事件
        // Rows are recycled, so all three media views are made visible first and each branch below
        // hides the ones it does not use; without this, a row could keep views hidden by an
        // earlier entry.
        holder.getView(R.id.dy_oneimage_iv).setVisibility(View.VISIBLE);
        holder.getView(R.id.dy_image_recyc).setVisibility(View.VISIBLE);
        holder.getView(R.id.dy_voice).setVisibility(View.VISIBLE);
        //在这里填充控件
        holder.setText(R.id.dy_name_text, dynamicsBean.getNickname());
        // With no avatar URL, no load is started and the image view is left as it was.
        if (!TextUtils.isEmpty(dynamicsBean.getHeadimgurl())) {
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.builder().url(dynamicsBean.getHeadimgurl()).placeholder(R.mipmap.no_tou).imageView((ImageView) holder.getView(R.id.dy_head_image)).errorPic(R.mipmap.no_tou).build());
        }
        String content = dynamicsBean.getContent();
        // Null or empty text hides the show-more label outright; otherwise it starts visible until
        // the pre-draw check below settles it by line count.
        if (content == null || content.length() == 0) {
            holder.getView(R.id.dy_lookmore_tv).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.dy_lookmore_tv).setVisibility(View.VISIBLE);
        }

        // Line count is known only after layout, so the check runs just before the next draw: 7 or
        // more lines show the label, and fewer hide it (6 lines gives GONE). The listener removes
        // itself after its first run.
        holder.getView(R.id.dy_lookmore_tv).getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int line = ((TextView) holder.getView(R.id.dy_content_tv)).getLineCount();
                if (line >= 7) {
                    holder.getView(R.id.dy_lookmore_tv).setVisibility(View.VISIBLE);
                    holder.getView(R.id.dy_content_tv).getViewTreeObserver().removeOnPreDrawListener(this);

                } else {
                    holder.getView(R.id.dy_lookmore_tv).setVisibility(View.GONE);
                    holder.getView(R.id.dy_content_tv).getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return true;
            }
        });
        holder.setText(R.id.dy_content_tv, content);
        // Counts are turned into strings with + "" because setText with an int argument treats it
        // as a string resource id.
        holder.setText(R.id.dy_fabulous, dynamicsBean.getPraise_num() + "");
        // Only is_praise 1 shows the filled icon; any other value shows the plain one, and
        // is_collect below follows the same rule.
        if (dynamicsBean.getIs_praise() == 1) {  //当前点赞了该条动态
            holder.setImageResource(R.id.dianzan_image, R.drawable.dongtai_hudong_yidianzan);
        } else {
            holder.setImageResource(R.id.dianzan_image, R.drawable.dongtai_hudong_dianzan);
        }
        holder.setText(R.id.dy_share, dynamicsBean.getForward_num() + "");
        holder.setText(R.id.dy_comment, dynamicsBean.getTalk_num() + "");
        if (dynamicsBean.getIs_collect() == 1) {  //当前收藏了该条动态
            holder.setImageResource(R.id.dy_collection, R.drawable.dongtai_hudong_yishoucang);
        } else {
            holder.setImageResource(R.id.dy_collection, R.drawable.dongtai_hudong_shoucang);
        }

        // Sex 1 picks the boy icon; every other value, including 0, picks the girl icon.
        if (dynamicsBean.getSex() == 1) {
            holder.setImageResource(R.id.dy_sex_image, R.mipmap.gender_boy);
        } else {
            holder.setImageResource(R.id.dy_sex_image, R.mipmap.gender_girl);
        }
        // Throws if getAddtime returns null. An empty value clears the time text.
        if (!dynamicsBean.getAddtime().isEmpty()) {
            holder.setText(R.id.dy_time_text, TimeUtil.chatTimee(dynamicsBean.getAddtime()));
        } else {
            holder.setText(R.id.dy_time_text, "");
        }

        // Media precedence: a non-empty image string wins and hides the voice block; audio shows
        // only when there are no images; with neither, all three media views are hidden.
        String audio = dynamicsBean.getAudio();
        String images = dynamicsBean.getImage();
        if (images == null || images.length() == 0) {
            if (audio != null && audio.length() != 0 && !"".equals(audio)) {
                holder.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
                holder.getView(R.id.dy_image_recyc).setVisibility(View.GONE);
                // The voice block stays visible from the reset above; only the play button gets a
                // click handler here.
                holder.getView(R.id.dy_voice_play).setOnClickListener(view -> playVoice(holder, dynamicsBean, view));
            } else {
                holder.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
                holder.getView(R.id.dy_image_recyc).setVisibility(View.GONE);
                holder.getView(R.id.dy_voice).setVisibility(View.GONE);
            }
        } else {
            int imageCount;
            // String.split drops trailing empty pieces, so "a,b," gives 2 URLs, while "a,,b" keeps
            // the empty middle entry and counts 3.
            String[] split = images.split(",");
            imageCount = split.length;
            holder.getView(R.id.dy_voice).setVisibility(View.GONE);

            if (imageCount == 1) {
                imageUrls.clear();
                String url = split[0];
                imageUrls.add(url);
                holder.getView(R.id.dy_image_recyc).setVisibility(View.GONE);

                ImageView imageView = (ImageView) holder.getView(R.id.dy_oneimage_iv);
                // Two thirds of the width left after 24dp, in integer math: a 1080px screen at
                // density 3 gives (1080 - 72) * 2 / 3 = 672px.
                int width = (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(mContext) - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(mContext, 24)) * 2 / 3;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = width;
                imageView.setLayoutParams(layoutParams);
                //单张图片
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                        ImageConfigImpl.builder()
                                .url(url)
                                .placeholder(com.um.qianqian.R.mipmap.no_tu)
                                .imageView((ImageView) holder.getView(R.id.dy_oneimage_iv))
                                .errorPic(com.um.qianqian.R.mipmap.no_tu)
                                .build());

                // The URL is put back into the shared list on tap because binding other rows
                // overwrites imageUrls.
                holder.getView(R.id.dy_oneimage_iv).setOnClickListener(view -> {
                    imageUrls.clear();
                    imageUrls.add(url);
                    showFirstImage(view);
                });
            } else if (imageCount == 4) {
                FilterImageAdapter filterImageAdapter = new FilterImageAdapter(mContext);
                MyGridView gridView = (MyGridView) holder.getView(R.id.dy_image_recyc);
                // The first time this grid view takes the 2x2 branch, its layout width and column
                // count are stored as a tag under its own id. The tag is written only once, so
                // later 2x2 binds do not replace those values.
                if (gridView.getTag(R.id.dy_image_recyc) == null) {
                    gridView.setTag(R.id.dy_image_recyc, new int[]{gridView.getLayoutParams().width, gridView.getNumColumns()});
                }
                int width = (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(mContext) - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(mContext, 24)) * 2 / 3;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) gridView.getLayoutParams();
                layoutParams.width = width;
                gridView.setLayoutParams(layoutParams);
                gridView.setNumColumns(2);//设置成两列
                gridView.setAdapter(filterImageAdapter);
                // The URLs are added after setAdapter, and notifyDataSetChanged then makes the
                // grid redraw with them.
                filterImageAdapter.getImageUrls().clear();
                //添加动态图片地址。
                for (int i = 0; i < split.length; i++) {
                    filterImageAdapter.getImageUrls().add(split[i]);
                }
                holder.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
                filterImageAdapter.notifyDataSetChanged();
                // The handler closes over this row's adapter, so the viewer gets the URL list of
                // the grid that was tapped.
                gridView.setOnItemClickListener((parent, view, position, id) -> onNineGridItemClick(filterImageAdapter, parent, view, position, id));
            } else {
                // Counts other than 1 and 4 use the width and column count the grid had before any
                // 2x2 layout.
                FilterImageAdapter filterImageAdapter = new FilterImageAdapter(mContext);
                MyGridView gridView = (MyGridView) holder.getView(R.id.dy_image_recyc);
                // A null tag means this grid view never took the 2x2 branch, so its layout width
                // and column count have not been changed.
                int[] gridDefaults = (int[]) gridView.getTag(R.id.dy_image_recyc);
                if (gridDefaults != null) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) gridView.getLayoutParams();
                    layoutParams.width = gridDefaults[0];
                    gridView.setLayoutParams(layoutParams);
                    gridView.setNumColumns(gridDefaults[1]);
                }
                gridView.setAdapter(filterImageAdapter);
                filterImageAdapter.getImageUrls().clear();
                //添加动态图片地址。
                for (int i = 0; i < split.length; i++) {
                    filterImageAdapter.getImageUrls().add(split[i]);
                }
                holder.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
                filterImageAdapter.notifyDataSetChanged();
                gridView.setOnItemClickListener((parent, view, position, id) -> onGridItemClick(filterImageAdapter, parent, view, position, id));
            }
        }

        // Set in every branch, even when the voice block is hidden.
        holder.setText(R.id.dy_voice_time, dynamicsBean.getAudio_time() + "s");

        //标签
        ArrayList<String> tags_strArrayList = new ArrayList<>();
        String tags_str = dynamicsBean.getTags_str();
        // Tags are split on commas, and each piece becomes one chip inflated from bule_lable_item.
        if (!tags_str.isEmpty()) {
            tags_strArrayList.clear();
            String[] split = tags_str.split(",");
            for (int i = 0; i < split.length; i++) {
                tags_strArrayList.add(split[i]);
            }
            TagFlowLayout flowlayout = (TagFlowLayout) holder.getView(R.id.dy_label);
            flowlayout.setVisibility(View.VISIBLE);
            TagAdapter<String> adapter = new TagAdapter<String>(tags_strArrayList) {

                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView viewInflate = (TextView) LayoutInflater.from(mContext).inflate(R.layout.bule_lable_item, null).findViewById(R.id.label_text_item);
                    viewInflate.setText(o);
                    return viewInflate;
                }
            };
            flowlayout.setAdapter(adapter);
        } else {
            // INVISIBLE rather than GONE keeps the tag area's space in the layout.
            holder.getView(R.id.dy_label).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Partial update path: with no payloads it falls back to a full convert; otherwise only the
     * first payload is read, and it must be a String.
     */
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, Search.DataBean.DynamicsBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        //判断是否执行局部更新的语句
        if (payloads.isEmpty()) {
            //直接调用完整的数据填充的方法
            convert(helper, item);
        } else {
            String tag = (String) payloads.get(0);
            int good_num = item.getPraise_num();
            // "like" and "unlike" change the bean as well as the view, so a later full bind shows
            // the same state; for example, a count of 5 becomes 6 on "like" and 4 on "unlike". The
            // collect tags change only the flag and the icon, and unknown tags change nothing.
            if ("like".equals(tag)) {
                item.setIs_praise(1);
                item.setPraise_num(++good_num);
                helper.setText(R.id.dy_fabulous, good_num + "");
                helper.setImageResource(R.id.dianzan_image, R.drawable.dongtai_hudong_yidianzan);
            } else if ("unlike".equals(tag)) {
                item.setIs_praise(0);
                item.setPraise_num(--good_num);
                helper.setText(R.id.dy_fabulous, good_num + "");
                helper.setImageResource(R.id.dianzan_image, R.drawable.dongtai_hudong_dianzan);
            } else if ("likeSC".equals(tag)) {
                item.setIs_collect(1);
                helper.setImageResource(R.id.dy_collection, R.drawable.dongtai_hudong_yishoucang);
            } else if ("unlikeSC".equals(tag)) {
                item.setIs_collect(0);
                helper.setImageResource(R.id.dy_collection, R.drawable.dongtai_hudong_shoucang);
            }
        }
    }
}
