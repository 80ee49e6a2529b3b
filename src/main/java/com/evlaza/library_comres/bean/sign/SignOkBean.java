package com.evlaza.library_comres.bean.sign;

/** Reply of signing in: the coins won. */
public class SignOkBean {
    public int win_score;
}
