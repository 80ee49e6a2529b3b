package com.evlaza.library_comres.bean.jd;

import com.evlaza.library_comres.bean.ChannelBean;
import com.evlaza.library_comres.bean.Index.RotationsBean;
import com.evlaza.library_comres.bean.Index.WindowsBean;

import java.util.List;

/** The JD home page. */
public class JDHomeBean {
    public Theme theme;
    public List<ChannelBean> channels;
    public List<RotationsBean> rotations;
    public List<WindowsBean> windows;

    public static class Theme {
        public String title_img;
        public String header_img;
    }
}
