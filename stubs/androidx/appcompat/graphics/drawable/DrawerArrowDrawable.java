/*
 * Draws three grey bars for the drawer indicator.
 */
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the AppCompat DrawerArrowDrawable: three bars; as the drawer opens (progress 0 to
 * 1) the outer bars shorten towards an arrow head.
 */
public class DrawerArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private float progress;

    public DrawerArrowDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = (int) (24 * density);
        paint.setColor(0xFF757575);
        paint.setStrokeWidth(2 * density);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float left = b.left + b.width() / 6f;
        float right = b.right - b.width() / 6f;
        // At progress 1 the outer bars shrink to half length, for example 4 to 12 across a width
        // of 24. Unlike AppCompat, nothing rotates into an arrow.
        float outerRight = right - (right - left) * progress / 2;
        float step = b.height() / 4f;
        canvas.drawLine(left, b.top + step, outerRight, b.top + step, paint);
        canvas.drawLine(left, b.top + 2 * step, right, b.top + 2 * step, paint);
        canvas.drawLine(left, b.top + 3 * step, outerRight, b.top + 3 * step, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
