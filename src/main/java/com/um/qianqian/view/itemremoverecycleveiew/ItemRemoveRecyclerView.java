/*
 * Extends RecyclerView so that a row can slide left to uncover an edit and a delete button. On
 * ACTION_DOWN it takes the touched row from either of two adapters' holders, sizes its buttons and
 * records how far it may slide. ACTION_MOVE scrolls that row's layout horizontally, and ACTION_UP
 * either reports a tap or animates the row fully open or closed through a Scroller that
 * computeScroll steps each frame. Button taps go to the OnItemClickListener with the position
 * captured on the down event.
 */
package com.um.qianqian.view.itemremoverecycleveiew;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.um.qianqian.R;

public class ItemRemoveRecyclerView extends RecyclerView {
    private Context mContext;
    /**
     * Holds the touch point of the previous event; every event updates it so that each ACTION_MOVE
     * measures only its own step.
     */
    private int mLastX, mLastY;
    /**
     * Layout of the row being slid, captured on ACTION_DOWN and then used by later moves, the
     * animation and the button listeners.
     */
    private LinearLayout mItemLayout;
    /**
     * Buttons of the row last touched, looked up again on each ACTION_DOWN; mFinish is not
     * assigned in this class.
     */
    public TextView mDelete, mEdit, mFinish;
    private Scroller mScroller;
    private LinearLayout mContentParent;
    public LinearLayout mIvInRoom;
    private ImageView mIvHeader;
    private VelocityTracker mVelocityTracker;
    /**
     * How far the row may slide: the sum of the delete and edit widths read on ACTION_DOWN.
     */
    private int mMaxLength;
    private int mPosition;
    /**
     * isStartScroll marks a running settle animation so that computeScroll finalizes the state
     * once. isDragging follows the list's own scroll state, and isItemMoving records a horizontal
     * slide in the current gesture; either of these suppresses the row tap.
     */
    private boolean isStartScroll, isDragging, isItemMoving;
    private OnItemClickListener mListener;

    private int leftwidth; //左边文字宽度
    private int rightWidth; //右边文字宽度
    private int preLeftWidth; //显示距离左边文字宽度
    private String preLeftText; //显示距离左边文字
    private String leftText; //左边文字
    private String rightText; //右边文字

    /**
     * Tracks the row state across gestures: 0 closed, 1 closing, 2 opening, 3 open. ACTION_UP sets
     * 1 or 2, and computeScroll turns them into 0 or 3 when the animation ends.
     */
    private int mDeleteBtnState = 0;
    public ItemRemoveRecyclerView(Context context) {
        this(context, null);
    }

