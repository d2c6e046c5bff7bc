// Stand-in for the IDE host's composite-element proxy: says which files an element of one class stands for (e.g. a folder that is really one document).
package oracle.ide.composite;

import java.net.URL;

import oracle.ide.model.Element;

public abstract class AbstractCompositeFileElementProxy
{
  /** The class of the elements the proxy answers for. */
  public abstract Class getCompositeElementClass();

  /** The files the element stands for; null when it stands for none of its own. */
  public abstract URL[] getCompositeFileURLs(Element compositeElement);
}
