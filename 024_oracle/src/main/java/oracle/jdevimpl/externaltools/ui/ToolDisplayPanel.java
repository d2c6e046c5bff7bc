package oracle.jdevimpl.externaltools.ui;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.util.ResourceUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.jdeveloper.externaltools.ExternalTool;
import oracle.jdeveloper.externaltools.ExternalToolOptionsPage;
import oracle.jdevimpl.externaltools.Util;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * The Display page of an external tool: the caption of its menu items (with
 * its mnemonic), its tooltip and the location of its icon (browsed for, or the
 * tool type's default), with a preview of the menu item. The page is complete
 * once the tool has a caption.
 */
final class ToolDisplayPanel extends ExternalToolOptionsPage
{
  final ToolEnvironment m_env;
  final JTextField m_tfCaption = new JTextField(30);
  final JTextField m_tfToolTip = new JTextField(30);
  final JTextField m_tfIconLocation = new JTextField(30);
  final JLabel m_preview = new JLabel();

  ToolDisplayPanel(ToolEnvironment env)
  {
    super();
    m_env = env;
    setLayout(new GridBagLayout());
    Insets insets = new Insets(0, 0, 5, 5);
    JLabel hint = new JLabel(ExternalToolsArb.getString(ExternalToolsArb.DISPLAY_HINT));
    add(hint, new GridBagConstraints(0, 0, 3, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 0), 0, 0));
    _row(1, ExternalToolsArb.DISPLAY_CAPTION, m_tfCaption, null);
    add(new JLabel(ExternalToolsArb.getString(ExternalToolsArb.DISPLAY_CAPTION_HINT)),
        new GridBagConstraints(1, 2, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    _row(3, ExternalToolsArb.DISPLAY_TOOLTIP, m_tfToolTip, null);
    JButton browse = new JButton();
    ResourceUtils.resButton(browse, ExternalToolsArb.getString(ExternalToolsArb.DISPLAY_ICON_BROWSE));
    browse.addActionListener(new ToolDisplayPanelBrowseListener(this));
    _row(4, ExternalToolsArb.DISPLAY_ICON, m_tfIconLocation, browse);
    JButton useDefault = new JButton();
    ResourceUtils.resButton(useDefault, ExternalToolsArb.getString(ExternalToolsArb.DISPLAY_ICON_DEFAULT));
    useDefault.addActionListener(new ToolDisplayPanelDefaultIconListener(this));
    add(useDefault, new GridBagConstraints(2, 5, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, insets, 0, 0));
    _row(6, ExternalToolsArb.DISPLAY_PREVIEW, m_preview, null);

    ToolDisplayPanelTextListener text = new ToolDisplayPanelTextListener(this);
    m_tfCaption.getDocument().addDocumentListener(text);
    m_tfToolTip.getDocument().addDocumentListener(text);
    m_tfIconLocation.getDocument().addDocumentListener(new ToolDisplayPanelIconListener(this));
  }

  private void _row(int y, int labelKey, Component field, Component button)
  {
    Insets insets = new Insets(0, 0, 5, 5);
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, field, ExternalToolsArb.getString(labelKey));
    add(label, new GridBagConstraints(0, y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    add(field, new GridBagConstraints(1, y, button == null ? 2 : 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    if (button != null)
      add(button, new GridBagConstraints(2, y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
  }

  Component getGUI()
  {
    return this;
  }

  public void loadFrom(ExternalTool tool)
  {
    m_tfCaption.setText(tool.getCaption() != null ? tool.getCaption() : "");
    m_tfToolTip.setText(tool.getToolTipText() != null ? tool.getToolTipText() : "");
    m_tfIconLocation.setText(tool.getIconLocation() != null ? tool.getIconLocation() : "");
    updatePreviewText();
    updatePreviewIcon();
  }

  public void saveTo(ExternalTool tool)
  {
    tool.setCaption(m_tfCaption.getText());
    String tip = m_tfToolTip.getText().trim();
    tool.setToolTipText(tip.length() > 0 ? tip : null);
    String icon = m_tfIconLocation.getText().trim();
    tool.setIconLocation(icon.length() > 0 ? icon : null);
  }

  /**
   * A caption is needed.
   */
  boolean isComplete()
  {
    return m_tfCaption.getText().trim().length() > 0;
  }

  /**
   * The preview shows the caption as its menu item does (the mnemonic
   * underlined) with the tooltip.
   */
  void updatePreviewText()
  {
    String caption = m_tfCaption.getText();
    m_preview.setText(StringUtils.stripMnemonic(caption));
    m_preview.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(caption));
    String tip = m_tfToolTip.getText().trim();
    m_preview.setToolTipText(tip.length() > 0 ? tip : null);
  }

  /**
   * The preview shows the icon the tool's items will show with the location
   * typed (the tool's own icon when there is none or it can't be read).
   */
  void updatePreviewIcon()
  {
    ExternalTool probe = (ExternalTool) m_env.getTool().copyTo(null);
    String location = m_tfIconLocation.getText().trim();
    probe.setIconLocation(location.length() > 0 ? location : null);
    Icon icon = Util.getToolIcon(probe, null);
    m_preview.setIcon(icon);
  }

  /**
   * Lets the user choose an icon file; its path goes into the icon location.
   */
  void doBrowseIcon()
  {
    JFileChooser chooser = new JFileChooser();
    chooser.setDialogTitle(ExternalToolsArb.getString(ExternalToolsArb.CHOOSE_ICON_LOCATION));
    String current = m_tfIconLocation.getText().trim();
    if (current.length() > 0 && new File(current).getParentFile() != null)
      chooser.setCurrentDirectory(new File(current).getParentFile());
    if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
      m_tfIconLocation.setText(chooser.getSelectedFile().getPath());
  }
}
