package com.evlaza.library_comres.bean;

import java.io.Serializable;

/**
 * A server notification delivered with replies: type "1" an in-app push (notify), "2" a finished
 * task (task_info, task_info_step), "3" a task tip, "4" a toast.
 */
public class NotifyBean implements Serializable {
    public String type;
    public PushMessageBean notify;
    public TaskInfo task_info;
    public TaskInfoStep task_info_step;
    public String task_tip;
    public Toast toast;

    public static class TaskInfo implements Serializable {
        public String title;
        public String sub_title;
        public String bottom_txt;
        public String money_txt;
        public String button_txt;
        public String jump_url;
        public String extra;
    }

    public static class TaskInfoStep implements Serializable {
        public String step;
        /** Title, money and next-step texts. */
        public java.util.List<String> label_txt;
        /** First button, second button before login, second button after login. */
        public java.util.List<String> button_txt;
        public String extra;
    }

    public static class Toast implements Serializable {
        public String message;
    }
}
