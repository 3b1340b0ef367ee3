// Plain stand-in for an internal class of Firebase Cloud Messaging, which no registry here serves;
// the app's merged classes name it, and nothing in the app runs it.
package com.google.firebase.messaging;

/** Shared messaging state. */
public class Store {
}
