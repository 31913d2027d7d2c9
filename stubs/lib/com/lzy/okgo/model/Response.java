// Stand-in for the OkGo 3 library (com.lzy.okgo.model.Response), not the real library.
// The result handed to onSuccess/onError: the converted body, or the exception, and the raw OkHttp answer.
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;

    private Response(T body, Throwable exception, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawResponse = rawResponse;
    }

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        return new Response<>(body, null, rawResponse);
    }

    public static <T> Response<T> error(Throwable exception, okhttp3.Response rawResponse) {
        return new Response<>(null, exception, rawResponse);
    }

    public T body() {
        return body;
    }

    /** HTTP code, -1 when there is no raw response. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    /** The raw response's message; NullPointerException when there is no raw response. */
    public String message() {
        return rawResponse.message();
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Throwable getException() {
        return exception;
    }
}
