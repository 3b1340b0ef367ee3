/*
 * A Picasso transformation that centre-crops an image to a square and draws it as a circle. A
 * white disc is drawn underneath, so a white ring borderWidth pixels wide shows around the image.
 */
package app.social;

import com.squareup.picasso.Transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class CircleCropTransformation implements Transformation {

    public int borderWidth;

    public CircleCropTransformation(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    @Override
    public String key() {
        // Picasso caches transformed images by this key, so each border width is cached
        // separately.
        return "circleCrop" + borderWidth;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // For a 300x200 source, size is 200, x is 50 and y is 0, which cuts equal strips from the
        // left and right.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can return the source itself when no crop is needed, so the source is
        // recycled only when a new bitmap was made. Picasso expects the source to be recycled when
        // another bitmap is returned.
        if (squaredBitmap != source) {
            source.recycle();
        }

        Bitmap circleBitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

        Canvas canvas = new Canvas(circleBitmap);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        float radius = size / 2f;
        Paint paint2 = new Paint();
        paint2.setColor(Color.WHITE);
        paint2.setAntiAlias(true);

        // The full white disc is drawn first, and the image disc, smaller by borderWidth, is drawn
        // over it. Reversing the order would hide the image.
        canvas.drawCircle(radius, radius, radius, paint2);
        canvas.drawCircle(radius, radius, radius - borderWidth, paint);

        squaredBitmap.recycle();

        return circleBitmap;
    }
}
