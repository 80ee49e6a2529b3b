// Stand-in for Alibaba mtop SDK (mtopsdk.mtop.common.MtopEvent, flattened into unnamed): base of mtop events.
package unnamed;

public class MtopEvent {
}
