/*
 * Builds a settings row by inflating view_setting_item into this LinearLayout, then filling its
 * name label, hint label and right arrow from SettingItemView XML attributes read once in the
 * constructor. Afterwards setTextContent, setHintText and getHintText reach the inflated views
 * through findViewById, and the private fields keep only the attribute values, which are never
 * updated later.
 */
package com.renralix.advertisie.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renralix.advertisie.R

// 设置项组件：名称、提示文字与右侧箭头
class SettingItemView: LinearLayout {

    private var textContext: String? = null
    private var hintContext: String? = null
    private var rightArrow: Boolean? = true
    private var textContextColor: Int? = null
    private var hintContextColor: Int? = null

    constructor(context: Context,attr: AttributeSet): super(context,attr){
        // Inflation must come before the findViewById calls below; passing this as root attaches
        // the layout's views as children of this row.
        LayoutInflater.from(context).inflate(R.layout.view_setting_item,this)
        val array =  context.obtainStyledAttributes(attr, R.styleable.SettingItemView)

        // 默认值设置 （使用原生方式）
        textContext = array.getString(R.styleable.SettingItemView_text_context)
        hintContext = array.getString(R.styleable.SettingItemView_hint_context)
        // Missing colour attributes fall back to the c_grey_2C2C30 and c_grey_a3acb4 resources, so
        // these fields are always set before the !! below.
        textContextColor = array.getColor(R.styleable.SettingItemView_text_context_color,ContextCompat.getColor(context, R.color.c_grey_2C2C30))
        hintContextColor = array.getColor(R.styleable.SettingItemView_hint_context_color,ContextCompat.getColor(context, R.color.c_grey_a3acb4))
        // The arrow stays visible unless right_arrow is set to false in XML.
        rightArrow = array.getBoolean(R.styleable.SettingItemView_right_arrow,true)
        // The TypedArray must not be read after recycle, so every attribute is copied out first.
        array.recycle()

        findViewById<TextView>(R.id.txtItemName).text = textContext
        findViewById<TextView>(R.id.txtItemHint).text = hintContext
        findViewById<TextView>(R.id.txtItemName).setTextColor(textContextColor!!)
        findViewById<TextView>(R.id.txtItemHint).setTextColor(hintContextColor!!)
        // Only hiding is handled; when the arrow is kept, its visibility is whatever the layout
        // file sets.
        if(!rightArrow!!) findViewById<ImageView>(R.id.ivRightArrow).visibility = GONE

    }

    fun setHintText(data: String){
        findViewById<TextView>(R.id.txtItemHint).text = data
    }

    fun setTextContent(data: String){
        findViewById<TextView>(R.id.txtItemName).text = data
    }

    /**
     * Returns the hint TextView itself rather than its text, so callers can change any of its
     * properties.
     */
    fun getHintText(): TextView = this.findViewById<TextView>(R.id.txtItemHint)


}
