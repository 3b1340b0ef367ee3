/*
 * Decodes the bundled avatar resource and draws it as a circle on a slightly larger canvas, then
 * strokes a white ring of the given border width around it. The result is a BitmapDrawable, or
 * null when decoding fails.
 */
package app.social;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import get.free.real.followers.likes.influencer.v6.R;

public final class AvatarUtils {

    public static BitmapDrawable createCircleAvatar(Activity activity, int border) {
        Bitmap avatar = BitmapFactory.decodeResource(activity.getApplicationContext().getResources(), R.drawable.avatar);
        if (null == avatar || avatar.isRecycled()) {
            return null;
        }

        // The canvas grows by border in each direction. With a 100x80 avatar and border 10 it is
        // 110x90.
        int bitmapWidth = avatar.getWidth() + border;
        int bitmapHeight = avatar.getHeight() + border;
        Bitmap bm = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        // The shader maps the avatar unscaled from the canvas origin, and CLAMP repeats its edge
        // pixels into the extra border area.
        BitmapShader shader = new BitmapShader(avatar, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);

        Canvas canvas = new Canvas(bm);
        // The radius comes from the shorter side, so a 110x90 canvas gives radius 45, centred at
        // (55, 45) by integer division.
        float radius = (bitmapWidth > bitmapHeight ? bitmapHeight : bitmapWidth) / 2f;
        canvas.drawCircle(bitmapWidth / 2, bitmapHeight / 2, radius, paint);

        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(border);
        // A stroke is centred on its path, so pulling the radius in by half the border keeps the
        // ring inside the circle. border/2 is integer division, so a border of 5 moves it in by 2.
        canvas.drawCircle(bitmapWidth / 2, bitmapHeight / 2, radius - border / 2, paint);

        return new BitmapDrawable(activity.getResources(), bm);
    }

}
