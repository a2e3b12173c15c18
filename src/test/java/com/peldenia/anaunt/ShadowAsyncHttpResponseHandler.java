package com.peldenia.anaunt;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;

/**
 * async-http 1.4.4 reaches a response handler only through a WeakReference once the request has
 * ended, so a garbage collection before the test idles the main looper drops the callback. Tests
 * keep every handler until the test ends.
 */
@Implements(AsyncHttpResponseHandler.class)
public class ShadowAsyncHttpResponseHandler {
    static final List<AsyncHttpResponseHandler> HANDLERS = new ArrayList<AsyncHttpResponseHandler>();

    @RealObject
    private AsyncHttpResponseHandler realObject;

    @Implementation
    protected void __constructor__() {
        HANDLERS.add(realObject);
        Shadow.invokeConstructor(AsyncHttpResponseHandler.class, realObject);
    }
}
