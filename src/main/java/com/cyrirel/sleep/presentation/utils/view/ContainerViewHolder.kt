/*
 * RecyclerView holder that exposes its item view as a LayoutContainer, so synthetic view lookups
 * work on the holder.
 */
package com.cyrirel.sleep.presentation.utils.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

open class ContainerViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