    public ItemRemoveRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemRemoveRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        mScroller = new Scroller(context, new LinearInterpolator());
        // One tracker serves every gesture. It is cleared after each ACTION_UP and recycled on
        // detach, then obtained again on the next touch.
        mVelocityTracker = VelocityTracker.obtain();
    }


    public void setText( String leftText, String rightText) {
         this.leftText = leftText;
         this.rightText = rightText;
    }
    public void setText( String preLeftText, String leftText, String rightText) {
        this.preLeftText = preLeftText;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    /**
     * Scales the horizontal fling velocity only, so with 0.83 a 1000 px/s fling reaches the list
     * as 830 px/s, truncated to int.
     */
    private double scale = 0.83;
    public void setFlingScale (double scale) {
        this.scale = scale;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling((int) (velocityX * scale), velocityY);
    }

    @Override
    public void computeScroll() {
        Log.d("onTouchEvent", "computeScroll mScroller.getCurrY():" + mScroller.getCurrY());
        // Called while drawing. As long as the Scroller runs, the row moves to its current x and
        // invalidate asks for another frame. Before the first touch the Scroller is already
        // finished and isStartScroll is false, so the still-null mItemLayout is not used.
        if (mScroller.computeScrollOffset()) {
            mItemLayout.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        } else if (isStartScroll) {
            isStartScroll = false;
            if (mDeleteBtnState == 1){
                mDeleteBtnState = 0;
            }
            if (mDeleteBtnState == 2){
                mDeleteBtnState = 3;
            }
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        super.onDetachedFromWindow();
    }


    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        isDragging = state == RecyclerView.SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        int x = (int) event.getX();
        int y = (int) event.getY();
        Log.d("onTouchEvent", "1 onTouchEvent,x:" + x + ",y:" + y + ",event:" + event.getAction() + ",mScroll.getCurrY:" + mScroller.getCurrY());
        int scrollX, deltaX, deltaY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://当上个状态点击了，则需要隐藏
                // When a row is already open, a touch only closes it, and while an animation runs
                // (state 1 or 2) nothing happens. Returning false on the down event declines the
                // rest of the gesture, and super never sees it.
                if (mDeleteBtnState != 0) {
                    if (mDeleteBtnState == 3){
                        scrollX = mItemLayout.getScrollX();
                        // Slides back by mMaxLength over 200 ms. isStartScroll is set, so
                        // computeScroll turns the closing state 1 into 0 when it ends.
                        mScroller.startScroll(scrollX, 0, -mMaxLength, 0, 200);
                        invalidate();
                        mDeleteBtnState = 1;
                        isStartScroll = true;
                    }
                    return false;
                }
                // A touch over no row, such as the empty area below the last one, is declined.
                View view = findChildViewUnder(x, y);
                if (view == null) return false;
                if (getChildViewHolder(view) instanceof RecycleViewRemoveAdapter.MyViewHolder) {
                    RecycleViewRemoveAdapter.MyViewHolder holder = (RecycleViewRemoveAdapter.MyViewHolder) getChildViewHolder(view);
                    mItemLayout = holder.layout;
                    mPosition = holder.getAdapterPosition();
                    mDelete = (TextView) mItemLayout.findViewById(R.id.item_delete);
                    mEdit = (TextView) mItemLayout.findViewById(R.id.item_edit);
                    // Delete takes the right width and edit the left width given to setWidth.
                    // mMaxLength adds their widths as last laid out, e.g. 120 + 80 = 200 px.
                    LinearLayout.LayoutParams deLayoutParams = (LinearLayout.LayoutParams) mDelete.getLayoutParams();
                    deLayoutParams.width = rightWidth;
                    mDelete.setLayoutParams(deLayoutParams);
                    LinearLayout.LayoutParams neLayoutParams = (LinearLayout.LayoutParams) mEdit.getLayoutParams();
                    neLayoutParams.width = leftwidth;
                    mEdit.setLayoutParams(neLayoutParams);
                    mMaxLength = mDelete.getWidth() + mEdit.getWidth();
                } else if (getChildViewHolder(view) instanceof RecycleViewTXRemoveAdapter.MyViewHolder) {
                    RecycleViewTXRemoveAdapter.MyViewHolder holder = (RecycleViewTXRemoveAdapter.MyViewHolder) getChildViewHolder(view);
                    mItemLayout = holder.layout;
                    mPosition = holder.getAdapterPosition();
                    mDelete = (TextView) mItemLayout.findViewById(R.id.item_delete);
                    mEdit = (TextView) mItemLayout.findViewById(R.id.item_edit);
                    // Holders from RecycleViewTXRemoveAdapter also expose the message content and
                    // the in-room view.
                    mContentParent = (LinearLayout) mItemLayout.findViewById(R.id.ll_message_content);

                    mIvInRoom = (LinearLayout) mItemLayout.findViewById(R.id.ll_in_room_parent);
                    LinearLayout.LayoutParams deLayoutParams = (LinearLayout.LayoutParams) mDelete.getLayoutParams();
                    deLayoutParams.width = rightWidth;
                    mDelete.setLayoutParams(deLayoutParams);
                    LinearLayout.LayoutParams neLayoutParams = (LinearLayout.LayoutParams) mEdit.getLayoutParams();
                    neLayoutParams.width = leftwidth;
                    mEdit.setLayoutParams(neLayoutParams);
                    mMaxLength = mDelete.getWidth() + mEdit.getWidth();
                }
                // These listeners are rebound on every down so that the callbacks report the row
                // just touched. Each button tap snaps the row shut at once and resets the state to
                // closed.
                mDelete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onDeleteClick(mPosition);
                        mItemLayout.scrollTo(0, 0);
                        mDeleteBtnState = 0;
                    }
                });
                mEdit.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onEditClick(mPosition);
                        mItemLayout.scrollTo(0, 0);
                        mDeleteBtnState = 0;
                    }
                });
                // only items of RecycleViewTXRemoveAdapter have the in-room view
                if (mIvInRoom != null) {
                    mIvInRoom.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListener.onInRoomClick(mPosition);
                            mItemLayout.scrollTo(0, 0);
                            mDeleteBtnState = 0;
                        }
                    });
                }

                // The listener is attached only if a caller has assigned the public mFinish field.
                if (mFinish != null) {
                    mFinish.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListener.onFinish(mPosition);
                            mItemLayout.scrollTo(0, 0);
                            mDeleteBtnState = 0;
                        }
                    });
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // A positive deltaX means the finger moved left, which raises scrollX and uncovers
                // the buttons on the right.
                deltaX = mLastX - x;
                deltaY = mLastY - y;
                mLastX = x;
                mLastY = y;
                scrollX = mItemLayout.getScrollX();
                // Only mostly horizontal steps slide the row, clamped to 0..mMaxLength. For
                // example, scrollX 180 plus deltaX 30 with mMaxLength 200 pins the row at 200 and
                // returns true without passing the event to the list. Vertical steps fall through
                // to super, so the list scrolls.
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    isItemMoving = true;
                    if (scrollX + deltaX <= 0) {
                        mItemLayout.scrollTo(0, 0);
                        return true;
                    } else if (scrollX + deltaX >= mMaxLength) {
                        mItemLayout.scrollTo(mMaxLength, 0);
                        return true;
                    }
                    Log.d("滑动删除", "onTouchEvent:ACTION_MOVE---> ");
                    mItemLayout.scrollBy(deltaX, 0);
                }
                Log.d("OnTouchEvent", "onTouchEvent mScroller.getCurrY():" + mScroller.getCurrY());
                break;
            case MotionEvent.ACTION_UP:
                try {
                    // A gesture with no horizontal slide and no list drag counts as a tap on the
                    // row.
                    if (!isItemMoving && !isDragging) {
                        if (mListener != null) {
                            mListener.onItemClick(mItemLayout, mPosition);
                        }
                    }
                    isItemMoving = false;
                    // Units of 300 give pixels per 300 ms, which is the unit the thresholds of 100
                    // below are measured in.
                    mVelocityTracker.computeCurrentVelocity(300);
                    float xVelocity = mVelocityTracker.getXVelocity();
                    float yVelocity = mVelocityTracker.getYVelocity();
                    int finalDeltaX;
                    scrollX = mItemLayout.getScrollX();

                    // A fast, mostly horizontal fling picks the direction: leftward (negative)
                    // opens fully and rightward closes. Otherwise the position decides; with
                    // mMaxLength 200, scrollX 100 opens by 100 more and scrollX 99 closes by -99.
                    if (Math.abs(xVelocity) > 100 && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                        if (xVelocity <= -100) {
                            finalDeltaX = mMaxLength - scrollX;
                            mDeleteBtnState = 2;
                        } else if (xVelocity > 100) {
                            finalDeltaX = -scrollX;
                            mDeleteBtnState = 1;
                        } else {
                            finalDeltaX = 0;
                        }
                    } else {
                        if (scrollX >= mMaxLength / 2) {
                            finalDeltaX = mMaxLength - scrollX;
                            mDeleteBtnState = 2;
                        } else if (scrollX >= mMaxLength / 2) {
                            finalDeltaX = 0;
                        } else {
                            finalDeltaX = -scrollX;
                            mDeleteBtnState = 1;
                        }
                    }
                    // Settles over 200 ms from the current offset, and isStartScroll lets
                    // computeScroll finish the state change.
                    mScroller.startScroll(scrollX, 0, finalDeltaX, 0, 200);
                    isStartScroll = true;
                    invalidate();

                    // Cleared so that the next gesture's velocity is not mixed with this one.
                    mVelocityTracker.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Saved after every event; ACTION_DOWN relies on this to give the first move its starting
        // point.
        mLastX = x;
        mLastY = y;
        Log.d("onTouchEvent", "2 onTouchEvent,x:" + x + ",y:" + y + ",event:" + event.getAction() + ",mScroll.getCurrY:" + mScroller.getCurrY());
        // RecyclerView still receives every event that reaches here, so list scrolling and
        // flinging keep working alongside the row slide.
        return super.onTouchEvent(event);
    }

    /**
     * The widths take effect on the next ACTION_DOWN, when they are applied to the touched row's
     * buttons.
     */
    public void setWidth(int leftwidth, int rightWidth){
        this.leftwidth=leftwidth;
        this.rightWidth=rightWidth;
    }
    public void setWidth(int preLeftWidth, int leftwidth, int rightWidth){
        this.preLeftWidth = preLeftWidth;
        this.leftwidth=leftwidth;
        this.rightWidth=rightWidth;
    }
    /**
     * Receives the row tap and the button callbacks, each with the adapter position captured on
     * the last ACTION_DOWN.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

}
