package oracle.jdeveloper.samples.extension.basic8;

import java.awt.BorderLayout;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;

/*
 * Second page of the wizard: the name to greet, which also names the generated class. Leaving
 * the page (Next or < Back) stores it in the model; an empty name keeps the user on the page.
 */
public class PanelTwo extends JPanel implements WizardValidateListener {
  private Model _model = null;
  private JTextField _nameField = new JTextField();

  public PanelTwo(Model m) {
    super(new BorderLayout());
    _model = m;
    add(new JLabel("Name to greet:"), BorderLayout.NORTH);
    add(_nameField, BorderLayout.CENTER);
    // < Back runs no validation: a page left that way keeps a name that would pass, unchecked
    addHierarchyListener(new HierarchyListener() {
      public void hierarchyChanged(HierarchyEvent e) {
        String s = _nameField.getText().trim();
        if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && !isShowing() && s.length() > 0)
          _model.setName2Greet(s);
      }
    });
  }

  /*
   * Shows the name from the model, or "World" when none was chosen yet.
   */
  public void setDefaultValues() {
    String n = _model.getName2Greet();
    _nameField.setText(n == null ? "World" : n);
  }

  public void wizardValidatePage(WizardEvent event) {
    String n = _nameField.getText().trim();
    if (n.length() == 0)
      event.cancel();
    else
      _model.setName2Greet(n);
  }
}
