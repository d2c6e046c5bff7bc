/*
 * Maps check boxes to JavaExplorerOptions bit flags. SHOW_BITS and HIDE_BITS list the flags, and
 * box i of each column stands for flag i of its array. onEntry checks each box whose bit is set in
 * the stored filter. onExit builds both masks only from the boxes and passes them to the options'
 * setters, then calls JavaExplorerOptionsPanel.applyOptions with the options.
 */
package oracle.jdevimpl.java.explorer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.java.JavaArb;

/**
 * The filters page of the Java structure settings: which kinds of items the structure pane shows
 * (JavaExplorerOptions' show filter) and which members it hides by modifier (its hide filter).
 */
public final class JavaFilterOptionsPanel extends DefaultTraversablePanel {
  /**
   * The order here is the order of the boxes and of their label strings, so a flag added at some
   * place needs its label string at the matching place.
   */
  private static final int[] SHOW_BITS = {
    JavaExplorerOptions.SHOW_ERRORS, JavaExplorerOptions.SHOW_PACKAGE, JavaExplorerOptions.SHOW_IMPORT,
    JavaExplorerOptions.SHOW_EXTENDS_IMPLEMENTS, JavaExplorerOptions.SHOW_CLASS, JavaExplorerOptions.SHOW_CONSTRUCTOR,
    JavaExplorerOptions.SHOW_FIELD, JavaExplorerOptions.SHOW_METHOD, JavaExplorerOptions.SHOW_INNER_CLASS };
  private static final int[] HIDE_BITS = {
    JavaExplorerOptions.HIDE_PUBLIC, JavaExplorerOptions.HIDE_PROTECTED, JavaExplorerOptions.HIDE_PRIVATE,
    JavaExplorerOptions.HIDE_PACKAGE, JavaExplorerOptions.HIDE_FINAL, JavaExplorerOptions.HIDE_INSTANCE,
    JavaExplorerOptions.HIDE_STATIC };

  /**
   * The elements stay null until column fills them in the constructor.
   */
  private final JCheckBox[] checkbox_show = new JCheckBox[SHOW_BITS.length];
  private final JCheckBox[] checkbox_hide = new JCheckBox[HIDE_BITS.length];

  public JavaFilterOptionsPanel() {
    setLayout(new GridBagLayout());
    // Strings 252 (show border), 253-261 (show items), 262 (hide border), 263-269 (hide items).
    JPanel show = column(JavaArb.getString(252), checkbox_show, 253);
    JPanel hide = column(JavaArb.getString(262), checkbox_hide, 263);
    Insets insets = new Insets(2, 5, 2, 5);
    add(show, new GridBagConstraints(0, 0, 1, 1, 0.5, 1.0, GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(hide, new GridBagConstraints(1, 0, 1, 1, 0.5, 1.0, GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.HORIZONTAL, insets, 0, 0));
  }

  /**
   * Makes one check box per array slot, labelled with string firstString + i and stacked one per
   * row inside a titled border; for example, the hide column's third box gets string 265.
   */
  private static JPanel column(String title, JCheckBox[] boxes, int firstString) {
    JPanel panel = new JPanel(new GridBagLayout());
    panel.setBorder(BorderFactory.createTitledBorder(title));
    for (int i = 0; i < boxes.length; i++) {
      boxes[i] = new JCheckBox();
      ResourceUtils.resButton(boxes[i], JavaArb.getString(firstString + i));
      panel.add(boxes[i], new GridBagConstraints(0, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    }
    return panel;
  }

  public void onEntry(TraversableContext tc) {
    // The context must hold the structure options under KEY_SETTINGS; otherwise the cast or the
    // getter calls below fail.
    JavaExplorerOptions options = (JavaExplorerOptions)tc.find(JavaExplorerOptions.KEY_SETTINGS);
    for (int i = 0; i < SHOW_BITS.length; i++)
      checkbox_show[i].setSelected((options.getShowFilter() & SHOW_BITS[i]) != 0);
    for (int i = 0; i < HIDE_BITS.length; i++)
      checkbox_hide[i].setSelected((options.getHideFilter() & HIDE_BITS[i]) != 0);
  }

  public void onExit(TraversableContext tc) {
    JavaExplorerOptions options = (JavaExplorerOptions)tc.find(JavaExplorerOptions.KEY_SETTINGS);
    // Built from zero rather than from the old filter: if only the first and third show boxes are
    // checked, show becomes SHOW_ERRORS | SHOW_IMPORT, whatever bits were set before.
    int show = 0;
    for (int i = 0; i < SHOW_BITS.length; i++)
      if (checkbox_show[i].isSelected())
        show |= SHOW_BITS[i];
    int hide = 0;
    for (int i = 0; i < HIDE_BITS.length; i++)
      if (checkbox_hide[i].isSelected())
        hide |= HIDE_BITS[i];
    options.setShowFilter(show);
    options.setHideFilter(hide);
    // Called only after both new filters have been set on the options.
    JavaExplorerOptionsPanel.applyOptions(options);
  }
}
