// Stand-in for lzy ImagePicker (com.lzy.imagepicker.ImagePicker): the picker's settings (how many
// images, single or multiple, crop) that ImageGridActivity reads, and the keys of its result.
// The shrunk setter names are the ones the app calls.
package com.lzy.imagepicker;

import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {

    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final int RESULT_CODE_ITEMS = 1004;

    private int selectLimit = 9;
    private boolean multiMode = true;
    private boolean crop = true;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;

    ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return OooO0o.OooOOO();
    }

    /** getInstance() under its shrunk name. */
    public static ImagePicker OooOOO() {
        return getInstance();
    }

    /** setSelectLimit: how many images may be chosen. */
    public void Oooo(int limit) {
        selectLimit = limit;
    }

    /** setMultiMode: several images, or one that returns at once. */
    public void Oooo0o0(boolean multiMode) {
        this.multiMode = multiMode;
    }

    /** setCrop. */
    public void OooOooo(boolean crop) {
        this.crop = crop;
    }

    /** setStyle of the crop frame. */
    public void OoooO0O(CropImageView.Style style) {
        this.style = style;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public boolean isCrop() {
        return crop;
    }

    public CropImageView.Style getStyle() {
        return style;
    }
}
