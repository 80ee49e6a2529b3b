package com.evlaza.library_comres.bean.fenxiao;

/** One fan (invited user) with the fan's own numbers. */
public class FansBean {
    public String id;
    public String nick;
    public String note_name;
    public String avatar;
    public String register_time;
    /** Level id "1" to "4". */
    public String level;
    public String profit_week;
    public String fans_today;
    public String fans_month;
    /** The fan's WeChat id (FansNoteDialog copies it). */
    public String wx;
    /** 1 an effective fan. */
    public int is_valid;
    /** 1 an official account. */
    public int is_official;

    public boolean isValid() {
        return is_valid == 1;
    }

    public boolean isOfficial() {
        return is_official == 1;
    }

    /** The level's display name; an unknown level gives "". */
    public String getLevelString() {
        if ("1".equals(level)) {
            return "VIP会员";
        } else if ("2".equals(level)) {
            return "超级会员";
        } else if ("3".equals(level)) {
            return "合伙人";
        } else if ("4".equals(level)) {
            return "超级合伙人";
        }
        return "";
    }
}
