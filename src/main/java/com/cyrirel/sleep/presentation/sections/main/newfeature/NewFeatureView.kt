/*
 * Marker contract for the new-feature screen; it adds nothing beyond MvpView.
 */
package com.cyrirel.sleep.presentation.sections.main.newfeature

import com.cyrirel.sleep.ui.base.MvpView

interface NewFeatureView : MvpView
