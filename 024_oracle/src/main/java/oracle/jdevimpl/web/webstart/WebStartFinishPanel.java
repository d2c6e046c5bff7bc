/*
 * Lays out the web start wizard's title, vendor and description fields under an intro line, all
 * placed with WebStartIntroPanel.gbc, and reports through canContinue what keeps the page from
 * being left.
 */
package oracle.jdevimpl.web.webstart;

import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.jsp.JspArb;

/** The web start wizard's launch information page: the title, vendor and description. */
final class WebStartFinishPanel extends JPanel
{
  private final JTextField _titleFld = new JTextField();
  private final JTextField _vendorFld = new JTextField();
  private final JTextField _descriptionFld = new JTextField();

  WebStartFinishPanel()
  {
    super(new GridBagLayout());
    add(new JLabel(JspArb.getString(JspArb.WEBSTART_FINISH_TEXT)), WebStartIntroPanel.gbc(0, 0, 2, 0));
    // fields and labels are parallel arrays: entry i of each forms row i + 1, below the intro text
    // in row 0, with the label in column 0 and the stretching field in column 1.
    JTextField[] fields = { _titleFld, _vendorFld, _descriptionFld };
    int[] labels = { JspArb.TITLE, JspArb.VENDOR, JspArb.DESCRIPTION };
    for (int i = 0; i < fields.length; i++)
    {
      JLabel label = new JLabel();
      ResourceUtils.resLabel(label, fields[i], JspArb.getString(labels[i]));
      add(label, WebStartIntroPanel.gbc(0, i + 1, 1, 0));
      add(fields[i], WebStartIntroPanel.gbc(1, i + 1, 1, 1));
    }
  }

  /** A launch file needs a title and a vendor; empty when both are given. */
  String canContinue()
  {
    // Title is checked before vendor, so when both are blank only the title message comes back.
    if (_titleFld.getText().trim().length() == 0)
      return "Enter the application's title.";
    if (_vendorFld.getText().trim().length() == 0)
      return "Enter the application's vendor.";
    return "";
  }

  JTextField getTitleFld()
  {
    return _titleFld;
  }

  JTextField getVendorFld()
  {
    return _vendorFld;
  }

  JTextField getDescriptionFld()
  {
    return _descriptionFld;
  }
}
