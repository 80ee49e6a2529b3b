/*
 * Callbacks on a request job and its key; handleResponse also receives the resource.
 */
package unnamed;

public interface RequestHandler {
    void handleRequest(RequestJob<?> request, ce key);

    void handleResponse(RequestJob<?> request, ce key, RequestResource<?> resource);
}
