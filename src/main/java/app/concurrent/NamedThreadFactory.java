/*
 * Wraps another ThreadFactory and adjusts each thread it creates, setting a name and a daemon
 * flag. A null format or a null daemon leaves that property as the wrapped factory set it.
 */
package app.concurrent;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory threadFactory;
    public final String nameFormat;
    public final AtomicLong count;
    public final Boolean daemon;

    public NamedThreadFactory(ThreadFactory threadFactory, String nameFormat, AtomicLong count, Boolean daemon) {
        this.threadFactory = threadFactory;
        this.nameFormat = nameFormat;
        this.count = count;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.threadFactory.newThread(runnable);
        String format = this.nameFormat;
        if (format != null) {
            Object[] args = new Object[1];
            AtomicLong counter = this.count;
            Objects.requireNonNull(counter);
            // Each named thread takes the counter's current value and then advances it. With
            // format "worker-%d" and a count starting at 0, threads become worker-0, worker-1 and
            // so on. Factories that share one AtomicLong also share this sequence.
            args[0] = Long.valueOf(counter.getAndIncrement());
            thread.setName(String.format(Locale.ROOT, format, args));
        }
        Boolean isDaemon = this.daemon;
        if (isDaemon != null) {
            thread.setDaemon(isDaemon.booleanValue());
        }
        return thread;
    }
}
