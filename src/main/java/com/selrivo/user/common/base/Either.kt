/*
 * Holds either a Left failure or a Right success value; fold applies the matching function.
 */
package com.selrivo.user.common.base

sealed class Either<out L, out R>{

  data class Left<out L>(val a: L): Either<L, Nothing>()
  data class Right<out R>(val b: R): Either<Nothing, R>()

  fun fold(fnL: (L) -> Any, fnR: (R) -> Any): Any =
    when (this) {
      is Left -> fnL(a)
      is Right -> fnR(b)
    }
}
