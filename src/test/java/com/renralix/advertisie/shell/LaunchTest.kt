package com.renralix.advertisie.shell

import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.util.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun firstLaunchAgreesLogsInAVisitorAndShowsTheHomeGames() {
        val users = AppTestSupport.server.store.users.size
        val main = ShellFlow.firstLaunch()
        assertEquals("1", SpUtils.getParam(SpUtils.FILE_NAME_APP, main, SpConstant.FIRST_OPEN_APP, "0"))
        val uid = SpUtils.getParam(SpConstant.PLAT_UID, "") as String
        assertEquals(users + 1, AppTestSupport.server.store.users.size)
        assertTrue(AppTestSupport.server.store.users.containsKey(uid))
        assertTrue(ShellFlow.waitFor { AppTestSupport.findText("超级猩球") != null })
        println("MAIN TEXTS " + AppTestSupport.screenTexts())
    }
}
