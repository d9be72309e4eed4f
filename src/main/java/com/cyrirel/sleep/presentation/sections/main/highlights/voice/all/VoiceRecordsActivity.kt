/*
 * Shows the voice recordings for one day and is the view half of a presenter pair: the presenter
 * is injected with the start date taken from the launching intent. User actions from the list
 * adapter, the date buttons and several dialogs are pushed into Rx subjects, and the presenter
 * reads them through the view's stream methods. In the other direction, the presenter's state,
 * start-date and sharing observables drive the empty or content layout, the date switcher and the
 * loading overlay. Some presenter calls open dialogs whose answers come back through the same
 * subjects. onCreate sets the binding and adapter before attachView, so the view is fully built
 * before the presenter starts using it.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.binding.ActivityVoiceRecordsBinding
import com.cyrirel.sleep.core.LocaleResolver
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.di.component.InitialDateHolder
import com.cyrirel.sleep.presentation.sections.common.waketimepicker.DateRangeFormatter
import com.cyrirel.sleep.presentation.sections.main.highlights.VoiceStorageToast
import com.cyrirel.sleep.presentation.sections.main.highlights.startVoiceSharingChooser
import com.cyrirel.sleep.presentation.sections.main.highlights.voiceStoragePeriodText
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.DeleteRecordsDialog
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.RecordDeletedPopup
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceAdapter
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceStorageConfirmFragment
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceStorageOptionsFragment
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.rewarded.UnlockDialog
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.rewarded.VoiceRewardedType
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionActivity
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionSource
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.base.showSafely
import com.cyrirel.sleep.device.LocalizedResources
import com.cyrirel.sleep.rx.requireValue
import com.cyrirel.sleep.ui.util.dipToPx
import com.cyrirel.sleep.ui.util.gone
import com.cyrirel.sleep.ui.util.rxClick
import com.cyrirel.sleep.ui.util.showVisibleOrGone
import com.cyrirel.sleep.ui.util.visible
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.threeten.bp.LocalDate
import java.io.File
import javax.inject.Inject

class VoiceRecordsActivity : BaseActivity(), HighlightVoiceView {

    companion object {
        /**
         * Stores the date under "initial_date"; onCreate reads the same key and casts it to
         * LocalDate, so both places must use the same key and type.
         */
        fun launcher(activity: Activity, startDate: LocalDate): Intent {
            return Intent(activity, VoiceRecordsActivity::class.java)
                .putExtra("initial_date", startDate)
        }
    }

    @Inject
    lateinit var presenter: VoiceRecordsPresenter

    @Inject
    lateinit var localeResolver: LocaleResolver

    @Inject
    lateinit var resourcesResolver: LocalizedResources

    /**
     * A BehaviorSubject replays its latest value, so a late subscriber still gets the current
     * visibility: true after onStart, false after onStop, and nothing before the first onStart.
     */
    private val visibilitySubject = BehaviorSubject.create<Boolean>()
    /**
     * The remaining subjects are PublishSubjects and replay nothing, so an event emitted before
     * the presenter subscribes is lost.
     */
    private val backSubject = PublishSubject.create<Unit>()
    private val createdSubject = PublishSubject.create<Unit>()
    private val recordClickSubject = PublishSubject.create<VoiceItemVm.RecordVm>()
    private val recordOptionsSubject = PublishSubject.create<VoiceItemVm.RecordVm>()
    private val listenClickSubject = PublishSubject.create<VoiceItemVm.RecordVm>()
    private val backClickSubject = PublishSubject.create<Unit>()
    /**
     * Carries the position and duration values reported by the adapter's progress callback.
     */
    private val periodSubject = PublishSubject.create<Pair<Int, Long>>()
    private val playSubject = PublishSubject.create<Unit>()
    private val deleteSubject = PublishSubject.create<Unit>()
    private val changeStorageSubject = PublishSubject.create<Unit>()
    private val storageDaysSubject = PublishSubject.create<Int>()
    private val daysSelectedSubject = PublishSubject.create<Int>()

    /**
     * Each pair is an enter and exit animation. Next slides in from the right and out to the left;
     * previous does the opposite.
     */
    private lateinit var textAnimationsNext: Pair<Animation, Animation>
    private lateinit var textAnimationsPrev: Pair<Animation, Animation>
    /**
     * Kept so that showing a new storage toast can dismiss the one still on screen.
     */
    private var storageToast: VoiceStorageToast? = null

    private val disposables = CompositeDisposable()
    private lateinit var adapter: VoiceAdapter
    private lateinit var binding: ActivityVoiceRecordsBinding

    /**
     * Requires binding to be set already; onCreate calls this right after setContentView.
     */
    private fun setupViews() {
        textAnimationsNext = AnimationUtils.loadAnimation(
            this,
            R.anim.chart_date_enter_from_right
        ) to
                AnimationUtils.loadAnimation(this, R.anim.chart_date_exit_to_left)

        textAnimationsPrev = AnimationUtils.loadAnimation(
            this,
            R.anim.chart_date_enter_from_left
        ) to
                AnimationUtils.loadAnimation(this, R.anim.chart_date_exit_to_right)

        // Supplies the views the switcher alternates between. attachToRoot is false because the
        // switcher adds each view itself.
        binding.dateTextSwitch.setFactory {
            LayoutInflater.from(this).inflate(
                R.layout.include_chart_date_text,
                binding.dateTextSwitch,
                false
            )
        }

        binding.back.setOnClickListener { finish() }
        binding.voiceContent.showAll.root.gone()

        // Forces the list to fill its parent's height instead of using the height set in the
        // shared layout.
        binding.voiceContent.recyclerView.layoutParams = binding.voiceContent.recyclerView
            .layoutParams
            .apply { this.height = ViewGroup.LayoutParams.MATCH_PARENT }

        // The callbacks are positional, so their order must match the adapter constructor. A
        // delete request does not emit directly: it first opens a confirmation dialog.
        adapter = VoiceAdapter(
            { recordClickSubject.onNext(it) },
            { backClickSubject.onNext(Unit) },
            { showDeleteDialog(it) },
            { listenClickSubject.onNext(it) },
            { position, duration -> periodSubject.onNext(position to duration) },
            { changeStorageSubject.onNext(Unit) },
            localeResolver,
            resourcesResolver
        )

        binding.voiceContent.recyclerView.also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(this)
            it.itemAnimator = VoiceRecordsItemAnimator()
        }

        // Adds 40dp below the last item only. Example: with 5 items, position 4 gets the bottom
        // inset and positions 0 to 3 get none. outRect.set replaces whatever super wrote. If there
        // is no adapter, size falls back to 0.
        binding.voiceContent.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                val size = parent.adapter?.itemCount ?: 0
                // extra bottom space under the last item
                val bound = if (position == size - 1) dipToPx(40f) else 0
                outRect.set(0, 0, 0, bound)
            }
        })
    }

    /**
     * The record reaches recordOptionsSubject only when the user confirms; dismissing the dialog
     * emits nothing.
     */
    private fun showDeleteDialog(record: VoiceItemVm.RecordVm) {
        val popUpOptions = DeleteRecordsDialog.newInstance()
        popUpOptions.confirmAction = { recordOptionsSubject.onNext(record) }
        popUpOptions.showSafely(supportFragmentManager)
    }

    private fun bindPresenter() {
        // Empty shows exactly one of the no-data view and the auto-deleted text. Content prepends
        // the message row unless it is IdleVm. Example: a non-idle message with 3 records submits
        // 4 items.
        val d1 = presenter.stateEvents
            .observeOn(AppSchedulers.ui())
            .subscribe { state ->
                if (state is VoiceState.Empty) {
                    val empty = binding.voiceEmpty
                    binding.voiceContent.root.gone()
                    empty.root.visible()
                    empty.noDataView.showVisibleOrGone(!state.autoDeleted)
                    empty.tvDeleted.showVisibleOrGone(state.autoDeleted)
                    // The deleted-text label is filled even when it is hidden.
                    empty.tvDeleted.text = getString(
                        R.string.voice_recordings_deleted_automatically,
                        voiceStoragePeriodText(resourcesResolver.resources, state.data.voiceStorageDays)
                    )

                } else if (state is VoiceState.Content) {
                    binding.voiceEmpty.root.gone()
                    binding.voiceContent.root.visible()
                    val messageVm = state.messageVm
                    val items = if (messageVm is VoiceItemVm.MessageVm.IdleVm) {
                        state.selectedDayRecords
                    } else {
                        listOf(messageVm) + state.selectedDayRecords
                    }
                    adapter.submitList(items)
                }

                // Runs for every state type, enabling a day button only when the state has a
                // neighbouring day start.
                binding.switchToPrev.isEnabled = state.prevDayStart != null
                binding.switchToNext.isEnabled = state.nextDayStart != null
            }

        val d2 = presenter.startDates
            .observeOn(AppSchedulers.ui())
            .subscribe { startDate ->
                val endDate = startDate.plusDays(1)
                // Shows the range from the start date to the following day in the resolved locale.
                // The switcher animates with whichever pair the last date-button click applied.
                binding.dateTextSwitch.setText(
                    DateRangeFormatter.formatRange(startDate, endDate, localeResolver.resolveLocale())
                )
            }

        val d3 = presenter.sharingInProgress
            .observeOn(AppSchedulers.ui())
            .subscribe { isLoading ->
                binding.loading.root.showVisibleOrGone(isLoading)
            }

        // All three subscriptions are collected into the one CompositeDisposable.
        disposables.addAll(d1, d2, d3)
    }

    private fun applyDateAnimations(pair: Pair<Animation, Animation>) {
        binding.dateTextSwitch.inAnimation = pair.first
        binding.dateTextSwitch.outAnimation = pair.second
    }

    /**
     * The popup is anchored to the list and registered as an observer of this activity's
     * lifecycle.
     */
    public override fun onBackClicked() {
        val popup = RecordDeletedPopup(this, binding.voiceContent.recyclerView)
        lifecycle.addObserver(popup)
        popup.show()
    }

    /**
     * Emits the day count confirmed in the dialog opened by showPosition.
     */
    override fun errorStream(): Observable<Int> {
        return daysSelectedSubject
    }

    /**
     * Emits when an unlock dialog's unlock listener fires, or when the paywall returns RESULT_OK
     * for request 101.
     */
    override fun shareStream(): Observable<Unit> {
        return backSubject
    }

    /**
     * Mirrors the onStart/onStop visibility flag.
     */
    override fun isPlayingStream(): Observable<Boolean> {
        return visibilitySubject
    }

    /**
     * Emits records reported by the adapter's first callback.
     */
    override fun recordLeftStream(): Observable<VoiceItemVm.RecordVm> {
        return recordClickSubject
    }

    /**
     * Emits records from the adapter's listen callback.
     */
    override fun recordTapStream(): Observable<VoiceItemVm.RecordVm> {
        return listenClickSubject
    }

    /**
     * Clicks on the previous-day button. doOnNext sets the previous-day animations before the
     * emission reaches the subscriber, so the following date change slides in that direction. Each
     * call creates a new click observable.
     */
    override fun retryStream(): Observable<Unit> {
        return binding.switchToPrev
            .rxClick()
            .doOnNext { applyDateAnimations(textAnimationsPrev) }
    }

    /**
     * Emits a record only after the delete dialog is confirmed.
     */
    override fun recordRightStream(): Observable<VoiceItemVm.RecordVm> {
        return recordOptionsSubject
    }

    /**
     * Fed by the "not now" listener of both unlock dialogs.
     */
    override fun playStream(): Observable<Unit> {
        return playSubject
    }

    override fun progressStream(): Observable<Pair<Int, Long>> {
        return periodSubject
    }

    /**
     * Fed by the close listener of both unlock dialogs.
     */
    override fun nextStream(): Observable<Unit> {
        return deleteSubject
    }

    /**
     * Fed by the adapter's back-click callback.
     */
    override fun previousStream(): Observable<Unit> {
        return backClickSubject
    }

    /**
     * Emits once, at the end of onCreate after attachView; a subscriber that arrives later does
     * not see it.
     */
    override fun loadingStream(): Observable<Unit> {
        return createdSubject
    }

    /**
     * The side effect runs only while something is subscribed. Each emission opens the storage
     * options dialog, whose pick goes to storageDaysSubject and out through daysSelectedStream.
     */
    override fun closeStream(): Observable<Unit> {
        return changeStorageSubject.doOnNext {
            val dialog = VoiceStorageOptionsFragment.newInstance()
            dialog.onDaysSelected = {
                storageDaysSubject.onNext(it)
            }
            dialog.showSafely(supportFragmentManager)
        }
    }

    /**
     * The confirmed day count goes to daysSelectedSubject and out through errorStream.
     */
    override fun showPosition(days: Int) {
        val dialog = VoiceStorageConfirmFragment.newInstance(days)
        dialog.onDaysSelected = {
            daysSelectedSubject.onNext(it)
        }
        dialog.showSafely(supportFragmentManager)
    }

    /**
     * Opens the LISTEN unlock dialog. Its period listener copies the presenter's current id set
     * and adds the id; adding an id already present leaves the set unchanged but still emits it.
     */
    override fun selectRecord(periodId: Long) {
        val dialog = UnlockDialog.newInstance(periodId, VoiceRewardedType.LISTEN)
        dialog.setNotNowListener {
            playSubject.onNext(Unit)
        }
        dialog.setCloseListener {
            deleteSubject.onNext(Unit)
        }
        dialog.setUnlockListener {
            backSubject.onNext(Unit)
        }
        dialog.setPeriodListener {
            val prevIds = presenter.selectedRecordIds.requireValue()
            val ids = prevIds.toMutableSet()
            ids.add(it)
            presenter.selectedRecordIds.onNext(ids)
        }

        dialog.showSafely(supportFragmentManager)
    }

    /**
     * Applies the exit transition after finishing; the toolbar back button also ends up here.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    /**
     * Same dialog wiring as selectRecord, but with the SHARE type, and ids are added to
     * pendingRecordIds.
     */
    override fun deleteRecord(id: Long) {
        val dialog = UnlockDialog.newInstance(id, VoiceRewardedType.SHARE)
        dialog.setNotNowListener {
            playSubject.onNext(Unit)
        }
        dialog.setCloseListener {
            deleteSubject.onNext(Unit)
        }
        dialog.setUnlockListener {
            backSubject.onNext(Unit)
        }
        dialog.setPeriodListener {
            val prevIds = presenter.pendingRecordIds.requireValue()
            val ids = prevIds.toMutableSet()
            ids.add(it)
            presenter.pendingRecordIds.onNext(ids)
        }
        dialog.showSafely(supportFragmentManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 matches the request code used by openPaywall; other results and cancellations are
        // ignored.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            backSubject.onNext(Unit)
        }
    }

    /**
     * Order matters here: inject first, because the presenter and resolvers are used afterwards.
     * Then build the views, attach, subscribe, and only then signal creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent
            .getVoiceRecordsInjector(InitialDateHolder(intent.getSerializableExtra("initial_date") as LocalDate))
            .injectVoiceRecords(this)
        binding = ActivityVoiceRecordsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupViews()
        presenter.attachView(this)
        bindPresenter()
        createdSubject.onNext(Unit)
    }

    override fun onDestroy() {
        // Detaches the presenter before the framework teardown.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        visibilitySubject.onNext(true)
    }

    override fun onStop() {
        // Emits false before super.onStop, while the activity is still in the started state.
        visibilitySubject.onNext(false)
        super.onStop()
    }

    /**
     * Clicks on the next-day button, applying the next-day animations before the emission is
     * passed on.
     */
    override fun resumeStream(): Observable<Unit> {
        return binding.switchToNext
            .rxClick()
            .doOnNext { applyDateAnimations(textAnimationsNext) }
    }

    override fun showDuration(days: Int) {
        // Only one storage toast is kept: the previous one is dismissed before the new one is
        // anchored to the screen title.
        storageToast?.dismiss()
        val toast = VoiceStorageToast(this, binding.screenTitle, resourcesResolver)
        lifecycle.addObserver(toast)
        toast.showStoragePeriod(days)
        storageToast = toast
    }

    override fun openPaywall(source: SubscriptionSource) {
        // The result comes back through onActivityResult under request code 101. The paywall
        // enters from the bottom while this screen stays in place.
        startActivityForResult(SubscriptionActivity.newIntent(this, source), 101)
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
    }

    override fun shareFile(file: File) {
        startVoiceSharingChooser(file)
    }

    /**
     * Emits the day count picked in the storage options dialog opened from closeStream.
     */
    override fun daysSelectedStream(): Observable<Int> {
        return storageDaysSubject
    }
}
