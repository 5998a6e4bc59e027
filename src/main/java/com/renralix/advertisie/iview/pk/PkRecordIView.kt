/*
 * Declares the callback that receives a page of PkRandBean items for a reported PK room list.
 */
package com.renralix.advertisie.iview.pk

import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.jbean.pk.PkRandBean

/**
 * @title: pk被举报直播间列表 录播
 * @projectName advertisie
 */
interface PkRecordIView {

    fun reportListSucc(data: ListNewBean<PkRandBean>)


}
