/*
 * Shows the CSS levels as a labeled combo box. onEntry selects the level stored in CSSPreferences,
 * and onExit writes the selected one back when the page is left.
 */
package oracle.jdevimpl.webapp.css.addin;

import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.jdevimpl.webapp.model.css.customlevel.CustomCSS;
import oracle.jdevimpl.webapp.model.css.level2.CSS2;
import oracle.jdevimpl.webapp.model.css.level2.CSS2rv1;

/**
 * The "CSS" settings page: the CSS level the editor checks style sheets against.
 */
public class CSSPreferencesPanel
  extends DefaultTraversablePanel
{
  /**
   * These are the namespaces of the three level models, in this order. A stored level is shown
   * only if it equals one of these strings.
   */
  static final String[] VERSIONS = {
    CSS2.INSTANCE.getNamespace(), CSS2rv1.INSTANCE.getNamespace(), CustomCSS.INSTANCE.getNamespace()
  };

  private final JComboBox version = new JComboBox(VERSIONS);

  public CSSPreferencesPanel()
  {
    setLayout(new BorderLayout());
    add(new JLabel("CSS Level:"), BorderLayout.WEST);
    add(version, BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext context)
  {
    // The combo box is not editable, so a stored level that is not in VERSIONS leaves the
    // selection unchanged. onExit then stores whichever item is still selected.
    version.setSelectedItem(CSSPreferences.getPreferences().getSupportedCSSVersion());
  }

  public void onExit(TraversableContext context)
  {
    CSSPreferences.getPreferences().setSupportedCSSVersion((String)version.getSelectedItem());
  }
}
