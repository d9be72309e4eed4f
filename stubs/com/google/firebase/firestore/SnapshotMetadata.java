// Stand-in for Cloud Firestore's snapshot metadata (firebase-firestore is not served here): nothing is cached.
package com.google.firebase.firestore;

public class SnapshotMetadata {
    public boolean isFromCache() {
        return false;
    }
}
