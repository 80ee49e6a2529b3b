// Stand-in for Alibaba Baichuan trade SDK (AlibcTaokeParams): the rebate (taoke) ids of a trade page.
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {
    public String pid;
    public String subPid;
    public String unionId;

    public AlibcTaokeParams(String pid, String subPid, String unionId) {
        this.pid = pid;
        this.subPid = subPid;
        this.unionId = unionId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
