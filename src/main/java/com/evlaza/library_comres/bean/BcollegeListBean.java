package com.evlaza.library_comres.bean;

import java.util.List;

/** Business-college course list. */
public class BcollegeListBean {
    public List<Bcollege> list;

    public static class Bcollege {
        public String id;
        public boolean selected;
        public String title;
        public String category_id;
        public String category_id_second;
        public ShareBean share_info;
        /** The course video and its cover (the course player plays it when picked in the list). */
        public String video;
        public String video_cover;
    }
}
