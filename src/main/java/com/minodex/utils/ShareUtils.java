/*
 * Opens the one-key share panel with a per-user link built from the app-wide share URL prefix plus
 * the current user's id. Both methods follow the same steps and differ only in an extra goodsid
 * parameter. If the prefix is empty or no user is set, a toast asks the user to log in again and
 * nothing is shared.
 */
package com.minodex.utils;

import android.content.Context;

import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.share.onekeyshare.OnekeyShare;

/**
 * Description : 业务相关工具
 */
public class ShareUtils {

    public static void share(Context context,String title, String shareContent, String shareLocalImg) {
        if(LoLUtils.isEmpty(BaseApplication.shard_url) || BaseApplication.currentUser==null){
            BaseApplication.getToast("专属分享链接获取失败,请重新登陆试试 ^_^").show();
            return;
        }
        // The id is appended with no separator, so the prefix must already end where the id
        // belongs.
        String current_url = BaseApplication.shard_url + BaseApplication.currentUser.data.id;
        //分享
        OnekeyShare oks = new OnekeyShare();
        // The same link serves as title URL, page URL and site URL, and the share text doubles as
        // the comment.
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(current_url);
        oks.setText(shareContent);
        oks.setImageUrl(shareLocalImg);
        oks.setUrl(current_url);
        oks.setComment(shareContent);
        oks.setSite("示例应用");
        oks.setSiteUrl(current_url);
        oks.show(context);
    }
    public static void share_398(Context context,String title, String shareContent, String shareLocalImg) {
        if(LoLUtils.isEmpty(BaseApplication.shard_url) || BaseApplication.currentUser==null){
            BaseApplication.getToast("专属分享链接获取失败,请重新登陆试试 ^_^").show();
            return;
        }
        // Same link as share(), with "&goodsid=76" joined by '&', so it extends a query string
        // already in the prefix.
        String current_url = BaseApplication.shard_url + BaseApplication.currentUser.data.id+"&goodsid=76";
        //分享
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(current_url);
        oks.setText(shareContent);
        oks.setImageUrl(shareLocalImg);
        oks.setUrl(current_url);
        oks.setComment(shareContent);
        oks.setSite("示例应用");
        oks.setSiteUrl(current_url);
        oks.show(context);
    }



}
