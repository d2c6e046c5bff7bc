/*
 * A wizard page that shows and collects the application name and context root, kept in the
 * traversal context under the JarNodeDeployer keys. onEntry loads both fields from the context,
 * and onExit trims them and writes them back, refusing to leave while the name is blank.
 */
package oracle.jdevimpl.deploy;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.deploy.res.EarArb;
import oracle.jdevimpl.deploy.res.WarArb;

/**
 * The application name and web context root a built archive is deployed with (asked for when a
 * WAR file goes to a server connection).
 */
class J2EEApplicationOptionsPanel extends DefaultTraversablePanel
{
  private final JTextField _applicationName = new JTextField(20);
  private final JTextField _contextRoot = new JTextField(20);

  J2EEApplicationOptionsPanel()
  {
    setLayout(new GridBagLayout());
    JLabel nameLabel = new JLabel();
    ResourceUtils.resLabel(nameLabel, _applicationName, EarArb.getString(EarArb.APPLICATION_NAME_LABEL));
    JLabel rootLabel = new JLabel();
    ResourceUtils.resLabel(rootLabel, _contextRoot, WarArb.getString(WarArb.WAR_GENERAL_CONTEXT_ROOT_LABEL));
    Insets insets = new Insets(0, 0, 5, 5);
    // Column 0 holds the labels and column 1 the fields; only the fields get horizontal weight 1,
    // so they take all the extra width.
    add(nameLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, insets, 0, 0));
    add(_applicationName, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(rootLabel, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.NONE, insets, 0, 0));
    // This field alone has vertical weight 1 and a NORTHWEST anchor, so spare height goes below it
    // and both rows stay at the top.
    add(_contextRoot, new GridBagConstraints(1, 1, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
      GridBagConstraints.HORIZONTAL, insets, 0, 0));
  }

  /**
   * Writes straight into data under the key onEntry reads; the text field is not touched.
   */
  void putApplicationName(String name, Namespace data)
  {
    data.put(JarNodeDeployer.APPLICATION_NAME_DATA_KEY, name);
  }

  void putContextroot(String contextRoot, Namespace data)
  {
    data.put(JarNodeDeployer.CONTEXT_ROOT_DATA_KEY, contextRoot);
  }

  public void onEntry(TraversableContext tc)
  {
    String name = (String) tc.find(JarNodeDeployer.APPLICATION_NAME_DATA_KEY);
    String root = (String) tc.find(JarNodeDeployer.CONTEXT_ROOT_DATA_KEY);
    // A value missing from the context shows as an empty field rather than the text "null".
    _applicationName.setText(name != null ? name : "");
    _contextRoot.setText(root != null ? root : "");
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    String name = _applicationName.getText().trim();
    // A name of only spaces trims to empty and blocks leaving the page; the context root may be
    // empty and is then stored as "".
    if (name.length() == 0)
      throw new TraversalException(EarArb.getString(EarArb.VALIDATION_MUST_SPECIFY_APP_NAME));
    tc.put(JarNodeDeployer.APPLICATION_NAME_DATA_KEY, name);
    tc.put(JarNodeDeployer.CONTEXT_ROOT_DATA_KEY, _contextRoot.getText().trim());
  }
}
