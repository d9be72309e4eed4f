// Stand-in for Cloud Firestore's document snapshot (firebase-firestore is not served here).
package com.google.firebase.firestore;

import com.google.gson.JsonObject;

public class DocumentSnapshot {
    private final FirebaseFirestore firestore;
    private final JsonObject data;

    DocumentSnapshot(FirebaseFirestore firestore, JsonObject data) {
        this.firestore = firestore;
        this.data = data;
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : firestore.gson.fromJson(data, valueType);
    }

    public SnapshotMetadata getMetadata() {
        return new SnapshotMetadata();
    }
}
