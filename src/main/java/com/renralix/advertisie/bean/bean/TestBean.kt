package com.renralix.advertisie.bean.bean

/**
 * Mutable holder of one nullable string property that can be reassigned after construction.
 */
data class TestBean(
    var a: String?
)
