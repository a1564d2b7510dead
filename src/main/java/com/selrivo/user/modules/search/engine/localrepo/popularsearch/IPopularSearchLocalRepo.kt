/*
 * Caches popular-search categories per flatId in ObjectBox, as one CommerceAndPaymentsEntity row
 * whose category list is stored as a Gson JSON string. Database takes its box from the injected
 * PopularSearchImpl. savePopularSearch replaces the row for a flatId. getPopularSearch decodes
 * that row and keeps only the "RAP_POPULAR_SEARCH" categories. A missing row is reported as
 * Left(EitherLeft.Empty), not as null.
 */
package com.selrivo.user.modules.search.engine.localrepo.popularsearch

import com.google.gson.Gson
import com.selrivo.user.common.base.Either
import com.selrivo.user.common.exception.EitherLeft
import com.selrivo.user.common.exception.Success
import com.selrivo.user.modules.dashboard.entity.CommerceAndPaymentsEntity
import com.selrivo.user.modules.dashboard.entity.CommerceAndPaymentsEntity_
import com.selrivo.user.modules.dashboard.entity.SectionCategoryData
import com.selrivo.user.modules.dashboard.entity.SectionData
import io.objectbox.query.QueryBuilder
import javax.inject.Inject

/**
 * Interface representing a repository mechanism for fetching/retrieving suggestions.
 */
interface IPopularSearchLocalRepo {


    suspend fun getPopularSearch(flatId:String): Either<EitherLeft, SectionData>?

    suspend fun savePopularSearch(flatId:String,sectionData: SectionData): Either<EitherLeft,Success>?


    class Database @Inject constructor(private val impl: PopularSearchImpl) : IPopularSearchLocalRepo{

        // The flatId match is case sensitive, and only the first matching row is read. If
        // findFirst finds nothing, secData stays null and the method returns Left(Empty). Example:
        // a stored list with types [A, RAP_POPULAR_SEARCH, B] gives a Right whose SectionData
        // holds one category.
        override suspend fun getPopularSearch(flatId: String): Either<EitherLeft, SectionData>? {
            var secData: SectionData?=null
            val data = impl.objBox.query().equal(CommerceAndPaymentsEntity_.flatId, flatId
                ,QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst()
            data?.let {
                val gson = Gson()
                // A row with null JSON decodes to an empty list, so it still yields Right with no
                // categories rather than Empty.
                var sectionCategoryData:ArrayList<SectionCategoryData>? = if (it.commerceAndPayments != null)
                    gson.fromJson(it.commerceAndPayments, SectionCategoryListToken().type) else ArrayList()
                var popularSectionCategoryData:ArrayList<SectionCategoryData>? = ArrayList()
                sectionCategoryData?.let {
                    popularSectionCategoryData =ArrayList()
                    for(catData:SectionCategoryData in it){
                        if(catData.type == "RAP_POPULAR_SEARCH")
                            popularSectionCategoryData?.add(catData)
                    }
                }

                // The filtered list is always assigned a non-null ArrayList before this point, so
                // the cast does not see null.
                secData = SectionData(popularSectionCategoryData as ArrayList<SectionCategoryData>,it.flatId,it.expires_by)
            }
            return if (secData != null) Either.Right(secData!!) else Either.Left(EitherLeft.Empty)
        }

        // Removes at most one earlier row, found by the flatId argument, then stores a new row
        // built from sectionData.flatId and expiresBy. The row is keyed by sectionData.flatId, so
        // a get with the argument finds it only when the two ids match.
        override suspend fun savePopularSearch(
            flatId: String,
            sectionData: SectionData
        ): Either<EitherLeft, Success>? {
            val data = impl.objBox.query().equal(CommerceAndPaymentsEntity_.flatId, flatId
                ,QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst()
            data?.let {
                impl.objBox.remove(it)
            }
            val gson = Gson()
            val section_category_list_entity = gson.toJson(sectionData.sectionCategoryList)
            impl.objBox
                .put(CommerceAndPaymentsEntity(section_category_list_entity,sectionData.flatId,sectionData.expiresBy))
            return Either.Right(Success.Completed)
        }

    }

}
