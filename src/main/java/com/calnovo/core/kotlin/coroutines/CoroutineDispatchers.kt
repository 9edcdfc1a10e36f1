package com.calnovo.core.kotlin.coroutines

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Main for the view, io for the work; tests hand in their own.
 */
class CoroutineDispatchers(val main: CoroutineDispatcher, val io: CoroutineDispatcher) {

    /**
     * The constructor Dagger uses; tests pass their own dispatchers to the two-argument one.
     */
    @Inject
    constructor() : this(Dispatchers.Main, Dispatchers.IO)
}

/**
 * Starts [block] on the io dispatcher in a scope of its own, so it is not cancelled with its
 * caller.
 */
fun launch(block: suspend CoroutineScope.() -> Unit, coroutineDispatchers: CoroutineDispatchers) {
    // The scope and its job are dropped at once, so nothing can cancel the work, and a failure in
    // block is not caught here.
    CoroutineScope(coroutineDispatchers.io).launch(block = block)
}
