/*
 * Custom view that paints a rounded bar filled with a background gradient across its full size. It
 * then paints a second rounded gradient bar on top whose width is progress divided by maxProgress,
 * times the view width. Only setProgress triggers a redraw. The other setters store values that
 * take effect at the next draw. cornerRadius starts at 0, so corners stay square until it is set.
 */
package com.evsavik.ui.mine.personalcenter.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class GradientProgressBar extends View {
    private Paint paint;
    private int progress = 0;
    /**
     * At 190, a progress of 95 fills half the width.
     */
    private int maxProgress = 190; // 默认总进度
    private int[] gradientColors; // 渐变颜色数组
    private int[] backgroundGradientColors; // 背景渐变颜色数组
    private int cornerRadius; // 圆角半径

    public GradientProgressBar(Context context) {
        super(context);
        init();
    }

    public GradientProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // One Paint serves both drawing passes; only its shader is swapped between them.
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

        // 初始化渐变颜色数组
        gradientColors = new int[]{
                Color.parseColor("#FFEDD5B1"),Color.parseColor("#FFFFFFFF") // 示例颜色
        };
        backgroundGradientColors = new int[]{
                Color.parseColor("#FFF2EBDB"), Color.parseColor("#FFE5E2E3") // 示例背景颜色
        };;
    }

    /**
     * Invalidates so the new width is drawn at once. The value is not clamped to maxProgress.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Calls no invalidate, so the change shows only on the next draw.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
    }
    public void setBackgroundGradientColors(int[] backgroundGradientColors) {
        this.backgroundGradientColors = backgroundGradientColors;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制背景
        paint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), backgroundGradientColors, null, Shader.TileMode.CLAMP));

        // 创建带圆角的背景路径
        Path backgroundPath = new Path();
        backgroundPath.addRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.drawPath(backgroundPath, paint);
        // 绘制渐变颜色
        float progressWidth = (float) progress / maxProgress * getWidth();
        // The gradient ends at the progress edge, so its full color range always spans the filled
        // part, whatever the progress.
        paint.setShader(new LinearGradient(0, 0, progressWidth, getHeight(), gradientColors, null, Shader.TileMode.CLAMP));
        // 创建带圆角的进度路径
        Path progressPath = new Path();
        progressPath.addRoundRect(0, 0, progressWidth, getHeight(), cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.drawPath(progressPath, paint);
    }
}
