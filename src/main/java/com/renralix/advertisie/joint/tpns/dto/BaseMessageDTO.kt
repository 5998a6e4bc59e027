/*
 * Carries a push message's type code and its content; the field-level JsonAdapter makes Gson read
 * and write msgContent through RawStrAdapter.
 */
package com.renralix.advertisie.joint.tpns.dto

import com.google.gson.annotations.JsonAdapter
import com.renralix.advertisie.joint.tpns.RawStrAdapter

data class BaseMessageDTO(val msgType: String,
                          @JsonAdapter(RawStrAdapter::class)
                          val msgContent: String){

}
