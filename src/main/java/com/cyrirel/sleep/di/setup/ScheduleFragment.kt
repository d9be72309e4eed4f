/*
 * Shows the sleep time picker and forwards user input to SchedulePresenter, which owns the state
 * and calls back into render or dispatchState. The host activity must implement
 * SleepScheduleContainer, because it supplies the injector in onCreateView and receives
 * ScheduleEvents. The ScheduleSource argument set by newInstance picks the bottom button layout
 * and the title. In onViewCreated the formatter and attachView must come before renderState, which
 * may draw a Selected state.
 */
package com.cyrirel.sleep.di.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.core.LocaleResolver
import com.cyrirel.sleep.ui.base.BaseFragment
import com.cyrirel.sleep.timepicker.SleepTimePicker
import com.cyrirel.sleep.ui.util.gone
import com.cyrirel.sleep.ui.util.visible
import javax.inject.Inject
import org.threeten.bp.format.DateTimeFormatter

class ScheduleFragment : BaseFragment(), ScheduleView {


    @Inject
    lateinit var presenter: SchedulePresenter


    private lateinit var formatter : DateTimeFormatter

    private lateinit var source: ScheduleSource

    @Inject
    lateinit var localeResolver: LocaleResolver

    /**
     * Sends the current times to the host as NextClick whatever the state subtype, so an Initial
     * state forwards its unedited times.
     */
    override fun dispatchState(state: ScheduleState) {

        (activity as SleepScheduleContainer).dispatchEvent(
            ScheduleEvent.NextClick(state.bedTime, state.wakeTime)
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        (activity as SleepScheduleContainer).getComponent().inject(this)

        return inflater.inflate(R.layout.fragment_sleep_schedule, container, false)
    }

    override fun onDestroyView() {
        // Detaches before super tears down the views, pairing with attachView in onViewCreated.
        presenter.detachView()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses a twelve-hour clock with a marker, so 23:00 shows as 11:00 followed by the locale's
        // PM text.
        formatter = DateTimeFormatter.ofPattern("hh:mm a", localeResolver.resolveLocale())


        // Attaching first lets the presenter's view?. calls reach this fragment during the steps
        // below.
        presenter.attachView(this)
        (activity as SleepScheduleContainer).dispatchEvent(ScheduleEvent.Idle)

        presenter.onScreenShown()


        // The key must match the one written in newInstance.
        source = requireArguments().getSerializable("screenSource") as ScheduleSource

        val btnLayout = if (source == ScheduleSource.ONBOARDING) {
            R.layout.include_onbording_bottom_btns
        } else {
            R.layout.include_onbording_bottom_single_btn
        }

        // With a non-null root, inflate attaches the buttons into flBottomButtons.
        LayoutInflater.from(requireContext()).inflate(
            btnLayout,
            requireView().findViewById<FrameLayout>(ViewIds.flBottomButtons)
        )

        // The !! throws if the chosen layout lacks btnNext.
        view.findViewById<Button>(R.id.btnNext)!!
            .setOnClickListener { presenter.onNextClicked() }

        // The ?. skips the listener when the single-button layout has no btnLater; Later resets to
        // 23:00 and 07:00 and then dispatches, as Next does.
        view.findViewById<View>(R.id.btnLater)
            ?.setOnClickListener { presenter.resetToDefaults() }

        requireView().findViewById<ImageView>(ViewIds.ivBack)!!
            .setOnClickListener { requireActivity().onBackPressed() }

        requireView().findViewById<SleepTimePicker>(ViewIds.timePicker)!!
            .setListener { bedTime, wakeTime -> presenter.onTimeChanged(bedTime, wakeTime) }

        val tvTitle = requireView().findViewById<TextView>(ViewIds.tvTitle)!!

        when (source) {
            ScheduleSource.SETTINGS -> tvTitle.text =
                getString(R.string.settings_your_sleep_schedule)
            ScheduleSource.ONBOARDING -> tvTitle.text =
                getString(R.string.onboarding_what_s_your_sleep_schedule)
        }

        // Draws the state currently in the holder, which may still be Initial.
        presenter.renderState()
    }

    override fun render(state: ScheduleState) {
        when (state) {
            is ScheduleState.Initial -> {
                // Initial only positions the picker; the labels, duration and warning are filled
                // from Selected states.
                requireView().findViewById<SleepTimePicker>(ViewIds.timePicker)!!
                    .setTimes(state.bedTime, state.wakeTime)
            }
            is ScheduleState.Selected -> {
                requireView().findViewById<TextView>(ViewIds.tvBedTime)!!
                    .text = formatter.format(state.bedTime)

                requireView().findViewById<TextView>(ViewIds.tvWakeTime)!!
                    .text = formatter.format(state.wakeTime)

                // For example, 7h30m gives 7 hours and then 450 % 60 = 30 minutes, so llMins
                // shows; exactly 8h gives 0 minutes and hides it.
                val hours = state.sleepDuration.toHours()
                requireView().findViewById<TextView>(ViewIds.tvHours)!!
                    .text = hours.toString()

                val minutes = state.sleepDuration.toMinutes() % 60
                requireView().findViewById<TextView>(ViewIds.tvMins)!!.text = minutes.toString()

                val llMins = requireView().findViewById<LinearLayout>(ViewIds.llMins)!!
                if (minutes > 0) {
                    llMins.visible()
                } else {
                    llMins.gone()
                }

                val tvWarning = requireView().findViewById<TextView>(ViewIds.tvWarning)!!
                // The mapper sets showWarning when sleep is under seven hours.
                if (state.showWarning) {
                    tvWarning.visible()
                } else {
                    tvWarning.gone()
                }
            }
        }
    }


    companion object {
        /**
         * Stores source under "screenSource", which onViewCreated reads back with a cast.
         */
        fun newInstance(source: ScheduleSource): ScheduleFragment {
            val fragment = ScheduleFragment()
            val bundle =
                Bundle().apply { putSerializable("screenSource", source) }

            fragment.arguments = bundle

            return fragment
        }
    }
}
