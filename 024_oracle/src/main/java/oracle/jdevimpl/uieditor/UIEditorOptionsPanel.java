/*
 * Shows the default scope of generated fields in a combo box and keeps it in step with the
 * UIEditorOptions held in the "oracle.jdeveloper" client settings. onEntry loads the stored scope
 * into the box, and onExit writes the selected index back.
 */
package oracle.jdevimpl.uieditor;

import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import oracle.ide.config.ClientSetting;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.uieditor.UIEditorOptions;

/**
 * The UI editor's settings page: the scope of the fields the designer generates.
 */
public final class UIEditorOptionsPanel extends DefaultTraversablePanel
{
  /**
   * The selected index is the stored scope value, so this order (0 public, 1 protected, 2 package,
   * 3 private) must not change.
   */
  private final JComboBox scope = new JComboBox(new String[] { "public", "protected", "package", "private" });

  public UIEditorOptionsPanel()
  {
    setLayout(new BorderLayout());
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, scope, UIEditorArb.getString(UIEditorArb.DEFAULT_SCOPE));
    add(label, BorderLayout.NORTH);
    add(scope, BorderLayout.CENTER);
  }

  private static UIEditorOptions options()
  {
    return (UIEditorOptions) ClientSetting.findOrCreate("oracle.jdeveloper").getData("UIEditorOptions");
  }

  public void onEntry(TraversableContext context)
  {
    UIEditorOptions o = options();
    // With no options data, the box keeps whatever selection it already had.
    if (o != null)
      scope.setSelectedIndex(o.getDefaultMemberScope());
  }

  public void onExit(TraversableContext context)
  {
    UIEditorOptions o = options();
    // With no options data, the choice is dropped.
    if (o != null)
      o.setDefaultMemberScope(scope.getSelectedIndex());
  }
}
