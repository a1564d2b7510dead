/*
 * Keeps recent search keywords in ObjectBox, and each row expires 180 days after it is inserted.
 * Database works on the box from the injected RecentKeywordImpl and sends every result to the
 * caller's callback instead of returning it. Reads return only unexpired words, newest first.
 * Inserting a word removes its earlier copies, so a repeated search moves back to the top.
 */
package com.selrivo.user.modules.search.engine.localrepo.recentkeyword

import com.selrivo.user.common.base.Either
import com.selrivo.user.common.exception.EitherLeft
import com.selrivo.user.common.exception.Success
import com.selrivo.user.modules.search.entity.RecentSearchKeyWords
import com.selrivo.user.modules.search.entity.RecentSearchKeyWords_
import io.objectbox.query.QueryBuilder
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Interface representing a repository mechanism for fetching/retrieving suggestions.
 */
interface IRecentSearchLocalRepo {

    suspend fun getRecentKeywords(function: (Either<EitherLeft, List<String>>) -> Unit): Unit

    suspend fun insertRecentKeyword(word: String, function: (Either<EitherLeft, Success>) -> Unit): Unit

    suspend fun clearRecentKeywords(function: (Either<EitherLeft, Success>) -> Unit): Unit


    class Database @Inject constructor(private val impl: RecentKeywordImpl) : IRecentSearchLocalRepo {


        /**
         * Filtering on expiresOn greater than now drops expired rows. Every expiry is insertion
         * time plus 180 days, so ordering by expiry, latest first, lists the newest searches
         * first. With 20 valid rows, only the 15 newest keywords are returned.
         */
        override suspend fun getRecentKeywords(function: (Either<EitherLeft, List<String>>) -> Unit) {

            //Return only valid keywords
            val itemsList = impl.objBox.query().greater(RecentSearchKeyWords_.expiresOn, Calendar.getInstance().timeInMillis)
                .orderDesc(RecentSearchKeyWords_.expiresOn).build().find()
                ?.take(15)?.map { recentSearchKeyWords ->
                    recentSearchKeyWords.keyword
                }
            val response = if (itemsList != null) Either.Right(itemsList) else Either.Left(EitherLeft.Empty)
            function.invoke(response)
        }

        /**
         * The steps run in a fixed order: delete duplicates, insert the new row, then purge old
         * rows. Doing the delete first keeps the new row from being removed as one of its own
         * duplicates.
         */
        override suspend fun insertRecentKeyword(word: String, function: (Either<EitherLeft, Success>) -> Unit) {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            // The new expiry is 180 days from now. Example: a word inserted today can be read
            // until about six months from today.
            calendar.add(Calendar.DATE, 180)
            //Delete duplicates if any, case insensitive
            val duplicates: List<RecentSearchKeyWords> = impl.objBox.query().equal(RecentSearchKeyWords_.keyword, word, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().find()
            impl.objBox.remove(duplicates)

            //Insert new keyword
            impl.objBox.put(RecentSearchKeyWords(
                keyword = word,
                expiresOn = calendar.timeInMillis
            ))

            //Delete expired keywords (older than 90 days in milliseconds)
            val expired: List<RecentSearchKeyWords> = impl.objBox.query().less(RecentSearchKeyWords_.expiresOn, Calendar.getInstance().timeInMillis.minus(7776000000L)).build().find()
            impl.objBox.remove(expired)

            val response = Either.Right(Success.Completed)
            function.invoke(response)
        }

        /**
         * Removes every keyword, expired or not, and always reports Completed.
         */
        override suspend fun clearRecentKeywords(function: (Either<EitherLeft, Success>) -> Unit) {
            impl.objBox.removeAll()
            val response = Either.Right(Success.Completed)
            function.invoke(response)
        }
    }
}
