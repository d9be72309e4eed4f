// Stand-in for Firebase Performance's trace (firebase-perf is not served here): records nothing.
package com.google.firebase.perf.metrics;

public class Trace {
    public void putAttribute(String attribute, String value) {
    }

    public void start() {
    }

    public void stop() {
    }
}
