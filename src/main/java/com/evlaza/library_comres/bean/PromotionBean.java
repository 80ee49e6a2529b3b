package com.evlaza.library_comres.bean;

import com.evlaza.library_comres.bean.floor.SpecialFloorBean;

import java.util.List;

/** A promotion (activity) page: floors of goods and red packets. */
public class PromotionBean {
    public String special_id;
    public String title_pic_url;
    public String rule_url;
    public String remain_packet;
    /** When the red packets expire (unix seconds); the page counts down to it. */
    public long expire_time;
    public List<SpecialFloorBean.Floor> floors;
    public List<PacketBean> packet_list;

    public static class PacketBean {
        public int packet_status;
        public String packet_id;
        public String title;
        public String packet;
        public String dh_txt;
    }
}
