/*
 * Turns RecyclerView scroll events into page callbacks for a list paged by a SnapHelper.
 * onScrolled locates the view the SnapHelper would snap to, reports onPageSelected when its
 * position changes, and reports onPageScrolled with a relative and a pixel offset.
 * onScrollStateChanged repeats the current page with zero offset when scrolling becomes idle.
 * currentPosition starts at -1 and is shared by both paths, and subclasses override the two empty
 * callbacks.
 */
package com.um.qianqian.utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * 为使用SnapHelper的RecyclerView提供页面滚动监听
 * 使用前须通过addOnScrollListener(scrollListener)添加到RecyclerView
 */
public abstract class SnapPageScrollListener extends RecyclerView.OnScrollListener {

    /**
     * 当前选择的位置
     */
    public int currentPosition = -1;

    /**
     * 我们关注的SnapHelper的一个实例
     * 将由自己获取
     */
    @Nullable
    protected SnapHelper snapHelper;

    @Override
    @CallSuper
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // No page has been found yet, so there is nothing to report on idle.
        if (currentPosition == -1) return;
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 确保最后调用
            onPageScrolled(currentPosition, 0f, 0);
        }
    }

    /**
     * 如果需要用户额外的工作
     * 覆盖或/及应用{@link #onScrollStateChanged(RecyclerView, int)}
     */
    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The SnapHelper is found lazily from the fling listener, since attaching a SnapHelper to
        // a RecyclerView installs it there.
        if (snapHelper == null) {
            RecyclerView.OnFlingListener flingListener = recyclerView.getOnFlingListener();
            if (flingListener instanceof SnapHelper) {
                snapHelper = (SnapHelper) flingListener;
            }
        }
        View snapMostActivityView = null;
        int pos = -1;
        if (manager != null && (snapMostActivityView = snapHelper.findSnapView(manager)) != null) {
            pos = manager.getPosition(snapMostActivityView);
        }
        // No layout manager or snap view means no position, so neither callback fires.
        if (pos == -1) return;
        // 页面选择
        if (currentPosition != pos) {
            currentPosition = pos;
            onPageSelected(currentPosition);
        }

        // 页面滚动
        int[] distances = snapHelper.calculateDistanceToFinalSnap(manager, snapMostActivityView);
        float offset = 0f;
        int offsetX = 0;
        if (distances != null) {
            if (manager.canScrollHorizontally()) {
                offsetX = distances[0];
                offset = (float) distances[0] / snapMostActivityView.getWidth();
            } else {
                offsetX = distances[1];
                offset = (float) distances[1] / snapMostActivityView.getHeight();
            }
        }
        if (offset <= 0) {
            onPageScrolled(pos, Math.abs(offset), Math.abs(offsetX));
        }
        else {
            // A positive offset reports the previous page instead, measured by its own snap
            // distance but divided by the snapped view's size; if that page is not laid out, both
            // offsets are 0.
            pos -= 1;
            View lastSnapVu = manager.findViewByPosition(pos);
            if (lastSnapVu != null) {
                distances = snapHelper.calculateDistanceToFinalSnap(manager, lastSnapVu);
            } else {
                distances = new int[]{0, 0};
            }
            offset = 0f;
            offsetX = 0;
            if (distances != null) {
                if (manager.canScrollHorizontally()) {
                    offsetX = distances[0];
                    offset = (float) distances[0] / snapMostActivityView.getWidth();
                } else {
                    offsetX = distances[1];
                    offset = (float) distances[1] / snapMostActivityView.getHeight();
                }
            }
            onPageScrolled(pos, Math.abs(offset), Math.abs(offsetX));
        }
    }

    /**
     * 页面滚动时调用的回调
     * 注意:选定的页面不包括在内
     *
     * @param position       当前正在滚动分离页面的位置
     * @param positionOffset 当前页面偏移，该值为相对偏移，始终是正值
     * @param offsetPx       当前页面偏移，该值为绝对像素值
     */
    public void onPageScrolled(int position, float positionOffset, int offsetPx) {

    }

    /**
     * 当前页面选择时调用的回调
     *
     * @param position 当前滚动位置的位置
     */
    public void onPageSelected(int position) {

    }
}
