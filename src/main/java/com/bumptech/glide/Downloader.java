/*
 * Turns each a_2 request into an OkHttp call, copying the URL, the method, an optional body and
 * every header value. It returns the status code with the body text as a j_2, except that a 429
 * status is thrown as d5.g. The view-animation methods inherited from e_2 are not supported and
 * throw.
 */
package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.j_2;

import java.io.IOException;

import c5.a_2;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// The app's downloader for the extractor: sends each request with OkHttp.
public class Downloader extends e_2 {

    private final OkHttpClient client;

    public Downloader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public j_2 execute(a_2 request) throws d5.g, IOException {
        Request.Builder builder = new Request.Builder().url(request.url)
                .method(request.method, request.body == null ? null : RequestBody.create(request.body));
        // addHeader keeps repeated names, so a header with several values is sent once per value.
        request.headers.forEach((name, values) -> values.forEach(value -> builder.addHeader(name, value)));
        // try-with-resources closes the response, so the body has to be read to a string inside
        // this block.
        try (Response response = client.newCall(builder.build()).execute()) {
            if (response.code() == 429) throw new d5.g("reCaptcha challenge requested: " + request.url);
            return new j_2(response.code(), response.body().string());
        }
    }

    @Override
    public int getMarginOffset(View view, ViewGroup.MarginLayoutParams params) {
        // No view-animation behaviour belongs to a downloader; every such call throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public float getValue(Object target) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getIntValue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public ViewPropertyAnimator animateTo(int position, View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setValue(Object target, float value) {
        throw new UnsupportedOperationException();
    }
}
