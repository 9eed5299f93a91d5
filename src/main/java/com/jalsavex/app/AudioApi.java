/*
 * Retrofit declaration for a multipart POST that uploads one audio file, with the device id sent
 * as a separate text part.
 */
package com.jalsavex.app;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface AudioApi {
    @Multipart
    @POST("/audio/audio-sos")
    Call<ResponseBody> subirAudio(@Part MultipartBody.Part audio, @Part("deviceId") RequestBody deviceId);
}
