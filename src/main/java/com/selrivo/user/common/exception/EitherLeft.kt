package com.selrivo.user.common.exception

/** Why an Either came back Left. */
sealed class EitherLeft {
    /** Nothing stored or returned. */
    object Empty : EitherLeft()

    /** The server answered without a usable body. */
    object ServerError : EitherLeft()

    /** The feature's request failed with this message. */
    data class FeatureError(val message: String?) : EitherLeft()
}
