// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package com.google.protobuf;

/** A byte string (the stream token). */
public class bCwuPirLujLqVZXvW4yKzDP2qTP {
}
