/*
 * Binds one check box to the import-assistance flag of the JavaImportOptions stored under
 * "JavaImportOptions" in the traversable context; onEntry copies the flag into the box and onExit
 * copies it back.
 */
package oracle.jdevimpl.java.imports;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.java.JavaArb;

/**
 * The imports page of the Java settings: whether import assistance is offered.
 */
public final class JavaImportOptionsPanel extends DefaultTraversablePanel {
  private final JCheckBox checkbox_importAssistance = new JCheckBox();

  public JavaImportOptionsPanel() {
    setLayout(new GridBagLayout());
    ResourceUtils.resButton(checkbox_importAssistance, JavaArb.getString(215));
    // Full weight in both directions with NORTHWEST anchoring keeps the box in the top-left
    // corner.
    add(checkbox_importAssistance, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                                          GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
  }

  public void onEntry(TraversableContext tc) {
    // The key must match the one under which the settings are stored, or the cast target is not
    // found.
    JavaImportOptions options = (JavaImportOptions)tc.find("JavaImportOptions");
    checkbox_importAssistance.setSelected(options.getImportAssistance());
  }

  public void onExit(TraversableContext tc) {
    JavaImportOptions options = (JavaImportOptions)tc.find("JavaImportOptions");
    // Only the flag is written back; nothing else is applied here.
    options.setImportAssistance(checkbox_importAssistance.isSelected());
  }
}
