package com.cyrirel.sleep.presentation.sections.booster.sounds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ui.base.BaseDialogFragment

/**
 * Shown when the sign-in fails because the account is already in use (Firebase error 17007)
 */
class LoginErrorDialog : BaseDialogFragment() {

    override fun getTheme(): Int {
        return R.style.PopupDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_login_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvLoginError)!!.setText(R.string.login_error_account_in_use)
        view.setOnClickListener { dismiss() }
    }

    companion object {
        fun newInstance(): LoginErrorDialog = LoginErrorDialog()
    }
}
