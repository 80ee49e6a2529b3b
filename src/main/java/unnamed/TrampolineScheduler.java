/*
 * Runs scheduled actions on a calling thread rather than a pool. Each worker keeps a priority
 * queue ordered by due time and then by insertion number. The call that finds no drain in progress
 * runs the queue in a loop, while calls made during that drain only enqueue and raise the work
 * count. Delayed actions are wrapped in SleepingAction with their due time, and each createWorker
 * call gives a new worker with its own state.
 */
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrampolineScheduler extends Scheduler {

    /**
     * One shared instance; all queue state lives in the workers.
     */
    public static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

    @Override
    public Worker createWorker() {
        return new TrampolineWorker();
    }

    static final class TrampolineWorker extends Worker implements Subscription {

        /**
         * Ordered by TimedAction.compareTo, so poll always returns the earliest due action, and
         * among equal times the earliest enqueued.
         */
        public final PriorityBlockingQueue<TimedAction> queue = new PriorityBlockingQueue<TimedAction>();
        /**
         * Gives each enqueued action a rising number, which keeps first-in-first-out order among
         * actions due at the same time.
         */
        public final AtomicInteger counter = new AtomicInteger();
        public final SubscriptionHolder subscriptions = new SubscriptionHolder();

        public TrampolineWorker() {
        }

        @Override
        public Subscription schedule(Action0 action) {
            // An immediate action is due now, so a delayed action already queued with an earlier
            // due time still runs first.
            return enqueue(action, now());
        }

        @Override
        public boolean isUnsubscribed() {
            return subscriptions.isUnsubscribed();
        }

        @Override
        public void unsubscribe() {
            subscriptions.unsubscribe();
        }

        @Override
        public Subscription schedule(Action0 action, long delayTime, TimeUnit unit) {
            long execTime;
            // For example, with now at 1000 ms and a delay of 2 seconds, the due time is 3000 ms.
            execTime = now() + unit.toMillis(delayTime);

            return enqueue(new SleepingAction(action, this, execTime), execTime);
        }

        private Subscription enqueue(Action0 action, long execTime) {
            // After unsubscribe nothing is queued and an empty subscription is returned.
            if (subscriptions.isUnsubscribed()) {
                // don't schedule, we are unsubscribed
                return Subscriptions.empty();
            }
            final TimedAction timedAction = new TimedAction(action, execTime, counter.incrementAndGet());

            queue.add(timedAction);

            // The caller that moves wip from 0 runs the loop; each enqueue during the drain raises
            // it. Example: action A schedules B and C, so wip goes 1→3; after A it drops to 2 and
            // B runs, then to 1 and C runs, then to 0 and the loop ends.
            if (wip.getAndIncrement() == 0) {
                do {
                    final TimedAction polled = queue.poll();
                    // A pass may find the queue empty; the counter still drops by one per pass.
                    if (polled != null) {
                        polled.action.call();
                    }
                } while (wip.decrementAndGet() > 0);
                // The loop has already run this action, so there is nothing left to cancel.
                return Subscriptions.empty();
            } else {
                // queue wasn't empty, a loop is already active so this is a nested call to schedule
                // let's wait for the outer loop to process
                return Subscriptions.create(new RemoveEntryAction(this, timedAction));
            }
        }

        /**
         * Although it is declared after the methods, this field is set when the worker is built,
         * before any schedule call.
         */
        public final AtomicInteger wip = new AtomicInteger();
    }

    /**
     * Three-way comparison giving -1, 0 or 1, like Integer.compare.
     */
    public static int compare(int x, int y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    static final class TimedAction implements Comparable<TimedAction> {
        public final Action0 action;
        /**
         * Kept as a boxed Long so compareTo can use Long.compareTo.
         */
        public final Long execTime;
        public final int count; // breaks ties between actions with equal execTime
        public TimedAction(Action0 action, Long execTime, int count) {
            this.action = action;
            this.execTime = execTime;
            this.count = count;
        }
        @Override
        public int compareTo(TimedAction that) {
            int result = execTime.compareTo(that.execTime);
            if (result == 0) {
                return compare(count, that.count);
            }
            return result;
        }
    }
}
