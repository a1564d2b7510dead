package com.selrivo.user.modules.search.engine.localrepo.recentkeyword

/**
 * The local store behind the search screen's recent keywords; the Database repository reads its box.
 */
interface IRecentKeyword
