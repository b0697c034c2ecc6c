/*
 * Binds the room-rank fragment's views to its fields. The constructor looks up each view in the
 * inflated layout by resource id, casts it to the declared widget type and stores it on the
 * fragment. It also routes clicks on the three tabs roomRankRi, roomRankZhou and roomRankYue to
 * the fragment's single onClick. A missing id or a wrong widget type throws at bind time, with a
 * message naming the field. unbind must run once after the constructor: it nulls every field and
 * detaches the listeners, and a second call throws.
 */
package com.um.qianqian.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;

public class RoomRankFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private RoomRankFragment target;

  /**
   * Kept apart from target.roomRankRi because unbind nulls the fragment field before it clears
   * this view's listener.
   */
  private View viewRoomRankRi;

  /**
   * Same role as viewRoomRankRi, for the roomRankZhou view.
   */
  private View viewRoomRankZhou;

  /**
   * Same role as viewRoomRankRi, for the roomRankYue view.
   */
  private View viewRoomRankYue;

  @UiThread
  public RoomRankFragment_ViewBinding(final RoomRankFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and the method if room_rank_ri is absent from
    // source, so a layout without it fails here rather than on first use.
    view = Utils.findRequiredView(source, R.id.room_rank_ri, "field 'roomRankRi' and method 'onClick'");
    // castView throws if the view found is not a TextView.
    target.roomRankRi = Utils.castView(view, R.id.room_rank_ri, "field 'roomRankRi'", TextView.class);
    viewRoomRankRi = view;
    // The debouncing listener suppresses a repeat click that comes in quick succession. The
    // anonymous class captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so the one onClick shared by all three tabs receives
        // the view that was tapped.
        target.onClick(p0);
      }
    });
    // Same lookup, cast, stored view and listener wiring as for room_rank_ri, repeated here for
    // roomRankZhou and then for roomRankYue.
    view = Utils.findRequiredView(source, R.id.room_rank_zhou, "field 'roomRankZhou' and method 'onClick'");
    target.roomRankZhou = Utils.castView(view, R.id.room_rank_zhou, "field 'roomRankZhou'", TextView.class);
    viewRoomRankZhou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_rank_yue, "field 'roomRankYue' and method 'onClick'");
    target.roomRankYue = Utils.castView(view, R.id.room_rank_yue, "field 'roomRankYue'", TextView.class);
    viewRoomRankYue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views get no click handling; findRequiredViewAsType does the required lookup
    // and the type check in one call.
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", CircularImage.class);
    target.headImageKuang2 = Utils.findRequiredViewAsType(source, R.id.head_image_kuang2, "field 'headImageKuang2'", ImageView.class);
    target.tou2 = Utils.findRequiredViewAsType(source, R.id.tou2, "field 'tou2'", ConstraintLayout.class);
    target.roomRankName2 = Utils.findRequiredViewAsType(source, R.id.room_rank_name2, "field 'roomRankName2'", TextView.class);
    target.roomRankId2 = Utils.findRequiredViewAsType(source, R.id.room_rank_id2, "field 'roomRankId2'", TextView.class);
    target.roomRankZuan2 = Utils.findRequiredViewAsType(source, R.id.room_rank_zuan2, "field 'roomRankZuan2'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", RelativeLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", CircularImage.class);
    target.headImageKuang = Utils.findRequiredViewAsType(source, R.id.head_image_kuang, "field 'headImageKuang'", ImageView.class);
    target.tou1 = Utils.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ConstraintLayout.class);
    target.roomRankName1 = Utils.findRequiredViewAsType(source, R.id.room_rank_name1, "field 'roomRankName1'", TextView.class);
    target.roomRankId1 = Utils.findRequiredViewAsType(source, R.id.room_rank_id1, "field 'roomRankId1'", TextView.class);
    target.roomRankZuan1 = Utils.findRequiredViewAsType(source, R.id.room_rank_zuan1, "field 'roomRankZuan1'", TextView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", RelativeLayout.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", CircularImage.class);
    target.headImageKuang3 = Utils.findRequiredViewAsType(source, R.id.head_image_kuang3, "field 'headImageKuang3'", ImageView.class);
    target.tou3 = Utils.findRequiredViewAsType(source, R.id.tou3, "field 'tou3'", ConstraintLayout.class);
    target.roomRankName3 = Utils.findRequiredViewAsType(source, R.id.room_rank_name3, "field 'roomRankName3'", TextView.class);
    target.roomRankId3 = Utils.findRequiredViewAsType(source, R.id.room_rank_id3, "field 'roomRankId3'", TextView.class);
    target.roomRankZuan3 = Utils.findRequiredViewAsType(source, R.id.room_rank_zuan3, "field 'roomRankZuan3'", TextView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", RelativeLayout.class);
    // The field recyclerView is bound to the id room_rank_rv, so an error message names the field,
    // not the id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.room_rank_rv, "field 'recyclerView'", RecyclerView.class);
    target.roomRankZuanTit1 = Utils.findRequiredViewAsType(source, R.id.room_rank_zuan_tit1, "field 'roomRankZuanTit1'", TextView.class);
    target.roomRankZuanTit2 = Utils.findRequiredViewAsType(source, R.id.room_rank_zuan_tit2, "field 'roomRankZuanTit2'", TextView.class);
    target.roomRankZuanTit3 = Utils.findRequiredViewAsType(source, R.id.room_rank_zuan_tit3, "field 'roomRankZuanTit3'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomRankFragment target = this.target;
    // Guards against a double unbind; target is nulled before the fields are cleared, so any later
    // call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the fragment with no reference to the old view hierarchy.
    target.roomRankRi = null;
    target.roomRankZhou = null;
    target.roomRankYue = null;
    target.img2 = null;
    target.headImageKuang2 = null;
    target.tou2 = null;
    target.roomRankName2 = null;
    target.roomRankId2 = null;
    target.roomRankZuan2 = null;
    target.two = null;
    target.img1 = null;
    target.headImageKuang = null;
    target.tou1 = null;
    target.roomRankName1 = null;
    target.roomRankId1 = null;
    target.roomRankZuan1 = null;
    target.one = null;
    target.img3 = null;
    target.headImageKuang3 = null;
    target.tou3 = null;
    target.roomRankName3 = null;
    target.roomRankId3 = null;
    target.roomRankZuan3 = null;
    target.three = null;
    target.recyclerView = null;
    target.roomRankZuanTit1 = null;
    target.roomRankZuanTit2 = null;
    target.roomRankZuanTit3 = null;
    target.noData = null;

    // Removing each listener breaks the reference from the view back to the fragment held by the
    // anonymous listener; after that the stored view is dropped too.
    viewRoomRankRi.setOnClickListener(null);
    viewRoomRankRi = null;
    viewRoomRankZhou.setOnClickListener(null);
    viewRoomRankZhou = null;
    viewRoomRankYue.setOnClickListener(null);
    viewRoomRankYue = null;
  }
}
