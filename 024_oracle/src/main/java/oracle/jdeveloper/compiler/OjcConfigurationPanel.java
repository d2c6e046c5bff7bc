/*
 * Lets the user view and change a project's compiler settings on a dialog page. onEntry copies
 * that project's OjcConfiguration into three check boxes and an encoding field, and onExit writes
 * the controls back. Each call looks the project up again from the traversal context, so the panel
 * keeps no project between entering and leaving.
 */
package oracle.jdeveloper.compiler;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.model.Project;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;

/**
 * The compiler page of the project settings: debug information, warnings, deprecation and the
 * source encoding of the project found as "Project" in the dialog's context.
 */
public class OjcConfigurationPanel extends JPanel implements Traversable
{
  private final JCheckBox debugInfo = new JCheckBox();
  private final JCheckBox showWarnings = new JCheckBox();
  private final JCheckBox showDeprecations = new JCheckBox();
  private final JTextField encoding = new JTextField(20);

  public OjcConfigurationPanel()
  {
    // GridLayout with zero rows and one column puts each added component on its own row, in the
    // order of the add calls below.
    super(new GridLayout(0, 1));
    // the texts' mnemonic markers become the mnemonics
    ResourceUtils.resButton(debugInfo, CompArb.getString(CompArb.OJC_CONFIG_PANE_DEBUG_INFO));
    ResourceUtils.resButton(showWarnings, CompArb.getString(CompArb.OJC_CONFIG_PANE_SHOW_WARNINGS));
    ResourceUtils.resButton(showDeprecations, CompArb.getString(CompArb.OJC_CONFIG_PANE_SHOW_DEPRECATED));
    JLabel encodingLabel = new JLabel();
    ResourceUtils.resLabel(encodingLabel, encoding, CompArb.getString(CompArb.OJC_CONFIG_PANE_ENCODING));
    add(debugInfo);
    add(showWarnings);
    add(showDeprecations);
    add(encodingLabel);
    add(encoding);
  }

  public void onEntry(TraversableContext tc)
  {
    // The context entry "Project" must be a Project, or this cast throws.
    OjcConfiguration config = OjcConfiguration.getInstance((Project) tc.find("Project"));
    debugInfo.setSelected(config.isDebugInformation());
    showWarnings.setSelected(config.isShowWarnings());
    showDeprecations.setSelected(config.isShowDeprecations());
    // The field shows whatever encoding the configuration holds, as it is.
    encoding.setText(config.getCurrentEncoding());
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    OjcConfiguration config = OjcConfiguration.getInstance((Project) tc.find("Project"));
    config.setDebugInformation(debugInfo.isSelected());
    config.setShowWarnings(showWarnings.isSelected());
    config.setShowDeprecations(showDeprecations.isSelected());
    // Text that is empty or only whitespace is stored as null; any other text is stored trimmed,
    // so "  UTF-8 " becomes "UTF-8".
    config.setCurrentEncoding(encoding.getText().trim().length() > 0 ? encoding.getText().trim() : null);
  }
}
