/*
 * Declares the user conversions. Update and save requests are applied to the stored user entity,
 * and that entity is turned into the profile and info models. Schedules, subscription state and
 * whole profiles are converted to and from the Firebase profile shapes.
 */
package com.cyrirel.sleep.mapper

import com.cyrirel.sleep.api.models.account.UserModel
import com.cyrirel.sleep.api.request.UpdateUser
import com.cyrirel.sleep.database.dao2.UserEntity
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.api.SaveUserRequest
import com.cyrirel.sleep.api.UpdateRequest
import com.cyrirel.sleep.api.UserProfile
import com.cyrirel.sleep.profile.ProfileModel
import com.cyrirel.sleep.user.repository.UserFirebaseProfile

interface UserMapper {

    companion object InstanceHolder {

    }

    fun applyUpdate(request: UpdateRequest, entity: UserEntity): UserEntity

    fun toScheduleMap(request: UpdateRequest.UpdateSchedule): Map<String, Any>
    /**
     * entity defaults to null, and the implementation then builds a new entity instead of copying
     * an existing one.
     */
    fun mapFromSave(request: SaveUserRequest, entity: UserEntity? = null): UserEntity
    fun applyAlarmModel(currentEntity: UserEntity, model: UserModel): UserEntity
    fun toUserModel(userEntity: UserEntity): UserProfile

    fun toSubscriptionMap(subscriptionState: SubscriptionState): Map<String, Any>
    fun toFirebaseProfile(model: ProfileModel): UserFirebaseProfile
    fun toUserInfoModel(userEntity: UserEntity): UpdateUser

    fun fromFirebaseProfile(firebaseProfile: UserFirebaseProfile): ProfileModel
}
