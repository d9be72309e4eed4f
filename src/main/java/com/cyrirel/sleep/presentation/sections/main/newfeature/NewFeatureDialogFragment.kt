/*
 * Shows a bottom-sheet tip whose got-it button dismisses it, with an injected presenter tied to
 * the view's lifecycle. newInstance puts a result code into the arguments, and resultCode reads it
 * back. Injection runs in onAttach, the binding is made in onCreateView, and the presenter is
 * attached in onViewCreated. onDestroyView undoes these steps in reverse.
 */
package com.cyrirel.sleep.presentation.sections.main.newfeature

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrirel.sleep.R
import com.cyrirel.sleep.binding.PandaTipBinding
import com.cyrirel.sleep.presentation.sections.main.MainActivity
import com.cyrirel.sleep.ui.base.BaseBottomSheetDialogFragment
import javax.inject.Inject

class NewFeatureDialogFragment : BaseBottomSheetDialogFragment(), NewFeatureView {

    companion object {

        /**
         * Stores rc under the "RC" key in the arguments, so it is restored whenever the fragment
         * is recreated.
         */
        fun newInstance(rc: Int) = NewFeatureDialogFragment().apply {
            val bundle = Bundle()
            bundle.putInt("RC", rc)
            arguments = bundle
        }
    }

    @Inject
    lateinit var presenter: NewFeaturePresenter
    private var binding: PandaTipBinding? = null
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * The base value is used only when there are no arguments at all; arguments without an "RC"
     * entry make getInt return 0.
     */
    override val resultCode: Int
        get() = arguments?.getInt("RC") ?: super.resultCode

    /**
     * The host is cast to MainActivity, so attaching to any other activity throws
     * ClassCastException before injection.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as MainActivity).sleepData.injectNewFeature(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_new_feature, container, false)
        .apply {
            binding = PandaTipBinding.bind(this)
        }

    override fun onDestroyView() {
        disposables.clear()
        presenter.detachView()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding().btnGotIt.setOnClickListener { dismissAllowingStateLoss() }

        lifecycle.addObserver(presenter)
        presenter.start(this)
    }

    /**
     * Throws outside the span between onCreateView and onDestroyView, because binding is null
     * there.
     */
    private fun requireBinding(): PandaTipBinding = binding!!

}
