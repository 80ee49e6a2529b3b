/*
 * Queue of messages with size and emptiness checks plus offer, peek and poll.
 */
package unnamed;

public interface MessageQueue<M> {
    int size();

    boolean isEmpty();

    boolean offer(M message);

    M peek();

    M poll();
}
