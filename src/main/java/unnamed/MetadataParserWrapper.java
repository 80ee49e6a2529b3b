/*
 * Parses metadata with the inner parser. If the result implements FilterableMetadata, it returns
 * filter(names) in its place, otherwise the parsed object as it is.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class MetadataParserWrapper implements ParsingLoadable.Parser<Metadata> {
    public final MetadataParser parser = new MetadataParser();
    public final List<String> names;

    public MetadataParserWrapper(List<String> list) {
        this.names = list;
    }

    @Override
    public Metadata parse(Uri uri, InputStream inputStream) throws IOException {
        Metadata parse = this.parser.parse(uri, inputStream);
        if (parse instanceof FilterableMetadata) {
            return ((FilterableMetadata) parse).filter(this.names);
        }
        return parse;
    }
}
