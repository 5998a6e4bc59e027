// Stand-in for a TPNS "notification clicked or cleared" result.
package com.tencent.android.tpush;

/**
 * Carries only four values; the TPNS result also has the message id and activity name.
 */
public class XGPushClickedResult {
    private final String title;
    private final String content;
    private final String customContent;
    private final int actionType;

    public XGPushClickedResult(String title, String content, String customContent, int actionType) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.actionType = actionType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    public int getActionType() {
        return actionType;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult{title=" + title + ", content=" + content + ", actionType=" + actionType + "}";
    }
}
