/*
 * Hosts the alarm list tab as the view side of AlarmListPresenter. User actions are pushed into
 * RxJava subjects and exposed as Observables for the presenter, and the presenter calls back into
 * show, showAlarmDetails, openSettings and openRitualAlarm. onAttach injects the presenter from
 * the host activity. onViewCreated builds the list, binds the presenter and then asks for the
 * first refresh, and onDestroyView detaches the presenter. Alarms are edited in SetAlarmActivity
 * under request code 101, and returning from it triggers another refresh.
 */
package com.cyrirel.sleep.presentation.sections.main.alarms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrirel.sleep.R
import com.cyrirel.sleep.alarm.AlarmType
import com.cyrirel.sleep.presentation.sections.main.MainFragmentHost
import com.cyrirel.sleep.presentation.sections.main.alarms.AlarmItem.SimpleAlarm
import com.cyrirel.sleep.presentation.sections.main.setalarm.SetAlarmActivity
import com.cyrirel.sleep.presentation.sections.main.smartalarm.SmartAlarmDialog
import com.cyrirel.sleep.ui.util.rxClick
import com.cyrirel.sleep.ui.base.BaseFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_alarms_tab.*

class AlarmsFragment : BaseFragment(), AlarmListView {

    companion object {

        fun newInstance(): AlarmsFragment {
            return AlarmsFragment()
        }

    }

    @Inject
    lateinit var presenter: AlarmListPresenter

    private lateinit var adapter: AlarmsAdapter

    // PublishSubjects replay nothing, so values emitted before the presenter subscribes are lost.
    // The adapter callbacks feed alarmItemSubject and stateChangedSubject.
    private val alarmItemSubject = PublishSubject.create<AlarmItem>()
    private val refreshSubject = PublishSubject.create<Unit>()
    private val addRitualSubject = PublishSubject.create<Unit>()
    private val stateChangedSubject = PublishSubject.create<SimpleAlarm>()

    // Must run before show is called, because show uses the lateinit adapter created here.
    private fun setupRecycler() {
        requireContext().let { context ->
            alarmsList.layoutManager = LinearLayoutManager(context)
            // Lets change animations reuse the bound holder instead of swapping in a second one.
            alarmsList.itemAnimator = ReuseItemAnimator()
            val divider = DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL

            )
            val drawable = ContextCompat.getDrawable(context, R.drawable.alarms_divider)
            // getDrawable may return null, and the force-unwrap then throws.
            divider.setDrawable(drawable!!)
            alarmsList.addItemDecoration(divider)
            adapter = AlarmsAdapter(
                onItemClick = { alarm -> alarmItemSubject.onNext(alarm) },
                onStateChanged = { alarm -> stateChangedSubject.onNext(alarm) }
            )
            alarmsList.adapter = adapter
        }
    }

    override fun alarmStateChanges(): Observable<SimpleAlarm> = stateChangedSubject

    override fun openSettings() {
        val context = requireActivity()
        // Passes a null alarm id with the SIMPLE type. It uses the same request code 101 as
        // showAlarmDetails, so onActivityResult refreshes after either screen.
        val intent = SetAlarmActivity.newIntent(null, AlarmType.SIMPLE, context)
        startActivityForResult(intent, 101)
        // Called right after the start so the new screen slides in from the bottom while this one
        // stays in place.
        requireActivity().overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        presenter.bind(this)
        // Emitted after bind, so a subscription the presenter makes during bind receives this
        // first refresh.
        refreshSubject.onNext(Unit)
    }

    override fun show(alarms: List<AlarmItem>) {
        adapter.submitList(alarms)

    }

    override fun itemClicks(): Observable<AlarmItem> = alarmItemSubject

    override fun addAlarmClicks(): Observable<Unit> = addRitualSubject


    override fun settingsClicks(): Observable<Unit> {
        // Clicks on the add button are reported as settings clicks. They are read straight from
        // the view, so this is valid only once the view exists.
        return ivAdd.rxClick()
    }

    override fun showAlarmDetails(alarmItemVm: SimpleAlarm) {
        // Both the id and the type of the tapped alarm are handed to SetAlarmActivity.
        val alarmId = alarmItemVm.alarm.id
        val type = alarmItemVm.alarm.type
        val context = requireActivity()
        val intent = SetAlarmActivity.newIntent(alarmId, type, context)
        startActivityForResult(intent, 101)
        requireActivity().overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
    }

    override fun refreshRequests(): Observable<Unit> = refreshSubject

    override fun openRitualAlarm() {
        val dialog = SmartAlarmDialog.create()
        // The dialog is shown on the activity's fragment manager with no tag.
        dialog.show(requireActivity().supportFragmentManager, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so a cancelled edit also refreshes the list.
        if (requestCode == 101) {
            refreshSubject.onNext(Unit)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_alarms_tab, container, false)
    }

    override fun onDestroyView() {
        // Paired with presenter.bind in onViewCreated and undone before the view is released.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // require throws IllegalArgumentException when the host does not implement
        // MainFragmentHost. Once it passes, the smart cast lets sleepData be read.
        require(context is MainFragmentHost)
        context.sleepData.injectMainTab(this)
    }

}
