// Stand-in for the IDE extension API's manifest element visitor: told of an element's start (before its children) and end (after them).
package javax.ide.extension;

public abstract class ElementVisitor
{
  public void start(ElementStartContext context)
  {
  }

  public void end(ElementEndContext context)
  {
  }
}
