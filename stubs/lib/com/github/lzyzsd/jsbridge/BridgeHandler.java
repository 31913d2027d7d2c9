// Stand-in for the lzyzsd JsBridge library (com.github.lzyzsd.jsbridge.BridgeHandler), not the real library.
// A native handler the page can call by name; function sends the answer back to the page.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
