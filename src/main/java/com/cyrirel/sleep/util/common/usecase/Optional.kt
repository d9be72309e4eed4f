/*
 * Wraps a nullable value so that null can travel through RxJava streams, which reject null items.
 */
package com.cyrirel.sleep.util.common.usecase

data class Optional<T>(val value: T?)
