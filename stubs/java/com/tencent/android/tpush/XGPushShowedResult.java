// Stand-in for a TPNS "notification shown" result.
package com.tencent.android.tpush;

public class XGPushShowedResult {
    private final String title;
    private final String content;
    private final int pushChannel;

    public XGPushShowedResult(String title, String content, int pushChannel) {
        this.title = title;
        this.content = content;
        this.pushChannel = pushChannel;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getPushChannel() {
        return pushChannel;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult{title=" + title + ", content=" + content + "}";
    }
}
