/*
 * Draws four copies of one bitmap as tinted squares that drift while the window is visible. Each
 * circle is given a random color at construction. Sizes and starting positions are set from the
 * view size, and the x starts are shuffled. A handler loop moves travel back and forth between 0
 * and half the width, and onDraw places each circle at its base plus its direction times travel.
 * setOffset shifts all circles together.
 */
package com.lorrelor.sidekick.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import java.util.ArrayList;
import java.util.Collections;

public class FloatingCircles extends View {


    boolean reversing;
    /**
     * Shared distance along each circle's direction vector. It rises to width/2 and then falls
     * back to 0.
     */
    float travel;
    Handler handler = new Handler();
    boolean animating;
    /**
     * Reposts itself every 120 ms only while animating is true, so clearing that flag stops the
     * loop at its next run.
     */
    Runnable animator = new Runnable() {
        @Override
        public void run() {
            if (animating) {
                travel += SidekickUtils.dpToPx(reversing ? -0.3f : 0.3f, getContext());
                // Bounces at half the view width. For example, a width of 1000 reverses once
                // travel reaches 500.
                if (travel >= width / 2) {
                    reversing = true;
                }
                if (travel <= 0) {
                    reversing = false;
                }
                invalidate();
                handler.postDelayed(animator, 120);
            }
        }
    };
    private float[] baseX = {0, 0, 0, 0};
    private float[] baseY = {0, 0, 0, 0};
    /**
     * Movement per unit of travel for each circle, multiplied by travel in onDraw. The signs of
     * directionX can be flipped in onSizeChanged.
     */
    private float[]
            directionY =
            {
                    (float) 0.4,
                    (float) 0.1,
                    (float) 0.8,
                    -1
            },
            directionX =
            {
                    (float) 1,
                    (float) -1,
                    (float) .5,
                    (float) -.5
            };

    private float offsetX = 0;
    private float offsetY = 0;

    private Paint[] paints;
    private Bitmap bitmap;
    private final RectF bounds;
    private int[] circleSizes;
    int width;
    private int height;

    public FloatingCircles(Context context) {
        this(context, null);
    }

    public FloatingCircles(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingCircles(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // One tint per circle. The shuffle below decides which circle gets which color for each
        // instance.
        int[] colors = {
                R.color.food_primary,
                R.color.move_primary,
                R.color.zen_primary,
                R.color.medical_primary
        };

        ArrayList<Paint> paintList = new ArrayList<>();
        for (int color : colors) {
            Paint p = new Paint();
            // SRC_ATOP applies the color only over the bitmap's non-transparent pixels, which
            // tints the shape.
            p.setColorFilter(new PorterDuffColorFilter(getResources().getColor(color), PorterDuff.Mode.SRC_ATOP));
            paintList.add(p);
        }
        Collections.shuffle(paintList);
        paints = paintList.toArray(new Paint[paintList.size()]);
        bounds = new RectF();
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.floater);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The runnable sees this on its next run and stops reposting.
        animating = false;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        animating = (visibility == VISIBLE);
        if (animating && handler != null) {
            // Removing the callback first stops a second visible event from starting a second
            // loop, which would double the speed.
            handler.removeCallbacks(animator);
            handler.post(animator);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size is ignored, so circleSizes stays null and onDraw draws nothing until a real
        // size arrives.
        if (w == 0 || h == 0) {
            return;
        }
        if (w != width || h != height) {
            width = w;
            height = h;

            baseX = new float[]{-w * .3f, w * .2f, w * .4f, w * .5f};
            // Circles 0 and 3 scale with the width, circles 1 and 2 with the height.
            circleSizes = new int[]{(int) (w * .6f), (int) (h * .5f), (int) (h * .4f), (int) (w * 0.5f)};

            ArrayList<Float> baseXList = new ArrayList<>();
            for (float s : baseX) {
                baseXList.add(s);
            }
            // Only the x starts are shuffled. Sizes, y starts and directions keep their indices.
            Collections.shuffle(baseXList);
            for (int i = 0; i < baseX.length; i++) {
                baseX[i] = baseXList.get(i);
                // Turns each circle toward the x that would center it, (w - size) / 2 with integer
                // division. For example, w 1000 and size 600 give 200, so a start of -300 moving
                // left (-1) is flipped to move right.
                if ((baseX[i] < (w - circleSizes[i]) / 2 && directionX[i] < 0) || (baseX[i] > (w - circleSizes[i]) / 2 && directionX[i] > 0)) {
                    directionX[i] *= -1;
                }
            }

            baseY = new float[]{(.45f) * h, 0, h * .1f, h * .6f};

        }
    }

    /**
     * The shift is added on top of every circle's animated position.
     */
    public void setOffset(float x, float y) {
        offsetX = x;
        offsetY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (circleSizes == null) {
            return;
        }
        for (int i = 0; i < 4; i++) {
            // Each circle is a square of side circleSizes[i], and the whole bitmap is scaled into
            // it. The same bounds object is reused for all four circles on every draw.
            bounds.left = offsetX + baseX[i] + (directionX[i] * travel);
            bounds.top = offsetY + baseY[i] + (directionY[i] * travel);
            bounds.right = bounds.left + circleSizes[i];
            bounds.bottom = bounds.top + circleSizes[i];
            canvas.drawBitmap(bitmap, null, bounds, paints[i]);
        }
    }

}
