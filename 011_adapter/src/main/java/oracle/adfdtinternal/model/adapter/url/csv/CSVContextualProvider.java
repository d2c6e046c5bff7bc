package oracle.adfdtinternal.model.adapter.url.csv;

import javax.swing.Action;

import oracle.bali.xml.util.ContextualActionProvider;

import org.w3c.dom.Node;

/**
 * The right-click actions on a CSV URL data-control definition: it offers none beyond the
 * IDE's own.
 */
public class CSVContextualProvider implements ContextualActionProvider
{
  public Action[] getContextualActions(Node node)
  {
    return new Action[0];
  }
}
