package com.renralix.advertisie.recyclerview.generator

/**
 * Pairs building a view of type T with later refreshing that same view.
 */
interface IGenerator<T> {

    fun createView(): T
    fun updateView(view: T)
}
