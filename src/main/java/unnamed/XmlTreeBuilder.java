/*
 * Builds a node tree from XML-style tokens without any HTML repair rules. Each start tag is
 * appended under the element on top of a stack of open elements and pushed unless it is
 * self-closing. An end tag pops the stack back to the nearest element with the same name.
 * Comments, text and doctypes are appended wherever the top of the stack is. Parsing starts with
 * the document on the stack, so the document becomes the parent of top-level nodes.
 */
package unnamed;

import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.parser.ParseErrorList;

public class XmlTreeBuilder extends TreeBuilder {
    public ParseMode defaultParseMode() {
        return ParseMode.XML;
    }

    public List<Node> parseFragment(String inputFragment, String baseUri, ParseErrorList errors, ParseMode parseMode) {
        this.initialiseParse(inputFragment, baseUri, errors, parseMode);
        // A fragment is parsed into the builder's own document, so the result is that document's
        // top-level children.
        this.runParser();
        return this.doc.childNodes();
    }

    public Document parseDocument(String input, String baseUri) {
        return this.parse(input, baseUri, ParseErrorList.noTracking(), ParseMode.XML);
    }

    public void initialiseParse(String input, String baseUri, ParseErrorList errors, ParseMode parseSettings) {
        super.initialiseParse(input, baseUri, errors, parseSettings);
        // The document sits at the bottom of the stack. Nodes that come before any element is
        // open, or after all elements are closed, are therefore appended to the document. Output
        // syntax is set to XML for later serialisation.
        this.stack.add(this.doc);
        this.doc.outputSettings().syntax(Document.OutputSettings.Syntax.xml);
    }

    public boolean process(Token token) {
        switch(token.type) {
            case StartTag:
                this.insertStartTag(token.asStartTag());
                break;
            case EndTag:
                // An end tag never creates or repairs elements here; it can only pop open ones.
                this.popStackToClose(token.asEndTag());
                break;
            case Comment:
                this.insertComment(token.asComment());
                break;
            case Character:
                this.insertCharacter(token.asCharacter());
                break;
            case Doctype:
                this.insertDoctype(token.asDoctype());
                break;
            case EOF:
                break;
            // Any other token type is handed to Validator.fail.
            default:
                Validator.fail("Unexpected token type: " + token.type);
        }

        // The result is true for every token type that returns normally.
        return true;
    }

    private void insertNode(Node node) {
        this.currentElement().appendChild(node);
    }

    public Element insertStartTag(Token.StartTag startTag) {
        Tag tag = Tag.valueOf(startTag.name(), this.settings);
        Element el = new Element(tag, this.baseUri, this.settings.normalizeAttributes(startTag.attributes));
        this.insertNode(el);
        // A self-closing element is not pushed, so the nodes that follow become its siblings
        // rather than its children.
        if (startTag.isSelfClosing()) {
            this.tokeniser.acknowledgeSelfClosingFlag();
            // Only an unknown tag is marked self-closing on its Tag; a known tag keeps its own
            // setting.
            if (!tag.isKnownTag()) {
                tag.setSelfClosing();
            }
        } else {
            this.stack.add(el);
        }

        return el;
    }

    public void insertComment(Token.Comment commentToken) {
        CommentNode comment = new CommentNode(commentToken.getData(), this.baseUri);
        Node insert = comment;
        if (commentToken.bogus) {
            // A bogus comment such as <?xml ...?> or <!...> is turned into a declaration node.
            String data = comment.getData();
            // For example, data "?xml version="1.0"?" starts with "?" and is longer than one
            // character. Its first and last characters are cut, giving "<xml version="1.0">",
            // which is parsed as HTML to read the name xml and its attributes. A node whose data
            // starts with "!" gets bogus true. Data without either mark stays a plain comment.
            if (data.length() > 1 && (data.startsWith("!") || data.startsWith("?"))) {
                Element el = Parser.parseFragment("<" + data.substring(1, data.length() - 1) + ">", this.baseUri, ParseSettings.htmlDefault()).child(0);
                insert = new DeclarationNode(this.settings.normalizeTag(el.tagName()), insert.baseUri(), data.startsWith("!"));
                insert.attributes().addAll(el.attributes());
            }
        }

        this.insertNode(insert);
    }

    public void insertCharacter(Token.Character token) {
        Node node = new TextNode(token.getData(), this.baseUri);
        this.insertNode(node);
    }

    public void insertDoctype(Token.Doctype d) {
        // The doctype name is normalised with the same settings as tag names.
        DocumentType doctypeNode = new DocumentType(this.settings.normalizeTag(d.getName()), d.getPublicIdentifier(), d.getSystemIdentifier(), d.getIdentifierKey(), this.baseUri);
        this.insertNode(doctypeNode);
    }

    private void popStackToClose(Token.EndTag endTag) {
        String elName = endTag.name();
        Element firstFound = null;

        // Searches from the top of the stack for the nearest open element with the end tag's name.
        // An end tag that matches nothing open is ignored.
        for(int pos = this.stack.size() - 1; pos >= 0; --pos) {
            Element next = (Element)this.stack.get(pos);
            if (next.nodeName().equals(elName)) {
                firstFound = next;
                break;
            }
        }

        if (firstFound != null) {
            // Pops every element above the match and then the match itself. For example, stack
            // [doc, a, b, c] with an end tag for b leaves [doc, a], closing c implicitly.
            for(int pos = this.stack.size() - 1; pos >= 0; --pos) {
                Element next = (Element)this.stack.get(pos);
                this.stack.remove(pos);
                if (next == firstFound) {
                    break;
                }
            }

        }
    }
}
