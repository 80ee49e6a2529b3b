package com.evlaza.library_comres.bean.floor;

import com.evlaza.library_comres.bean.GoodsBean;

import java.io.Serializable;
import java.util.List;

/** A special made of floors (flash-sale sessions or goods groups), with its header. */
public class SpecialFloorBean {
    public String front_title;
    public String header_pic;
    public String header_sub_pic;
    public String header_title_pic;
    /** Where a tap on the header picture leads; empty for none. */
    public String header_jump_url;
    public String back_color;
    /** Layout of the floor list, as a number text. */
    public String floor_list_mode;
    public Theme theme;
    public FastbuyUser fastbuy_user;
    public List<Floor> floors;

    public static class Floor implements Serializable {
        public String floor_id;
        public String floor_name;
        public String floor_header_pic;
        public String fastbuy_txt;
        /** 1 the floor selected at first. */
        public int is_floor_selected;
        public int show_mode;
        public List<GoodsBean> item_list;
        /** Local state. */
        public boolean isSelected;
        public int list_position;
        /** "1" the session selected at first. */
        public String is_selected;
        public String jump_url;
        public String extra;
    }

    /** Users who bought in the flash sale, shown in its header. */
    public static class FastbuyUser implements Serializable {
        public String title;
        public String subtitle;
        public List<String> avatars;
    }

    /** Colours of the floor tabs. */
    public static class Theme {
        public String channel_back_color;
        public String channel_txt_color;
        public String channel_selected_color;
    }
}
