/*
 * Declares RetrofitDownloadUtil as an empty class with no members or state.
 */
package com.renralix.advertisie.http.util

class RetrofitDownloadUtil
