package oracle.jdeveloper.xml.wl.ejb.cmp;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface WeblogicRdbmsJar
{
  public ElementList getWeblogicRdbmsBeans();
  public WeblogicRdbmsBean createWeblogicRdbmsBean();
  public ElementList getWeblogicRdbmsRelations();
  public WeblogicRdbmsRelation createWeblogicRdbmsRelation();
  public String getDatabaseType();
  public WeblogicRdbmsBean findWeblogicRdbmsBean(String ejbName);
}
