/*
 * Shows a stored integer range as two text values in a dialog preference. At construction it scans
 * the XML attributes for the keys of the range's start and end, and each bind reads those keys
 * from the shared preferences into the min and max views.
 */
package cn.lorbemex.hook.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.preference.DialogPreference
import androidx.preference.PreferenceViewHolder

import cn.lorbemex.hook.R

class RangePreference(context: Context, attrs: AttributeSet) : DialogPreference(context, attrs) {

    private var startKey: String? = null
    private var endKey: String? = null

    private lateinit var minValueView: TextView
    private lateinit var maxValueView: TextView

    init {
        layoutResource = R.layout.preference_range

        // The "start" and "end" XML attributes hold the keys of the stored range values
        var i = 0
        val attributesCount = attrs.attributeCount
        while (i < attributesCount) {
            val index = i++
            val attributeName = attrs.getAttributeName(index)
            // Names match case-insensitively, so "Start" also counts, and a repeated attribute
            // keeps its last value.
            when {
                attributeName.equals("start", ignoreCase = true) -> {
                    startKey = attrs.getAttributeValue(index)
                }

                attributeName.equals("end", ignoreCase = true) -> {
                    endKey = attrs.getAttributeValue(index)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder?) {
        super.onBindViewHolder(holder)
        // The lateinit views are first assigned here, so nothing may read them before the first
        // bind.
        minValueView = holder!!.findViewById(R.id.min_value) as TextView
        maxValueView = holder.findViewById(R.id.max_value) as TextView

        val preferences = sharedPreferences
        // An unset key reads as 0, so an empty range shows "0" and "0".
        val start = preferences!!.getInt(startKey, 0)
        val end = preferences.getInt(endKey, 0)

        minValueView.text = start.toString()
        maxValueView.text = end.toString()
    }
}
