/*
 * Marker Future type that adds no methods; its annotation steers tests away from mocking it.
 */
package app.concurrent;

import com.google.errorprone.annotations.DoNotMock;

import java.util.concurrent.Future;

@DoNotMock("Use the methods in Futures (like immediateFuture) or SettableFuture")
public interface ListenableFuture<V> extends Future<V> {}
