// Stand-in for Alibaba mtop SDK (MtopResponse): a response of the Taobao gateway; no request is made here.
package mtopsdk.mtop.domain;

public class MtopResponse {
    public String api;
    public String retCode;
    public byte[] bytedata;

    @Override
    public String toString() {
        return "MtopResponse [api=" + api + ", retCode=" + retCode + "]";
    }
}
