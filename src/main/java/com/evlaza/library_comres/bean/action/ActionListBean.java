package com.evlaza.library_comres.bean.action;

import java.util.List;

/** Tasks still to do and tasks finished. */
public class ActionListBean {
    public List<ActionBean> todo;
    public List<ActionBean> finish;
    public String finish_count_txt;
    public String finish_reward_txt;

    public List<ActionBean> getTodo() {
        return todo;
    }

    public List<ActionBean> getFinish() {
        return finish;
    }

    public void setFinish(List<ActionBean> finish) {
        this.finish = finish;
    }
}
