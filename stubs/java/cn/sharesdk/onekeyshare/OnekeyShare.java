/* Stand-in for the share SDK's share panel (not served by any registry). It hands the title, text
 * and link on to the system share sheet. */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class OnekeyShare {

    private String title;
    private String titleUrl;
    private String text;
    private String url;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) { this.title = title; }

    public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }

    public void setText(String text) { this.text = text; }

    /**
     * The image url is dropped in this stub, whereas the real share panel sends the image along
     * with the share.
     */
    public void setImageUrl(String imageUrl) { }

    public void setUrl(String url) { this.url = url; }

    public void setComment(String comment) { }

    public void setSite(String site) { }

    public void setSiteUrl(String siteUrl) { }

    public void setPlatform(String platform) { }

    public void show(Context context) {
        String link = url != null ? url : titleUrl;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, (text == null ? "" : text) + (link == null ? "" : "\n" + link));
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
