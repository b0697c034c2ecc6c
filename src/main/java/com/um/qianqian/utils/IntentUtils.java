package com.um.qianqian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.um.qianqian.activity.dynamic.TopicListActivity;
import com.um.qianqian.activity.message.MailListAndBlackActivity;
import com.um.qianqian.activity.message.TXMessageActivity;
import com.um.qianqian.activity.my.PersonalHomepageActivity;
import com.um.qianqian.base.BaseWebActivity;

/**
 * Opens the screens many places lead to: web pages, a private chat, a profile, the topic list and
 * the mail-list/black-list tabs.
 */
public class IntentUtils {

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** A web page (agreements, help, banners) with its title. */
    public static void toUserWebView(Context context, String title, String url) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        start(context, intent);
    }

    public static void toWebView(Context context, String title, String url) {
        toUserWebView(context, title, url);
    }

    /** A web page opened from a room; the room id goes with it. */
    public static void toWebView(Context context, String title, String url, String roomId) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("roomId", roomId);
        start(context, intent);
    }

    /** The private chat with a user. */
    public static void toTXmessageAcvity(Context context, String targetId, String title) {
        Intent intent = new Intent(context, TXMessageActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("title", title);
        start(context, intent);
    }

    /** A user's home page. */
    public static void toPersonalHomepageActivity(Context context, int userId) {
        Intent intent = new Intent(context, PersonalHomepageActivity.class);
        intent.putExtra("from_uid", userId);
        start(context, intent);
    }

    public static void toTopicListActivity(Context context) {
        start(context, new Intent(context, TopicListActivity.class));
    }

    /** The mail-list/black-list screen, handing its list the fragment type. */
    public static void toMailListAndBlackActivity(Context context, int fragmentType) {
        Intent intent = new Intent(context, MailListAndBlackActivity.class);
        intent.putExtra("fragment_type", fragmentType);
        start(context, intent);
    }
}
