/*
 * Defines an internal IOException subtype that carries only a detail message.
 */
package com.renralix.advertisie.http.model

import java.io.IOException

internal class ApiException(detailMessage: String?) : IOException(detailMessage)
