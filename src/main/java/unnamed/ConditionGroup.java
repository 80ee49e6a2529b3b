/*
 * Combines conditions into one: an OR group matches a pair of elements when any counted condition
 * matches it, and an AND group matches only when every counted condition does. Both loops read
 * only the first `top` items, so `top` has to follow the list size. The base constructor, the OR
 * constructor and `add` call syncCount after adding for that reason. pop and replaceTop both act
 * on the last counted item.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public abstract class ConditionGroup extends Condition {
    public final ArrayList<Condition> items = new ArrayList<>();
    public int top = 0;

    public ConditionGroup(Collection<Condition> parent) {
        this();
        this.items.addAll(parent);
        this.syncCount();
    }

    public ConditionGroup() {
    }

    // Returns the last counted condition without removing it, or null if there is none.
    public Condition pop() {
        return this.top > 0 ? this.items.get(this.top - 1) : null;
    }

    public void syncCount() {
        this.top = this.items.size();
    }

    /**
     * With top at 0 the index is -1, and the list throws instead of setting anything.
     */
    public void replaceTop(Condition c) {
        this.items.set(this.top - 1, c);
    }

    static final class OrGroup extends ConditionGroup {
        public OrGroup(Collection<Condition> parent) {
            if (this.top > 1) {
                this.items.add(new ConditionGroup.AndGroup(parent));
            } else {
                this.items.addAll(parent);
            }

            this.syncCount();
        }

        public OrGroup(Condition... parent) {
            this(Arrays.asList(parent));
        }

        public OrGroup() {
        }

        public void add(Condition condition) {
            this.items.add(condition);
            this.syncCount();
        }

        @Override
        public boolean matches(Element one, Element two) {
            // Returns at the first matching condition; an empty group never matches and returns
            // false.
            for(int i = 0; i < this.top; ++i) {
                if (this.items.get(i).matches(one, two)) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public String toString() {
            // Prints ":or" followed by the list's own form, e.g. ":or[a, b]" for two items.
            return String.format(":or%s", this.items);
        }
    }

    static final class AndGroup extends ConditionGroup {
        public AndGroup(Collection<Condition> parent) {
            super(parent);
        }

        public AndGroup(Condition... parent) {
            this(Arrays.asList(parent));
        }

        @Override
        public boolean matches(Element one, Element two) {
            // Stops at the first failing condition; an empty group has nothing to fail, so it
            // returns true.
            for(int i = 0; i < this.top; ++i) {
                if (!this.items.get(i).matches(one, two)) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public String toString() {
            // The AND form has no prefix; its items are printed one after another, separated by a
            // space.
            return StringJoiner.join(this.items, " ");
        }
    }
}
