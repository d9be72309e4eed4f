package com.cyrirel.sleep.user.repository

import com.cyrirel.sleep.util.common.usecase.Optional
import com.google.firebase.auth.FirebaseUser
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Declares user profile storage and sign-in as RxJava types. FirebaseUserRepository implements it
 * with Firestore and Firebase Auth.
 */
interface UserRepository {

    fun getUserProfile(userId: String): Single<Optional<UserFirebaseProfile>>

    fun saveUserProfile(user: FirebaseUser, userData: UserFirebaseProfile): Completable

    fun updateUserFields(user: FirebaseUser, fields: Map<String, Any>): Completable

    /**
     * This is null when no one is signed in, and it is read directly rather than through a stream.
     */
    val currentUser: FirebaseUser?

    fun signOut(): Completable

    fun signInWithGoogle(token: String): Single<FirebaseUser>

    fun signInWithFacebook(token: String): Single<FirebaseUser>

}
