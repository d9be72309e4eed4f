/*
 * Fills one perk row by resolving the drawable and both string resource IDs held in a
 * GadgetPerkVm.
 */
package com.cyrirel.sleep.presentation.sections.shop.sale

import android.view.View
import com.cyrirel.sleep.presentation.utils.view.ContainerViewHolder
import kotlinx.android.synthetic.main.item_wd_perk.*

class GadgetPerkViewHolder(view: View) : ContainerViewHolder(view) {

    fun bind(vm: GadgetPerkVm) {
        image.setImageResource(vm.image)
        title.setText(vm.title)
        desc.setText(vm.desc)
    }
}
