package com.renralix.advertisie.iview.special

/**
 * 标记是否需要注销
 */
interface UnRegisterView {
}
