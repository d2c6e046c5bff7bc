package oracle.jdevimpl.runner.debug;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.jdevimpl.debugger.support.DebugClassInfo;

/**
 * A dialog page about one class of the debugged program: the class's name on top, the subclass's
 * body (createBody) below, filled for the class by loadBody and read back by saveBody.
 */
abstract class ClassesPanel extends JPanel
{
  private final DebugClassInfo currentClass;
  private final JLabel classLabel = new JLabel();
  private Component initialFocus;

  ClassesPanel(DebugClassInfo clazz)
  {
    super(new BorderLayout(0, 5));
    this.currentClass = clazz;
  }

  abstract JPanel createBody();

  abstract void loadBody(DebugClassInfo currentClass);

  abstract void saveBody(DebugClassInfo currentClass);

  /** Lays the page out and fills the body for the class. */
  void createPanel()
  {
    classLabel.setText(currentClass == null ? "" : currentClass.getName());
    add(classLabel, BorderLayout.NORTH);
    JPanel body = createBody();
    add(body, BorderLayout.CENTER);
    initialFocus = body;
    if (currentClass != null)
      loadBody(currentClass);
  }

  DebugClassInfo getCurrentClass()
  {
    return currentClass;
  }

  Component getInitialFocus()
  {
    return initialFocus;
  }
}
