// Stand-in for the data-control design time's IDE hook: the right-click actions and tooltip of a data-control definition node.
package oracle.adf.dt.adapter;

import oracle.adf.model.adapter.AbstractDefinition;
import oracle.bali.xml.util.ContextualActionProvider;

import org.w3c.dom.Node;

public abstract class JDevContextProvider
{
  public abstract ContextualActionProvider getContextualActionProvider(String contentRef, Node node,
                                                                       AbstractDefinition def);

  public abstract String getTooltipText(String contentRef, Node node, AbstractDefinition def);
}
