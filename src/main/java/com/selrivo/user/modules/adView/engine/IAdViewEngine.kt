package com.selrivo.user.modules.adView.engine

/**
 * Results arrive as event bus posts; call onStart before getUrl.
 */
interface IAdViewEngine {

    /**
     * This is used for getting a url.
     *
     */
    fun getUrl(
        creatives_id: String,
        source: String,
        userid: String
    )

    /**
     * This is called when the engine is started
     */
    fun onStart()
}
