/*
 * Base for use cases whose run reports an Either through onResult. Invoke starts run on the given
 * dispatcher inside the scope and returns a Job that finishes once run completes.
 */
package com.selrivo.user.common.base

import com.selrivo.user.common.exception.EitherLeft
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class UseCase<out Type, in Params> {

  abstract suspend fun run(params: Params, onResult: (Either<EitherLeft, Type>) -> Unit = {})

  class None
  operator fun invoke(scope: CoroutineScope, params: Params, dispatcher: CoroutineDispatcher, onResult: (Either<EitherLeft, Type>) -> Unit = {}): Job {
    val uiCoroutine = scope.async(dispatcher) { run(params, onResult) }
    return scope.launch { uiCoroutine.await() }
  }
}
