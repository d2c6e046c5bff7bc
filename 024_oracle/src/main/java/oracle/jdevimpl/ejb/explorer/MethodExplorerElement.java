/*
 * Explorer node for one EJB method. edit() blocks editing under XDoclet; otherwise it picks a
 * detail panel from the method's EJB method type, loads the method into it and hands off to
 * editImpl. editImpl shows the dialog and commits the module engine's transaction when the user
 * accepts. goToSource() opens the bean's source node and selects the method's text, falling back
 * to edit() when no matching source method is found. The info held in _ejbMethodInfo drives both
 * paths and is replaced by refreshes and setters.
 */
package oracle.jdevimpl.ejb.explorer;

import java.awt.Dimension;

import javax.swing.Icon;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.OffsetNavigationPoint;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.navigation.NavigationManager;
import oracle.ide.panels.TraversalException;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.EjbModuleContainer;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.engine.MethodEngine;
import oracle.jdeveloper.icons.JavaIcons;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdevimpl.ejb.editor.BasicMethodDetailPanel;
import oracle.jdevimpl.ejb.editor.ComponentMethodDetailPanel;
import oracle.jdevimpl.ejb.editor.CreateMethodDetailPanel;
import oracle.jdevimpl.ejb.editor.FindMethodDetailPanel;
import oracle.jdevimpl.ejb.editor.HomeMethodDetailPanel;
import oracle.jdevimpl.ejb.editor.MethodDetailPanel;
import oracle.jdevimpl.ejb.editor.SelectMethodDetailPanel;

