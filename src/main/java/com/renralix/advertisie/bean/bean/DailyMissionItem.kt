/*
 * Carries prize tips and coin amounts, all as nullable strings.
 */
package com.renralix.advertisie.bean.bean

data class DailyMissionItem(val prizeTips: String?, val prizeCoin: String?, val dailyCoin: String?)
