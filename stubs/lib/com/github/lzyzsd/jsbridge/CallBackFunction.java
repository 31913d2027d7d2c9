// Stand-in for the lzyzsd JsBridge library (com.github.lzyzsd.jsbridge.CallBackFunction), not the real library.
// Receives the other side's answer to a bridge message.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
