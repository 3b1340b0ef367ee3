// Plain stand-in for an internal class of Cloud Firestore, which no registry here serves; the
// app's merged classes name it, and nothing in the app runs it.
package com.google.firebase.firestore;

/** A document listener's registration: its query and its listener. */
public class KggCEQbJbjx9Xd9Fs {
    public Object Wr2h8HD23sF4zj6wHjEfO1S6s2;
    public Object P02FdWW3iB9fVJV6;
}
