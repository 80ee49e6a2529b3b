/*
 * Node of a character trie with failure links. children maps each character to a node one level
 * deeper, failure points to another node, and keywords holds strings attached to this node. Depth
 * counts characters from the root, and only the depth-0 node treats itself as root.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class TrieNode {
    public Map<Character, TrieNode> children = new HashMap<Character, TrieNode>();
    public TrieNode failure = null;
    public Set<String> keywords = null;
    public final int depth;
    public final TrieNode root;

    public TrieNode() {
        this(0);
    }

    public TrieNode(int depth) {
        this.depth = depth;
        // Deeper nodes get null here, so the fallback in lookup applies at the root alone.
        this.root = (depth == 0) ? this : null;
    }

    public TrieNode getChild(Character character) {
        return lookup(character, false);
    }

    private TrieNode lookup(Character c, boolean exact) {
        TrieNode child = this.children.get(c);
        // On the root, a non-exact lookup returns the root itself for an unknown character, so
        // getChild never yields null there. On any other node, a missing child gives null.
        if (!exact && (child == null) && (this.root != null)) {
            child = this.root;
        }
        return child;
    }

    public TrieNode addChild(Character character) {
        // Uses the exact lookup so the root's self-fallback is not taken for an existing child.
        // Adding the same character twice returns the first node.
        TrieNode child = getExactChild(character);
        if (child == null) {
            // Example: adding 'a' under a depth-2 node creates a depth-3 child.
            child = new TrieNode(this.depth + 1);
            this.children.put(character, child);
        }
        return child;
    }

    public TrieNode getExactChild(Character character) {
        return lookup(character, true);
    }

    public Collection<TrieNode> getChildren() {
        // Returns the map's live view, so later changes to children show through.
        return this.children.values();
    }

    public Collection<Character> getChildKeys() {
        return this.children.keySet();
    }

    public TrieNode getFailure() {
        return this.failure;
    }

    public void setFailure(TrieNode failure) {
        this.failure = failure;
    }

    public Collection<String> getKeywords() {
        // Gives an empty list when nothing was added, so callers need no null check. The set
        // itself is returned, not a copy.
        return this.keywords == null ? Collections.<String>emptyList() : this.keywords;
    }

    public void addKeyword(String keyword) {
        if (this.keywords == null) {
            // Created on first use. TreeSet keeps keywords sorted and drops duplicates.
            this.keywords = new TreeSet<String>();
        }
        this.keywords.add(keyword);
    }

    public void addKeywords(Collection<String> keywords) {
        for (String keyword : keywords) {
            addKeyword(keyword);
        }
    }

    public int getDepth() {
        return this.depth;
    }
}
