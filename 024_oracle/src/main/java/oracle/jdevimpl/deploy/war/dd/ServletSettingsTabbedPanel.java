/*
 * Shows one servlet of a web app descriptor as three tabs: general settings, init parameters and
 * security role references. The tabs are built once per instance from Navigables whose panel
 * classes are resolved by name and cached statically. The parameter and role tabs also carry
 * constructor arguments. On entry, the servlet's init parameters and role references are placed in
 * the context before the tabs are entered, and the web app's servlet list is set for delete
 * support.
 */
package oracle.jdevimpl.deploy.war.dd;

import java.awt.BorderLayout;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.TabbedPanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.DeleteSupport;
import oracle.jdevimpl.xml.NDRPanel;
import oracle.jdevimpl.xml.j2ee.J2EEEditor;

/**
 * Tabbed panel which is used to display ServletGeneralPanel,
 * ParamPanel, and SecurityRoleRefPanel for a servlet
 * within a web application DD file.
 */
public class ServletSettingsTabbedPanel
  extends NDRPanel
  implements DeleteSupport
{

  
  public ServletSettingsTabbedPanel() {
    super();
    setLayout( new BorderLayout() );
    add( _tabbedPanel, BorderLayout.CENTER );
  }
  
  private static Navigable[] getNavigables() {
      // String.class is also fetched by name and cached, and it serves as every constructor
      // argument type below.
      Class     cl = stringClassCache;

      if ( cl == null )
      {
          cl = loadClass("java.lang.String");
          stringClassCache = cl;
      }
      
      // These three String types match ParamPanel's constructor, which takes a list label, a help
      // ID and an add-dialog help ID, in the same order as the args array.
      Class[]   argClasses = { cl, cl, cl };
    Object[]      args = { WarArb.getString(WarArb.SERVLET_PANEL_INIT_PARAMS_LIST_LABEL )       ,
                           "f1_ddsvsetinitparam_html" ,
                           "f1_ddsvsetinitparamadd_html"};
    Navigable[] retval = new Navigable[3];
    {
      String     title          = WarArb.getString(WarArb.SERVLET_PANEL_NAV_GENERAL );
      Class      navigableClass = servletGeneralPanelClass;
      if ( navigableClass == null )
      {
          navigableClass = loadClass("oracle.jdevimpl.deploy.war.dd.ServletGeneralPanel");
          servletGeneralPanelClass = navigableClass;
        }
        retval[0] = new Navigable( title, navigableClass );
    }
    {
      String     title          = WarArb.getString(WarArb.SERVLET_PANEL_NAV_INIT_PARAMS );
      Class      navigableClass = paramPanelClass;
      if ( navigableClass == null )
      {
          navigableClass = loadClass("oracle.jdevimpl.deploy.war.dd.ParamPanel");
          paramPanelClass = navigableClass;
      }
      // Unlike the general tab, this entry passes argument types and values. The parameter panel
      // therefore gets this list label and these help IDs instead of the defaults from its
      // no-argument constructor.
      retval[1]  = new Navigable( title, navigableClass, argClasses, args, null );
    }
     {
         String     title          = WarArb.getString(WarArb.SERVLET_PANEL_NAV_SECURITY );
         Class      navigableClass = securityRoleRefPanelClass;
         if ( navigableClass == null )
         {
              navigableClass = loadClass("oracle.jdevimpl.xml.j2ee.SecurityRoleRefPanel");
              securityRoleRefPanelClass = navigableClass;
         }
      // Two String argument types for the role reference panel, paired in order with roleArgs.
      Class[]   roleArgClasses = { cl, cl };
      Object[]  roleArgs = { "f1_ddsvsetsecuroles_html",
                             "f1_ddsvsetsecurolesadd_html" };

      retval[2]  = new Navigable( title , navigableClass, roleArgClasses , roleArgs, null );
    }
    return retval;
  }

  public void onEntry( TraversableContext tc ) {
    super.onEntry( tc );

    // Set up parameters and security role refs
    Servlet servlet = WebAppEditor.getServlet( tc );
    // Both values are put into the context before the tabbed panel's onEntry below, so they are
    // already there when the tabs are entered.
    tc.put( "webapp-params", servlet.getInitParams() );
    J2EEEditor.setSecurityRoleRefs( servlet.getSecurityRoleRefs(), tc );

    // Pass event on to the TabbedPanel
    _tabbedPanel.onEntry( tc );
    
    // Set our element list for DeleteSupport
    setElementList( WebAppEditor.getWebApp( tc ).getServlets() );
  }

  public void onExit( TraversableContext tc ) 
    throws TraversalException 
  {
    // Only the tabbed panel is exited; super.onExit is not called.
    _tabbedPanel.onExit( tc );
  }
  
  public String getHelpID() {
    return _tabbedPanel.getHelpID();
  }
  
  private final TabbedPanel _tabbedPanel = new TabbedPanel( getNavigables() );


  private static Class    servletGeneralPanelClass;
  private static Class    paramPanelClass;
  private static Class    securityRoleRefPanelClass;

    private static Class stringClassCache;

    static Class loadClass(String className) {
        try {
            return java.lang.Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException exc) {
            throw new java.lang.NoClassDefFoundError(exc.getMessage());
        }
    }

}
