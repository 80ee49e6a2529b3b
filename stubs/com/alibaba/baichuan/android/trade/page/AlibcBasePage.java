// Stand-in for Alibaba Baichuan trade SDK (AlibcBasePage): a Taobao page named by kind and id.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
    public final String kind;
    public final String id;

    protected AlibcBasePage(String kind, String id) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public String toString() {
        return id == null ? kind : kind + ":" + id;
    }
}
