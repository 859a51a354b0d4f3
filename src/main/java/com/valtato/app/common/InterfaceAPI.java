/*
 * Declares the app's REST endpoints as a Retrofit interface, with one HTTP request per method that
 * callers run through the returned Call. Authenticated endpoints take the key on each call as the
 * x-auth-key header, and POST endpoints send their arguments as form fields.
 */
package com.valtato.app.common;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface InterfaceAPI {
  /**
   * Paths that start with "/" resolve from the host root and drop any path in the base URL, unlike
   * relative paths such as the next one.
   */
  @GET("/restful/home/live")
   Call<String> getLive(@Header("x-auth-key") String Auth);

  /**
   * These home feed endpoints send no x-auth-key header.
   */
  @GET("restful/home/calls")
  Call<String> Calls();

  @GET("restful/home/crypto")
  Call<String> Crypto();

  @GET("restful/home/highlights")
  Call<String> HighLight();

  @GET("restful/home/slider")
  Call<String> Slider();

  @GET("restful/home/story")
  Call<String> Story();


  @FormUrlEncoded
  @POST("/restful/home/replystory")
  Call<String> ReplyStory(@Header("x-auth-key") String Auth,@Field("story_id") String story_id, @Field("replay") String replay);

  @FormUrlEncoded
  @POST("/restful/home/viewstory")
  Call<String> StoryViewed(@Header("x-auth-key") String Auth,@Field("story_id") String story_id);

  @FormUrlEncoded
  @POST("/restful/home/likestory")
  Call<String> StoryLiked(@Header("x-auth-key") String Auth,@Field("story_id") String story_id);

  /**
   * Unlike ListCourse, this path is relative to the base URL.
   */
  @GET("restful/courses/list")
  Call<String> ALLListCourse(@Header("x-auth-key") String Auth);

  @FormUrlEncoded
  @POST("restful/courses/comments")
  Call<String> CoursesComments(@Header("x-auth-key") String Auth, @Field("product_id") String product_id,@Field("page") String page);

  @FormUrlEncoded
  @POST("restful/courses/player")
  Call<String> player(@Header("x-auth-key") String Auth, @Field("product_id") String product_id,@Field("product_guid") String product_guid);

  /**
   * Same endpoint as player, with an extra kavimo_id form field.
   */
  @FormUrlEncoded
  @POST("restful/courses/player")
  Call<String> playerkavimo(@Header("x-auth-key") String Auth, @Field("product_id") String product_id,@Field("product_guid") String product_guid,@Field("kavimo_id") String kavimo_id);

  @GET("restful/channel/list")
  Call<String> ChannelList(@Header("x-auth-key") String Auth);

  /**
   * fullUrl fills {fullUrl} and is URL-encoded by default, so a slash inside it is sent as %2F
   * rather than starting a new path segment.
   */
  @FormUrlEncoded
  @POST("/restful/channel/{fullUrl}")
  Call<String> ChannelDetail(@Path("fullUrl") String fullUrl, @Header("x-auth-key") String Auth,@Field("page") String page);

  /**
   * Same request as ChannelDetail, with an extra search field.
   */
  @FormUrlEncoded
  @POST("/restful/channel/{fullUrl}")
  Call<String> ChannelDetailWithSearch(
                                        @Path("fullUrl") String fullUrl,
                                        @Header("x-auth-key") String Auth,
                                        @Field("page") String page,
                                        @Field("search") String search);


  @FormUrlEncoded
  @POST("restful/crypto/details")
  Call<String> CryptoDetails(@Header("x-auth-key") String Auth, @Field("crypto_id") String crypto_id);

  /**
   * start, end and page are sent exactly as given, and nothing here checks their format.
   */
  @FormUrlEncoded
  @POST("restful/crypto/historical")
  Call<String> CryptoHistorical(@Header("x-auth-key") String Auth, @Field("crypto_id") String crypto_id,@Field("start") String start ,@Field("end") String end, @Field("page") String page);

  @FormUrlEncoded
  @POST("restful/crypto/wallets")
  Call<String> Wallets(@Header("x-auth-key") String Auth, @Field("crypto_id") String crypto_id, @Field("category") String category);


  /**
   * The static Connection: close header asks the server to close the connection after this
   * response instead of keeping it open for reuse.
   */
  @FormUrlEncoded
  @Headers("Connection: close")
  @POST("restful/courses/details")
  Call<String> CoursesDetails(@Header("x-auth-key") String Auth, @Field("product_id") String product_id);

  @FormUrlEncoded
  @POST("restful/crypto/categorywallets")
  Call<String> CategoryWallets(@Header("x-auth-key") String Auth, @Field("crypto_id") String crypto_id);


  @GET("/restful/post/list")
  Call<String> PostListPost(@Header("x-auth-key") String Auth);


  @FormUrlEncoded
  @POST("restful/user/ticketdetails")
  Call<String> TicketTicketDetails(@Header("x-auth-key") String Auth, @Field("ticket_id") String ticket_id);

  @GET("restful/user/listticket")
  Call<String> TicketListTicket(@Header("x-auth-key") String Auth);

  @FormUrlEncoded
  @POST("restful/user/closeticket")
  Call<String> Closeticket(@Header("x-auth-key") String Auth, @Field("ticket_id") String ticket_id);



  @GET("/restful/user/listcourses")
  Call<String> ListCourse(@Header("x-auth-key") String Auth);


  @FormUrlEncoded
  @POST("/restful/post/view")
  Call<String> PostView(@Header("x-auth-key") String Auth, @Field("post_id") String post_id);

    @FormUrlEncoded
    @POST("/restful/post/like")
    Call<String> PostLike(@Header("x-auth-key") String Auth, @Field("post_id") String post_id);

    @FormUrlEncoded
    @POST("restful/post/comments")
    Call<String> PostComments(@Header("x-auth-key") String Auth, @Field("post_id") String post_id);


    @FormUrlEncoded
    @POST("restful/post/replay")
    Call<String> PostReply(@Header("x-auth-key") String Auth,@Field("post_id") String post_id,@Field("replay") String replay);

    @GET
    Call<ResponseBody> downloadFileWithDynamicUrl(@Url String fileUrl);
}
