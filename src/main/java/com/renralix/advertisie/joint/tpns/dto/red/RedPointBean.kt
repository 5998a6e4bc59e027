package com.renralix.advertisie.joint.tpns.dto.red

/**
 * 红点
 */
data class RedPointBean(val redTypeId: String?,
                        val redStatus: String?
){



}
