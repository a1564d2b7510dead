package com.selrivo.user.common.exception

/** The Right side of an Either for work that returns no data. */
sealed class Success {
    object Completed : Success()
}
