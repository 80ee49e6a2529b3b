package unnamed;

import org.jsoup.select.Elements;

/**
 * Collects a list of elements that match the supplied criteria.
 */
public class Selector {

    /**
     * Collects a list of elements that are found in the {@code root} element and match the {@code eval} criteria.
     * @param eval Criteria to match elements against.
     * @param root Root of tree to descend.
     * @return list of matches; empty if none
     */
    public static Elements select(Condition eval, Element root) {
        Elements elements = new Elements();
        new NodeTraversor(new CollectingVisitor(root, elements, eval)).traverse(root);
        return elements;
    }

    /**
     * Only head does work, so each element is tested once when the traversal enters it.
     */
    private static class CollectingVisitor implements NodeVisitor {

        public final Element root;
        public final Elements elements;
        public final Condition evaluator;

        public CollectingVisitor(Element root, Elements elements, Condition evaluator) {
            this.root = root;
            this.elements = elements;
            this.evaluator = evaluator;
        }

        @Override
        public void head(Node node, int depth) {
            // Non-element nodes such as text are never tested or collected.
            if (node instanceof Element) {
                Element el = (Element) node;
                // The evaluator gets the traversal root as context with every candidate element.
                if (evaluator.matches(root, el))
                    elements.add(el);
            }
        }

        @Override
        public void tail(Node node, int depth) {
        }
    }
}
