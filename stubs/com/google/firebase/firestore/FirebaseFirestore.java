// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore is not served here): a small working
// replacement that keeps documents in memory, as JSON trees made by Gson, and reads them back as written.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    final Gson gson = new Gson();
    final Map<String, JsonObject> documents = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
