package com.evlaza.library_comres.bean;

import java.util.List;

/** A material (share post): text, pictures or a video, and the goods it promotes. */
public class MaterialBean {
    public String material_id;
    public String material_title;
    public String material_content;
    public String material_author_name;
    public String material_author_avatar;
    public String material_issue_date_text;
    /** "1" shows a single picture large. */
    public String material_style;
    public List<String> material_imgs;
    public List<String> material_imgs_origin;
    public String material_video;
    public String material_video_img;
    public GoodsBean goods;

    /** Takes over every field of a fresher copy of the same material. */
    public void copy(MaterialBean other) {
        material_id = other.material_id;
        material_title = other.material_title;
        material_content = other.material_content;
        material_author_name = other.material_author_name;
        material_author_avatar = other.material_author_avatar;
        material_issue_date_text = other.material_issue_date_text;
        material_style = other.material_style;
        material_imgs = other.material_imgs;
        material_imgs_origin = other.material_imgs_origin;
        material_video = other.material_video;
        material_video_img = other.material_video_img;
        goods = other.goods;
    }
}
