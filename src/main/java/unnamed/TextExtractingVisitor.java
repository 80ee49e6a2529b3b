/*
 * Node visitor that appends each text node's normalised text to the builder. Before a block
 * element or a br tag it adds one space, but only if the builder already has text that does not
 * end in whitespace.
 */
package unnamed;

public class TextExtractingVisitor implements NodeVisitor {

    public final Element root;
    public final StringBuilder builder;
    public TextExtractingVisitor(Element root, StringBuilder builder) {
        this.root = root;
        this.builder = builder;
    }

    @Override
    public void head(Node node, int depth) {
        if (node instanceof TextNode) {
            TextNode textNode = (TextNode) node;
            Element.appendNormalisedText(builder, textNode);
        } else if (node instanceof Element) {
            Element element = (Element) node;
            // For example, "a", then a block element, then "b" yields "a b"; an element at the
            // very start adds nothing because the builder is empty.
            if (builder.length() > 0 && (element.isBlock() || Element.tagOf(element).getName().equals("br")) && !TextNode.lastCharIsWhitespace(builder))
                builder.append(" ");
        }
    }

    @Override
    public void tail(Node node, int depth) {
    }
}
