package unnamed;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

/**
 * {@link Key} that uses equality based on the string representation of the url and the headers
 * provided by its {@link HeaderFactory}.
 */
@SuppressWarnings("WeakerAccess")
public class UrlCacheKey implements Key {
  public static final String EMPTY_STRING = "";
  public static final String ALLOWED_URI_CHARS = "@#&=*+-_.,:!?()/~'%;$";
  @Nullable public final URL url;
  @Nullable public final String stringUrl;
  public final HeaderFactory headers;
  @Nullable public volatile byte[] cacheKeyBytes;
  public int cachedHash;
  @Nullable public String cachedEncodedUrl;
  @Nullable public URL parsedUrl;

  /**
   * @see #UrlCacheKey(URL, HeaderFactory)
   */
  public UrlCacheKey(URL url) {
    this(url, HeaderFactory.DEFAULT_HEADERS);
  }

  /**
   * @see #UrlCacheKey(String, HeaderFactory)
   */
  public UrlCacheKey(String url) {
    this(url, HeaderFactory.DEFAULT_HEADERS);
  }

  /**
   * Constructor for a URL and any additional headers.
   *
   * @param url     The URL the resource can be retrieved at.
   * @param headers The rest of the headers included in this request.
   */
  public UrlCacheKey(URL url, HeaderFactory headers) {
    this.url = Preconditions.checkNotNull(url);
    stringUrl = null;
    this.headers = Preconditions.checkNotNull(headers);
  }

  /**
   * Constructor for a String url and any additional headers.
   *
   * @param url     The url the resource can be retrieved at.
   * @param headers The rest of the headers included in this request.
   */
  public UrlCacheKey(String url, HeaderFactory headers) {
    this.url = null;
    this.stringUrl = Preconditions.checkNotNull(url);
    this.headers = Preconditions.checkNotNull(headers);
  }

  private byte[] getCacheKeyBytes() {
    if (cacheKeyBytes == null) {
      cacheKeyBytes = getStringUrl().getBytes(Key.CHARSET);
    }
    return cacheKeyBytes;
  }

  private String getEncodedString() {
    if (TextUtils.isEmpty(cachedEncodedUrl)) {
      String toEncode = stringUrl;
      if (TextUtils.isEmpty(stringUrl)) {
        toEncode = Preconditions.checkNotNull(url).toString();
      }
      cachedEncodedUrl = Uri.encode(toEncode, ALLOWED_URI_CHARS);
    }
    return cachedEncodedUrl;
  }

  private URL getParsedUrl() throws MalformedURLException {
    if (parsedUrl == null) {
      parsedUrl = new URL(getEncodedString());
    }
    return parsedUrl;
  }

  public String getStringUrl() {
    return stringUrl != null ? stringUrl : Preconditions.checkNotNull(url).toString();
  }

  public Map<String, String> getHeaders() {
    return headers.getHeaders();
  }

  public String getEncodedUrl() {
    return getEncodedString();
  }

  public URL getUrl() throws MalformedURLException {
    return getParsedUrl();
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof UrlCacheKey) {
      UrlCacheKey other = (UrlCacheKey) o;
      return getStringUrl().equals(other.getStringUrl())
              && headers.equals(other.headers);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (cachedHash == 0) {
      cachedHash = getStringUrl().hashCode();
      cachedHash = 31 * cachedHash + headers.hashCode();
    }
    return cachedHash;
  }

  @Override
  public String toString() {
    return getStringUrl();
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(getCacheKeyBytes());
  }
}
