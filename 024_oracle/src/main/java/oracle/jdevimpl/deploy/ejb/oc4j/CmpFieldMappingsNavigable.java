/*
 * Builds the navigator node that lists the CMP field mappings of the current data scope, with its
 * panel class loaded by name. Each mapping gets a child tree node backed by a top-level
 * Oc4jCmpNavigable, which in turn builds the nested mapping nodes.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.NavigableContext;
import oracle.ide.util.Namespace;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.ParentNavigable;

class CmpFieldMappingsNavigable extends ParentNavigable
{
  private static Class panelClass;
  
  CmpFieldMappingsNavigable()
  {
    super(EjbArb.getString(EjbArb.OC4J_CMP_FIELD_MAPPINGS_NAV), getPanelClass());
  }

  /**
   * Loads the panel class on first use and keeps it in panelClass for later calls.
   */
  private static Class getPanelClass()
  {
    Class c = panelClass;

    if (c == null)
      panelClass = c = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.CmpFieldMappingsPanel");

    return c;
  }

  protected Iterator getChildIterator(Namespace dataScope)
  {
    ElementList cmpFieldMappings = Oc4jEjbJarEditor.getCmpFieldMappings(dataScope);

    if (cmpFieldMappings != null)
      return cmpFieldMappings.iterator();

    // A scope without a mapping list yields no children rather than failing.
    return emptyIterator();
  }

  protected DefaultMutableTreeNode createTreeNode(NavigableContext nc,
                                                  Object data)
  {
    return createTreeNodeImpl(nc, (CmpFieldMapping) data);
  }

  /**
   * Static so other code in the package can build the same top-level node for a single mapping.
   * The true flag selects the CmpFieldMappingPanel class.
   */
  static DefaultMutableTreeNode createTreeNodeImpl(NavigableContext nc,
                                                   CmpFieldMapping cmpFieldMapping)
  {
    return createTreeNode(nc,
                          cmpFieldMapping,
                          "cmp-field-mapping",
                          new Oc4jCmpNavigable(cmpFieldMapping, true));
  }

  /**
   * A missing class is rethrown as NoClassDefFoundError, an unchecked error, so callers such as
   * constructors need no throws clause.
   */
  static Class loadClass(String s)
  {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
