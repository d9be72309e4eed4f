/*
 * Bottom sheet that asks the user to confirm deleting voice records. The caller sets
 * confirmAction, which runs only when the delete button is tapped; both buttons then close the
 * sheet.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.ui.base.BaseBottomSheetDialogFragment

class DeleteRecordsDialog : BaseBottomSheetDialogFragment() {

    /**
     * This is a plain field and not a fragment argument, so a recreated instance has it null and
     * its delete button only dismisses.
     */
    var confirmAction: (() -> Unit)? = null

    companion object {
        fun newInstance(): DeleteRecordsDialog = DeleteRecordsDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = inflater.inflate(R.layout.fragment_delete_voice_records, container, false)
        contentView.findViewById<FrameLayout>(ViewIds.deleteButton).setOnClickListener {
            // The action runs before dismissal; dismissAllowingStateLoss avoids the exception
            // thrown when dismissing after state has been saved.
            confirmAction?.invoke()
            dismissAllowingStateLoss()
        }
        contentView.findViewById<TextView>(ViewIds.cancelButton).setOnClickListener {
            dismissAllowingStateLoss()
        }
        return contentView
    }

    /**
     * The dialog holds no view references, so there is nothing to release here.
     */
    override fun cleanupViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
        cleanupViews()
    }
}