public class MethodExplorerElement
  extends EjbExplorerElement
{
  private EjbMethodInfo _ejbMethodInfo;

  /**
   * Constructor
   */
  public MethodExplorerElement(EjbEngine ejbEngine,
                               EjbMethodInfo ejbMethodInfo)
  {
    super(ejbEngine);
    _ejbMethodInfo = ejbMethodInfo;
  }

  public void edit()
  {
    edit(false);
  }
  /**
   * When newInstance is true, the info describes a method not yet in the engine: no refresh is
   * done and the panel commits with null instead of a copy of the existing info.
   */
  public void edit(boolean newInstance)
  {
    EjbModuleContainer emc =
      EjbAppManager.findOrCreateEjbModuleContainer(
       _ejbEngine.getProject());
    if ( emc != null && emc.getUseXDoclet() )
    {
      MessageDialog.information(
        Ide.getMainWindow(),
        EJBArb.getString(958),
        EJBArb.getString(957),
        "f1_ejbex_methodeddisabledunderxdoclet_html");
      return;
    }
    
    // Only an existing method is re-read from the engine, looked up with the held info.
    if ( newInstance == false )
    {
      _ejbMethodInfo = _ejbEngine.getMethod(_ejbMethodInfo); // refresh -- just in case
    }
    MethodDetailPanel methodPanel = null;
    // Types 1 through 5 each get their own panel; any other value, including zero or a negative
    // one, uses BasicMethodDetailPanel.
    switch ( _ejbMethodInfo.getEjbMethodType() )
    {
      case 1:
        methodPanel = new ComponentMethodDetailPanel(_ejbEngine, true);
      break;
      case 2:
        methodPanel = new CreateMethodDetailPanel(_ejbEngine, true);
      break;
      case 3:
        methodPanel = new FindMethodDetailPanel(_ejbEngine, true);
      break;
      case 4:
        methodPanel = new HomeMethodDetailPanel(_ejbEngine, true);
      break;
      case 5:
        methodPanel = new SelectMethodDetailPanel(_ejbEngine, true);
      break;
      default:
        methodPanel = new BasicMethodDetailPanel(_ejbEngine, true);
      break;  
    }
    methodPanel.load(_ejbMethodInfo);
    editImpl(newInstance, methodPanel);
  }

  private void editImpl(boolean newInstance, 
                        MethodDetailPanel methodPanel)
  {
    JEWTDialog dialog = methodPanel.getDialog(Ide.getMainWindow());
    // Widens the dialog to at least 400 while keeping its height: a width of 320 becomes 400, and
    // a width of 520 stays 520.
    java.awt.Dimension dim = dialog.getSize();
    double w = dim.getWidth();
    if ( w < 400.0 )
    {
      w = 400.0;
    }
    dim.setSize(w,dim.getHeight());
    dialog.setPreferredSize(dim);

    // A false result means the dialog was cancelled, and nothing is committed.
    if ( WizardLauncher.runDialog(dialog) )
    {
      try {
        if ( newInstance )
        {
          methodPanel.commit(null);
        }
        else
        {
          methodPanel.commit(_ejbMethodInfo.copyTo(null));
        }
        _ejbEngine.getEjbModuleEngine().commitTrans();
      }
      catch (TraversalException ex)
      {
        ex.showMessageDialog(Ide.getMainWindow());
        editImpl(newInstance, methodPanel);
      }
    }
  }
  
  public void goToSource()
  {
    SourceFile srcFile = _ejbEngine.getBeanEngine().getSourceFile();
    // Without bean source there is nothing to navigate to, so the call does nothing.
    if ( srcFile != null )
    {
      try
      {
        // The JavaSourceNode class is looked up by name once and cached in javaSourceNodeClass. If
        // that class is missing, classForName throws NoClassDefFoundError, which is an Error and
        // so escapes the catch below.
        Node node = NodeFactory.findOrCreate(javaSourceNodeClass != null ?
          javaSourceNodeClass : 
          (javaSourceNodeClass = classForName("oracle.jdeveloper.model.JavaSourceNode")), srcFile.getURL());
        Context context = new Context(node);
        context.setProject(_ejbEngine.getProject());
        SourceMethod srcMethod =
          MethodEngine.findSourceMethod(_ejbEngine.getBeanEngine(),
                                        _ejbMethodInfo.name,
                                        _ejbMethodInfo.parameters);
        if ( srcMethod != null )
        {
          // The navigation point starts at the method's start offset and spans its length; offsets
          // 120 to 180 give a length of 60.
          OffsetNavigationPoint onp = 
            new OffsetNavigationPoint(context,
                                      srcMethod.getStartOffset(),
                                      srcMethod.getEndOffset()-srcMethod.getStartOffset());
          NavigationManager.getNavigationManager().navigateTo(onp, true);
        }
        else
        {
          // With no matching source method, the user is sent to the edit dialog instead.
          edit();
        }
      }
      catch (Exception ex)
      {
        // Other failures appear in an information dialog titled with the short label.
        MessageDialog.information(Ide.getMainWindow(), ex.toString(),
                                  getShortLabel(), null);
      }
    }
  }

  public Object getData()
  {
    return _ejbMethodInfo;
  }

  public void setData(Object data)
  {
    _ejbMethodInfo = (EjbMethodInfo) data;
  }

  public EjbMethodInfo getEjbMethodInfo()
  {
    return _ejbMethodInfo;
  }

  public void setEjbMethodInfo(EjbMethodInfo ejbMethodInfo)
  {
    _ejbMethodInfo = ejbMethodInfo;
  }

  public String getShortLabel()
  {
    // The short label shows only the name and parameters.
    return EjbUtils.renderMethod(0,               // no access
                                 null,            // no return type
                                 _ejbMethodInfo.name,
                                 _ejbMethodInfo.parameters,
                                 null);           // no exceptions
  }

  public String getLongLabel()
  {
    return _ejbMethodInfo.toString();
  }

  public Icon getIcon()
  {
    return JavaIcons.getIcon(JavaIcons.METHOD_ICON);
  }

  /**
   * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError that
   * carries the same message.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Filled on the first goToSource call and shared by all instances.
   */
  private static Class javaSourceNodeClass;
  
}
