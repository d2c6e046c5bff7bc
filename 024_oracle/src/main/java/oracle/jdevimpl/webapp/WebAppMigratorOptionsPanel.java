package oracle.jdevimpl.webapp;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import oracle.bali.share.nls.StringUtils;

/**
 * The question the web.xml migration asks when the workspace uses JSTL 1.0 and JSTL 1.1 is
 * available: whether the pages are converted to JSTL 1.1 as well.
 */
final class WebAppMigratorOptionsPanel
  extends JPanel
{
  private final JCheckBox m_ConvertJSTL;

  WebAppMigratorOptionsPanel()
  {
    super(new BorderLayout());
    String label = WebappArb.getString(WebappArb.MIGRATE_WEBAPP_PROMPT_CONVERT_LABEL);
    m_ConvertJSTL = new JCheckBox(StringUtils.stripMnemonic(label), true);
    m_ConvertJSTL.setMnemonic(StringUtils.getMnemonicKeyCode(label));
    add(m_ConvertJSTL, BorderLayout.NORTH);
  }

  boolean getConvertJSTL()
  {
    return m_ConvertJSTL.isSelected();
  }
}
