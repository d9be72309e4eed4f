/*
 * Shows the outcome of an energy check as either a results block or a no-data block. The bound
 * presenter subscribes to the view-ready event and the complete clicks, pushes EnergyResultState
 * values into render, and calls close. The ready event is emitted only after bindView, because the
 * subject does not replay earlier values. Every finish of this activity plays the slide-to-bottom
 * exit animation.
 */
package com.cyrirel.sleep.presentation.sections.main.foryou.energy.result

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.util.gone
import com.cyrirel.sleep.ui.util.rxClick
import com.cyrirel.sleep.ui.util.visible
import com.cyrirel.sleep.presentation.sections.main.foryou.energy.details.EnergyChartWrapper
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_energy_result.*

class EnergyResultActivity : BaseActivity(), EnergyResultView {

    @Inject
    lateinit var presenter: EnergyResultPresenter
    // Built in onCreate before the presenter is bound, so render can always draw the chart.
    private lateinit var energyChartWrapper: EnergyChartWrapper
    private val viewReadySubject = PublishSubject.create<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_energy_result)
        appComponent.energyResultComponent().inject(this)
        energyChartWrapper = EnergyChartWrapper(energyChart)

        presenter.bindView(this)
        // Tells the presenter the view can be rendered now that injection, the chart wrapper and
        // binding are in place.
        viewReadySubject.onNext(Unit)
    }

    override fun getViewReadyEvent(): Observable<Unit> {
        return viewReadySubject
    }

    override fun completeClicks(): Observable<Unit> {
        // Both the results block and the no-data block contain a complete button
        val resultsComplete = results.findViewById<Button>(R.id.btnComplete).rxClick()
        // Both buttons share one id, so each lookup is scoped to its container. The merged stream
        // emits whichever block's button is tapped.
        val noDataComplete = noData.findViewById<Button>(R.id.btnComplete).rxClick()
        return resultsComplete.mergeWith(noDataComplete)
    }

    override fun onDestroy() {
        presenter.unbindView()
        super.onDestroy()
    }

    override fun render(state: EnergyResultState) {
        when (state) {
            is EnergyResultState.EnergyResultNoData -> {
                results.gone()
                noData.visible()
            }
            is EnergyResultState.EnergyResultData -> {
                results.visible()
                noData.gone()

                tvEnergyBefore.text = state.energyBefore.toString()
                // The "#.#" pattern keeps at most one decimal: for example, 4.0 shows "4" and 3.47
                // shows "3.5". energyBefore is shown as is.
                tvEnergyAfter.text = DecimalFormat("#.#").format(state.energyAfter)
                energyChartWrapper.showData(state.chartData)
                tvResult.text = when (state.level) {
                    EnergyResultLevel.LOW -> getString(R.string.energy_result_low)
                    EnergyResultLevel.SECONDARY -> getString(R.string.energy_result_secondary)
                    EnergyResultLevel.HIGH -> getString(R.string.energy_result_high)
                }
            }
        }
    }

    // Goes through the finish override below, so closing also plays the exit animation.
    override fun close() = finish()

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    companion object {
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, EnergyResultActivity::class.java)
        }
    }
}
