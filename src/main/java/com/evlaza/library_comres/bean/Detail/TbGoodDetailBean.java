package com.evlaza.library_comres.bean.Detail;

import java.util.List;

/** Taobao detail data: rates and seller. */
public class TbGoodDetailBean {
    public Rate rate;
    public Seller seller;

    public static class Rate {
        public String totalCount;
        public List<Keyword> keywords;
        public List<RateItem> rateList;
    }

    public static class Keyword {
        public String word;
        /** "1" a good word. */
        public String type;
    }

    public static class Seller {
        /** "B" a Tmall shop. */
        public String sellerType;
        public String shopId;
        public String shopName;
        public String shopIcon;
        public String creditLevelIcon;
        public String brandIcon;
        /** Three shop scores (description, service, delivery). */
        public List<Evaluate> evaluates;
    }

    public static class Evaluate {
        public String title;
        public String score;
        /** Compared with the average: above, equal or below. */
        public int level;
    }

    public static class RateItem {
        public String userName;
        public String headPic;
        public String content;
    }
}
