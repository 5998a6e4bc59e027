package com.renralix.advertisie.persister

/**
 * @className： BasePersister
 * @desc：    模块接口管理
 */
interface BasePersister {
    /**
     * Lifecycle hooks for a module, named after the host's onResume, onPause and onDestroy.
     */
    fun onResume()
    fun onPause()
    fun onDestroy()
}
