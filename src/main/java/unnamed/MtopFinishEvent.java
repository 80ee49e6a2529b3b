package unnamed;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Finish event holding the mtop response.
 */
public class MtopFinishEvent extends MtopEvent {
    /**
     * Not set by the constructor, so it stays null unless assigned and toString then prints
     * "null".
     */
    public String seqNo;

    public MtopFinishEvent(MtopResponse mtopResponse) {
        this.mtopResponse = mtopResponse;
    }

    /**
     * mtop response object
     */
    public MtopResponse mtopResponse;


    /**
     * access to mtop response object
     *
     * @return the mtop response
     */
    public MtopResponse getMtopResponse() {
        return mtopResponse;
    }

    @Override
    public String toString() {
        // 128 is only an initial capacity; longer text still fits.
        StringBuilder strBuilder = new StringBuilder(128);
        strBuilder.append("MtopFinishEvent [seqNo=").append(seqNo).append(", mtopResponse").append(mtopResponse).append("]");
        return strBuilder.toString();
    }
}
