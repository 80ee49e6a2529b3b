package com.evlaza.library_comres.bean.Event;

import com.evlaza.library_comres.bean.NotifyBean;

import java.util.List;

/** Reply of the event upload: the notices the server has for the user (PostEventService shows them). */
public class EventAllBean {
    public List<NotifyBean> notify_list;
}
