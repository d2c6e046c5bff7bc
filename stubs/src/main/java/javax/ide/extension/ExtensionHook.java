// Stand-in for the IDE extension API's hook handler: the visitor of one hook element of an extension manifest.
package javax.ide.extension;

import java.net.URI;
import java.util.HashMap;

import org.w3c.dom.Element;

public abstract class ExtensionHook extends ElementVisitor
{
  /**
   * Reads the hook element of extension's manifest (read from source): this hook's start and end
   * on it, each child element handed to the visitor registered for its name at its parent's start.
   */
  public void process(Element hook, Extension extension, URI source)
  {
    ElementContext.visit(this, hook, extension, source, new HashMap());
  }
}
