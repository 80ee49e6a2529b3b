package unnamed;

import java.util.List;

/**
 * An action that hands the collected items to the emitter.
 */
public class ItemsDispatchAction implements GNa {
  public final ItemsBuffer.Emitter owner;
  public final List items;

  public ItemsDispatchAction(ItemsBuffer.Emitter owner, List items) {
    this.owner = owner;
    this.items = items;
  }

  /**
   * Emits the list held since construction; it is passed as is, not copied.
   */
  @Override
  public void call() {
    owner.emit(items);
  }
}
