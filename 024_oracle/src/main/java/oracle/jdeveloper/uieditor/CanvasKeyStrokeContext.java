// Stand-in for the IDE's UI designer framework (kept in the 024 tree: it works on the project's component model): the key strokes of a factory's canvases.
package oracle.jdeveloper.uieditor;

import oracle.ide.keyboard.XMLKeyStrokeContext;

public class CanvasKeyStrokeContext extends XMLKeyStrokeContext
{
  public CanvasKeyStrokeContext(ModelFactory factory)
  {
    super(factory.getClass().getName());
  }
}
