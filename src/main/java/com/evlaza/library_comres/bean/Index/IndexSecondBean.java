package com.evlaza.library_comres.bean.Index;

import com.evlaza.library_comres.bean.floor.SpecialFloorBean;

import java.io.Serializable;
import java.util.List;

/** The head of a home channel: banners, tip and windows. */
public class IndexSecondBean {
    public List<RotationsBean> rotations;
    public TipBean tip;
    public List<WindowsBean> windows;

    /** A flash-sale window. */
    public static class FastbuyBean implements Serializable {
        public String head_pic;
        public String head_url;
        public String head_extra;
        public String back_pic;
        public String end_name;
        /** End of the running session, in milliseconds. */
        public String end_timestamp;
        public int show_item_count;
        public List<SpecialFloorBean.Floor> floors;
        public String jump_url;
        public String extra;
    }
}
