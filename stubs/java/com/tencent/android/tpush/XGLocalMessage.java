// Stand-in for a TPNS local notification message (title, content, click action, activity to open).
package com.tencent.android.tpush;

/**
 * Holds only four fields; the TPNS class also carries date, time, type and more.
 */
public class XGLocalMessage {
    private String title;
    private String content;
    private int action_type;
    private String activity;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAction_type() {
        return action_type;
    }

    public void setAction_type(int actionType) {
        this.action_type = actionType;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }
}
