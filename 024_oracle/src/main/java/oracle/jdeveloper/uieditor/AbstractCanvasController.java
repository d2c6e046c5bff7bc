// Stand-in for the IDE's UI designer framework (kept in the 024 tree: it works on the project's component model): the controller of the canvases of one model factory.
package oracle.jdeveloper.uieditor;

import oracle.ide.controller.Controller;

public abstract class AbstractCanvasController implements Controller
{
  /** The factory whose canvases this controller serves. */
  protected abstract ModelFactory getModelFactory();
}
