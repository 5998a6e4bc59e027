/*
 * Declares an empty placeholder class with no members.
 */
package com.renralix.advertisie.webapp.common

class JsCallHandlerManager
