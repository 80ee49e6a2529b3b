// Stand-in for Alibaba auth SDK (Session): the signed-in Taobao user.
package com.ali.auth.third.core.model;

public class Session {
    public String openId;
    public String nick;
    public String avatarUrl;
}
