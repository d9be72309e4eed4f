// Stand-in for Cloud Firestore's document (firebase-firestore is not served here): set, update and get in memory.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<Void> set(Object data) {
        synchronized (firestore.documents) {
            firestore.documents.put(path, firestore.gson.toJsonTree(data).getAsJsonObject());
        }
        return Tasks.forResult(null);
    }

    public Task<Void> update(Map<String, Object> fields) {
        synchronized (firestore.documents) {
            JsonObject document = firestore.documents.get(path);
            if (document == null) {
                return Tasks.forException(new IllegalStateException("No document to update: " + path));
            }
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                document.add(field.getKey(), firestore.gson.toJsonTree(field.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get(Source source) {
        synchronized (firestore.documents) {
            JsonObject document = firestore.documents.get(path);
            return Tasks.forResult(new DocumentSnapshot(firestore, document == null ? null : document.deepCopy()));
        }
    }
}
