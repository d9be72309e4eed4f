/*
 * Renders the sleep highlights screen: a sleep summary, a seven-day strip, a date picker, voice
 * recordings, a heart rate card and gadget promo cards. The presenter pushes state streams that
 * bindPresenter subscribes to and draws into the view binding. In the other direction, user
 * actions are sent into PublishSubjects and exposed through the HighlightsView stream methods that
 * the presenter reads. onAttach injects dependencies through the host activity. onViewCreated then
 * builds the views, subscribes, attaches the presenter and only after that emits the created
 * signal. onDestroyView detaches and clears everything before the binding is dropped.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.binding.FragmentHighlightsTabBinding
import com.cyrirel.sleep.binding.DayItemBinding
import com.cyrirel.sleep.core.LocaleResolver
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.presentation.sections.main.MainFragmentHost
import com.cyrirel.sleep.presentation.sections.main.MainScreenRouter
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.unlock.UnlockDialogFragment
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.DeleteRecordsDialog
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.RecordDeletedPopup
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceAdapter
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceStorageConfirmFragment
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceStorageOptionsFragment
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.all.VoiceRecordsActivity
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.rewarded.UnlockDialog
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.rewarded.VoiceRewardedType
import com.cyrirel.sleep.ads.interstitial.cache.CachedAdManager
import com.cyrirel.sleep.ui.base.BaseFragment
import com.cyrirel.sleep.ui.base.showAllowingStateLoss
import com.cyrirel.sleep.device.LocalizedResources
import com.cyrirel.sleep.rx.requireValue
import com.cyrirel.sleep.ui.util.gone
import com.cyrirel.sleep.ui.util.rxClick
import com.cyrirel.sleep.ui.util.showVisibleOrGone
import com.cyrirel.sleep.ui.util.visible
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.io.File
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

class HighlightsFragment : BaseFragment(), HighlightsView {

    /**
     * Holds the binding only between onCreateView and onDestroyView; it is null outside that
     * window.
     */
    private var _binding: FragmentHighlightsTabBinding? = null

    /**
     * Throws a NullPointerException if read after onDestroyView, which is why the heart pulse
     * listener reads _binding directly so that a late frame does nothing.
     */
    private val binding: FragmentHighlightsTabBinding
        get() = _binding!!

    /**
     * Set in onAttach from the context, which must implement MainFragmentHost.
     */
    private lateinit var mainHost: MainFragmentHost
    @Inject
    lateinit var presenter: HighlightsPresenter
    /**
     * Built in setupViews rather than injected; onDestroyView unregisters from it, so that path
     * assumes the view was created.
     */
    lateinit var adapter: VoiceAdapter
    @Inject
    lateinit var router: MainScreenRouter
    @Inject
    lateinit var localeResolver: LocaleResolver
    @Inject
    lateinit var resourcesResolver: LocalizedResources
    /**
     * The Named qualifier picks the CachedAdManager binding registered under that name.
     */
    @Inject
    @field:Named("HeartRateCard")
    lateinit var cachedAdManager: CachedAdManager

    /**
     * Locale.US fixes the marker text, so a time of 21:05 formats here as "PM".
     */
    val amPmFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("a", Locale.US)
    /**
     * Twelve-hour pattern, so 21:05 becomes "09:05"; paired with amPmFormatter to show the half of
     * the day.
     */
    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("hh:mm", Locale.US)
    /**
     * Emits once per onViewCreated; being a PublishSubject it does not replay, so the presenter
     * must subscribe during attachView, which runs just before the emission.
     */
    private val createdSubject = PublishSubject.create<Unit>()
    private val itemClickSubject = PublishSubject.create<VoiceItemVm.RecordVm>()
    private val deleteSubject = PublishSubject.create<VoiceItemVm.RecordVm>()
    private val seekSubject = PublishSubject.create<Pair<Int, Long>>()
    private val voiceHeaderClickSubject = PublishSubject.create<Unit>()
    private val dateSelectedSubject = PublishSubject.create<LocalDate>()
    /**
     * Internal rather than private so that code in this module, given the fragment, can emit day
     * positions 0 to 6 from the week strip.
     */
    internal val dayClickSubject = PublishSubject.create<Int>()
    private val shareClickSubject = PublishSubject.create<VoiceItemVm.RecordVm>()
    private val moreClickSubject = PublishSubject.create<Unit>()
    private val returnFromPaywallSubject = PublishSubject.create<Unit>()
    private val changeStorageSubject = PublishSubject.create<Unit>()
    private val storageDaysSubject = PublishSubject.create<Int>()
    private val storagePeriodSubject = PublishSubject.create<Int>()

    /**
     * Both card trackers push into this one subject, so the stream carries a Boolean without
     * saying which card it belongs to.
     */
    private val visibilitySubject = PublishSubject.create<Boolean>()
    private val disposables = CompositeDisposable()
    private val topCardTracker = ScrollVisibilityTracker {
        visibilitySubject.onNext(it)
    }

    private val bottomCardTracker = ScrollVisibilityTracker {
        visibilitySubject.onNext(it)
    }

    private var animator: ObjectAnimator? = null

    /**
     * Gives a two-digit day, a short month name in the default locale and a four-digit year.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")

    private val createdStream: Observable<Unit> = createdSubject

    /**
     * Only range insertions and removals refresh the show-all row; other notifications, such as
     * onChanged, leave it as it was.
     */
    private val voiceCountObserver = object : RecyclerView.AdapterDataObserver() {

        private fun update() {
            with(binding.voiceView.voiceContent.showAll) {
                // The row appears only above three records; with 4 records it is visible and reads
                // the string formatted with 4.
                root.showVisibleOrGone(adapter.recordsCount() > 3)
                showAllText.text = getString(R.string.highlights_show_all, adapter.recordsCount())
            }

        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            update()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            update()
        }
    }

    private fun setupViews() {
        // The factory is called each time the switcher needs a child; attachToRoot is false
        // because the switcher adds the view itself.
        binding.dateSwitcher.setFactory {
            val inflater = LayoutInflater.from(requireContext())
            inflater.inflate(
                R.layout.include_chart_date_text,
                binding.dateSwitcher,
                false
            )
        }

        binding.voiceView.voiceEmpty.enableButton.setOnClickListener {
            voiceHeaderClickSubject.onNext(Unit)
        }

        // Pushes into the router's shared eventSubject, so whatever listens on the router reacts,
        // not this fragment.
        binding.noData.btnGoToRitual.setOnClickListener { router.eventSubject.onNext(Unit) }

        // The callbacks are positional, in this order: item click, more, record options (opens the
        // delete dialog), share, seek by record id and progress, and change storage.
        adapter = VoiceAdapter(
            itemClickSubject::onNext,
            {
                moreClickSubject.onNext(Unit)
            },
            { record ->
                showRecordOptions(record)
            },
            shareClickSubject::onNext,
            { id: Int, progress: Long ->
                seekSubject.onNext(Pair(id, progress))
            },
            {
                changeStorageSubject.onNext(Unit)
            },
            localeResolver,
            resourcesResolver
        )
        adapter.registerAdapterDataObserver(voiceCountObserver)
        binding.voiceView.voiceContent.recyclerView.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(requireActivity())
            // The list lives inside the outer scroll view, so nested scrolling, overscroll and its
            // scrollbar are off and the parent does the scrolling.
            it.itemAnimator = ReusingItemAnimator()
            it.isFocusableInTouchMode = false
            it.isNestedScrollingEnabled = false
            it.overScrollMode = View.OVER_SCROLL_NEVER
            it.isVerticalScrollBarEnabled = false
        }

        // The seven day cells map in order to positions 0 to 6, and each listener receives its
        // index plus this fragment.
        listOf(
            binding.weekView.day1,
            binding.weekView.day2,
            binding.weekView.day3,
            binding.weekView.day4,
            binding.weekView.day5,
            binding.weekView.day6,
            binding.weekView.day7
        ).forEachIndexed { position: Int, binding: DayItemBinding ->
            binding.root.setOnClickListener(HighlightItemClickListener(position, this))
        }

        binding.sleepView.debt.tvTitle.text = getString(R.string.sleep_debt)
        binding.sleepView.duration.tvTitle.text = getString(R.string.highlights_sleep_duration)
        binding.sleepView.fallAsleep.tvTitle.text = getString(R.string.highlights_went_to_bed)
        binding.sleepView.fallAsleep.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_highlights_fall_asleep,
            0,
            0,
            0
        )
        binding.sleepView.wokeUp.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_highlights_woke_up,
            0,
            0,
            0
        )
        binding.sleepView.wokeUp.tvTitle.text = getString(R.string.highlights_woke_up)

        // Each tracker watches the scroll view against one gadget card and reports into
        // visibilitySubject.
        topCardTracker.attach(binding.scrollView, binding.gadgetCardTop.root)
        bottomCardTracker.attach(binding.scrollView, binding.gadgetCardBottom.root)
    }

    /**
     * deleteSubject fires only if the user confirms; the record is captured by the lambda until
     * then.
     */
    private fun showRecordOptions(record: VoiceItemVm.RecordVm) {
        val dialog = DeleteRecordsDialog.newInstance()
        dialog.confirmAction = {
            deleteSubject.onNext(record)
        }
        dialog.showAllowingStateLoss(requireActivity().supportFragmentManager)
    }

    private var heartAnimator: Animator? = null

    /**
     * The pulse feeds a Float scale to both axes of the heart icon; the caller owns the returned
     * animator and must cancel it.
     */
    private fun startHeartAnimation(): Animator {
        val animator: AnimatorSet =
            animateHeartPulse { valueAnimator: ValueAnimator ->
                val scale = valueAnimator.animatedValue as Float
                _binding?.let {
                    it.hrEmpty.ivHeart.scaleX = scale
                    it.hrEmpty.ivHeart.scaleY = scale
                }
            }
        animator.start()
        return animator
    }

    /**
     * Every subscription goes into disposables, which onDestroyView clears before nulling the
     * binding.
     */
    private fun bindPresenter() {
        disposables.addAll(
            presenter.highlightsStates
                .observeOn(Schedulers.computation())
                .subscribe { state: HighlightsState ->
                    binding.noData.root.showVisibleOrGone(state is HighlightsState.DemoState)
                    binding.gadgetCardTop.root.showVisibleOrGone(
                        state is HighlightsState.ContentState && state.showGadgetTopCard
                    )
                    binding.gadgetCardBottom.root.showVisibleOrGone(
                        state is HighlightsState.ContentState && state.showGadgetBottomCard
                    )
                },
            presenter.sleepStateUpdates
                .observeOn(Schedulers.computation())
                .subscribe { state: CalendarState ->
                    renderCalendarState(state, localeResolver.resolveLocale())
                },
            presenter.contentUpdates
                .observeOn(Schedulers.computation())
                .subscribe { state: VoiceHighlightsState ->
                    renderVoiceRecordsState(state)
                },
            presenter.sleepStates
                .observeOn(Schedulers.computation())
                .subscribe { state: SleepSummary ->
                    renderSleepState(state)
                },
            presenter.hrDataStates
                .observeOn(Schedulers.computation())
                .subscribe { state ->
                    if (state is HrHighlightsState.HrEmpty) {
                        binding.hrContent.root.gone()
                        binding.hrEmpty.root.visible()
                    } else if (state is HrHighlightsState.HrContent) {
                        binding.hrContent.root.visible()
                        binding.hrEmpty.root.gone()

                        binding.hrContent.let {
                            it.tvAvgBpmValue.text = state.data.avg.toString()
                            // An HrContent state must carry a non-null latest reading; a null one
                            // throws here.
                            it.tvLastValue.text = state.data.latest!!.bpm.toString()
                            it.tvLastDate.text =
                                getString(
                                    R.string.hr_last_date_fmt,
                                    state.data.latest!!.time.format(dateFormatter)
                                )
                        }
                    } else if (state == HrHighlightsState.HrHidden) {
                        binding.hrContent.root.gone()
                        binding.hrEmpty.root.gone()
                    }
                },
            presenter.combinedEvents
                .observeOn(Schedulers.computation())
                .subscribe {
                    // Scrolls vertically to hrContainer's bottom offset, measured in its parent's
                    // coordinates, whenever a combined event arrives.
                    binding.scrollView.smoothScrollTo(0, binding.hrContainer.bottom)
                },
            presenter.loadingStates
                .observeOn(Schedulers.computation())
                .subscribe { loading: Boolean ->
                    binding.loading.root.showVisibleOrGone(loading)
                })
    }

    /**
     * Emits the same signal as the empty-state enable button, so callers can trigger that flow
     * without a click.
     */
    fun attachRouterSubjects() {
        voiceHeaderClickSubject.onNext(Unit)
    }

    override fun showRecordDeletedPopup() {
        // The popup observes the fragment's lifecycle, unlike the storage toast, which observes
        // the view lifecycle.
        RecordDeletedPopup(requireActivity(), binding.voiceView.voiceContent.recyclerView)
            .apply {
                this@HighlightsFragment.lifecycle.addObserver(this)
                show()
            }
    }

    override fun storagePeriodStream(): Observable<Int> = storagePeriodSubject

    override fun returnFromPaywallStream(): Observable<Unit> = returnFromPaywallSubject

    override fun requestRecordingPermission() {
        requestRecordingWithPermissionCheck()
    }


    /**
     * Built from the current binding, so it is valid only while the view exists; attachView runs
     * after onCreateView for this reason.
     */
    override fun calendarClickStream(): Observable<Unit> = binding.calendar.rxClick()

    override fun itemClickStream(): Observable<VoiceItemVm.RecordVm> = itemClickSubject

    override fun renderCalendar(state: CalendarState) {
        val white = ContextCompat.getColor(requireContext(), R.color.white)
        val colorAccent = ContextCompat.getColor(requireContext(), R.color.purpleish_blue_two)

        // The picker reports months from zero, so monthOfYear 0 becomes January, month 1, in
        // LocalDate.
        val callback = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth: Int ->
            val date = LocalDate.of(year, monthOfYear + 1, dayOfMonth)
            dateSelectedSubject.onNext(date)
        }

        // Calendar months are zero-based, so a LocalDate in March (3) is set as month 2.
        val date = state.selectedDate.second
        val calendarInstance = Calendar.getInstance().apply {
            set(Calendar.YEAR, date.year)
            set(Calendar.MONTH, date.monthValue - 1)
            set(Calendar.DAY_OF_MONTH, date.dayOfMonth)
        }

        val dialog = DatePickerDialog
            .newInstance(callback, calendarInstance)
            .apply {
                setAccentColor(colorAccent)
                setOkColor(white)
                setCancelColor(white)
                setThemeDark(true)
                version = DatePickerDialog.Version.VERSION_2
                // The days with data are both highlighted and made the only selectable days in the
                // picker.
                val dates: List<LocalDate> =
                    state.daysWithData.map { it.second }
                val days: Array<Calendar> = dates.map { date1: LocalDate ->
                    Calendar.getInstance().apply {
                        set(Calendar.YEAR, date1.year)
                        set(Calendar.MONTH, date1.month.value - 1)
                        set(Calendar.DAY_OF_MONTH, date1.dayOfMonth)
                    }
                }.toTypedArray()
                setHighlightedDays(days)
                setSelectableDays(days)
                // Closes the picker when the activity pauses, so it is not restored later.
                dismissOnPause(true)
            }
        dialog.showAllowingStateLoss(requireActivity().supportFragmentManager, null)
    }

    /**
     * Four click sources are merged, so subscribers cannot tell which card or button was tapped.
     */
    override fun gadgetClickStream(): Observable<Unit> {
        return binding.gadgetCardTop.btnBuyNow.rxClick()
            .mergeWith(binding.gadgetCardTop.gadgetCardBg.rxClick())
            .mergeWith(binding.gadgetCardBottom.btnBuyNow.rxClick())
            .mergeWith(binding.gadgetCardBottom.gadgetCardBg.rxClick())
    }

    override fun visibilityStream(): Observable<Boolean> = visibilitySubject

    override fun shareClickStream(): Observable<VoiceItemVm.RecordVm> = shareClickSubject

    override fun deleteStream(): Observable<VoiceItemVm.RecordVm> = deleteSubject

    /**
     * The dialog opens inside doOnNext, so the side effect runs once per subscriber; the chosen
     * day count goes to storageDaysSubject.
     */
    override fun changeStorageStream(): Observable<Unit> = changeStorageSubject
        .doOnNext {
            VoiceStorageOptionsFragment.newInstance().apply {
                onDaysSelected = {
                    storageDaysSubject.onNext(it)
                }
                showAllowingStateLoss(this@HighlightsFragment.requireActivity().supportFragmentManager)
            }
        }

    override fun seekStream(): Observable<Pair<Int, Long>> = seekSubject

    /**
     * The confirm dialog receives the position, and its choice is emitted on storagePeriodSubject.
     */
    override fun openStorageConfirm(position: Int) {
        VoiceStorageConfirmFragment.newInstance(position).apply {
            onDaysSelected = {
                storagePeriodSubject.onNext(it)
            }
            showAllowingStateLoss(this@HighlightsFragment.requireActivity().supportFragmentManager)
        }
    }

    /**
     * Stops both trackers from reporting without detaching them from the scroll view; detaching
     * happens in onDestroyView.
     */
    override fun unbindScrollTrackers() {
        topCardTracker.stop()
        bottomCardTracker.stop()
    }

    override fun createdStream(): Observable<Unit> {
        return createdStream
    }

    override fun dateSelectedStream(): Observable<LocalDate> {
        return dateSelectedSubject
    }

    override fun hasRecordPermission(): Boolean {
        // Checks the RECORD_AUDIO grant through PermissionsDispatcher's PermissionUtils.
        return permissions.dispatcher.PermissionUtils.hasSelfPermissions(requireContext(), "android.permission.RECORD_AUDIO")
    }

    override fun moreClickStream(): Observable<Unit> = moreClickSubject

    override fun openAllRecords(startDate: LocalDate) {
        // Request code 101 must match the check in onActivityResult, and the slide transition is
        // applied right after the launch.
        startActivityForResult(
            VoiceRecordsActivity.launcher(requireActivity(), startDate),
            101
        )
        requireActivity()
            .overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    /**
     * Both branches remove listeners before cancelling, so no cancel or end callback fires, and at
     * most one pulse runs at a time.
     */
    override fun setHeartAnimating(isAnimating: Boolean) {
        if (isAnimating) {
            heartAnimator?.removeAllListeners()
            heartAnimator?.cancel()
            heartAnimator = startHeartAnimation()
        } else {
            heartAnimator?.removeAllListeners()
            heartAnimator?.cancel()
            heartAnimator = null
        }
    }

    override fun showShareUnlock(recordId: Long) {
        UnlockDialog
            .newInstance(recordId, VoiceRewardedType.SHARE)
            .apply {
                setCloseListener {
                    this@HighlightsFragment.router.unlockCloseSubject.onNext(Unit)
                }

                setNotNowListener {
                    this@HighlightsFragment.router.unlockNotNowSubject.onNext(Unit)
                }

                // Copies the router's current set, adds the id and emits the new set without
                // mutating the old one; a repeated id leaves the set unchanged.
                setPeriodListener { id ->
                    val ids = this@HighlightsFragment.router.unlockedShareIdsSubject.requireValue()
                    this@HighlightsFragment.router.unlockedShareIdsSubject.onNext(
                        ids
                            .toMutableSet()
                            .apply {
                                add(id)
                            }
                    )
                }
            }
            .showAllowingStateLoss(this@HighlightsFragment.requireActivity().supportFragmentManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 101 is the request code used when opening the all-records screen
        if (requestCode == 101) {
            // Any result for this code counts as a return, whatever the resultCode.
            returnFromPaywallSubject.onNext(Unit)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws IllegalArgumentException when the host activity is not a MainFragmentHost, before
        // injection is attempted.
        require(context is MainFragmentHost) { "Activity must be a MainFragmentHost!" }
        mainHost = context
        mainHost.sleepData.injectHighlights(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a parent, and the binding is stored before the root is returned.
        return FragmentHighlightsTabBinding.inflate(inflater).apply {
            _binding = this
        }.root
    }

    /**
     * The presenter is detached and subscriptions cleared first, so no state arrives after
     * _binding is set to null.
     */
    override fun onDestroyView() {
        presenter.detachView()
        disposables.clear()
        adapter.unregisterAdapterDataObserver(voiceCountObserver)
        animator?.cancel()
        _binding?.scrollView?.let {
            topCardTracker.detach(it)
            bottomCardTracker.detach(it)
        }
        heartAnimator?.cancel()
        heartAnimator = null
        // Dropped here because the toast was tied to this view's lifecycle.
        storageToast = null
        _binding = null
        super.onDestroyView()
        cleanupView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the recording permission handler with the request code and grants.
        onRecordingPermissionResult(requestCode, grantResults)
    }

    /**
     * setupViews must precede bindPresenter and attachView, because the adapter and view streams
     * they touch are created there.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindPresenter()
        presenter.attachView(this)
        createdSubject.onNext(Unit)
    }

    override fun showHeartRateUnlock() {
        UnlockDialogFragment
            .create()
            .showAllowingStateLoss(requireActivity().supportFragmentManager)
    }

    override fun showListenUnlock(recordId: Long) {
        with(
            UnlockDialog.newInstance(recordId, VoiceRewardedType.LISTEN)
        ) {

            setCloseListener {
                router.unlockCloseSubject.onNext(Unit)
            }
            setNotNowListener {
                router.unlockNotNowSubject.onNext(Unit)
            }
            setPeriodListener { id ->
                val ids = router.unlockedListenIdsSubject
                val requireValue = ids.requireValue()
                val updated = requireValue.toMutableSet().apply { add(id) }
                router.unlockedListenIdsSubject.onNext(updated)
            }
            showAllowingStateLoss(this@HighlightsFragment.requireActivity().supportFragmentManager)
        }
    }


    private var storageToast: VoiceStorageToast? = null
    override fun showStoragePeriodToast(period: Int) {
        // Any previous toast is dismissed first, so only one shows at a time.
        storageToast?.dismiss()
        storageToast = VoiceStorageToast(
            requireActivity(), binding.screenTitle, resourcesResolver
        ).apply {
            this@HighlightsFragment.viewLifecycleOwner.lifecycle.addObserver(this)
            showStoragePeriod(period)
        }
    }

    override fun voiceHeaderClickStream(): Observable<Unit> = voiceHeaderClickSubject

    /**
     * Both the check button and the whole empty card start a heart rate check.
     */
    override fun heartRateCheckClickStream(): Observable<Unit> = binding.hrContent.btnCheck.rxClick()
        .mergeWith(binding.hrEmpty.root.rxClick())

    override fun shareFile(file: File) {
        timber.log.Timber.d("share $file")
        requireActivity().startVoiceSharingChooser(file)
    }

    override fun showAllClickStream(): Observable<Unit> = binding.voiceView.voiceContent.showAll.root.rxClick()

    override fun storageDaysStream(): Observable<Int> = storageDaysSubject

    override fun dayClickStream(): Observable<Int> = dayClickSubject

    /**
     * Created lazily by findCachedView and cleared in cleanupView.
     */
    private var viewCache: MutableMap<Int, View?>? = null

    override fun cleanupView() {
        viewCache?.clear()
    }

    /**
     * Asks both trackers to re-evaluate card visibility, for example when the tab comes back into
     * view.
     */
    override fun refreshTab() {
        topCardTracker.update()
        bottomCardTracker.update()
    }

    /**
     * Returns null without touching the cache when there is no root view; a cached null is looked
     * up again on the next call, so only found views stick.
     */
    fun findCachedView(id: Int): View? {

        val cache = viewCache ?: HashMap<Int, View?>().apply { viewCache = this }

        var view = cache[id]
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById<View>(id)
            cache[id] = view
        }
        return view
    }
}
