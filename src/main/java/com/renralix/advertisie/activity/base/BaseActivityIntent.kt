/*
 * Empty marker interface that BaseActivity implements, declaring no members.
 */
package com.renralix.advertisie.activity.base

interface BaseActivityIntent {
}
