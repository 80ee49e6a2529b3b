package com.evlaza.library_comres.bean.search;

import java.io.Serializable;
import java.util.List;

/** Search box tips (rolling hints) and the groups of hot words. */
public class SearchInfoBean implements Serializable {
    public List<SearchTip> search_tips;
    public List<SearchHotGroup> search_hot_groups;

    public static class SearchTip implements Serializable {
        public String tip_txt;
        public String search_word;
    }

    public static class SearchHotGroup implements Serializable {
        public String hot_group_name;
        public List<HotWord> hot_words;
    }

    public static class HotWord implements Serializable {
        public String search_word;
        public String is_primary;
        public String is_hot_icon;
        /** Place in its group, from 0. */
        public int position;
        /** A group title row instead of a word. */
        public boolean isTitle;
        public String title;
    }
}
