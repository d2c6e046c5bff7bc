package oracle.jdevimpl.ejb.editor;

import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdevimpl.deploy.j2ee.dd.DetailPanel;
import oracle.jdevimpl.deploy.j2ee.dd.MasterPanel;

/**
 * The methods page of a bean in the module editor: the bean's methods, and Add..., whose method
 * page (a business method of the bean's interfaces) writes the new method into the bean class and
 * the interfaces it is exposed in, and its descriptor entries into ejb-jar.xml; the module
 * editor's OK saves them.
 */
public class MethodPanel extends MasterPanel
{
  private EjbEngine _ejbEngine;

  MethodPanel(EjbEngine ejbEngine)
  {
    this();
    _ejbEngine = ejbEngine;
  }

  /** The page of the module editor: its bean is the one of the context it is entered with. */
  public MethodPanel()
  {
    super("", "f1_ejb_editor_methodpanel_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    _ejbEngine = EjbModuleEditor.getEjbEngine(tc);
    setDataList(_ejbEngine != null ? (Object[]) _ejbEngine.getMethods() : new Object[0]);
    enabledAddButton(_ejbEngine != null && _ejbEngine.getBeanEngine().isEditable());
  }

  /** The page of a new method (the methods are listed here, not edited in place). */
  protected DetailPanel newDetailPanel(boolean isForDialog)
  {
    return new ComponentMethodDetailPanel(isForDialog, this);
  }

  protected Comparable[] newDataList(int size)
  {
    return new EjbMethodInfo[size];
  }

  EjbEngine getEjbEngine()
  {
    return _ejbEngine;
  }
}
