/*
 * Keeps the app's device registration, sign-in state and local user records in step across a local
 * data source, a REST store and the remote user store held in userFirebaseStore. The device is
 * resolved lazily: a stored device is checked against freshly built authorization data and
 * refreshed if needed, and a missing or failing one triggers registration. Every successful
 * sign-in or sign-out first emits on loginStateChangedSubj and then starts a background device
 * sync. Most other members read the local user or agreement record, pass it through a mapper and
 * write it back or expose it as a stream.
 */
package com.cyrirel.sleep.user.repository

import com.cyrirel.sleep.auth.AuthMatcher
import com.cyrirel.sleep.auth.AuthorizationDataProvider
import com.cyrirel.sleep.mapper.AgreementMapper
import com.cyrirel.sleep.mapper.DeviceMapper
import com.cyrirel.sleep.mapper.UserMapper
import com.cyrirel.sleep.database.dao2.DeviceEntity
import com.cyrirel.sleep.database.dao2.UserEntity
import com.cyrirel.sleep.util.common.settings.SettingsSnapshot
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.util.common.usecase.Optional
import com.cyrirel.sleep.profile.ProfileModel
import com.cyrirel.sleep.stats.SleepSchedule
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.api.AcceptAgreementRequest
import com.cyrirel.sleep.api.AgreementResult
import com.cyrirel.sleep.api.AuthResult
import com.cyrirel.sleep.api.Device
import com.cyrirel.sleep.api.SaveUserRequest
import com.cyrirel.sleep.api.SignInResult
import com.cyrirel.sleep.api.UpdateRequest
import com.cyrirel.sleep.api.UserProfile
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.util.shareSingle
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class UserSleepProfileRepository(
    private val localStore: LocalSleepDataSource,
    private val restStore: SleepRepository,
    private val authorizationDataBuilder: AuthorizationDataProvider,
    private val authDataValidator: AuthMatcher,
    private val deviceMapper: DeviceMapper,
    private val agreementMapper: AgreementMapper,
    private val userMapper: UserMapper,
    private val preferences: SettingsStore,
    private val surveyPreferences: SettingsSnapshot,
    private val userFirebaseStore : UserRepository
) : SleepProfileRepository {

    /**
     * Built once per repository instance. The defer inside createDeviceSingle means no local read
     * happens until the first subscription.
     */
    private val deviceSingle = createDeviceSingle().shareSingle()
    /**
     * Carries no data. It only signals that the sign-in state changed, and observeProfileGoals
     * exposes it with LATEST backpressure.
     */
    private val loginStateChangedSubj: PublishSubject<Unit> = PublishSubject.create()

    /**
     * A stored device goes through updateDevice. An empty Maybe makes flatMapSingle fail with
     * NoSuchElementException, and that error, like any other, falls back to registerDevice.
     */
    private fun createDeviceSingle(): Single<Device> {
        return Single.defer {
            localStore.getDevice()
                .flatMapSingle(::updateDevice)
                .onErrorResumeNext(registerDevice())
        }
    }

    /**
     * Registration reads the agreement, sends it with fresh auth data through saveRecord and
     * stores the returned device. It then saves the agreement again with sent set to true. Errors
     * are logged and still propagate to the caller.
     */
    private fun registerDevice(): Single<Device> {
        return Single.defer { localStore.getAgreement() }
            .flatMap { agreement ->
                val authData = authorizationDataBuilder.create(agreement)
                Timber.e("registerDevice $authData")
                val authRequest = deviceMapper.toAuthInfo(agreement, authData)
                restStore.saveRecord(authRequest)
                    .map { deviceMapper.toDeviceEntity(it, authRequest) }
                    .doOnSuccess(localStore::saveDevice)
                    .doOnSuccess { localStore.saveUser(agreement.copy(sent = true)) }
                    .doOnError(ThrowableLogger)
                    .map(deviceMapper::toDeviceItem)
            }
    }

    /**
     * No network call is made when the stored device still matches the current auth data.
     * Otherwise fetchRecord refreshes it. Any failure, including a failed agreement read, falls
     * back to the stored device unchanged.
     */
    private fun updateDevice(deviceEntity: DeviceEntity): Single<Device> {
        Timber.e("updateDevice $deviceEntity")
        return Single.defer { localStore.getAgreement() }
            .flatMap { agreement ->
                val authData = authorizationDataBuilder.create(agreement)
                if (authDataValidator.matches(deviceEntity, authData)) {
                    Single.just(deviceMapper.toDeviceItem(deviceEntity))
                } else {
                    val authRequest = deviceMapper.toAuthInfo(agreement, authData)
                    restStore.fetchRecord(authRequest)
                        .map { deviceMapper.toDeviceEntity(it, authRequest) }
                        .doOnSuccess(localStore::saveDevice)
                        .map(deviceMapper::toDeviceItem)
                }
            }
            .onErrorReturn { deviceMapper.toDeviceItem(deviceEntity) }
    }

    /**
     * Fire-and-forget: subscribes to the shared device Single on the io scheduler and discards
     * both the result and any error.
     */
    private fun syncDevice() {
        profileOptions
            .subscribeOn(Schedulers.io())
            .toCompletable()
            .subscribe(IgnoringCompletableObserver())
    }

    /**
     * An empty device Maybe errors in toSingle, so having no device and any other failure both
     * report Unauthorized.
     */
    override val profiles: Single<AuthResult>
        get() = localStore.getDevice()
            .toSingle()
            .map<AuthResult> { AuthResult.Authorized(deviceMapper.toDeviceItem(it)) }
            .onErrorReturnItem(AuthResult.Unauthorized)

    /**
     * With no current user, no remote call is made. A missing remote profile also gives an empty
     * Optional.
     */
    override val profileStates: Single<Optional<ProfileModel>>
        get() = userFirebaseStore.currentUser?.let {
            userFirebaseStore.getUserProfile(it.uid).map { optional ->
                optional.value?.let { profile ->
                    Optional(userMapper.fromFirebaseProfile(profile))
                }?: Optional(null)
            }
        }?: Single.just(Optional(null))

    /**
     * getAgreementState maps read errors to Declined, so a missing agreement also leads to a save.
     * Only an already Accepted state skips the write.
     */
    override fun saveProfile(request: AcceptAgreementRequest): Completable {
        return getAgreementState()
            .doOnSuccess { state ->
                if (state !is AgreementResult.Accepted) {
                    localStore.saveUser(agreementMapper.toAgreementEntity(request))
                }
            }
            .toCompletable()
    }

    /**
     * Emits only when the first user's bedTime and wakeTime pair changes. For example, an edit
     * that touches only other fields passes the first distinctUntilChanged but is dropped by the
     * second.
     */
    override fun observeProfiles(): Flowable<Unit> {
        return localStore.observeUsers()
            .distinctUntilChanged()
            .filter(NonEmptyListFilter)
            .map { it.first() }
            .map(userMapper::toUserModel)
            .map { it.bedTime to it.wakeTime }
            .distinctUntilChanged()
            .map { Unit }
    }

    /**
     * Fails with NoSuchElementException when no local user exists.
     */
    override fun getUser(): Single<UserProfile> {
        return localStore.getUser()
            .toSingle()
            .map { userMapper.toUserModel(it) }
    }

    override val profileId: Flowable<Long>
        get() = localStore.countSleepRecords()
            .distinctUntilChanged()

    /**
     * Subscribers to loginStateChangedSubj are notified before the device sync starts. Both steps
     * run only if signOut completes.
     */
    override fun clearProfile(): Completable {
        return userFirebaseStore.signOut()
            .doOnComplete { loginStateChangedSubj.onNext(Unit) }
            .doOnComplete(::syncDevice)
    }

    /**
     * Passes the first user, or null for an empty list, to the mapper, so an empty table still
     * emits a state.
     */
    override val profileName: Flowable<AgreementResult>
        get() {
            return localStore.getUsers()
                .map { agreementMapper.toAgreementState(it.firstOrNull()) }
                .distinctUntilChanged()
        }

    override val profileAge: Flowable<Long>
        get() {
            return localStore.countUsers()
                .distinctUntilChanged()
        }

    /**
     * Same completion sequence as clearProfile, after signing in with the given token.
     */
    override fun setProfileName(token: String): Completable {
        return userFirebaseStore.signInWithGoogle(token)
            .toCompletable()
            .doOnComplete { loginStateChangedSubj.onNext(Unit) }
            .doOnComplete(::syncDevice)
    }

    override fun setProfileEmail(token: String): Completable {
        return userFirebaseStore.signInWithFacebook(token)
            .toCompletable()
            .doOnComplete { loginStateChangedSubj.onNext(Unit) }
            .doOnComplete(::syncDevice)
    }

    /**
     * Remote records must clear before local data is cleared. A remote failure leaves local data
     * and both settings stores untouched.
     */
    override fun resetProfile(): Completable {
        return restStore.clearRecords()
            .andThen(localStore.clearAll())
            .doOnComplete {
                preferences.clear()
                surveyPreferences.clear()
            }
    }

    /**
     * Requires a signed-in user. The !! throws at call time, outside the returned Completable,
     * when there is none.
     */
    override fun saveProfileDevice(model: ProfileModel): Completable {
        val currentUser = userFirebaseStore.currentUser!!
        return userFirebaseStore.saveUserProfile(currentUser, userMapper.toFirebaseProfile(model))
    }

    /**
     * Completes at once when the local user is already synced or absent, because
     * flatMapCompletable on an empty Maybe completes. Otherwise it fetches settings and saves the
     * user with them applied.
     */
    override fun syncUser(): Completable {
        return localStore.getUser()
            .flatMapCompletable { user ->
                when {
                    user.synced -> Completable.complete()
                    else -> {
                        restStore.fetchSettings(userMapper.toUserInfoModel(user))
                            .doOnSuccess { userApplied ->
                                localStore.saveSleepRecord(userMapper.applyAlarmModel(user, userApplied))
                            }
                            .toCompletable()
                    }
                }
            }
    }

    /**
     * Any read error, including a missing agreement, is reported as Declined rather than as an
     * error.
     */
    override fun getAgreementState(): Single<AgreementResult> {
        return localStore.getAgreement()
            .map { agreementMapper.toAgreementState(it) }
            .onErrorReturnItem(AgreementResult.Declined)
    }

    /**
     * With no local user, ignoreElement completes and nothing is written.
     */
    override fun saveProfileSettings(request: UpdateRequest): Completable {
        return localStore.getUser()
            .map { userMapper.applyUpdate(request, it) }
            .doOnSuccess(localStore::saveSleepRecord)
            .ignoreElement()
    }

    /**
     * Requires a signed-in user, for the same reason as saveProfileDevice.
     */
    override fun saveProfileGoal(subscriptionState: SubscriptionState): Completable {
        val currentUser = userFirebaseStore.currentUser!!
        return userFirebaseStore.updateUserFields(currentUser, userMapper.toSubscriptionMap(subscriptionState));
    }

    /**
     * Takes the schedule from the local user, with scheduleEditTime becoming editTime.
     */
    override val profileGoals: Single<SleepSchedule>
        get() = getUser().map(UserInfoMapper)

    override fun observeProfileGoals(): Flowable<Unit> = loginStateChangedSubj.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Requires a signed-in user, for the same reason as saveProfileDevice.
     */
    override fun updateProfileSettings(request: UpdateRequest.UpdateSchedule): Completable {
        val currentUser = userFirebaseStore.currentUser!!
        return userFirebaseStore.updateUserFields(currentUser, userMapper.toScheduleMap(request));
    }

    /**
     * Merges the request into the existing local user and saves it. The emitted model is discarded
     * by toCompletable, so only the write matters.
     */
    override fun saveProfileOption(request: SaveUserRequest): Completable {
        return localStore.getUser()
            .flatMapSingle { localUser ->
                userMapper.mapFromSave(request, localUser).apply {
                    localStore.saveSleepRecord(this)
                }
                Single.just(userMapper.toUserModel(localUser))
            }
            .onErrorResumeNext(
                Single.fromCallable {
                    val userEntity = userMapper.mapFromSave(request).apply {
                        localStore.saveSleepRecord(this)
                    }
                    userMapper.toUserModel(userEntity)
                }
            )
            .toCompletable()
    }

    /**
     * Returns the same shared instance on every access rather than a new chain.
     */
    override val profileOptions: Single<Device>
        get() = deviceSingle

    /**
     * fromCallable reads currentUser at subscription time, not when the property is read.
     */
    override val profileLevels: Single<SignInResult>
        get() = Single.fromCallable {
            userFirebaseStore.currentUser?.let { SignInResult.SignedIn(it.uid) }?: SignInResult.SignedOut
        }

    /**
     * Drops empty user lists so that first() in observeProfiles cannot throw.
     */
    private object NonEmptyListFilter : Predicate<List<UserEntity>> {
        override fun test(it: List<UserEntity>): Boolean {
            return it.isNotEmpty()
        }
    }

    /**
     * Logs the error only. It does not stop the error from reaching subscribers.
     */
    private object ThrowableLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }

    private object UserInfoMapper : Function<UserProfile, SleepSchedule> {
        override fun apply(it: UserProfile): SleepSchedule =
            SleepSchedule(bedTime = it.bedTime, wakeTime = it.wakeTime, editTime = it.scheduleEditTime)
    }
}
