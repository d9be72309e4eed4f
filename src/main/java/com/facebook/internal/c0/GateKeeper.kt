/*
 * Immutable named boolean flag, looked up by its name.
 */
package com.facebook.internal.c0

data class GateKeeper(val name: String, val value: Boolean)
