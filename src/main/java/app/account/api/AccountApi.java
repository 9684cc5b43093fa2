/*
 * Declares Retrofit POST endpoints for the account service as suspend-style calls: each takes a
 * trailing Continuation and returns Object, and the result arrives as a ResponseRet wrapper.
 * Login, logout and unregister yield AccountData, while sending an SMS code yields a String.
 */
package app.account.api;

import com.solbeno.account.impl.model.AccountData;
import com.solbeno.account.impl.model.AutoLoginBody;
import com.solbeno.account.impl.model.LogoutBody;
import com.solbeno.account.impl.model.RequestSmsCodeBody;
import com.solbeno.account.impl.model.SmsCodeLoginBody;
import com.solbeno.base.net.model.ResponseRet;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountApi {
   /**
    * autoLogin and smsLogin post to the same user/login path and differ only in body type.
    */
   @POST("user/login")
   Object autoLogin(@Body AutoLoginBody body,Continuation<? super ResponseRet<AccountData>> continuation);

   @POST("user/login")
   Object smsLogin(@Body SmsCodeLoginBody body,  Continuation<? super ResponseRet<AccountData>> continuation);

   /**
    * Logout and unregister send the token as a URL query parameter beside the body.
    */
   @POST("user/logout")
   Object logout(
           @Query("token") String token,
           @Body LogoutBody body,
           Continuation<? super ResponseRet<AccountData>> continuation);

   @POST("user/sms_code")
   Object sendSmsCode(@Body RequestSmsCodeBody body, Continuation<? super ResponseRet<String>> continuation);

   @POST("user/unregister")
   Object unregister(
                     @Query("token") String token,
                     @Body LogoutBody body,
                     Continuation<? super ResponseRet<AccountData>> continuation);

}
