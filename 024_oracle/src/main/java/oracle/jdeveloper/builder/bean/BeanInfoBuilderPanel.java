/*
 * A wizard page holding a single ClassBuilderPanel that fills its center, passing both
 * wizard-state calls straight to it, so loading and validating follow the class page's rules.
 */
package oracle.jdeveloper.builder.bean;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import oracle.jdeveloper.builder.cls.ClassBuilderPanel;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * The BeanInfo wizard's page: the class page (name, package, base class) of the class builder.
 */
public class BeanInfoBuilderPanel extends JPanel implements BaliWizardPanel {
  private final ClassBuilderPanel _classPanel = new ClassBuilderPanel();

  public BeanInfoBuilderPanel() {
    super(new BorderLayout());
    add(_classPanel, BorderLayout.CENTER);
  }

  public void initializeFromState(BaliWizardState state) {
    _classPanel.initializeFromState(state);
  }

  /**
   * Its result decides whether the state was accepted.
   */
  public boolean validateAndWriteToState(BaliWizardState state) {
    return _classPanel.validateAndWriteToState(state);
  }
}
