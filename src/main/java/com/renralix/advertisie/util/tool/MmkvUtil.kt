package com.renralix.advertisie.util.tool

object MmkvUtil {
}
