/*
 * Stores user profiles as documents in the "Users" Firestore collection, each keyed by the
 * signed-in user's uid, and signs users in through Firebase Auth with Google or Facebook tokens.
 * completableFromTask and singleFromTask turn Play Services tasks into RxJava types and move their
 * results to the AppSchedulers.io() scheduler. Both provider sign-ins build their credential when
 * subscribed and pass it to signInWithCredential. That method links the credential to an anonymous
 * session, or signs in to the account that already owns it. Any error in either sign-in leaves
 * Firebase signed out.
 */
package com.cyrirel.sleep.user.repository

import android.content.Context
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.util.common.usecase.Optional
import com.firebase.ui.auth.AuthUI
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Callable

class FirebaseUserRepository(
    private val fireStore: FirebaseFirestore,
    private val context: Context) : UserRepository {

    private val unitSubject = PublishSubject.create<Unit>()

    private val usersCollection = "Users"

    /**
     * toObject gives null for a document that does not exist, so a missing profile arrives as an
     * Optional wrapping null rather than as an error.
     */
    override fun getUserProfile(id: String): Single<Optional<UserFirebaseProfile>> {
        return fireStore.getDocument(usersCollection, id)
                .map {
                    Optional(it.toObject(UserFirebaseProfile::class.java))
                }
    }

    /**
     * set replaces the whole document at Users/<uid>, creating it if absent. The write starts when
     * this method is called, and the Completable only reports how it ended.
     */
    override fun saveUserProfile(user: FirebaseUser, userFirebaseProfile: UserFirebaseProfile): Completable {
        return completableFromTask(fireStore.collection(usersCollection)
                .document(user.uid)
                .set(userFirebaseProfile))
    }

    /**
     * update changes only the given keys and fails if the document does not exist yet, so a new
     * user's profile needs saveUserProfile first. As with saveUserProfile, the write starts at
     * call time.
     */
    override fun updateUserFields(user: FirebaseUser, fields: Map<String, Any>): Completable {
        return completableFromTask(fireStore.collection(usersCollection)
                .document(user.uid)
                .update(fields))
    }

    override val currentUser: FirebaseUser?
        get() = Firebase.auth
                .currentUser

    override fun signOut(): Completable {
        // Runs on each subscription and signs out of both Firebase Auth and the AuthUI layer.
        return Completable.fromCallable(Callable {
            Firebase.auth.signOut()
            AuthUI.getInstance().signOut(context)
        })
    }

    override fun signInWithGoogle(token: String): Single<FirebaseUser> {
        // defer builds the credential at subscription, so an exception from getCredential becomes
        // an error of the Single and still reaches the doOnError below.
        return Single.defer(Callable {
            val credential = GoogleAuthProvider.getCredential(token, null)
            signInWithCredential(credential)
        })
                .doOnError {
                    Firebase.auth.signOut()
                }
    }

    override fun signInWithFacebook(token: String): Single<FirebaseUser> {
        return Single.defer(Callable {
            // This is the same flow as signInWithGoogle, but the Facebook credential takes a
            // single token.
            val credential = FacebookAuthProvider.getCredential(token)
            signInWithCredential(credential)
        })
                .doOnError {
                    Firebase.auth.signOut()
                }
    }

    /**
     * There are three cases. An anonymous user links the credential and keeps its uid. A signed-in
     * user who is not anonymous is returned unchanged, and the credential goes unused. With nobody
     * signed in, a plain sign-in runs.
     */
    private fun signInWithCredential(credential: AuthCredential): Single<FirebaseUser> {
        val auth = Firebase.auth
        val currentUser = auth.currentUser
        if (currentUser != null) {
            val isAnonymous = currentUser.isAnonymous
            if (isAnonymous) {
                val task = currentUser.linkWithCredential(credential)
                return singleFromTask(task)
                        .onErrorResumeNext {
                            if (it is FirebaseAuthUserCollisionException) {
                                // The provider credential is already linked to an UID.
                                timber.log.Timber.e("email=${it.email}")
                                // updatedCredential is preferred to the original one when present.
                                // Signing in with it switches to the account that already owns the
                                // credential, replacing the anonymous session.
                                val errInfo = it.updatedCredential
                                val signInTask = auth.signInWithCredential(errInfo ?: credential)
                                singleFromTask(signInTask)
                            } else {
                                Single.error(it)
                            }
                        }
                        .doOnError {
                            timber.log.Timber.e(it, "linkWithCredential")
                        }
                        .map { it.user!! }
            } else {
                return Single.just(currentUser)
            }
        }

        val signInTask = auth.signInWithCredential(credential)
        return singleFromTask(signInTask)
                .doOnError {
                    if (it is FirebaseAuthUserCollisionException) {
                        timber.log.Timber.e(it, "code=${it.errorCode}")
                    }
                    timber.log.Timber.e(it, "signInWithCredential")
                }
                .map { it.user!! }
    }

    /**
     * The task is already running when it gets here, so subscribing only attaches listeners. The
     * isDisposed checks skip delivery to a subscriber that has gone, and observeOn moves the
     * terminal event from the listener thread to AppSchedulers.io().
     */
    private fun completableFromTask(task: Task<Void>): Completable {
        return Completable.create { emitter ->
            task
                    .addOnFailureListener {
                        if (!emitter.isDisposed) {
                            emitter.onError(it)
                        }
                    }
                    .addOnSuccessListener {
                        timber.log.Timber.d("addOnSuccessListener $it")
                        if (!emitter.isDisposed) {
                            emitter.onComplete()
                        }
                    }
        }
                .observeOn(AppSchedulers.io())
    }

    /**
     * This is the same adaptation for tasks that return a result. Here it carries the auth tasks,
     * whose AuthResult the caller maps to its user.
     */
    private fun <T> singleFromTask(task: Task<T>): Single<T> {
        return Single.create<T> { emitter ->
            task
                    .addOnFailureListener {
                        if (!emitter.isDisposed) {
                            emitter.onError(it)
                        }
                    }
                    .addOnSuccessListener {
                        timber.log.Timber.d("addOnSuccessListener $it")
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(it!!)
                        }
                    }
        }
                .observeOn(AppSchedulers.io())
    }
}
