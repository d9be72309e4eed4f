/*
 * Everything the new-melody sheet shows, plus the Firebase callbacks used to report its
 * impression.
 */
package com.cyrirel.sleep.presentation.sections.main.newmelodies

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks

data class NewMelodiesMessage(
    val popupTitle: String,
    val sounds: List<NewMelody>,
    val button: String,
    val showNewLabels: Boolean,
    val callbacks: FirebaseInAppMessagingDisplayCallbacks
)
