package com.cyrirel.sleep.ui.common

import com.cyrirel.sleep.common.OptimizationChecker

class OptimizationCheckerImpl : OptimizationChecker
