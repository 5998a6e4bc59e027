/*
 * Empty view contract for a game search screen; it declares no callbacks.
 */
package com.renralix.advertisie.iview.main

interface GameSearchIView {
}
