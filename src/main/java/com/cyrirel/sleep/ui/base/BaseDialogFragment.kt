package com.cyrirel.sleep.ui.base

import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment : DialogFragment()
