package com.evlaza.library_comres.bean;

/** Search settings from the home door: guide picture and link, list style, no-result text. */
public class SearchConfigBean {
    public String pic;
    public String url;
    /** Share of the picture width that opens url, as a number text. */
    public String url_range;
    /** "1" one column, otherwise two. */
    public String search_list_style;
    public String search_no_result_txt;
}
