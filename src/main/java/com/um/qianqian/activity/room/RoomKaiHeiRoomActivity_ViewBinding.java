/*
 * Binds this room activity's views to its fields with ButterKnife's helpers and sends clicks on
 * three of them to the activity's single onClick method. The constructor runs the base binding
 * first, then looks up each view by id. unbind() must run at most once, after construction; it
 * clears the activity's fields and click listeners and then hands over to the base class.
 */
package com.um.qianqian.activity.room;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class RoomKaiHeiRoomActivity_ViewBinding extends RoomBaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled first in unbind(), so a second unbind() finds null and
   * throws instead of clearing again.
   */
  private RoomKaiHeiRoomActivity target;

  /**
   * These view references exist only so unbind() can detach the listeners set in the constructor.
   */
  private View ivCreateCarView;

  private View otherGameView;

  private View vipGameView;

  @UiThread
  public RoomKaiHeiRoomActivity_ViewBinding(RoomKaiHeiRoomActivity target) {
    // Uses the window's decor view as the search root, so every id below must appear somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomKaiHeiRoomActivity_ViewBinding(final RoomKaiHeiRoomActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method from this description if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_create_car, "field 'ivCreateCar' and method 'onClick'");
    target.ivCreateCar = Utils.castView(view, R.id.iv_create_car, "field 'ivCreateCar'", ImageView.class);
    ivCreateCarView = view;
    // All three clickable views share target.onClick, so that method has to branch on v's id; the
    // debouncing wrapper drops clicks that follow one another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.other_game, "field 'otherGame' and method 'onClick'");
    target.otherGame = Utils.castView(view, R.id.other_game, "field 'otherGame'", LinearLayout.class);
    otherGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.vip_game, "field 'vipGame' and method 'onClick'");
    target.vipGame = Utils.castView(view, R.id.vip_game, "field 'vipGame'", LinearLayout.class);
    vipGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RoomKaiHeiRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCreateCar = null;
    target.time2 = null;
    target.otherGame = null;
    target.time1 = null;
    target.vipGame = null;

    ivCreateCarView.setOnClickListener(null);
    ivCreateCarView = null;
    otherGameView.setOnClickListener(null);
    otherGameView = null;
    vipGameView.setOnClickListener(null);
    vipGameView = null;

    // The base class clears its own bindings last, after this subclass's fields and listeners are
    // gone.
    super.unbind();
  }
}
