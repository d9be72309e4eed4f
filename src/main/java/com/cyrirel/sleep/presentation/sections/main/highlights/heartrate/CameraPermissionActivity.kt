/*
 * Full-screen prompt that lets the user either leave or jump to this app's system settings page,
 * where the camera permission can be granted. The close views and the settings button all finish
 * the activity. Every exit slides the screen down through the overridden finish.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ui.base.BaseActivity

class CameraPermissionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_permission)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvLater).setOnClickListener { finish() }
        findViewById<Button>(R.id.btnOpenSettings).setOnClickListener {
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package URI scopes the settings screen to this app's own details page.
                data = Uri.fromParts("package", packageName, null)
            }
            startActivity(intent)
            // The settings screen enters from the bottom over a still frame, and finish then
            // applies this activity's own exit transition.
            overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
            finish()
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    companion object IntentFactory {
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, CameraPermissionActivity::class.java)
        }
    }

}
