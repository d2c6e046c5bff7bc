// Stand-in for the IDE's XML editing context: told before a context is disposed of.
package oracle.bali.xml.model.event;

import oracle.bali.xml.model.XmlContext;

public abstract class XmlContextLifecycleListener
{
  public abstract void preContextDisposal(XmlContext context);
}
