// Stand-in for the browser renderer host (ICEbrowser): the embedding program's side of the viewports it shows pages in.
package ice.storm;

import java.awt.Container;

public interface ViewportCallback
{
  /** The renderer is ready; the program configures its viewports. */
  void init(StormBase base);

  /** The container a viewport's page is shown in. */
  Container createTopLevelContainer(Viewport viewport);

  void disposeTopLevelContainer(Viewport viewport);

  void processViewportMessage(Viewport viewport, String messageName, Object addArg, Object value);
}
