/*
 * Adds a getDocument extension to FirebaseFirestore that wraps a single document read in a Single.
 * The get call sits inside Single.create, so each subscription issues a fresh read.
 */
package com.cyrirel.sleep.user.repository

import com.cyrirel.sleep.schedulers.AppSchedulers
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import io.reactivex.Single

fun FirebaseFirestore.getDocument(collection: String,
                                  document: String,
                                  fromServer: Boolean = false): Single<DocumentSnapshot> = Single.create<DocumentSnapshot> { emitter ->
    collection(collection).document(document)
            .get(if (fromServer) Source.SERVER else Source.DEFAULT)
            .addOnSuccessListener {
                timber.log.Timber.d("addOnSuccessListener isCache= ${it.metadata.isFromCache}")
                if (!emitter.isDisposed) {
                    emitter.onSuccess(it)
                }
            }
            .addOnFailureListener {
                timber.log.Timber.e(it)
                if (!emitter.isDisposed) {
                    emitter.onError(it)
                }
            }
}
        .observeOn(AppSchedulers.io())
