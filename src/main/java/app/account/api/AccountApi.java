package app.account.api;

import com.solbeno.account.impl.model.AccountData;
import com.solbeno.account.impl.model.AutoLoginBody;
import com.solbeno.account.impl.model.LogoutBody;
import com.solbeno.account.impl.model.RequestSmsCodBody;
import com.solbeno.account.impl.model.SmsCodeLoginBody;
import com.solbeno.base.net.model.ResponseRet;

import http.RetrofitBody;
import http.RetrofitPost;
import http.RetrofitQuery;

import coroutine.Continuation;

/**
 * Account endpoints. Each call takes a Continuation last and is suspended until the response
 * arrives.
 */
public interface AccountApi {
   /**
    * autoLogin and smsLogin post to the same path, user/login, and differ only in the request
    * body.
    */
   @RetrofitPost("user/login")
   Object autoLogin(@RetrofitBody AutoLoginBody body,Continuation<? super ResponseRet<AccountData>> continuation);

   @RetrofitPost("user/login")
   Object smsLogin(@RetrofitBody SmsCodeLoginBody body,  Continuation<? super ResponseRet<AccountData>> continuation);

   /**
    * logout and unregister both send the token as a query parameter and take a LogoutBody.
    */
   @RetrofitPost("user/logout")
   Object logout(
           @RetrofitQuery("token") String token,
           @RetrofitBody LogoutBody body,
           Continuation<? super ResponseRet<AccountData>> continuation);

   /**
    * The response data is a String rather than AccountData.
    */
   @RetrofitPost("user/sms_code")
   Object sendSmsCode(@RetrofitBody RequestSmsCodBody body, Continuation<? super ResponseRet<String>> continuation);

   @RetrofitPost("user/unregister")
   Object unregister(
                     @RetrofitQuery("token") String token,
                     @RetrofitBody LogoutBody body,
                     Continuation<? super ResponseRet<AccountData>> continuation);

}
