package com.belrivio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.MainActivity;

import get.free.real.followers.likes.influencer.v6.R;

import hRl1maE4vTxcVvN9WDc2VK4y.T0gzgFKUAmOQPreYMBtwVQ2bv;
import hRl1maE4vTxcVvN9WDc2VK4y.bCwuPirLujLqVZXvW4yKzDP2qTP;

public class ScheduledNotificationWorker extends Worker {

    public ScheduledNotificationWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final Result doWork() {
        // 1. Canal
        Context ctx = getApplicationContext();
        // The id is also passed as the user-visible channel name. Channels exist only from API 26,
        // where a notification needs one to be shown.
        String channelId = "get.free.real.followers.likes.influencer.v6";

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager nm = ctx.getSystemService(NotificationManager.class);
            nm.createNotificationChannel(channel);
        }

        // 2. Intent
        Intent intent = new Intent(ctx, MainActivity.class);
        // FLAG_IMMUTABLE is required when targeting API 31 or later. Request code 0 makes every
        // run reuse the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // 3. Construção
        bCwuPirLujLqVZXvW4yKzDP2qTP builder = new bCwuPirLujLqVZXvW4yKzDP2qTP(ctx, channelId);
        builder.mkrkeNdlipFch4U = bCwuPirLujLqVZXvW4yKzDP2qTP.Wr2h8HD23sF4zj6wHjEfO1S6s2(getInputData().getString("title"));
        builder.LCV9rdAF63PesrIohe = bCwuPirLujLqVZXvW4yKzDP2qTP.Wr2h8HD23sF4zj6wHjEfO1S6s2(getInputData().getString("text"));

        builder.bWCX0z7a5mL3.icon = R.drawable.noti;

        // Tapping dismisses the notification, and it is not ongoing, so the user can swipe it
        // away.
        builder.X8JodzlHlAE8HuC0Gv9TNNf(Notification.FLAG_AUTO_CANCEL, true);
        builder.X8JodzlHlAE8HuC0Gv9TNNf(Notification.FLAG_ONGOING_EVENT, false);
        builder.tByM7Ob7N5HDaWlgmEIL1J5C7Nepm = pendingIntent;
        builder.cLHVUzdLXgc2rRGnE0 = 0;

        // 4. Disparo
        T0gzgFKUAmOQPreYMBtwVQ2bv notificationManager = new T0gzgFKUAmOQPreYMBtwVQ2bv(ctx);
        Notification notification = builder.P02FdWW3iB9fVJV6();
        Bundle extras = notification.extras;
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            // Entrega pelo side channel e remove a notificação comum
            T0gzgFKUAmOQPreYMBtwVQ2bv.KggCEQbJbjx9Xd9Fs notifyTask = new T0gzgFKUAmOQPreYMBtwVQ2bv.KggCEQbJbjx9Xd9Fs(ctx.getPackageName(),
                    notification);
            // The shared lock makes sure the lazily created static instance is built only once
            // across concurrent workers.
            synchronized (T0gzgFKUAmOQPreYMBtwVQ2bv.LCV9rdAF63PesrIohe) {
                if (T0gzgFKUAmOQPreYMBtwVQ2bv.tByM7Ob7N5HDaWlgmEIL1J5C7Nepm == null) {
                    T0gzgFKUAmOQPreYMBtwVQ2bv.tByM7Ob7N5HDaWlgmEIL1J5C7Nepm = new T0gzgFKUAmOQPreYMBtwVQ2bv.xJdsHhxDzny8ic7VzW(ctx.getApplicationContext());
                }
                T0gzgFKUAmOQPreYMBtwVQ2bv.tByM7Ob7N5HDaWlgmEIL1J5C7Nepm.cLHVUzdLXgc2rRGnE0.obtainMessage(0, notifyTask)
                        .sendToTarget();
            }
            // Tag null and id 1 are fixed, so each run replaces the previous notification instead
            // of adding another.
            notificationManager.Wr2h8HD23sF4zj6wHjEfO1S6s2.cancel(null, 1);
        } else {
            notificationManager.Wr2h8HD23sF4zj6wHjEfO1S6s2.notify(null, 1, notification);
        }

        return new Result.xJdsHhxDzny8ic7VzW();
    }
}
