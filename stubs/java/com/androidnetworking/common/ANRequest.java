// Stand-in for Fast Android Networking's ANRequest: an asynchronous OkHttp GET whose JSON body Gson parses;
// the listener hears the result on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest {
    private static final Gson GSON = new Gson();

    private final String url;
    private final Map<String, String> queryParameters;
    private final Object tag;

    private ANRequest(GetRequestBuilder builder) {
        url = builder.url;
        queryParameters = new LinkedHashMap<>(builder.queryParameters);
        tag = builder.tag;
    }

    public <T> void getAsObject(Class<T> objectClass, ParsedRequestListener<T> listener) {
        send(objectClass, listener);
    }

    public <T> void getAsObjectList(Class<T> objectClass, ParsedRequestListener<List<T>> listener) {
        send(TypeToken.getParameterized(List.class, objectClass).getType(), listener);
    }

    private <R> void send(final Type type, final ParsedRequestListener<R> listener) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            fail(listener, new ANError("Invalid URL: " + url, 0, null, null));
            return;
        }
        HttpUrl.Builder httpUrl = parsed.newBuilder();
        for (Map.Entry<String, String> parameter : queryParameters.entrySet()) {
            httpUrl.addQueryParameter(parameter.getKey(), parameter.getValue());
        }
        // Unlike the library, which keeps requests by tag so they can be cancelled together, this
        // stub only attaches the tag to the OkHttp request.
        Request request = new Request.Builder().url(httpUrl.build()).tag(tag).get().build();
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, new ANError(String.valueOf(e.getMessage()), 0, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = null;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? null : responseBody.string();
                    if (!response.isSuccessful()) {
                        fail(listener, new ANError("HTTP " + response.code() + " " + response.message(),
                                response.code(), body, null));
                        return;
                    }
                    final R result = GSON.fromJson(body, type);
                    if (result == null) throw new IllegalStateException("Empty response body");
                    post(() -> listener.onResponse(result));
                } catch (Exception e) {
                    fail(listener, new ANError("Parse error: " + e.getMessage(), 0, body, e));
                }
            }
        });
    }

    private static void fail(final ParsedRequestListener<?> listener, final ANError error) {
        post(() -> listener.onError(error));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class GetRequestBuilder {
        private final String url;
        private final Map<String, String> queryParameters = new LinkedHashMap<>();
        private Object tag;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder addQueryParameter(String key, String value) {
            queryParameters.put(key, value);
            return this;
        }

        public GetRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /** No queue here: every request is sent at once. */
        public GetRequestBuilder setPriority(Priority priority) {
            // The priority is ignored here, whereas the library's executor orders waiting requests
            // by it.
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
