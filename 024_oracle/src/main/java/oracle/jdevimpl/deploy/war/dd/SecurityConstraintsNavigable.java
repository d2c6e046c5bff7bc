/*
 * Builds the navigation branch for a web app's security constraints. The parent node opens the
 * list panel, and one child node is made for each constraint in the web app's list. Panel classes
 * are resolved by name through Class.forName on first use and cached in static fields.
 */
package oracle.jdevimpl.deploy.war.dd;

import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.NavigableContext;
import oracle.ide.util.Namespace;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.war.SecurityConstraint;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.ParentNavigable;

/**
 * Navigable which traverses security constraints under a web app.
 */
class SecurityConstraintsNavigable extends ParentNavigable {

  SecurityConstraintsNavigable() {
    // The parent's panel class is resolved while the constructor arguments are computed, before
    // the superclass constructor runs.
    super( WarArb.getString(WarArb.WEBAPP_NAV_SECURITY_CONSTRAINTS ),
           securityConstraintsPanelClass());
  }
  
  private static Class securityConstraintsPanelClass()   
  {
    Class   cl = securityConstraintsPanelClass;

    if ( cl == null ) 
      {
          cl = loadClass("oracle.jdevimpl.deploy.war.dd.SecurityConstraintsPanel");
        securityConstraintsPanelClass = cl;
      }
    
    return cl;
  }
  
  protected Iterator getChildIterator( Namespace dataScope ) {
    // Children come from the web app found in the data scope, in list order.
    ElementList scs = WebAppEditor.getWebApp( dataScope ).getSecurityConstraints();
    return scs.iterator();
  }

  protected DefaultMutableTreeNode createTreeNode( NavigableContext nc, Object data )
  {
      SecurityConstraint sc = (SecurityConstraint) data;
    return createTreeNodeImpl( nc, sc );
  }

  static DefaultMutableTreeNode createTreeNodeImpl( NavigableContext nc,
                                                           SecurityConstraint sc )
  {
      // Every constraint node gets the same fixed title, whatever the constraint contains.
      String   title          = WarArb.getString(WarArb.CONSTRAINT_NAV );
    Class    navigableClass = securityConstraintPanelClass;

    if ( navigableClass == null )
      {
          navigableClass = loadClass("oracle.jdevimpl.deploy.war.dd.SecurityConstraintPanel");
        securityConstraintPanelClass = navigableClass;
      }
    
      // Each node carries its constraint under the "webapp-security-constraint" key and opens
      // SecurityConstraintPanel.
      return createTreeNode (nc, sc, "webapp-security-constraint",
			     title, navigableClass, null);
  }

  private static Class    securityConstraintsPanelClass;
  private static Class    securityConstraintPanelClass;


  static Class loadClass(String className) {
      try {
          return java.lang.Class.forName(className);
      }
      catch (java.lang.ClassNotFoundException exc) {
          // A missing panel class is rethrown as an Error, so callers of this method handle no
          // checked exception.
          throw new java.lang.NoClassDefFoundError(exc.getMessage());
      }
  }
}
