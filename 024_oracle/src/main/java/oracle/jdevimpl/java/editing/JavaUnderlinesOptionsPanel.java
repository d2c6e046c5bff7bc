/*
 * Shows and edits two of the JavaUnderlinesOptions flags with check boxes. onEntry copies the
 * class and member separator flags from the options object the traversable context holds under
 * "JavaUnderlinesOptions" into the boxes, and onExit writes the boxes back into that same object.
 * The adjacent-fields flag is neither shown nor changed here, so it keeps whatever value the
 * options already had.
 */
package oracle.jdevimpl.java.editing;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.java.JavaArb;

/**
 * Edits the separator lines of the Java editor (JavaUnderlinesOptions): one check box for class
 * separators and one for member separators, shown on the Java page.
 */
public final class JavaUnderlinesOptionsPanel extends DefaultTraversablePanel {
  private final JCheckBox checkbox_classSeparators = new JCheckBox();
  private final JCheckBox checkbox_memberSeparators = new JCheckBox();

  public JavaUnderlinesOptionsPanel() {
    setLayout(new GridBagLayout());
    ResourceUtils.resButton(checkbox_classSeparators, JavaArb.getString(118));
    ResourceUtils.resButton(checkbox_memberSeparators, JavaArb.getString(119));
    Insets insets = new Insets(2, 5, 2, 5);
    add(checkbox_classSeparators, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                         GridBagConstraints.NONE, insets, 0, 0));
    // Only this second row has vertical weight, and it is anchored north-west, so any extra page
    // height falls below it and both boxes stay together at the top left.
    add(checkbox_memberSeparators, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                                          GridBagConstraints.NONE, insets, 0, 0));
  }

  public void onEntry(TraversableContext tc) {
    // The context must hold a JavaUnderlinesOptions under this key: another type fails the cast,
    // and a missing entry makes the next line throw.
    JavaUnderlinesOptions options = (JavaUnderlinesOptions)tc.find("JavaUnderlinesOptions");
    checkbox_classSeparators.setSelected(options.getShowClassSeparators());
    checkbox_memberSeparators.setSelected(options.getShowMemberSeparators());
  }

  public void onExit(TraversableContext tc) {
    // Writes into the options object the context holds, the same one onEntry read, rather than
    // into a new copy.
    JavaUnderlinesOptions options = (JavaUnderlinesOptions)tc.find("JavaUnderlinesOptions");
    options.setShowClassSeparators(checkbox_classSeparators.isSelected());
    options.setShowMemberSeparators(checkbox_memberSeparators.isSelected());
  }

  /**
   * Takes no action: JavaUnderlinesPlugin reads the options at each finished compile.
   */
  public static void applyOptions(JavaUnderlinesOptions options) {
  }
}
