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
 * First page of the wizard: the word saying hello. Leaving the page (Next or < Back) stores it in
 * the model; an empty word keeps the user on the page.
 */
public class PanelOne extends JPanel implements WizardValidateListener {
  private Model _model = null;
  private JTextField _helloField = new JTextField();

  public PanelOne(Model m) {
    super(new BorderLayout());
    _model = m;
    add(new JLabel("Word saying hello:"), BorderLayout.NORTH);
    add(_helloField, BorderLayout.CENTER);
    // < Back runs no validation: a page left that way keeps a word that would pass, unchecked
    addHierarchyListener(new HierarchyListener() {
      public void hierarchyChanged(HierarchyEvent e) {
        String s = _helloField.getText().trim();
        if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && !isShowing() && s.length() > 0)
          _model.setHelloWord(s);
      }
    });
  }

  /*
   * Shows the word from the model, or "Hello" when none was chosen yet.
   */
  public void setDefaultValues() {
    String h = _model.getHelloWord();
    _helloField.setText(h == null ? "Hello" : h);
  }

  public void wizardValidatePage(WizardEvent event) {
    String h = _helloField.getText().trim();
    if (h.length() == 0)
      event.cancel();
    else
      _model.setHelloWord(h);
  }
}
