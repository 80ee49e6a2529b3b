/*
 * Abstract set of hooks for an HTTP stack: URL parsing, call creation, frame type reading, socket
 * and connection setup, connection pool and route access, idle and release handling, TLS
 * configuration, header building and cache setup. Implementations are reached through the static
 * instance field. initDefault constructs an HttpClient without keeping the reference, and nothing
 * in this class ever assigns instance.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;

public abstract class HttpEngine {
  
  /**
   * Static and mutable; until something assigns it, readers get null.
   */
  public static HttpEngine instance;

  public static void initDefault() {
    new HttpClient();
  }

  public abstract HttpUrl parseUrl(String url) throws MalformedURLException, UnknownHostException;

  public abstract HttpCall newCall(HttpClient client, HttpRequest originalRequest);

  public abstract int readFrameType(HttpResponse.FrameHeader frameHeader);

  public abstract Socket openSocket(ConnectionHost client, HttpAddress address, HttpRoute next);

  public abstract RealConnection newConnection(ConnectionHost client, HttpAddress address, HttpRoute next,
                                 ConnectionCallback connectionCallback);

  public abstract ConnectionPool poolOf(ConnectionHost client);

  public abstract HttpRoute streamOf(HttpCall sharedCall);

  public abstract boolean sameAddress(HttpAddress address, HttpAddress address1);

  public abstract boolean connectionBecameIdle(ConnectionHost client,  final RealConnection connection);

  public abstract void releaseConnection(ConnectionHost client,  RealConnection connection);

  public abstract void applyTlsConfig(TlsConfig tlsConfiguration, SSLSocket sslSocket, boolean isFallback);

  public abstract void addHeaderLenient(HttpHeaders.HeadersBuilder builder, String line);

  public abstract void addHeaderPair(HttpHeaders.HeadersBuilder builder, String name, String value);

  public abstract void setCache(HttpClient.HttpClientBuilder builder, CacheConfig cacheConfig);

}
