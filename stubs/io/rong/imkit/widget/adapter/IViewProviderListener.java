// Stand-in for RongCloud's IViewProviderListener (the RongCloud IM SDK is not served): a list item's click events.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
    void onViewClick(int clickType, T data);

    boolean onViewLongClick(int clickType, T data);
}
