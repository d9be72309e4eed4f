package com.cyrirel.sleep.repository.remoteconfig

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdsConfigVersionModel(
        @SerializedName("placements")
        val placements: List<AdsPlacementModel>)

@Keep
data class AdsPlacementModel(
        @SerializedName("name")
        val name: String,
        @SerializedName("priority")
        val priority: List<AdsNetworkModel>)

@Keep
data class AdsNetworkModel(
        @SerializedName("network")
        val network: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("id")
        val id: String)
