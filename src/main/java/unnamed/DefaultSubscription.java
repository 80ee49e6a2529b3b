/*
 * Final subclass of SubscriptionBase that declares no members of its own.
 */
package unnamed;

public final class DefaultSubscription extends SubscriptionBase {}
