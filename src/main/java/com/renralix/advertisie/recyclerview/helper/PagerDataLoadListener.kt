package com.renralix.advertisie.recyclerview.helper

/**
 * Asks its implementer to fetch network data for the given number.
 */
interface PagerDataLoadListener{

    fun getDataFromNet(num:Int)

}
