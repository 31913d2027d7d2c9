package com.nordaro.wzis.main.securityloop;

/**
 * One block of a post: {"type":"text"|"img","content":text or image url}
 */
public class GetSubjectContentBean {
    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
