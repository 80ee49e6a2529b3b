/*
 * Mutable holder that pairs a TUnionJumpType with a URL.
 */
package unnamed;

import com.alimama.tunion.trade.convert.TUnionJumpType;

public class JumpInfo {
    public TUnionJumpType jumpType;
    public String url;

    /**
     * Leaves both fields null until the setters or the two-argument constructor supply them.
     */
    public JumpInfo() {
    }

    public TUnionJumpType getJumpType() {
        return jumpType;
    }

    public String getUrl() {
        return url;
    }
    public JumpInfo(TUnionJumpType jumpType, String url) {
        this.jumpType = jumpType;
        this.url = url;
    }

    public void setJumpType(TUnionJumpType jumpType) {
        this.jumpType = jumpType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
