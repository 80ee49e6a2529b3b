// Stand-in for Alibaba Baichuan trade SDK (AlibcDetailPage): names the page only.
package com.alibaba.baichuan.android.trade.page;

public class AlibcDetailPage extends AlibcBasePage {
    public AlibcDetailPage(String itemId) {
        super("detail", itemId);
    }
}
