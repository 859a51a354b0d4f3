package fonticon;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for a font-icon drawable library (not identified, not served): draws the given glyph
 * text in the given colour (or the tint set on it), centred in its bounds, or a solid circle where
 * no font has the glyph.
 */
public class FontIconDrawable extends Drawable {
    private final String glyph;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    public FontIconDrawable(Context context, String glyph, int color) {
        this.glyph = glyph;
        this.size = (int) (24 * context.getResources().getDisplayMetrics().density);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        paint.setTextSize(b.height() * 0.8f);
        if (!paint.hasGlyph(glyph)) {
            // No font here has this icon's glyph: a plain solid circle stands in for it.
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), Math.min(b.width(), b.height()) * 0.4f, paint);
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(glyph, b.exactCenterX(), b.exactCenterY() - (fm.ascent + fm.descent) / 2, paint);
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
    public void setTintList(ColorStateList tint) {
        if (tint != null) {
            paint.setColor(tint.getDefaultColor());
            invalidateSelf();
        }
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
