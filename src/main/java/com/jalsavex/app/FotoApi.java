/*
 * Retrofit declaration for a multipart POST that uploads one photo file together with deviceId,
 * indice and total text parts, and returns a Call for the caller to run.
 */
package com.jalsavex.app;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FotoApi {
    @Multipart
    @POST("/fotos/foto-sos")
    Call<ResponseBody> subirFoto(@Part MultipartBody.Part foto, @Part("deviceId") RequestBody deviceId, @Part("indice") RequestBody indice, @Part("total") RequestBody total);
}
