package com.draratra.uisdk.utils;

import com.evlaza.library_comres.bean.GoodsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.ResourceIds;

/**
 * Goods list helpers. seller_type: "0" Taobao, "1" Tmall, "2" JD, "3" Pinduoduo, "4" Vipshop,
 * "5" Suning.
 */
public class GoodsUtils {

    /** Keeps the goods whose tb_item_id was not seen yet and records the new ids in seenIds. */
    public static List<GoodsBean> duplicationEliminating(Set<String> seenIds, List<GoodsBean> goods) {
        List<GoodsBean> result = new ArrayList<>();
        if (goods == null) {
            return result;
        }
        for (GoodsBean bean : goods) {
            if (bean != null && seenIds.add(String.valueOf(bean.tb_item_id))) {
                result.add(bean);
            }
        }
        return result;
    }

    /** As above, and every kept item is shown in showMode (1 list, 2 grid). */
    public static List<GoodsBean> duplicationEliminating(Set<String> seenIds, List<GoodsBean> goods, int showMode) {
        List<GoodsBean> result = duplicationEliminating(seenIds, goods);
        for (GoodsBean bean : result) {
            bean.show_mode = showMode;
        }
        return result;
    }

    /** Price label before the original price, e.g. "天猫价". */
    public static String getShopType(GoodsBean goods) {
        String type = goods == null ? null : goods.seller_type;
        if ("1".equals(type)) {
            return "天猫价";
        } else if ("2".equals(type)) {
            return "京东价";
        } else if ("3".equals(type)) {
            return "拼多多价";
        } else if ("4".equals(type)) {
            return "唯品会价";
        } else if ("5".equals(type)) {
            return "苏宁价";
        }
        return "淘宝价";
    }

    /** Small platform icon shown before the sales count. */
    public static int getSellerTypeImg(GoodsBean goods) {
        return getPlatformImgTitle(0, goods == null ? null : goods.seller_type);
    }

    /** Platform icon put in front of a goods title. */
    public static int getPlatformImgTitle(int priceTag, String sellerType) {
        if ("1".equals(sellerType)) {
            return ResourceIds.drawable.taoui_ic_tm_samall;
        } else if ("2".equals(sellerType)) {
            return ResourceIds.drawable.taoui_ic_jd_circle;
        } else if ("3".equals(sellerType)) {
            return ResourceIds.drawable.taoui_ic_pdd_circle;
        } else if ("4".equals(sellerType)) {
            return ResourceIds.drawable.taoui_ic_wph_samall;
        } else if ("5".equals(sellerType)) {
            return ResourceIds.drawable.taoui_ic_sn_samall;
        }
        return ResourceIds.drawable.taoui_tb_icon1;
    }
}
