/*
 * Contract with one method that builds an xn array from a Handler and four collaborators.
 */
package unnamed;

import android.os.Handler;

public interface RendererBuilder {
  xn[] buildRenderers(Handler mainHandler, Qw rendererBuilderCallback,
      Tn rendererBuilderhost, Yt audioProcessor, Oq drmSessionManager);
}
