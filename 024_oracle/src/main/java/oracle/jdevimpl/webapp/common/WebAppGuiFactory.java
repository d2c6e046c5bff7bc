package oracle.jdevimpl.webapp.common;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.XmlGuiFactory;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.jdeveloper.webapp.hierarchybar.HierarchyBarGui;
import oracle.jdeveloper.webapp.hierarchybar.SwingHierarchyBarGui;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.editor.XmlGuiEditor;
import oracle.jdevimpl.webapp.view.head.HeadingGui;

/**
 * WebAppGuiFactory is a factory that creates GUIs for WebApp elements.
 * @see oracle.bali.xml.gui.XmlGui
 */
public class WebAppGuiFactory
 extends XmlGuiFactory
{
  /**
   * Instances come only from getWebAppGuiFactory.
   */
  private WebAppGuiFactory()
  {
  }

  /**
   * Returns the singleton instance.
   * @return an WebAppGuiFactory object
   */
  public static WebAppGuiFactory getWebAppGuiFactory()
  {
    // It is created on first use with no locking, and the same instance is returned afterwards.
    if (instance == null)
    {
        instance = new WebAppGuiFactory();
    }
    return instance;
  }

  /**
   * Creates an XmlGui for WebApps from an XmlView for the specified
   * XmlUsage.
   * @param view an XmlView object
   * @param usage an XmlUsage object
   * @return an XmlGui object
   */
  public XmlGui createGui(XmlView view, XmlUsage usage)
  {
    // The usages are tested in this order and the first match wins. Calling equals on the
    // constants means a null usage matches none of them.
    if (WebAppEditor.WEBAPP_LAYOUT_EDITOR.equals(usage))
    {
      XmlGuiEditor gui = new XmlGuiEditor(view, true);
      return gui;
    }
    else if (WebAppEditor.WEBAPP_HEAD_EDITOR.equals(usage))
    {
      return new HeadingGui(view);
    }
    else if (HierarchyBarGui.HIERARCHY_BAR_USAGE.equals(usage))
    {
      return new SwingHierarchyBarGui(view, new HierarchyBarNodeFilter());
    }
    else if (XmlUsage.STATUS_BAR.equals(usage))
    {
      WebAppStatusBarGui gui = new WebAppStatusBarGui(view);
      return gui;
    }
    else if ((XmlUsage.PROPERTY_INSPECTOR.equals(usage)) ||
             (XmlUsage.XML_CODE_PROPERTY_INSPECTOR.equals(usage)))
    {
      // Both property inspector usages share the same GUI class.
      return new WebAppInspectorGui(view);
    }
    
    // Any usage not listed gets null, so callers must handle a missing GUI.
    return null;
  }
  
  private static WebAppGuiFactory instance = null;
}
