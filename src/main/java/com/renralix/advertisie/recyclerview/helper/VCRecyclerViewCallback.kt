package com.renralix.advertisie.recyclerview.helper

/**
 * Reports a click on the item at the given position.
 */
interface VCRecyclerViewCallback{

    fun onClick(pos:Int)

}
