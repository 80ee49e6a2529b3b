/*
 * Node for a declaration such as one written with "?" or "!" delimiters. Its attributes hold the
 * content, and it prints the name and attributes between the opening and closing marks.
 */
package unnamed;

import java.io.IOException;

import org.jsoup.nodes.Document;

public class DeclarationNode extends Node {
    public final String name;
    /**
     * When true the node prints with "!" marks; when false it prints with "?" marks.
     */
    public final boolean bogus;

    public DeclarationNode(String name, String baseUri, boolean bogus) {
        super(baseUri);
        Validator.notNull(name);
        this.name = name;
        this.bogus = bogus;
    }

    public String nodeName() {
        return "#declaration";
    }

    public String getName() {
        return this.name;
    }

    // The declaration's content is kept as the node's attributes.
    public String getData() {
        return this.attributes.html().trim();
    }

    public void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        // For example, name "xml" with bogus false prints "<?xml", then the attributes, then "?>".
        // There is no closing tag, which is why outerHtmlTail writes nothing.
        accum.append("<").append(this.bogus ? "!" : "?").append(this.name);
        this.attributes.html(accum, out);
        accum.append(this.bogus ? "!" : "?").append(">");
    }

    public void outerHtmlTail(Appendable accum, int depth, Document.OutputSettings out) {
    }

    public String toString() {
        return this.getValue();
    }
}
