/*
 * Shows a full-width popup where the user toggles game areas in a four-column grid and confirms
 * with a finish button. Each tap flips the item's checked flag and either appends to or removes
 * from two parallel comma-separated strings, one of ids and one of names. Both strings are kept in
 * the same order, so entry k of one always belongs to entry k of the other. The finish button
 * hands both strings to the registered SelectListener, so setSelectListener must be called before
 * the user can tap it. Opening and dismissing both set the host window to full opacity.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.um.qianqian.R;
import com.um.qianqian.activity.game.adapter.FenluAdapter;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.GameAreaItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AreaPopup extends PopupWindow {
    private View contentView;
    RecyclerView roleRecycler;
    RecyclerView areaRecycler;

    /**
     * Assigned the very list passed to the constructor, so the checked flags that taps write are
     * seen by whoever owns that list.
     */
    public List<GameAreaItem> areas = new ArrayList<>();

    public List<String> areaNames = new ArrayList<>();

    /**
     * Receives the accumulated strings exactly as built by taps, for example "3,7" and the two
     * matching names joined the same way.
     */
    public interface SelectListener {
        void onSelected(String ids,String names);
    }

    SelectListener selectListener;


    FenluAdapter areaAdapter;

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    private Context context;

    /**
     * Empty means nothing is selected; the first tap checks for that so it can write the first
     * entry without a leading comma.
     */
    private String selectedIds = "", selectedNames = "";

    public AreaPopup(Activity context, List<GameAreaItem> areaItems) {
        super(context);
        this.context = context;

        this.areas = areaItems;

        contentView = LayoutInflater.from(context).inflate(R.layout.youxika_fenlu_popup, null);
        areaRecycler = (RecyclerView) contentView.findViewById(R.id.view_fenluweizhi);
        roleRecycler = (RecyclerView) contentView.findViewById(R.id.view_fenlujiaose);
        finishButton = (TextView) contentView.findViewById(R.id.tv_finish);
        // Only roleRecycler is shown, and it is the one that receives the area adapter in
        // setupRecyclers.
        areaRecycler.setVisibility(View.GONE);

        setContentView(contentView);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);

        // Fully transparent, so only the inflated layout is visible; PopupWindow needs a
        // background drawable for outside touches to dismiss it on some Android versions.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        // Keeps the host window fully opaque while the popup is open; dismiss writes the same
        // value again.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 1.0f;
        context.getWindow().setAttributes(lp);

        // Must run after finishButton is found above, because it attaches the finish click handler
        // to it.
        setupRecyclers(context, areaItems);
    }

    /**
     * Public so callers can restyle it; it is assigned in the constructor before setupRecyclers
     * wires its click handler.
     */
    public TextView finishButton;

    public void setupRecyclers(Activity context, List<GameAreaItem> areaItems) {
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        roleRecycler.setLayoutManager(manager);

        areaAdapter = new FenluAdapter(R.layout.item_select_segment, areaItems);
        roleRecycler.setAdapter(areaAdapter);

        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checked value 0 means unselected and the tap adds the item; any other value
                // counts as selected and the tap removes it.
                if (areaItems.get(position).getChecked() == 0) {
                    if (selectedIds.equals("")) {

                        selectedIds = String.valueOf(areaItems.get(position).getId());
                        selectedNames = areaItems.get(position).getName();
                    } else {
                        // Appends with a comma; for example selectedIds "3" plus a tap on id 7
                        // gives "3,7", and the name is appended the same way so the indexes stay
                        // aligned.
                        StringBuilder newids = new StringBuilder(selectedIds).append("," + areaItems.get(position).getId());
                        StringBuilder newname = new StringBuilder(selectedNames).append("," + areaItems.get(position).getName());
                        selectedIds = newids.toString();
                        selectedNames = newname.toString();
                    }

                    Log.i("listviewaa111=", selectedIds);
                    Log.i("listviewaa1111=", selectedNames);


                    // The flag is flipped only after the strings are updated, and the row is
                    // redrawn so its checked look follows the flag.
                    areaItems.get(position).setChecked(1);
                    if (position < areaAdapter.getItemCount()) {
                        areaAdapter.notifyItemChanged(position);
                    }
                } else {


                    // Removes by id text, so the matching name is found by the id's position
                    // rather than by comparing names.
                    removeSelected(String.valueOf(areaItems.get(position).getId()));

                    Log.i("listviewaa2222=", selectedIds);
                    Log.i("listviewaa2222=", selectedNames);

                    areaItems.get(position).setChecked(0);
                    if (position < areaAdapter.getItemCount()) {
                        areaAdapter.notifyItemChanged(position);
                    }
                }

            }
        });


        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("listviewaa3333=", selectedIds);
                Log.i("listviewa3333a=", selectedNames);
                // The popup stays open after reporting, so the caller decides when to dismiss it.
                selectListener.onSelected(selectedIds, selectedNames);
            }
        });


    }

    public String getSelectedIds() {
        return selectedIds;
    }

    private void removeSelected(String id) {
        // Splitting with limit -1 keeps trailing empty entries, so both lists split into the same
        // number of parts as the strings were built with.
        List<String> ids = new ArrayList<>(Arrays.asList(selectedIds.split(",", -1)));
        List<String> names = new ArrayList<>(Arrays.asList(selectedNames.split(",", -1)));
        // Only the first matching id is removed; for "3,7,9" and id "7" the index is 1, leaving
        // "3,9" and the names at indexes 0 and 2.
        int index = ids.indexOf(id);
        if (index < 0) {
            return;
        }
        ids.remove(index);
        // Guards against a names list shorter than the ids list so removal cannot go out of range.
        if (index < names.size()) {
            names.remove(index);
        }
        // Removing the last entry joins an empty list, which puts both strings back in the state
        // the first-tap branch checks for.
        selectedIds = TextUtils.join(",", ids);
        selectedNames = TextUtils.join(",", names);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The context must be a MyBaseArmActivity, otherwise this cast throws ClassCastException.
        MyBaseArmActivity activity = (MyBaseArmActivity) context;

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
    }
}
