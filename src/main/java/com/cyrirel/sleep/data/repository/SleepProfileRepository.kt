/*
 * Declares an RxJava contract around profile, agreement and schedule data: mutations return
 * Completable, one-shot reads are Single methods or properties, and profileId, profileName and
 * profileAge are Flowable streams that can emit repeatedly. observeProfiles and
 * observeProfileGoals emit Unit, so they only signal that something changed and carry no data.
 */
package com.cyrirel.sleep.data.repository

import com.cyrirel.sleep.api.AcceptAgreementRequest
import com.cyrirel.sleep.api.AgreementResult
import com.cyrirel.sleep.api.AuthResult
import com.cyrirel.sleep.api.Device
import com.cyrirel.sleep.api.SaveUserRequest
import com.cyrirel.sleep.api.SignInResult
import com.cyrirel.sleep.api.UpdateRequest
import com.cyrirel.sleep.api.UserProfile
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.profile.ProfileModel
import com.cyrirel.sleep.stats.SleepSchedule
import com.cyrirel.sleep.util.common.usecase.Optional
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface SleepProfileRepository {

    fun saveProfile(profile: AcceptAgreementRequest): Completable

    fun clearProfile(): Completable

    fun saveProfileDevice(profile: ProfileModel): Completable

    fun syncUser(): Completable

    fun saveProfileSettings(settingsRequest: UpdateRequest): Completable

    fun saveProfileGoal(sleepGoals: SubscriptionState): Completable

    fun saveProfileOption(request: SaveUserRequest): Completable

    fun observeProfiles(): Flowable<Unit>

    fun observeProfileGoals(): Flowable<Unit>

    /**
     * Takes only the nested UpdateRequest.UpdateSchedule, not a whole UpdateRequest as
     * saveProfileSettings does.
     */
    fun updateProfileSettings(schedule: UpdateRequest.UpdateSchedule): Completable

    fun setProfileName(name: String): Completable

    fun setProfileEmail(email: String): Completable

    fun resetProfile(): Completable

    fun getUser(): Single<UserProfile>

    val profiles: Single<AuthResult>

    val profileId: Flowable<Long>

    val profileName: Flowable<AgreementResult>

    val profileAge: Flowable<Long>

    fun getAgreementState(): Single<AgreementResult>

    val profileGoals: Single<SleepSchedule>

    val profileOptions: Single<Device>

    val profileLevels: Single<SignInResult>

    /**
     * Optional lets this Single report an absent ProfileModel, since RxJava 2 does not allow a
     * Single to emit null.
     */
    val profileStates: Single<Optional<ProfileModel>>
}
