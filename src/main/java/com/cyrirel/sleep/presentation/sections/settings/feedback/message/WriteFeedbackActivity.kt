/*
 * A screen where the user types a message that is then handed to an external email app. The
 * ScreenSource read from the launch Intent builds the injection module, so the presenter and its
 * state know the entry point. The send button is enabled only while the text is not blank. Tapping
 * send makes the presenter fetch an auth result, call openEmailClient and mark the message sent.
 * When the user comes back, onResume asks the presenter to show the thanks screen if it was sent.
 */
package com.cyrirel.sleep.presentation.sections.settings.feedback.message

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.di.module.FeedbackMessageModule
import com.cyrirel.sleep.presentation.sections.settings.feedback.FeedbackThanksActivity
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.api.AuthResult
import javax.inject.Inject

class WriteFeedbackActivity : BaseActivity(), WriteFeedbackView {

    companion object IntentFactory {
        /**
         * The extra key must match the one read in onCreate.
         */
        fun createIntent(from: Activity, source: ScreenSource): Intent {
            val intent = Intent(from, WriteFeedbackActivity::class.java)
            intent.putExtra("screenSource", source)
            return intent
        }

    }

    @Inject
    lateinit var presenter: WriteFeedbackPresenter

    private lateinit var source: ScreenSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write_feedback)

        // The !! throws if the Activity was started without this extra, so launch it through
        // createIntent. The source must be read before injection, because the module is built from
        // it.
        source = intent.getParcelableExtra("screenSource")!!
        appComponent.getWriteFeedbackInjector(FeedbackMessageModule(source))
                .inject(this)

        bindListeners()

        presenter.attachView(this)
    }


    override fun onResume() {
        super.onResume()
        // After the user returns from the email app, this switches to the thanks screen only if
        // the presenter's sent flag is set.
        presenter.notifyIfSent()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Overridden so every finish, including a back press, slides out to the bottom. showThanks
     * sets a different transition right after calling this.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    override fun showThanks() {
        startActivity(FeedbackThanksActivity.createIntent(this))
        finish()
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
    }

    override fun openEmailClient(authState: AuthResult) {
        val intent = Intent(Intent.ACTION_SENDTO)
        // Only the FEEDBACK singleton gets the feedback subject; support, rating and
        // smart-feedback sources all get the contact-us subject.
        val subject = when (source) {
            ScreenSource.FeedbackSource.FEEDBACK -> getString(R.string.feedback_subject_feedback)
            else -> getString(R.string.feedback_subject_contact_us)
        }
        // Falls back to 0 when the auth result is not Authorized, so the body always has a device
        // id.
        val deviceId = if (authState is AuthResult.Authorized) authState.device.id else 0L
        val message = findViewById<AppCompatEditText>(ViewIds.etMessage)!!
                .text
                .toString()
        val text = appendDeviceInfo(message, deviceId)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // The subject and body are sent both as extras and inside the mailto URI, addressed to the
        // support email resource.
        intent.data = Uri.parse(String.format("mailto:%s?subject=%s&body=%s",
                getString(R.string.support_email),
                subject,
                text))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }


    // Adds OS, app version, device id and device model details below the user's message.
    private fun appendDeviceInfo(message: String, deviceId: Long): String {
        // The body is the message, a blank spacer line, one line with the OS release, SDK level
        // and codename, the literal app version values, the device id (for example "- 0" when not
        // authorized) and the manufacturer and model, then the attention string resource.
        return StringBuilder()
                .append(message)
                .append("\n")
                .append(" ")
                .append("\n ")
                .append(String.format("Android: %s (%s) %s", Build.VERSION.RELEASE, Build.VERSION.SDK_INT, Build.VERSION.CODENAME))
                .append(", ")
                .append(String.format("App version: %s(%s) - %s", "3.24.0", 361, deviceId.toString()))
                .append(", ")
                .append(String.format("%s %s", android.os.Build.MANUFACTURER, android.os.Build.MODEL))
                .append("\n ")
                .append(getString(R.string.settings_feedback_make_app_better_attention))
                .toString()
    }

    private fun bindListeners() {
        // Only afterTextChanged is used; it re-checks the send button after every edit.
        findViewById<AppCompatEditText>(ViewIds.etMessage)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                refreshSendButton()
            }
        })
        // Sets the initial state, so the button starts disabled while the field is empty.
        refreshSendButton()

        findViewById<ImageView>(ViewIds.btnSend)!!.setOnClickListener {
            presenter.sendFeedback()
        }
        findViewById<ImageView>(ViewIds.btnClose)!!.setOnClickListener {
            // The close icon goes through onBackPressed, so it exits the same way a back press
            // does.
            onBackPressed()
        }
    }

    private fun refreshSendButton() {
        // isNullOrBlank treats text that is only whitespace as empty, e.g. "   " keeps send
        // disabled.
        findViewById<ImageView>(ViewIds.btnSend)!!.isEnabled =
                !findViewById<AppCompatEditText>(ViewIds.etMessage)!!
                        .text
                        .isNullOrBlank()
    }

}
