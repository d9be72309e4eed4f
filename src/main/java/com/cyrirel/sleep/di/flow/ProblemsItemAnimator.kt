/*
 * An item animator that always lets updated rows reuse their existing holder when they change.
 */
package com.cyrirel.sleep.di.flow

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class ProblemsItemAnimator : DefaultItemAnimator() {

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }
}
