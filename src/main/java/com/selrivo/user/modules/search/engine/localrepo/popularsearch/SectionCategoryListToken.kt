package com.selrivo.user.modules.search.engine.localrepo.popularsearch

import com.google.gson.reflect.TypeToken
import com.selrivo.user.modules.dashboard.entity.SectionCategoryData

/**
 * Token used when deserializing the section category list
 */
class SectionCategoryListToken :  TypeToken<List<SectionCategoryData>>()
