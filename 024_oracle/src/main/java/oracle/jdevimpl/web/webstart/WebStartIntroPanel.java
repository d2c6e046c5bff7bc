/*
 * Builds the web start wizard's application page on a three-column grid of label, field and browse
 * button, and reports what is still missing before the page can be left. The panel only holds its
 * components; no listener is attached here, so the code that owns the page reads the values and
 * reaches the browse buttons and check boxes through the getters. gbc is also used by
 * WebStartFinishPanel to place its rows.
 */
package oracle.jdevimpl.web.webstart;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.net.URLTextField;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.jsp.JspArb;

/**
 * The web start wizard's application page: the launch file's name, the application's jar and main
 * class (each with a browse button), and whether to write a sample page, allow offline use and
 * grant all permissions.
 */
final class WebStartIntroPanel extends JPanel
{
  private final JTextField _nameFld = new JTextField();
  private final URLTextField _jarFld = new URLTextField();
  private final JTextField _mainClassFld = new JTextField();
  private final JButton _browseBtn = new JButton();
  private final JButton _browseBtn2 = new JButton();
  private final JCheckBox _homePageBtn = new JCheckBox();
  private final JCheckBox _offlineBox = new JCheckBox();
  private final JCheckBox _permissionsBox = new JCheckBox();

  WebStartIntroPanel()
  {
    super(new GridBagLayout());
    JLabel nameLbl = new JLabel();
    JLabel jarLbl = new JLabel();
    JLabel mainClassLbl = new JLabel();
    ResourceUtils.resLabel(nameLbl, _nameFld, JspArb.getString(JspArb.NAME));
    ResourceUtils.resLabel(jarLbl, _jarFld, JspArb.getString(JspArb.JAR_FILE));
    ResourceUtils.resLabel(mainClassLbl, _mainClassFld, JspArb.getString(JspArb.MAIN_CLASS));
    ResourceUtils.resButton(_browseBtn, JspArb.getString(JspArb.BROWSE));
    ResourceUtils.resButton(_browseBtn2, JspArb.getString(JspArb.BROWSE2));
    ResourceUtils.resButton(_homePageBtn, JspArb.getString(JspArb.CREATE_HOMEPAGE));
    ResourceUtils.resButton(_offlineBox, JspArb.getString(JspArb.ALLOW_OFFLINE));
    ResourceUtils.resButton(_permissionsBox, JspArb.getString(JspArb.ALLOW_ALL));
    // The sample page box starts checked; the offline and permissions boxes start cleared.
    _homePageBtn.setSelected(true);

    add(new JLabel(JspArb.getString(JspArb.WEBSTART_INTRO_TEXT)), gbc(0, 0, 3, 0));
    add(nameLbl, gbc(0, 1, 1, 0));
    // The name field has no browse button, so it spans both the field and button columns.
    add(_nameFld, gbc(1, 1, 2, 1));
    add(jarLbl, gbc(0, 2, 1, 0));
    add(_jarFld, gbc(1, 2, 1, 1));
    add(_browseBtn, gbc(2, 2, 1, 0));
    add(mainClassLbl, gbc(0, 3, 1, 0));
    add(_mainClassFld, gbc(1, 3, 1, 1));
    add(_browseBtn2, gbc(2, 3, 1, 0));
    add(_homePageBtn, gbc(0, 4, 3, 0));
    add(_offlineBox, gbc(0, 5, 3, 0));
    add(_permissionsBox, gbc(0, 6, 3, 0));
  }

  /**
   * Returns a one-row cell anchored west, with 5 pixel insets at top, left and right, that
   * stretches horizontally only when weightx is above zero. For example, gbc(1, 2, 1, 1) puts the
   * jar field in column 1, row 2, taking all spare width, while gbc(2, 2, 1, 0) keeps the browse
   * button at its preferred size.
   */
  static GridBagConstraints gbc(int x, int y, int width, double weightx)
  {
    return new GridBagConstraints(x, y, width, 1, weightx, 0.0, GridBagConstraints.WEST,
                                  weightx > 0 ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE,
                                  new Insets(5, 5, 0, 5), 0, 0);
  }

  /** What is still missing for the page to be left; empty when nothing is. */
  String canContinue()
  {
    // Checks run in page order (name, jar, main class) and the first failure's message is
    // returned; text made only of spaces counts as blank.
    if (_nameFld.getText().trim().length() == 0)
      return "Enter the name of the launch file.";
    // The jar field is judged by its URL, not its text: a getURL of null counts as no jar chosen.
    if (_jarFld.getURL() == null)
      return "Choose the application's JAR file.";
    if (_mainClassFld.getText().trim().length() == 0)
      return "Enter the application's main class.";
    return "";
  }

  JTextField getNameFld()
  {
    return _nameFld;
  }

  URLTextField getJarFld()
  {
    return _jarFld;
  }

  JTextField getMainClassFld()
  {
    return _mainClassFld;
  }

  JButton getBrowseBtn()
  {
    return _browseBtn;
  }

  JButton getBrowseBtn2()
  {
    return _browseBtn2;
  }

  JCheckBox getHomePageBtn()
  {
    return _homePageBtn;
  }

  JCheckBox getOfflineBox()
  {
    return _offlineBox;
  }

  JCheckBox getPermissionsBox()
  {
    return _permissionsBox;
  }
}
