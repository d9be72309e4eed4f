package com.cyrirel.sleep.presentation.sections.booster.customize.timer

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.presentation.sections.common.waketimepicker.WakeTimePicker
import org.threeten.bp.Duration

/**
 * Horizontal list of timer values in minutes; a click selects the value and reports its position.
 */
class TimerAdapter(
    private val clickListener: (Int) -> Unit,
    private val formatter: WakeTimePicker
) : RecyclerView.Adapter<TimerAdapter.TimerViewHolder>() {

    private var items: List<Long> = emptyList()
    private var selectedPosition = RecyclerView.NO_POSITION
    private var enabled = false

    fun setItems(minutes: List<Long>) {
        items = minutes
        notifyDataSetChanged()
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        notifyDataSetChanged()
    }

    fun selectPosition(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
        if (position != RecyclerView.NO_POSITION) notifyItemChanged(position)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimerViewHolder {
        val textView = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return TimerViewHolder(textView)
    }

    override fun onBindViewHolder(holder: TimerViewHolder, position: Int) {
        holder.bind(items[position], position == selectedPosition)
    }

    inner class TimerViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {

        fun bind(minutes: Long, selected: Boolean) {
            textView.text = formatter.format(Duration.ofMinutes(minutes))
            textView.isSelected = selected
            textView.alpha = if (selected) 1f else 0.5f
            textView.isEnabled = enabled
            textView.setOnClickListener {
                val position = adapterPosition
                if (enabled && position != RecyclerView.NO_POSITION) {
                    selectPosition(position)
                    clickListener(position)
                }
            }
        }
    }
}
