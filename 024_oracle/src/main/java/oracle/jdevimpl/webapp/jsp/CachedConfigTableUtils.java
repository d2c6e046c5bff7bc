package oracle.jdevimpl.webapp.jsp;

import java.util.HashMap;

import oracle.ide.model.Node;
import oracle.ide.model.NodeEvent;
import oracle.ide.model.NodeListener;
import oracle.ide.model.Project;
import oracle.jsp.parse.CachedConfigTable;

/**
 * Cached config table tied to the lifetime of a project.
 */
final class CachedConfigTableUtils
{
  /**
   * Get a CachedConfigTable for a project, creating one if necessary.
   */
  static CachedConfigTable getCachedConfigTable( Project project)
  {
    // All access to the map is synchronized on it, so each project gets exactly one table.
    synchronized(m_ProjectToCachedConfigTableMap)
    {
      CachedConfigTable cachedConfigTable =
        (CachedConfigTable)m_ProjectToCachedConfigTableMap.get(project);

      if (cachedConfigTable == null)
      {
          cachedConfigTable = new CachedConfigTable();
          m_ProjectToCachedConfigTableMap.put( project, cachedConfigTable);
          // The listener is added only when a table is created, so it is registered once per
          // project.
          project.addNodeListener(m_InnerNodeListener);
      }

      return cachedConfigTable;
    }
  }

  /**
   * When the project is closed, we need to cull the cached config data.
   */
  private static final class InnerNodeListener
      extends NodeListener
  {
    /**
     * Removing the entry on close means the next request for a reopened project builds a fresh
     * table.
     */
    public void nodeClosed( final NodeEvent evt )
    {
      final Node node = evt.getNode();
      synchronized(m_ProjectToCachedConfigTableMap)
      {
        node.removeNodeListener(this);
        m_ProjectToCachedConfigTableMap.remove(node);
      }
    }
  }
  
  /**
   * One listener instance serves every project.
   */
  private static final InnerNodeListener m_InnerNodeListener = new InnerNodeListener();

  private CachedConfigTableUtils()
  {
  }

  private static HashMap m_ProjectToCachedConfigTableMap = new HashMap();
}
