/*
 * Connects the room activity's view fields to the views in its layout, and forwards clicks on
 * sixteen of those views to the activity's single onClick(View). The constructor first lets the
 * base binding attach its own views. It then looks up each view by id, casts it to the field's
 * type and, for the clickable ones, installs a debouncing listener and keeps the view in a private
 * field. unbind() reverses this: it nulls every activity field, detaches and drops each kept view,
 * then hands off to the base unbind. It may run only once per binding.
 */
package com.um.qianqian.activity.room;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class RoomKaiHeiActivity_ViewBinding extends RoomBaseActivity_ViewBinding {
  /**
   * The activity being bound. The constructor sets it and unbind sets it to null, so a null value
   * marks bindings that were already cleared.
   */
  private RoomKaiHeiActivity target;

  /**
   * Each *View field here keeps one clickable view so unbind can remove its listener. The
   * activity's own field for the same view is nulled before the listeners are removed, so it can't
   * be used for that step.
   */
  private View tvCreateView;

  private View khMoreRoomView;

  private View khCloseView;

  private View khRoomListBoxView;

  private View ivCreateCarView;

  private View createCarBoxCloseView;

  private View createCarBoxNextView;

  private View createCarBoxView;

  private View gameTypeBoxBackView;

  private View gameTypeBoxCloseView;

  private View gameTypeBoxNextView;

  private View gameTypeBoxSubmitView;

  private View gameTypeBoxView;

  private View timeBoxCloseView;

  private View timeBoxBtnView;

  private View timeBoxView;

  @UiThread
  public RoomKaiHeiActivity_ViewBinding(RoomKaiHeiActivity target) {
    // Lookups run against the window's decor view, so every id may sit anywhere in the whole
    // window hierarchy. The activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomKaiHeiActivity_ViewBinding(final RoomKaiHeiActivity target, View source) {
    // The base binding attaches the views shared with the base class before this class adds the
    // ones specific to this screen.
    super(target, source);

    // Kept so unbind can clear the fields; a second unbind then finds it null and throws.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException with the quoted description when the id
    // is missing from source or the view has another type. A layout change therefore fails here
    // rather than as a later NullPointerException.
    target.gameNoDataBox = Utils.findRequiredViewAsType(source, R.id.game_no_data_box, "field 'gameNoDataBox'", LinearLayout.class);
    View view;
    // A clickable view is first fetched as a plain View, so the same reference can be cast for the
    // activity field and also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onClick'");
    // castView fails with the description string if the found view is not a TextView.
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    tvCreateView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous accepted click's
    // reset has run on the main thread, so a quick double tap reaches onClick once. It calls
    // doClick only for accepted clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares the activity's onClick, which has to tell them apart by
        // v.getId().
        target.onClick(v);
      }
    });
    // Views without click handling go straight into their fields through a typed lookup.
    target.gameDataBox = Utils.findRequiredViewAsType(source, R.id.game_data_box, "field 'gameDataBox'", LinearLayout.class);
    target.carNo = Utils.findRequiredViewAsType(source, R.id.car_no, "field 'carNo'", TextView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    target.carStatus = Utils.findRequiredViewAsType(source, R.id.car_status, "field 'carStatus'", TextView.class);
    target.carStatusName = Utils.findRequiredViewAsType(source, R.id.car_status_name, "field 'carStatusName'", TextView.class);
    target.carPeopleList = Utils.findRequiredViewAsType(source, R.id.car_people_list, "field 'carPeopleList'", RecyclerView.class);
    target.carGameType1 = Utils.findRequiredViewAsType(source, R.id.car_game_type1, "field 'carGameType1'", TextView.class);
    target.carGameType2 = Utils.findRequiredViewAsType(source, R.id.car_game_type2, "field 'carGameType2'", TextView.class);
    target.carGameType3 = Utils.findRequiredViewAsType(source, R.id.car_game_type3, "field 'carGameType3'", TextView.class);
    // Same steps as tv_create: required lookup, cast into the field, keep the view for unbind,
    // forward debounced clicks.
    view = Utils.findRequiredView(source, R.id.kh_more_room, "field 'khMoreRoom' and method 'onClick'");
    target.khMoreRoom = Utils.castView(view, R.id.kh_more_room, "field 'khMoreRoom'", RelativeLayout.class);
    khMoreRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kh_close, "field 'khClose' and method 'onClick'");
    target.khClose = Utils.castView(view, R.id.kh_close, "field 'khClose'", ImageView.class);
    khCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list itself gets no listener; only its enclosing kh_room_list_box forwards clicks.
    target.khRoomList = Utils.findRequiredViewAsType(source, R.id.kh_room_list, "field 'khRoomList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.kh_room_list_box, "field 'khRoomListBox' and method 'onClick'");
    target.khRoomListBox = Utils.castView(view, R.id.kh_room_list_box, "field 'khRoomListBox'", RelativeLayout.class);
    khRoomListBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_create_car, "field 'ivCreateCar' and method 'onClick'");
    target.ivCreateCar = Utils.castView(view, R.id.iv_create_car, "field 'ivCreateCar'", ImageView.class);
    ivCreateCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_car_box_close, "field 'createCarBoxClose' and method 'onClick'");
    target.createCarBoxClose = Utils.castView(view, R.id.create_car_box_close, "field 'createCarBoxClose'", ImageView.class);
    createCarBoxCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Must be an EditText, so the cast fails if the layout declares a plain TextView for this id.
    target.createCarBoxName = Utils.findRequiredViewAsType(source, R.id.create_car_box_name, "field 'createCarBoxName'", EditText.class);
    target.createCarBoxNum = Utils.findRequiredViewAsType(source, R.id.create_car_box_num, "field 'createCarBoxNum'", TextView.class);
    target.createCarBoxList = Utils.findRequiredViewAsType(source, R.id.create_car_box_list, "field 'createCarBoxList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.create_car_box_next, "field 'createCarBoxNext' and method 'onClick'");
    target.createCarBoxNext = Utils.castView(view, R.id.create_car_box_next, "field 'createCarBoxNext'", TextView.class);
    createCarBoxNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The whole create_car_box container also forwards its clicks. A tap on it, and not only on
    // its close and next buttons, reaches onClick with the container's own id.
    view = Utils.findRequiredView(source, R.id.create_car_box, "field 'createCarBox' and method 'onClick'");
    target.createCarBox = Utils.castView(view, R.id.create_car_box, "field 'createCarBox'", RelativeLayout.class);
    createCarBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_type_box_back, "field 'gameTypeBoxBack' and method 'onClick'");
    target.gameTypeBoxBack = Utils.castView(view, R.id.game_type_box_back, "field 'gameTypeBoxBack'", ImageView.class);
    gameTypeBoxBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_type_box_close, "field 'gameTypeBoxClose' and method 'onClick'");
    target.gameTypeBoxClose = Utils.castView(view, R.id.game_type_box_close, "field 'gameTypeBoxClose'", ImageView.class);
    gameTypeBoxCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gameTypeBoxList = Utils.findRequiredViewAsType(source, R.id.game_type_box_list, "field 'gameTypeBoxList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.game_type_box_next, "field 'gameTypeBoxNext' and method 'onClick'");
    target.gameTypeBoxNext = Utils.castView(view, R.id.game_type_box_next, "field 'gameTypeBoxNext'", TextView.class);
    gameTypeBoxNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_type_box_submit, "field 'gameTypeBoxSubmit' and method 'onClick'");
    target.gameTypeBoxSubmit = Utils.castView(view, R.id.game_type_box_submit, "field 'gameTypeBoxSubmit'", LinearLayout.class);
    gameTypeBoxSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like create_car_box, this container is itself clickable and reports its own id.
    view = Utils.findRequiredView(source, R.id.game_type_box, "field 'gameTypeBox' and method 'onClick'");
    target.gameTypeBox = Utils.castView(view, R.id.game_type_box, "field 'gameTypeBox'", RelativeLayout.class);
    gameTypeBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two lists and time_box_name are bound without click handling.
    target.gameTypeBoxList2 = Utils.findRequiredViewAsType(source, R.id.game_type_box_list2, "field 'gameTypeBoxList2'", RecyclerView.class);
    target.gameTypeBoxList3 = Utils.findRequiredViewAsType(source, R.id.game_type_box_list3, "field 'gameTypeBoxList3'", RecyclerView.class);
    target.timeBoxName = Utils.findRequiredViewAsType(source, R.id.time_box_name, "field 'timeBoxName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_box_close, "field 'timeBoxClose' and method 'onClick'");
    target.timeBoxClose = Utils.castView(view, R.id.time_box_close, "field 'timeBoxClose'", ImageView.class);
    timeBoxCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.timeBoxList = Utils.findRequiredViewAsType(source, R.id.time_box_list, "field 'timeBoxList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.time_box_btn, "field 'timeBoxBtn' and method 'onClick'");
    target.timeBoxBtn = Utils.castView(view, R.id.time_box_btn, "field 'timeBoxBtn'", TextView.class);
    timeBoxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The time_box container forwards clicks just as the other containers do.
    view = Utils.findRequiredView(source, R.id.time_box, "field 'timeBox' and method 'onClick'");
    target.timeBox = Utils.castView(view, R.id.time_box, "field 'timeBox'", RelativeLayout.class);
    timeBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RoomKaiHeiActivity target = this.target;
    // Guards against unbinding twice. target is cleared before any other work, so a repeated call
    // fails here and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views even while the activity object itself is still
    // referenced.
    target.gameNoDataBox = null;
    target.tvCreate = null;
    target.gameDataBox = null;
    target.carNo = null;
    target.carName = null;
    target.carStatus = null;
    target.carStatusName = null;
    target.carPeopleList = null;
    target.carGameType1 = null;
    target.carGameType2 = null;
    target.carGameType3 = null;
    target.khMoreRoom = null;
    target.khClose = null;
    target.khRoomList = null;
    target.khRoomListBox = null;
    target.ivCreateCar = null;
    target.createCarBoxClose = null;
    target.createCarBoxName = null;
    target.createCarBoxNum = null;
    target.createCarBoxList = null;
    target.createCarBoxNext = null;
    target.createCarBox = null;
    target.gameTypeBoxBack = null;
    target.gameTypeBoxClose = null;
    target.gameTypeBoxList = null;
    target.gameTypeBoxNext = null;
    target.gameTypeBoxSubmit = null;
    target.gameTypeBox = null;
    target.gameTypeBoxList2 = null;
    target.gameTypeBoxList3 = null;
    target.timeBoxName = null;
    target.timeBoxClose = null;
    target.timeBoxList = null;
    target.timeBoxBtn = null;
    target.timeBox = null;

    // Removing each listener drops the anonymous listener's reference to target; the kept view
    // reference is then released too.
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
    khMoreRoomView.setOnClickListener(null);
    khMoreRoomView = null;
    khCloseView.setOnClickListener(null);
    khCloseView = null;
    khRoomListBoxView.setOnClickListener(null);
    khRoomListBoxView = null;
    ivCreateCarView.setOnClickListener(null);
    ivCreateCarView = null;
    createCarBoxCloseView.setOnClickListener(null);
    createCarBoxCloseView = null;
    createCarBoxNextView.setOnClickListener(null);
    createCarBoxNextView = null;
    createCarBoxView.setOnClickListener(null);
    createCarBoxView = null;
    gameTypeBoxBackView.setOnClickListener(null);
    gameTypeBoxBackView = null;
    gameTypeBoxCloseView.setOnClickListener(null);
    gameTypeBoxCloseView = null;
    gameTypeBoxNextView.setOnClickListener(null);
    gameTypeBoxNextView = null;
    gameTypeBoxSubmitView.setOnClickListener(null);
    gameTypeBoxSubmitView = null;
    gameTypeBoxView.setOnClickListener(null);
    gameTypeBoxView = null;
    timeBoxCloseView.setOnClickListener(null);
    timeBoxCloseView = null;
    timeBoxBtnView.setOnClickListener(null);
    timeBoxBtnView = null;
    timeBoxView.setOnClickListener(null);
    timeBoxView = null;

    // Base bindings are released last, the reverse of the constructor, where they were created
    // first.
    super.unbind();
  }
}
