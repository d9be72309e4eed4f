package com.cyrirel.sleep.common

interface OptimizationChecker
