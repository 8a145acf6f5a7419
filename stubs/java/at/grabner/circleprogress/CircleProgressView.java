// Stand-in for Jakob Grabner's CircleProgressView: a grey ring with a coloured arc for value / maxValue
// (maxValue 100 unless the layout sets cpv_maxValue).
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float value;
    private float maxValue = 100f;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 6f * context.getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(stroke);
        rimPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
        // Only cpv_maxValue is read here; the library's view also takes its bar and rim colours,
        // widths and value from layout attributes, which this stub ignores, so it always draws
        // with the fixed colours above.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("cpv_maxValue".equals(attrs.getAttributeName(i))) {
                try {
                    float max = Float.parseFloat(attrs.getAttributeValue(i));
                    if (max > 0) maxValue = max;
                } catch (RuntimeException ignored) {
                    // not a number: keep the default
                }
            }
        }
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = rimPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 2 * inset) return;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawOval(bounds, rimPaint);
        float fraction = Math.max(0f, Math.min(1f, value / maxValue));
        if (fraction > 0f) canvas.drawArc(bounds, -90f, 360f * fraction, false, arcPaint);
    }
}
