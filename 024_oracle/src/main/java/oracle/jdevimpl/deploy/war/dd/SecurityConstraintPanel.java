/*
 * Shows one security constraint of a web app descriptor as three tabs: web resources,
 * authorization and user data. Each tab's panel class is looked up by name once and then cached in
 * a static field. The tabs are built into one TabbedPanel each time an instance is created. On
 * entry the tabbed panel is entered first, then the base panel, and then the web app's security
 * constraint list is handed to the base panel for delete support. Exit and help lookup go only to
 * the tabbed panel.
 */
package oracle.jdevimpl.deploy.war.dd;

import java.awt.BorderLayout;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.TabbedPanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.DeleteSupport;
import oracle.jdevimpl.xml.NDRPanel;

public class SecurityConstraintPanel
  extends NDRPanel
  implements DeleteSupport
{
  
  public SecurityConstraintPanel() {
    super();
    // The tabbed panel field is initialised before this constructor body runs, so it already
    // exists when it is added here to fill the whole panel.
    setLayout( new BorderLayout() );
    add( _tabbedPanel, BorderLayout.CENTER );
  }
  
  private static Navigable[] getNavigables() {
    // Slot order fixes tab order: index 0 is web resources, 1 is authorization and 2 is user data.
    Navigable[] retval = new Navigable[3];
    {
      String     title = WarArb.getString(WarArb.SECURITY_CONSTRAINT_WEB_RESOURCES_NAV );
      Class      navigableClass = webResourceCollectionPanelClass;
      // The class is looked up by name only on the first call, and later calls reuse the static
      // cache; a missing class reaches the caller as a NoClassDefFoundError from loadClass.
      if ( navigableClass == null ){
         navigableClass = loadClass("oracle.jdevimpl.deploy.war.dd.WebResourceCollectionPanel");
         webResourceCollectionPanelClass = navigableClass;
      }
      retval[0] = new Navigable( title, navigableClass );
    }
    {
      String     title          = WarArb.getString(WarArb.SECURITY_CONSTRAINT_AUTHORIZATION_NAV );
      Class      navigableClass = authConstraintPanelClass;
      if ( navigableClass == null ){
        navigableClass = loadClass("oracle.jdevimpl.deploy.war.dd.AuthConstraintPanel");
        authConstraintPanelClass = navigableClass;
      }
      retval[1]  = new Navigable( title, navigableClass );
    }
     {
      String     title = WarArb.getString(WarArb.SECURITY_CONSTRAINT_USER_DATA_NAV );
      Class      navigableClass = userDataConstraintPanelClass;
      if ( navigableClass == null ){
        navigableClass = loadClass("oracle.jdevimpl.deploy.war.dd.UserDataConstraintPanel");
         userDataConstraintPanelClass = navigableClass;
      }
      retval[2] = new Navigable( title, navigableClass );
    }
    return retval;
  }

  public void onEntry( TraversableContext tc ) {
    _tabbedPanel.onEntry( tc );
    super.onEntry( tc );
  
    // The list given here is the web app's whole set of constraints, not only the one being
    // edited.
    ElementList scs = WebAppEditor.getWebApp( tc ).getSecurityConstraints();
    setElementList( scs );
  }

  public void onExit( TraversableContext tc ) 
    throws TraversalException 
  {
    // Only the tabbed panel is exited; the base class exit is not called here.
    _tabbedPanel.onExit( tc );
  }
  
  public String getHelpID() {
    return _tabbedPanel.getHelpID();
  }

  private final TabbedPanel _tabbedPanel = new TabbedPanel( getNavigables() );
  

  private static Class     webResourceCollectionPanelClass;
  private static Class     authConstraintPanelClass;
  private static Class     userDataConstraintPanelClass;

  static Class loadClass(String className) {
      try {
          return java.lang.Class.forName(className);
      }
      catch (java.lang.ClassNotFoundException exc) {
          throw new java.lang.NoClassDefFoundError(exc.getMessage());
      }
  }
}
