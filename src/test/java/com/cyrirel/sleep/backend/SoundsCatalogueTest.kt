package com.cyrirel.sleep.backend

import android.content.Intent
import com.cyrirel.backend.BackendServer
import com.cyrirel.sleep.AndroidHostApp
import com.cyrirel.sleep.Start
import com.cyrirel.sleep.booster.Night
import com.cyrirel.sleep.common.SleepBoosterPreferences
import com.cyrirel.sleep.database.dao2.AgreementEntity
import com.cyrirel.sleep.database.provider.DatabaseProvider
import com.cyrirel.sleep.device.DeviceInfo
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundSource
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundsActivity
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingSoundVM
import com.cyrirel.sleep.presentation.sections.splash.SplashActivity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A start with the backend down: its address names a port where nothing listens any more. */
class ServerDownApp : AndroidHostApp() {
    override fun backendUrl() = BackendServer.start(0).run { stop(); baseUrl() }
}

// The sounds catalogue: the start fetches the server's sounds into the calming list; with the server down the
// list is the one bundled with the app
@RunWith(RobolectricTestRunner::class)
class SoundsCatalogueTest {

    private val app = RuntimeEnvironment.getApplication()

    /** A user who accepted the terms and onboarded starts the app (the splash fetches the catalogue) and opens the calming sounds. */
    private fun calmingSoundIds(fetched: () -> Boolean): List<Long> {
        val preferences = SleepBoosterPreferences(app)
        Single.fromCallable { DatabaseProvider(7).createDatabase(app, DeviceInfo(app, preferences), preferences).apply {
            userDao.insertAgreement(AgreementEntity(time = System.currentTimeMillis() / 1000)); close() } }
            .subscribeOn(Schedulers.io()).blockingGet()
        Night.onboard()
        Start.open(Intent(app, SplashActivity::class.java))
        Night.run(10_000, fetched)
        val activity = Start.open(CalmingSoundsActivity.createIntent(app, CalmingSoundSource.MAIN)) as CalmingSoundsActivity
        Night.run(10_000) { activity.router.stateSubject.value?.soundTabs?.isNotEmpty() == true }
        return activity.router.stateSubject.value!!.soundTabs.flatMap { it.items }.filterIsInstance<CalmingSoundVM.Item>().map { it.id }
    }

    @Test
    fun serverSoundsShowInTheCalmingList() {
        val ids = calmingSoundIds { Night.count("SleepSound", "id = 402") > 0 }

        assertTrue("$ids", 402L in ids && 405L in ids)
    }

    @Test
    @Config(application = ServerDownApp::class)
    fun withTheServerDownTheBundledSoundsShow() {
        val ids = calmingSoundIds { false }

        assertEquals(listOf(401L, 403L, 404L), ids.distinct().sorted())
    }
}
