/*
 * Declares the Retrofit endpoints for listening textbooks: fetching one item by id, fetching
 * records by id, listing all records, and marking an item complete. Each is a suspend function
 * returning a BaseResult wrapper.
 */
package com.privetix.usrcenter.http

import com.privetix.base.bean.BaseResult
import com.privetix.usrcenter.model.ListenBookModel
import com.privetix.usrcenter.model.ListenBookRecordModel
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ListenBookApiService {

    @GET("app/user/textbook-detail")
    suspend fun getListenBookPlay(@Query("id") id:String):BaseResult<ListenBookModel>


    @GET("app/user/record-two")
    suspend fun getListenBookRecordTwo(@Query("id") id:String):BaseResult<List<ListenBookRecordModel>>

    @POST("app/user/textbook-record")
    suspend fun getListenBookRecordList():BaseResult<List<ListenBookRecordModel>>


    @GET("app/user/textbook-complete?id=")
    suspend fun listenBookComplete(@Query("id") id:String):BaseResult<Any>

}
