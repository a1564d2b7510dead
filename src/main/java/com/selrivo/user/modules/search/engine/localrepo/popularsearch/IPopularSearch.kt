package com.selrivo.user.modules.search.engine.localrepo.popularsearch

/**
 * The local store behind the search screen's cached popular searches; the Database repository reads its box.
 */
interface IPopularSearch
