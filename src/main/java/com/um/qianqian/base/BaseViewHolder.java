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
    public BaseViewHolder setItemBackgroundColor(@IdRes int viewId, @ColorInt int color)
    {
        getView(viewId).setBackgroundColor(color);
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

    public BaseViewHolder addLinkify(@IdRes int viewId) {
        // 15 is Linkify.ALL: web URLs, email addresses, phone numbers and map addresses together.
        Linkify.addLinks((TextView)getView(viewId), 15);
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


    public BaseViewHolder setItemAlpha(@IdRes int viewId, float alpha)
    {
        // View.setAlpha exists only from API 11. Older devices get a zero-length AlphaAnimation
        // whose fillAfter keeps the alpha applied after it ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            getView(viewId).setAlpha(alpha);
        }
        else
        {
            AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            alphaAnimation.setDuration(0L);
            alphaAnimation.setFillAfter(true);
            getView(viewId).startAnimation(alphaAnimation);
        }
        return this;
    }

    public void setTag2(Object pos) {
        this.tag = pos;
    }

    /**
     * Will set the background resource {@code resId} (resId) of the view identified by the given
     * {@code viewId} (viewId).
     *
     * @param viewId A view identifier.
     * @param resId A drawable resource identifier.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemBackgroundResource(@IdRes int viewId, @DrawableRes int resId)
    {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    /**
     * Will check {@code checked} (value) the view identified by the given {@code viewId} (viewId) if it
     * implements the {@link android.widget.Checkable} interface.
     *
     * @param viewId The view identifier.
     * @param checked The checked value.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemChecked(@IdRes int viewId, boolean checked)
    {
        View view = getView(viewId);
        // Views that are not Checkable are silently left unchanged.
        if ((view instanceof Checkable))
            ((Checkable)view).setChecked(checked);
        return this;
    }

    /**
     * Will enable {@code enabled} (value) the view identified by the given {@code viewId} (viewId).
     *
     * @param viewId The view identifier.
     * @param enabled The enabled value.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemEnabled(@IdRes int viewId, boolean enabled)
    {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    /**
     * Will set the image of an ImageView from a bitmap {@code bitmap} (value) identified by the given {@code viewId}
     * (viewId).
     *
     * @param viewId The view identifier.
     * @param bitmap The image bitmap.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemImageBitmap(@IdRes int viewId, Bitmap bitmap)
    {
        ((ImageView)getView(viewId)).setImageBitmap(bitmap);
        return this;
    }

    /**
     * Will set the image of an ImageView from a drawable identified by the given {@code viewId} (viewId).
     *
     * @param viewId The view identifier.
     * @param drawable The image drawable.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemImageDrawable(@IdRes int viewId, Drawable drawable)
    {
        ((ImageView)getView(viewId)).setImageDrawable(drawable);
        return this;
    }

    /**
     * Will set an image to an {@link android.widget.ImageView} identified by the given {@code viewId} (viewId),
     * with the given resource {@code resId}.
     *
     * @param viewId The view identifier.
     * @param resId A resource identifier.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemImageResource(@IdRes int viewId, @DrawableRes int resId)
    {
        ((ImageView)getView(viewId)).setImageResource(resId);
        return this;
    }

    /**
     * Will set the progress of a {@link android.widget.ProgressBar} identified by the given {@code viewId} (viewId).
     *
     * @param viewId The view identifier.
     * @param progress The progress
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemProgress(@IdRes int viewId, int progress)
    {
        ((ProgressBar)getView(viewId)).setProgress(progress);
        return this;
    }

    /**
     * Will set the progress max of a {@link android.widget.ProgressBar} identified by the given {@code viewId} (viewId).
     *
     * @param viewId The view identifier.
     * @param max The progress max
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemMax(@IdRes int viewId, int max)
    {
        ((ProgressBar)getView(viewId)).setMax(max);
        return this;
    }

    /**
     * Will set the progress and the progress max of a {@link android.widget.ProgressBar} identified by the given
     * {@code viewId} (viewId).
     *
     * @param viewId The view identifier.
     * @param progress The progress
     * @param max The progress max
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemProgressAndMax(@IdRes int viewId, int progress, int max)
    {
        ProgressBar pb = (ProgressBar)getView(viewId);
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
     * Will set the current rating and the max rating of a RatingBar {@code rating} (value) identified by the given
     * {@code viewId} (viewId).
     *
     * @param viewId The view identifier.
     * @param rating, The current rating.
     * @param max, The max rating.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemRatingAndMax(@IdRes int viewId, float rating, int max)
    {
        RatingBar rb = (RatingBar)getView(viewId);
        // The max is applied before the rating so the rating is not measured against the previous
        // max.
        rb.setMax(max);
        rb.setRating(rating);
        return this;
    }

    /**
     * Will set the current rating of a RatingBar {@code rating} (value) identified by the given
     * {@code viewId} (viewId).
     *
     * @param viewId The view identifier.
     * @param rating, The current rating.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemRating(@IdRes int viewId, float rating)
    {
        ((RatingBar)getView(viewId)).setRating(rating);
        return this;
    }

    /**
     * Will set the tag {@code tag} (value), associated with a view identified by the given {@code viewId} (viewId),
     * and a given key {@code key}.
     *
     * @param viewId A view identifier.
     * @param key A key identifier.
     * @param tag The tag to set for the view identifier.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemTag(@IdRes int viewId, int key, Object tag)
    {
        // View.setTag(int, Object) needs key to be an application resource id; other keys throw
        // IllegalArgumentException.
        getView(viewId).setTag(key, tag);
        return this;
    }

    /**
     * Will set the tag {@code tag} (value), associated with a view identified by the given {@code viewId} (viewId).
     *
     * @param viewId The view identifier.
     * @param tag The tag to set for the view identifier.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemTagKey(@IdRes int viewId, Object tag)
    {
        // This replaces the view's single untagged tag.
        getView(viewId).setTag(tag);
        return this;
    }

    /**
     * Will set the text of a TextView to the given {@code textColor} (color) identified by the given {@code viewId}
     * (viewId).
     *
     * @param viewId The view identifier.
     * @param textColor The color to set for the text to the given resource id.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemTextColor(@IdRes int viewId, @ColorInt int textColor)
    {
        ((TextView)getView(viewId)).setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setItemCharSequence(@IdRes int viewId, CharSequence text)
    {
        ((TextView)getView(viewId)).setText(text);
        return this;
    }

    /**
     * Will apply the given {@code typeface} (value) to the text of a TextView identified by the given
     * {@code viewId} (viewId).
     *
     * @param viewId The view identifier.
     * @param typeface The given typeface.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemTypeface(@IdRes int viewId, Typeface typeface)
    {
        TextView tv = (TextView)getView(viewId);
        tv.setTypeface(typeface);

        // 128 is Paint.SUBPIXEL_TEXT_FLAG. OR-ing keeps the paint flags already set.
        tv.setPaintFlags(tv.getPaintFlags() | 128);
        return this;
    }

    /**
     * Will set visible or invisible the view identified by the given {@code viewId} (viewId).
     *
     * @param viewId The view identifier.
     * @param visible True to show the view, false to make it invisible.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setItemInvisible(@IdRes int viewId, boolean visible)
    {
        // 4 is View.INVISIBLE, which keeps the view's layout space; 0 is View.VISIBLE.
        int visibility = 4;
        if (visible) visibility = 0;
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BaseViewHolder setItemVisible(@IdRes int viewId, boolean visible)
    {
        // 8 is View.GONE, which frees the layout space, unlike setItemInvisible.
        int visibility;
        if (visible)
            visibility = 0;
        else visibility = 8;
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /**
     * Will set the given {@code typeface} (value) to the given TextView identified by the given ids {@code ids} (var-args, vararg).
     *
     * @param typeface The typeface.
     * @param ids Var-args containing ids.
     *
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setTypefaceForIds(Typeface typeface, int... ids)
    {
        // An empty ids list changes nothing. Every id must name a TextView.
        for (int id: ids) {
            TextView tv = (TextView)getView(id);
            tv.setTypeface(typeface);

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
     * Returns the view identified by the given id {@code viewId}, caching it after the first lookup.
     *
     * @param viewId The view identifier.
     *
     * @return The view identified by the given id {@code viewId}.
     */
    public <T extends View> T getView(@IdRes int viewId) {
        // A view is looked up once per id and kept for the holder's lifetime, which is valid
        // because itemView never changes. A missing id stores null, so later calls search again
        // and the caller's use of the result throws NullPointerException.
        View view = this.viewCache.get(viewId);
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        // Unchecked cast: a wrong T fails only where the caller uses the result.
        return (T) view;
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
