package oracle.jdevimpl.externaltools.macro;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * Builds and shows a one-field text prompt for macros that need user input.
 */
final class PromptUtil {
  /**
   * Utility class; not instantiable.
   */
  private PromptUtil() {

  }

  /**
   * General-purpose prompt for macro. Can be used by other macros if they wish
   * to prompt too.
   * @param label a String to label the prompt
   * @return the text typed by the user
   */
  static String prompt(Context cx, String label) {
    JPanel p = new JPanel();
    JLabel l = new JLabel();
    JTextField t = new JTextField();
    // The 5-pixel vertical gap separates the label above from the field below.
    p.setLayout(new BorderLayout(0, 5));
    if (label == null) {
      l.setText(ExternalToolsArb.getString(ExternalToolsArb.PROMPT_DIALOG_LABEL_TEXT));
      l.setDisplayedMnemonic(ExternalToolsArb.
                             getMnemonic(45));
    } else {
      l.setText(label);
    }
    // Linking the label to the field lets the label's mnemonic move focus into the field.
    l.setLabelFor(t);
    // Width is fixed at 300 pixels while the field's own preferred height is kept.
    t.setPreferredSize(new Dimension(300, t.getPreferredSize().height));
    p.add(l, BorderLayout.NORTH);
    p.add(t, BorderLayout.CENTER);
    Component c = Ide.getMainWindow();
    // The dialog's parent is the context view's GUI when one exists, otherwise the IDE main
    // window.
    if (cx != null && cx.getView() != null && cx.getView().getGUI() != null) {
      c = cx.getView().getGUI();
    }
    JEWTDialog jd =
      JEWTDialog.createDialog(c, ExternalToolsArb.getString(ExternalToolsArb.PROMPT_DIALOG_TITLE),
                              1);
    jd.setContent(p);
    jd.runDialog();
    // Returns the field's text as it stands once runDialog returns, which is empty if nothing was
    // typed.
    return t.getText();
  }

}
