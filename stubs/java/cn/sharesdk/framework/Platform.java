// Stand-in for a ShareSDK share platform: no share app is reached; a share completes at once and its
// content is written to the log.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.util.Log;

public class Platform {

    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String imageUrl;
        private String url;
        private Bitmap imageData;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        @Override
        public String toString() {
            return "type=" + shareType + " title=" + title + " text=" + text + " image=" + imageUrl + " url=" + url
                    + (imageData == null ? "" : " imageData=" + imageData.getWidth() + "x" + imageData.getHeight());
        }
    }

    private final String name;

    Platform(String name) {
        this.name = name;
    }

    /**
     * Only logs the params. ShareSDK's own Platform hands the content to the target app and
     * reports the outcome through a listener.
     */
    public void share(ShareParams params) {
        Log.i("ShareSDK", "share to " + name + ": " + params);
    }
}
