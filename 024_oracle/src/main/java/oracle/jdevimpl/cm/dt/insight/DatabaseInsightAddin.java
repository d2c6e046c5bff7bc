package oracle.jdevimpl.cm.dt.insight;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.ceditor.EditorPluginsFactory;
import oracle.ide.model.Node;
import oracle.jdeveloper.cm.dt.browser.jdbc.PlSqlBaseNode;

/**
 * This is an implementation of a JDeveloper addin that adds
 * database completion to the PL/SQL editors.
 */

public final class DatabaseInsightAddin
  implements EditorPluginsFactory {

  /**
   * Adds completion only for PL/SQL nodes. Any other context, including null, gets an empty list,
   * never null.
   */
  public List createPlugins( Context ctx ) {
    List plugins = new ArrayList();

    if ( ctx != null ) {
      Node node = ctx.getNode();

      if ( node instanceof PlSqlBaseNode ) {
        plugins.add( new CompletionInsight( ctx ) );
      }
    }
    return plugins;
  }
}
