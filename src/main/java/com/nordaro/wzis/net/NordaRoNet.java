/*
 * Small URL helper that sets one query parameter on a page address.
 */
package com.nordaro.wzis.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 网络相关的小工具
 */
public class NordaRoNet {

    /**
     * 在 url 末尾加上 key=value（值做 URL 编码，空格为 %20，页面用 decodeURIComponent 解）；url 里已有这个 key 时替换它的值。
     * url 可以是 hash 路由（https://h5.example/#/console/newssharedetails），参数同样接在末尾。
     */
    public static String checkUrlKeyValue(String url, String key, String value) {
        String encoded;
        try {
            encoded = value == null ? "" : URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            encoded = value;
        }
        // The last '?' starts the query, so everything before it, hash route included, is kept
        // unchanged.
        int q = url.lastIndexOf('?');
        // Without any '?' the pair is simply appended after a new '?'.
        if (q < 0) {
            return url + "?" + key + "=" + encoded;
        }
        String base = url.substring(0, q + 1);
        String[] pairs = url.substring(q + 1).split("&");
        StringBuilder query = new StringBuilder();
        boolean replaced = false;
        for (String pair : pairs) {
            // Empty pieces, as from "page?" or "x=1&&y=2", are dropped, so no stray '&' is
            // rebuilt.
            if (pair.isEmpty()) {
                continue;
            }
            if (query.length() > 0) {
                query.append('&');
            }
            // A bare "key" or "key=..." matches but "keyx=1" does not, and every match is
            // replaced; page?x=1&fid=2 with fid and "a b" gives page?x=1&fid=a%20b.
            if (pair.equals(key) || pair.startsWith(key + "=")) {
                query.append(key).append('=').append(encoded);
                replaced = true;
            } else {
                query.append(pair);
            }
        }
        if (!replaced) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(key).append('=').append(encoded);
        }
        return base + query;
    }
}
