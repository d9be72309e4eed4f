package com.cyrirel.sleep.common

import android.view.animation.Animation

open class AnimationListenerAdapter : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        //do nothing
    }

    override fun onAnimationEnd(animation: Animation?) {
        //do nothing
    }

    override fun onAnimationRepeat(animation: Animation?) {
        //do nothing
    }
}
