// Stand-in for lzy ImagePicker (com.lzy.imagepicker.ImagePicker): the picker's settings (how many
// images, single or multiple, crop) that ImageGridActivity reads, and the keys of its result.
package com.lzy.imagepicker;

import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {

    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final int RESULT_CODE_ITEMS = 1004;

    private int selectLimit = 9;
    private boolean multiMode = true;
    private boolean crop = true;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    /** How many images may be chosen. */
    public void setSelectLimit(int limit) {
        selectLimit = limit;
    }

    /** Several images, or one that returns at once. */
    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    /** The style of the crop frame. */
    public void setStyle(CropImageView.Style style) {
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
