package unnamed;

import java.net.Socket;

import javax.annotation.Nullable;

import okhttp3.Protocol;

/**
 * HTTP 连接。
 */
public interface Connection {

  /**
   * Returns the route used by this connection.
   */
  public ConnectionCallback route();

  /**
   * Returns the network socket of this connection.
   */
  public Socket socket();

  /**
   * Returns the handshake of this connection, or null if there is none.
   */
  public @Nullable Handshake handshake();

  /**
   * Returns the protocol of this connection.
   */
  public Protocol protocol();
}
