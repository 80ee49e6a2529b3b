/*
 * Routes downstream requests for an amb operator: once a winner is recorded in the shared state,
 * only it is asked; before that, each still-subscribed contender is.
 */
package unnamed;

public class SubscriptionProducer implements Producer {

    public final AmbOperator parent;
    public final AmbOperator.AmbState state;

    public SubscriptionProducer(AmbOperator parent, AmbOperator.AmbState state) {
        this.parent = parent;
        this.state = state;
    }

    @Override
    public void request(long n) {
        AmbOperator.AmbSubscriber winner = (AmbOperator.AmbSubscriber) this.state.get();
        if (winner != null) {
            AmbOperator.AmbSubscriber.requestFrom(winner, n);
        } else {
            for (Object subscriber : this.state.ambSubscribers) {
                AmbOperator.AmbSubscriber s = (AmbOperator.AmbSubscriber) subscriber;
                if (!s.isUnsubscribed()) {
                    // If a contender became the winner during the loop, it gets the request and
                    // the loop stops, so later contenders are not asked.
                    if (state.get() == s) {
                        AmbOperator.AmbSubscriber.requestFrom(s, n);
                        break;
                    }
                    AmbOperator.AmbSubscriber.requestFrom(s, n);
                }
            }
        }
    }
}
