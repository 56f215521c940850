package com.bralerix.request

import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity
import com.bralerix.model.Sticker2
import com.bralerix.model.app.DictDownloadData
import com.bralerix.model.app.LayoutList
import com.bralerix.model.app.ResultData
import com.kika.kikaguide.moduleBussiness.theme.model.Designer
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList
import retrofit2.Call
import okhttp3.MultipartBody
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/** The theme server's endpoints, relative to [RequestManager.baseUrl]. */
interface KikaApi {

    /** The store's category layout (categories, colour groups, 3D, designers). */
    @GET("v1/themes/category/page")
    fun fetchCategoryPage(): Call<ResultData<LayoutList>>

    /** The store home: layout sections of themes, [pageSize] sections per page. */
    @GET("v1/themes/home/page")
    fun fetchHomePage(
        @Query("key") themeKey: String?,
        @Query("position") position: String?,
        @Query("count") count: Int,
        @Query("banner") isShowBanner: Int,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Call<ResultData<LayoutList>>

    /** One theme, by its key. */
    @GET("v1/themes/theme")
    fun fetchTheme(@Query("key") key: String?): Call<ResultData<Theme>>

    /** One category's layout sections, [pageSize] per page. */
    @GET("v1/themes/theme/page")
    fun fetchThemePage(
        @Query("key") key: String?,
        @Query("category") category: String?,
        @Query("count") count: Int,
        @Query("banner") banner: Int,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Call<ResultData<LayoutList>>

    /** The themes of one category (an empty key: the default category). */
    @GET("v1/themes/category/themes")
    fun fetchCategoryThemes(@Query("key") categoryKey: String?): Call<ResultData<ThemeList>>

    /** A designer's profile (name, icon, link) by its key. */
    @GET("v1/themes/designer")
    fun fetchDesigner(@Query("key") key: String?): Call<ResultData<Designer>>

    /** The themes of one designer. */
    @GET("v1/themes/designer/themes")
    fun fetchDesignerThemes(@Query("key") key: String?): Call<ResultData<ThemeList>>

    /** The "for you" themes, page by page starting at 1. */
    @GET("v1/themes/list")
    fun fetchThemesByPage(@Query("key") key: String?, @Query("page") page: Int): Call<ResultData<ThemeList>>

    /** The stickers of sticker group [key], in language [language]. */
    @GET("v1/stickers/group")
    fun fetchSticker2(@Query("key") key: String?, @Query("lang") language: String?): Call<ResultData<Sticker2.Stickers>>

    /** All sticker groups, page by page. */
    @GET("v1/stickers/all")
    fun fetchSticker2All(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("lang") language: String?
    ): Call<ResultData<Sticker2.Stickers>>

    /** The trending sticker groups, page by page. */
    @GET("v1/stickers/trending")
    fun fetchSticker2Trending(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Call<ResultData<Sticker2.Stickers>>

    /** The emoticon packs offered; the answer's [EmoticonEntity.list] holds them. */
    @GET("v1/emoticons")
    fun fetchEmoticon(@Query("id") id: String?): Call<ResultData<EmoticonEntity>>

    /**
     * The newest dictionary of the locale for this engine and dictionary kind, given the locale and
     * version the device has; the answer's data is empty when the device's one is current.
     */
    @GET("v1/dictionary/download")
    fun fetchDictDownloadInfo(
        @Query("locale") locale: String?,
        @Query("using_locale") usingLocale: String?,
        @Query("version") version: Int,
        @Query("engine_type") engineType: Int,
        @Query("engine_version") engineVersion: Int,
        @Query("dict_type") dictType: Int,
        @Query("sub_type") subType: Int,
        @Query("ab_test") isABTestDict: Int,
        @Query("format") format: Int
    ): Call<ResultData<DictDownloadData>>

    /** Uploads the images of a new sticker pack; the answer lists the stickers the server stored. */
    @Multipart
    @POST("v1/stickers/upload")
    fun uploadStickerImages(@Part files: List<MultipartBody.Part>): Call<ResultData<Sticker2.UploadStickers>>

    /** Creates the new pack [name] by [creator] from the uploaded stickers ([keys], comma-separated). */
    @FormUrlEncoded
    @POST("v1/stickers/group/create")
    fun createStickerGroup(
        @Field("name") name: String?,
        @Field("creator") creator: String?,
        @Field("stickers") keys: String?
    ): Call<ResultData<Any>>
}
