package com.evlaza.library_comres.bean.search;

/** Search suggestions for a typed word. */
public class SearchAssBean {

    public static class SearchAss {
        public String search_word;
    }
}
