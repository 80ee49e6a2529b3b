package com.evlaza.library_comres.bean.fenxiao;

import java.io.Serializable;
import java.util.List;

/** The VIP centre: the user's level, the next one and the conditions to reach it. */
public class VipHomeBean {
    public String app_avatar;
    public String app_nick;
    public String now_level;
    /** Level id "1" to "4". */
    public String now_level_id;
    public String next_level;
    /** Picture of the level's rights. */
    public String level_desc;
    public String is_upgrade;
    public String is_root;
    /** 1 when the user already has a tutor (superior). */
    public int has_tutor;
    /** 1 when an upgrade first needs a tutor chosen (AddTutorActivity, with the tutor's invite code). */
    public int need_tutor;
    public String contact_wx;
    public List<String> tips;
    /** Groups of conditions, one group per way to upgrade. */
    public List<List<LevelCondition>> level_condition;

    public boolean hasTutor() {
        return has_tutor == 1;
    }

    public boolean needTutor() {
        return need_tutor == 1;
    }

    public static class LevelCondition {
        public String condition_txt;
        /** Percent done. */
        public int progress;
        public String now;
        public String total;
    }

    /** What a partner applicant has met. */
    public static class HhrBean implements Serializable {
        public String wx;
        /** 1 when the valid-fans condition is met. */
        public int fans_ok;
        /** 1 when the team-commission condition is met. */
        public int money_ok;

        public boolean fansOk() {
            return fans_ok == 1;
        }

        public boolean moneyOk() {
            return money_ok == 1;
        }
    }
}
