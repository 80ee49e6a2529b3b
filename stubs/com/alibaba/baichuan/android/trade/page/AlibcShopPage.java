// Stand-in for Alibaba Baichuan trade SDK (AlibcShopPage): names the page only.
package com.alibaba.baichuan.android.trade.page;

public class AlibcShopPage extends AlibcBasePage {
    public AlibcShopPage(String shopId) {
        super("shop", shopId);
    }
}
