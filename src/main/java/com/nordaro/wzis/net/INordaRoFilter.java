package com.nordaro.wzis.net;

/**
 * 网络结果过滤：例如 "token404" 表示 token 失效，需要重新登录。
 */
public interface INordaRoFilter {
    void filter(String code);
}
