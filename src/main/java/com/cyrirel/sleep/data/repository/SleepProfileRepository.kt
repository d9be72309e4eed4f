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
import e.c.b_2
import e.c.h_2
import io.reactivex.Single

interface SleepProfileRepository {

    fun saveProfile(profile: AcceptAgreementRequest): b_2

    fun clearProfile(): b_2

    fun saveProfileDevice(profile: ProfileModel): b_2

    fun clearProfileDevices(): b_2

    fun saveProfileSettings(settingsRequest: UpdateRequest): b_2

    fun saveProfileGoal(sleepGoals: SubscriptionState): b_2

    fun saveProfileOption(request: SaveUserRequest): b_2

    fun observeProfiles(): h_2<Unit>

    fun observeProfileGoals(): h_2<Unit>

    fun updateProfileSettings(schedule: UpdateRequest.UpdateSchedule): b_2

    fun setProfileName(name: String): b_2

    fun setProfileEmail(email: String): b_2

    fun resetProfile(): b_2

    val profile: Single<UserProfile>

    val profiles: Single<AuthResult>

    val profileId: h_2<Long>

    val profileName: h_2<AgreementResult>

    val profileAge: h_2<Long>

    val profileSettings: Single<AgreementResult>

    val profileGoals: Single<SleepSchedule>

    val profileOptions: Single<Device>

    val profileLevels: Single<SignInResult>

    val profileStates: Single<Optional<ProfileModel>>
}
