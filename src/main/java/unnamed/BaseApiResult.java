package unnamed;

import java.util.Arrays;

/**
 * Abstract holder for an API reply's name, version and result strings, with plain getters and
 * setters; each subclass implements build() to produce its own object.
 */
public abstract class BaseApiResult implements ApiOutput {
    public String apiName;
    public String version;
    public String results[];

    public BaseApiResult() {
    }

    public String getApiName() {
        return apiName;
    }

    public void setVersion(String value) {
        version = value;
    }

    public String[] getResults() {
        return results;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        // Produces text such as BaseOutDo [api=x, v=1, ret=[a, b]]; Arrays.toString prints a null
        // results array as null instead of throwing.
        return (new StringBuilder(64)).append("BaseOutDo [api=").append(apiName).append(", v=").append(version).append(", ret=").append(Arrays.toString(results)).append("]").toString();
    }

    public abstract Object build();

    public void setApiName(String s) {
        apiName = s;
    }

    public void setResults(String[] astring) {
        results = astring;
    }
}
