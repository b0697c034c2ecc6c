package com.um.qianqian.app.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter factory that hands every response body to CodeGsonResponseBodyConverter, so a
 * reply whose "code" is not a success reaches the subscriber as an ApiIOException.
 */
public class CodeGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    private CodeGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CodeGsonConverterFactory create(Gson gson) {
        return new CodeGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CodeGsonResponseBodyConverter<>(gson, adapter, false);
    }
}
