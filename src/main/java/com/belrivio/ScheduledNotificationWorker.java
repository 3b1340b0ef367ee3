/*
 * WorkManager job that posts a single notification and always reports success. The title and text
 * come from the input keys "title" and "text", and tapping the notification opens MainActivity.
 */
package com.belrivio;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.MainActivity;

import get.free.real.followers.likes.influencer.v6.R;


public class ScheduledNotificationWorker extends Worker {

    public ScheduledNotificationWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final Result doWork() {
        // 1. Canal
        Context ctx = getApplicationContext();
        String channelId = "get.free.real.followers.likes.influencer.v6";

        // Notification channels exist only from API 26. The same string is used as both the
        // channel id and its user-visible name.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager nm = ctx.getSystemService(NotificationManager.class);
            nm.createNotificationChannel(channel);
        }

        // 2. Intent
        Intent intent = new Intent(ctx, MainActivity.class);
        // FLAG_IMMUTABLE keeps the wrapped intent from being changed by whoever sends it, and
        // Android requires a mutability flag from API 31.
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // 3. Construção
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, channelId);
        // getString returns null for a missing key, which leaves that line of the notification
        // blank.
        builder.setContentTitle(getInputData().getString("title"));
        builder.setContentText(getInputData().getString("text"));

        builder.setSmallIcon(R.drawable.noti);

        // Tapping the notification dismisses it, and because it is not ongoing, the user can also
        // swipe it away.
        builder.setAutoCancel(true);
        builder.setOngoing(false);
        builder.setContentIntent(pendingIntent);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

        // 4. Disparo
        // Tag null and id 1 are fixed, so each run replaces the previous notification instead of
        // adding another.
        NotificationManagerCompat.from(ctx).notify(1, builder.build());

        return Result.success();
    }
}
