package com.um.qianqian.base;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holder that looks up child views of itemView by id, caches them and offers chainable setters.
 * Each setter casts to the widget type it needs, so an id naming another view type throws
 * ClassCastException.
 */
public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {
    private ListDelegateAdapter adapter;
    /**
     * Holder-level tag set by setTag2 and read by getTag; separate from any tag set on itemView.
     */
    Object tag;

    /**
     * Layout position can differ from the adapter position while adapter updates are still
     * pending.
     */
    private int getItemPosition() {
        return getLayoutPosition();
    }
    public BaseViewHolder setItemBackgroundColor(@IdRes int paramInt1, @ColorInt int paramInt2)
    {
        getView(paramInt1).setBackgroundColor(paramInt2);
        return this;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Returns the live set, so changes by the caller are kept; iteration follows insertion order.
     */
    public HashSet<Integer> getClickIds()
    {
        return this.clickIds;
    }

    public BaseViewHolder addLinkify(@IdRes int paramInt) {
        // 15 is Linkify.ALL: web URLs, email addresses, phone numbers and map addresses together.
        Linkify.addLinks((TextView)getView(paramInt), 15);
        return this;
    }

    public Set<Integer> getLinkIds()
    {
        return this.linkIds;
    }

    public HashSet<Integer> getLongClickIds()
    {
        return this.longClickIds;
    }


    public BaseViewHolder setItemAlpha(@IdRes int paramInt, float paramFloat)
    {
        // View.setAlpha exists only from API 11. Older devices get a zero-length AlphaAnimation
        // whose fillAfter keeps the alpha applied after it ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            getView(paramInt).setAlpha(paramFloat);
        }
        else
        {
            AlphaAnimation localAlphaAnimation = new AlphaAnimation(paramFloat, paramFloat);
            localAlphaAnimation.setDuration(0L);
            localAlphaAnimation.setFillAfter(true);
            getView(paramInt).startAnimation(localAlphaAnimation);
        }
        return this;
    }

    public void setTag2(Object pos) {
        this.tag = pos;
    }

    /**
     * Will set the background resource {@code paramInt2} (resId) of the view identified by the given
     * {@code paramInt1} (viewId).
     *
     * @param paramInt1 A view identifier.
     * @param paramInt2 A drawable resource identifier.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemBackgroundResource(@IdRes int paramInt1, @DrawableRes int paramInt2)
    {
        getView(paramInt1).setBackgroundResource(paramInt2);
        return this;
    }

    /**
     * Will check {@code paramBoolean} (value) the view identified by the given {@code paramInt} (viewId) if it
     * implements the {@link android.widget.Checkable} interface.
     *
     * @param paramInt The view identifier.
     * @param paramBoolean The checked value.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemChecked(@IdRes int paramInt, boolean paramBoolean)
    {
        View localView = getView(paramInt);
        // Views that are not Checkable are silently left unchanged.
        if ((localView instanceof Checkable))
            ((Checkable)localView).setChecked(paramBoolean);
        return this;
    }

    /**
     * Will enable {@code paramBoolean} (value) the view identified by the given {@code paramInt} (viewId).
     *
     * @param paramInt The view identifier.
     * @param paramBoolean The enabled value.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemEnabled(@IdRes int paramInt, boolean paramBoolean)
    {
        getView(paramInt).setEnabled(paramBoolean);
        return this;
    }

    /**
     * Will set the image of an ImageView from a bitmap {@code paramBitmap} (value) identified by the given {@code paramInt}
     * (viewId).
     *
     * @param paramInt The view identifier.
     * @param paramBitmap The image bitmap.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemImageBitmap(@IdRes int paramInt, Bitmap paramBitmap)
    {
        ((ImageView)getView(paramInt)).setImageBitmap(paramBitmap);
        return this;
    }

    /**
     * Will set the image of an ImageView from a drawable identified by the given {@code paramInt} (viewId).
     *
     * @param paramInt The view identifier.
     * @param paramDrawable The image drawable.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemImageDrawable(@IdRes int paramInt, Drawable paramDrawable)
    {
        ((ImageView)getView(paramInt)).setImageDrawable(paramDrawable);
        return this;
    }

    /**
     * Will set an image to an {@link android.widget.ImageView} identified by the given {@code paramInt1} (viewId),
     * with the given resource {@code paramInt2}.
     *
     * @param paramInt1 The view identifier.
     * @param paramInt2 A resource identifier.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemImageResource(@IdRes int paramInt1, @DrawableRes int paramInt2)
    {
        ((ImageView)getView(paramInt1)).setImageResource(paramInt2);
        return this;
    }

    /**
     * Will set the progress of a {@link android.widget.ProgressBar} identified by the given {@code paramInt1} (viewId).
     *
     * @param paramInt1 The view identifier.
     * @param paramInt2 The progress
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemProgress(@IdRes int paramInt1, int paramInt2)
    {
        ((ProgressBar)getView(paramInt1)).setProgress(paramInt2);
        return this;
    }

    /**
     * Will set the progress max of a {@link android.widget.ProgressBar} identified by the given {@code paramInt1} (viewId).
     *
     * @param paramInt1 The view identifier.
     * @param paramInt2 The progress max
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemMax(@IdRes int paramInt1, int paramInt2)
    {
        ((ProgressBar)getView(paramInt1)).setMax(paramInt2);
        return this;
    }

    /**
     * Will set the progress and the progress max of a {@link android.widget.ProgressBar} identified by the given
     * {@code paramInt1} (viewId).
     *
     * @param paramInt1 The view identifier.
     * @param progress The progress
     * @param max The progress max
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemProgressAndMax(@IdRes int paramInt1, int progress, int max)
    {
        ProgressBar pb = (ProgressBar)getView(paramInt1);
        // Max is set before progress so progress is not clamped to the old max. With max 100,
        // progress 150 and new max 200, setting progress first would leave 100.
        pb.setMax(max);
        pb.setProgress(progress);
        return this;
    }

    /**
     * Will set the text of a TextView from a string resource identified by the given {@code resId} (value), associated
     * with the view identified by the given {@code viewId} (viewId).
     *
     * @param viewId A view identifier.
     * @param resId A string identifier.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemText(@IdRes int viewId, @StringRes int resId)
    {
        ((TextView)getView(viewId)).setText(resId);
        return this;
    }

    /**
     * Will set the current rating and the max rating of a RatingBar {@code paramFloat} (value) identified by the given
     * {@code paramInt1} (viewId).
     *
     * @param paramInt1 The view identifier.
     * @param paramFloat, The current rating.
     * @param paramInt2, The max rating.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemRatingAndMax(@IdRes int paramInt1, float paramFloat, int paramInt2)
    {
        RatingBar rb = (RatingBar)getView(paramInt1);
        // The max is applied before the rating so the rating is not measured against the previous
        // max.
        rb.setMax(paramInt2);
        rb.setRating(paramFloat);
        return this;
    }

    /**
     * Will set the current rating of a RatingBar {@code paramFloat} (value) identified by the given
     * {@code paramInt} (viewId).
     *
     * @param paramInt The view identifier.
     * @param paramFloat, The current rating.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemRating(@IdRes int paramInt, float paramFloat)
    {
        ((RatingBar)getView(paramInt)).setRating(paramFloat);
        return this;
    }

    /**
     * Will set the tag {@code tag} (value), associated with a view identified by the given {@code paramInt1} (viewId),
     * and a given key {@code key}.
     *
     * @param paramInt1 A view identifier.
     * @param key A key identifier.
     * @param tag The tag to set for the view identifier.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemTag(@IdRes int paramInt1, int key, Object tag)
    {
        // View.setTag(int, Object) needs key to be an application resource id; other keys throw
        // IllegalArgumentException.
        getView(paramInt1).setTag(key, tag);
        return this;
    }

    /**
     * Will set the tag {@code tag} (value), associated with a view identified by the given {@code key} (viewId).
     *
     * @param key The view identifier.
     * @param tag The tag to set for the view identifier.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemTagKey(@IdRes int key, Object tag)
    {
        // Despite its name, key is the view id. This replaces the view's single untagged tag.
        getView(key).setTag(tag);
        return this;
    }

    /**
     * Will set the text of a TextView to the given {@code paramInt2} (color) identified by the given {@code paramInt1}
     * (viewId).
     *
     * @param paramInt1 The view identifier.
     * @param paramInt2 The color to set for the text to the given resource id.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemTextColor(@IdRes int paramInt1, @ColorInt int paramInt2)
    {
        ((TextView)getView(paramInt1)).setTextColor(paramInt2);
        return this;
    }

    public BaseViewHolder setItemCharSequence(@IdRes int paramInt, CharSequence paramCharSequence)
    {
        ((TextView)getView(paramInt)).setText(paramCharSequence);
        return this;
    }

    /**
     * Will apply the given {@code paramTypeface} (value) to the text of a TextView identified by the given
     * {@code paramInt} (viewId).
     *
     * @param paramInt The view identifier.
     * @param paramTypeface The given typeface.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemTypeface(@IdRes int paramInt, Typeface paramTypeface)
    {
        TextView tv = (TextView)getView(paramInt);
        tv.setTypeface(paramTypeface);

        // 128 is Paint.SUBPIXEL_TEXT_FLAG. OR-ing keeps the paint flags already set.
        tv.setPaintFlags(tv.getPaintFlags() | 128);
        return this;
    }

    /**
     * Will set visible or invisible the view identified by the given {@code paramInt} (viewId).
     *
     * @param paramInt The view identifier.
     * @param paramBoolean True to show the view, false to make it invisible.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemInvisible(@IdRes int paramInt, boolean paramBoolean)
    {
        // 4 is View.INVISIBLE, which keeps the view's layout space; 0 is View.VISIBLE.
        int visibility = 4;
        if (paramBoolean) visibility = 0;
        getView(paramInt).setVisibility(visibility);
        return this;
    }

    public BaseViewHolder setItemVisible(@IdRes int paramInt, boolean paramBoolean)
    {
        // 8 is View.GONE, which frees the layout space, unlike setItemInvisible.
        int visibility;
        if (paramBoolean)
            visibility = 0;
        else visibility = 8;
        getView(paramInt).setVisibility(visibility);
        return this;
    }

    /**
     * Will set the given {@code paramTypeface} (value) to the given TextView identified by the given ids {@code ids} (var-args, vararg).
     *
     * @param paramTypeface The typeface.
     * @param ids Var-args containing ids.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setTypefaceForIds(Typeface paramTypeface, int... ids)
    {
        int[] ids2 = ids;

        // An empty ids list changes nothing. Every id must name a TextView.
        for (int id: ids2) {
            TextView tv = (TextView)getView(id);
            tv.setTypeface(paramTypeface);

            tv.setPaintFlags(tv.getPaintFlags() | 128);
        }

        return this;
    }

    /**
     * Returns the view this BaseViewHolder was created with.
     *
     * @deprecated
     *  @return the view itself.
     */
    @Deprecated
    public View getConvertView() {
        // Same object as itemView, set once in the constructor.
        return this.convertView;
    }



    /**
     * Returns the view identified by the given id {@code paramInt}, caching it after the first lookup.
     *
     * @param paramInt The view identifier.
     *
     * @return The view identified by the given id {@code paramInt}.
     */
    public <T extends View> T getView(@IdRes int paramInt) {
        // A view is looked up once per id and kept for the holder's lifetime, which is valid
        // because itemView never changes. A missing id stores null, so later calls search again
        // and the caller's use of the result throws NullPointerException.
        View localView = this.viewCache.get(paramInt);
        if (localView == null) {
            localView = this.itemView.findViewById(paramInt);
            this.viewCache.put(paramInt, localView);
        }
        // Unchecked cast: a wrong T fails only where the caller uses the result.
        return (T) localView;
    }

    /**
     * Constructor for the BaseViewHolder.
     *
     * @param convertView The view the BaseViewHolder is associated with.
     */
    public BaseViewHolder(View convertView) {
        super(convertView);
        this.convertView = convertView;
    }

    @Deprecated
    public View convertView;
    /**
     * Keyed by view id.
     */
    private final SparseArray<View> viewCache = new SparseArray<>();
    /**
     * Insertion-ordered, unlike linkIds.
     */
    private final LinkedHashSet<Integer> clickIds = new LinkedHashSet<>();
    private final LinkedHashSet<Integer> longClickIds = new LinkedHashSet<>();
    private final HashSet<Integer> linkIds = new HashSet<>();
}
