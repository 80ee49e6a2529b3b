package com.evlaza.library_comres.bean.action;

/** A video task: the video, the pictures and texts of its two steps. */
public class VideoActionBean {
    public String video;
    public String video_cover;
    /** "1" once the task is done. */
    public String is_finish;
    public String playing_pic_url;
    public String play_end_pic_url;
    /** Three texts; the third may hold "{{remain}}". */
    public String[] hold_playing_txt;
    public String[] hold_jump_txt;
    public String hold_jump_tail;
    public String extra;
}
