/*
 * An ImageView for drawing freehand strokes over a picture. setImageBitmap keeps a mutable
 * ARGB_8888 copy as baseBitmap and a second copy as drawingCache. Touch events record finger
 * points and invalidate. Each onDraw calls drawSegment, which adds the newest segment to the
 * active bitmap and paints that bitmap over the image. showingBase selects the active bitmap:
 * ACTION_DOWN switches to drawingCache, while resetCache switches to baseBitmap and rebuilds
 * drawingCache from it, dropping earlier strokes.
 */
package com.pgyersdk.feedback.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * ClassName：DrawingView
 * Description：图片涂鸦
 */
@SuppressLint("AppCompatCustomView")
public class DrawingView extends ImageView{

    /**
     * 画笔
     */
    private Paint paint = null;
    /**
     * 原始图片
     */
    private Bitmap baseBitmap = null;
    /**
     * 绘图缓存
     */
    private Bitmap drawingCache = null;
    /**
     * 当前X轴点
     */
    private float currentX = 0;
    /**
     * 当前Y轴点
     */
    private float currentY = 0;
    /**
     * 最后X轴点
     */
    private float lastX = 0;
    /**
     * 最后Y轴点
     */
    private float lastY = 0;
    /**
     * 判断手指是否动过的标志
     */
    private boolean pathActive = true;
    /**
     *是否在baseBitmap上绘图
     */
    private boolean showingBase = false;
    /**
     * 笔触的颜色：默认为红色
     */
    private int strokeColor = Color.RED;
    /**
     * 设置画笔的宽度：默认4f
     */
    private float strokeWidth = 4f;

    public DrawingView(Context context) {
        super(context);
        // onDraw paints the bitmap at 0,0 without scaling, so touch coordinates are used directly
        // as bitmap pixels.
        this.setScaleType(ScaleType.FIT_XY);
    }

    /**
     * 设置新的笔触
     */
    public Bitmap drawSegment(Bitmap bitmap) {

        //手指是否动过，得到完整笔触

        Canvas canvas = null;
        if(showingBase){
            canvas = new Canvas(baseBitmap);
        }else{
            canvas = new Canvas(drawingCache);
        }

        this.paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);

        // The quad's control point equals its start, so the segment is straight. lastX/lastY then
        // advance, so a move from (10,10) to (14,13) is drawn once, and the next frame starts at
        // (14,13). Moves that arrive between two frames collapse into one straight line to the
        // latest point.
        if (pathActive) {

            Path path = new Path();
            path.moveTo(this.lastX, this.lastY);
            path.quadTo(this.lastX, this.lastY, this.currentX, this.currentY);
            canvas.drawPath(path, paint);

            this.lastX = this.currentX;
            this.lastY = this.currentY;
        }
        if(showingBase){
            return baseBitmap;
        }else{
            return drawingCache;
        }

    }

    /**
     * 清除笔触
     */
    public void resetCache() {
        showingBase = true;
        if ((this.drawingCache != null) && (!this.drawingCache.isRecycled())) {
            this.drawingCache = null;
        }
        // Needs baseBitmap from setImageBitmap. Once showingBase is true, onDraw shows baseBitmap,
        // and the next ACTION_DOWN draws on this fresh copy.
        this.drawingCache = Bitmap.createBitmap(this.baseBitmap);
        this.invalidate();
    }

    /**
     * 得到绘本
     */
    public Bitmap getBitmap() {
        if(showingBase){//判断是baseBitmap还是cacheBitmap
            return baseBitmap;
        }else{
            return drawingCache;
        }
    }

    /**
     * 释放bitmap引用
     */
    public void recycleBitmaps() {
        // Only the references are dropped. With drawingCache null, onDraw then stops painting
        // strokes.
        if ((this.baseBitmap != null) && (!this.baseBitmap.isRecycled())) {
            this.baseBitmap = null;
        }
        if ((this.drawingCache != null) && (!this.drawingCache.isRecycled())) {
            this.drawingCache = null;
        }
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Returns until setImageBitmap has supplied a bitmap.
        if (drawingCache == null) return;
        Bitmap cache = drawSegment(drawingCache);
        canvas.drawBitmap(cache, 0, 0, null);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        //  绘制直线
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            lastX = event.getX();
            lastY = event.getY();
            // pathActive stays false until the first move, so no segment joins the previous
            // stroke's end to the new touch point.
            pathActive = false;

            showingBase = false;
            this.invalidate();
            return true;

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            pathActive = true;//手指动过
            currentX = event.getX();
            currentY  = event.getY();
            this.invalidate();
            return true;

        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {

            // Ending the stroke keeps later redraws from drawing any more segments.
            pathActive = false;//手指没动过
            return true;

        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置画笔颜色：颜色字符串，例如 "#000000"
     */
    public void setColor(String mColor) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse. The paint
        // is rebuilt on every drawSegment, so the change applies to the next segment.
        this.strokeColor = Color.parseColor(mColor);
    }

    /**
     * 设置画笔的宽度
     */
    public void setstyle(float mStrokeWidth) {
        this.strokeWidth = mStrokeWidth;
    }

    /**
     * 设置底图，并创建可绘制的副本
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        if (bitmap == null)
            return;

        // The mutable copy is needed so a Canvas can draw on it.
        baseBitmap = Bitmap.createBitmap(bitmap).copy(Bitmap.Config.ARGB_8888, true);
        drawingCache = Bitmap.createBitmap(baseBitmap);

        this.setDrawingCacheEnabled(true);

    }

}
