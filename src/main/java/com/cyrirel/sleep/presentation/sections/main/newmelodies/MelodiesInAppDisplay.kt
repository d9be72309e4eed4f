/*
 * Turns Firebase In-App Messaging card messages into new-melody popups. displayMessage reads one
 * or two melodies from the message's custom data, preloads their cover images through Glide, and
 * only then publishes a NewMelodiesMessage on the router's newMelodiesSubject. preloadImages
 * merges one Completable per image URL; each wraps a Glide preload whose PreloadListener completes
 * it when that image is ready. The Firebase callbacks travel inside the published message, so the
 * screen that shows it can report the impression.
 */
package com.cyrirel.sleep.presentation.sections.main.newmelodies

import android.content.Context
import android.graphics.drawable.Drawable
import com.cyrirel.sleep.presentation.sections.main.MainScreenRouter
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.InAppMessage
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import timber.log.Timber
import javax.inject.Inject

class MelodiesInAppDisplay @Inject constructor(
    private val mainScreenRouter: MainScreenRouter,
    private val context: Context
) : FirebaseInAppMessagingDisplay {

    override fun displayMessage(
        message: InAppMessage,
        callbacks: FirebaseInAppMessagingDisplayCallbacks
    ) {
        // Only card messages are handled; any other message type is dropped without publishing
        // anything.
        if (message !is CardMessage) return
        Timber.e("displayMessage ${message.data}")
        val data = message.data
        val title1 = data?.get("title1")
        val subtitle1 = data?.get("subtitle1")
        val imageURL1 = data?.get("imageURL1")
        // String.toBoolean gives true only for "true" in any letter case, so a missing or
        // different value leaves the labels hidden.
        val isNew = data?.get("isNew")?.toBoolean() ?: false
        // The first melody is required: if any of its three keys is missing, no popup is
        // published.
        if (title1 == null || subtitle1 == null || imageURL1 == null) return

        val title2 = data?.get("title2")
        val subtitle2 = data?.get("subtitle2")
        val imageURL2 = data?.get("imageURL2")

        val sounds = mutableListOf<NewMelody>()
        sounds.add(NewMelody(title1, subtitle1, imageURL1))
        // The second melody is added only when all three of its keys are present; title2 and
        // imageURL2 without subtitle2 give a one-item list.
        if (title2 != null && subtitle2 != null && imageURL2 != null) {
            sounds.add(NewMelody(title2, subtitle2, imageURL2))
        }

        // Publishing waits for the merged preload, so the images are already in Glide's cache when
        // the popup loads them.
        preloadImages(sounds)
            .doOnComplete {
                mainScreenRouter.newMelodiesSubject.onNext(
                    NewMelodiesMessage(
                        popupTitle = message.title.text ?: "",
                        sounds = sounds,
                        button = message.action?.button?.text?.text ?: "",
                        showNewLabels = isNew,
                        callbacks = callbacks
                    )
                )
            }
            .subscribe(IgnoringCompletableObserver())
    }

    /**
     * Completable.create runs its block for each subscriber, so the Glide request starts only when
     * preloadImages is subscribed.
     */
    private fun preloadImage(url: String): Completable {
        return Completable.create { emitter ->
            Glide
                .with(context)
                .load(url)
                .listener(PreloadListener(emitter))
                .preload()
        }
    }

    private fun preloadImages(sounds: List<NewMelody>): Completable {
        val urls = sounds.map { it.image }
        // merge subscribes to every preload at once and completes only after each of them has
        // completed; with one melody it waits on a single image.
        return Completable.merge(
            urls.map {
                preloadImage(it)
            }
        )
    }

    // Completes the emitter once the image is loaded; load failures are only logged.
    class PreloadListener(private val emitter: CompletableEmitter) :
        RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            Timber.e(e)
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // Completion is skipped once the subscriber has disposed; returning false lets Glide
            // continue its normal handling of the resource.
            return if (emitter.isDisposed) {
                false
            } else {
                emitter.onComplete()
                return false
            }
        }

    }
}
