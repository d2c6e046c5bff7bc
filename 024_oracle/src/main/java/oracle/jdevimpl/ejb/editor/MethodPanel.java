package oracle.jdevimpl.ejb.editor;

import java.awt.BorderLayout;

import javax.swing.JList;
import javax.swing.JScrollPane;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.ejb.EjbEngine;

/**
 * The methods page of a bean in the module editor, as its method pages see it: the bean whose
 * methods it lists. Shown in the editor (the bean's Methods entry), it lists the bean's methods.
 */
public class MethodPanel extends DefaultTraversablePanel
{
  private EjbEngine _ejbEngine;
  private final JList _methods = new JList();

  MethodPanel(EjbEngine ejbEngine)
  {
    _ejbEngine = ejbEngine;
  }

  /** The page of the module editor: its bean is the one of the context it is entered with. */
  public MethodPanel()
  {
    setLayout(new BorderLayout());
    add(new JScrollPane(_methods), BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    _ejbEngine = EjbModuleEditor.getEjbEngine(tc);
    _methods.setListData(_ejbEngine != null ? (Object[]) _ejbEngine.getMethods() : new Object[0]);
  }

  EjbEngine getEjbEngine()
  {
    return _ejbEngine;
  }
}
