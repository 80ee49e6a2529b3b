package com.evlaza.library_comres.bean.Event;

/** Reply of the event upload; no field of it is read. */
public class EventAllBean {
}
