package com.calretec.lw16.liwang.fileoperate;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One shared OkHttp client for the file uploads.
 */
public class OkHttpUtils {
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Runs the request on the calling thread and returns the answer; the caller reads and closes
     * its body.
     */
    public static Response execute(Request request) throws IOException {
        return client.newCall(request).execute();
    }
}
