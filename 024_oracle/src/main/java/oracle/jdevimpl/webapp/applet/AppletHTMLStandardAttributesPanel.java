/*
 * Wizard page that edits the applet's size, spacing and alignment in the shared HtmlGenerator.
 * onEntry shows the generator's numbers, with a zero spacing as blank. onExit parses each field
 * through number, checks its range and only then stores all five values. When going Back, a bad
 * entry falls back to the generator's current value instead of being refused.
 */
package oracle.jdevimpl.webapp.applet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

/**
 * Applet HTML wizard page: how the applet sits on the page (HEIGHT and WIDTH, greater than zero;
 * VSPACE and HSPACE, not negative, blank for none; ALIGN).
 */
public class AppletHTMLStandardAttributesPanel extends DefaultTraversablePanel
{
  final JTextField heightField = new JTextField(6);
  final JTextField widthField = new JTextField(6);
  final JTextField vspaceField = new JTextField(6);
  final JTextField hspaceField = new JTextField(6);
  /**
   * The choices come from HtmlGenerator.ALIGN_VALUES.
   */
  final JComboBox alignBox = new JComboBox(HtmlGenerator.ALIGN_VALUES);

  public AppletHTMLStandardAttributesPanel()
  {
    setLayout(new GridBagLayout());
    JTextArea top = new JTextArea(AppletArb.getString(AppletArb.LABEL_HTML_ATTRIBUTES_TOP));
    top.setEditable(false);
    top.setLineWrap(true);
    top.setWrapStyleWord(true);
    top.setOpaque(false);
    add(top, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    addRow(1, AppletArb.LABEL_HEIGHT, heightField);
    addRow(2, AppletArb.LABEL_WIDTH, widthField);
    addRow(3, AppletArb.LABEL_VSPACE, vspaceField);
    addRow(4, AppletArb.LABEL_HSPACE, hspaceField);
    addRow(5, AppletArb.LABEL_ALIGN, alignBox);
    // An empty cell that takes all spare space, so the rows stay packed at the top left.
    add(new JLabel(), new GridBagConstraints(0, 6, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                             GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  }

  private void addRow(int y, int labelKey, JComponent field)
  {
    add(new JLabel(AppletHTMLLauncher.label(labelKey)),
        new GridBagConstraints(0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, new Insets(0, 0, 5, 8), 0, 0));
    // Fields keep their preferred width; nothing on a row stretches.
    add(field, new GridBagConstraints(1, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                      GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
  }

  public void onEntry(TraversableContext context)
  {
    HtmlGenerator generator = (HtmlGenerator) context.find(AppletHTMLLauncher.GENERATOR_KEY);
    heightField.setText(String.valueOf(generator.getHeight()));
    widthField.setText(String.valueOf(generator.getWidth()));
    // A zero spacing is shown blank, and a blank field parses back to 0, so the value survives the
    // round trip.
    vspaceField.setText(generator.getVSpace() > 0 ? String.valueOf(generator.getVSpace()) : "");
    hspaceField.setText(generator.getHSpace() > 0 ? String.valueOf(generator.getHSpace()) : "");
    alignBox.setSelectedItem(generator.getAlign());
  }

  public void onExit(TraversableContext context) throws TraversalException
  {
    // Back (direction 2) keeps the values unchecked; one that would be refused stays as it was
    boolean back = context.getDirection() == 2;
    HtmlGenerator generator = (HtmlGenerator) context.find(AppletHTMLLauncher.GENERATOR_KEY);
    int height = number(heightField, back, generator.getHeight(), 1);
    // All four numbers are checked before any setter runs, so a refused page leaves the generator
    // as it was.
    if (height <= 0)
      throw new TraversalException(AppletArb.getString(AppletArb.MSG_HEIGHT_MUST_BE_POSITIVE),
                                   AppletArb.getString(AppletArb.MSG_HEIGHT_MUST_BE_POSITIVE_TITLE));
    int width = number(widthField, back, generator.getWidth(), 1);
    if (width <= 0)
      throw new TraversalException(AppletArb.getString(AppletArb.MSG_WIDTH_MUST_BE_POSITIVE),
                                   AppletArb.getString(AppletArb.MSG_WIDTH_MUST_BE_POSITIVE_TITLE));
    // Spacing uses least 0: a blank stays 0 even on Back, and only a negative entry is replaced by
    // the kept value.
    int vspace = number(vspaceField, back, generator.getVSpace(), 0);
    if (vspace < 0)
      throw new TraversalException(AppletArb.getString(AppletArb.MSG_VSPACE_NOT_NEGATIVE),
                                   AppletArb.getString(AppletArb.MSG_VSPACE_NOT_NEGATIVE_TITLE));
    int hspace = number(hspaceField, back, generator.getHSpace(), 0);
    if (hspace < 0)
      throw new TraversalException(AppletArb.getString(AppletArb.MSG_HSPACE_NOT_NEGATIVE),
                                   AppletArb.getString(AppletArb.MSG_HSPACE_NOT_NEGATIVE_TITLE));
    generator.setHeight(height);
    generator.setWidth(width);
    generator.setVSpace(vspace);
    generator.setHSpace(hspace);
    generator.setAlign((String) alignBox.getSelectedItem());
  }

  /** The field's integer; blank is 0; on Back, one that is no number or below least is the value kept. */
  private static int number(JTextField field, boolean back, int kept, int least) throws TraversalException
  {
    // Going forward, "" gives 0 (refused for height, accepted for spacing), "-3" gives -3, and
    // "abc" throws the invalid value message. On Back with least 1, "", "0" and "abc" all give
    // kept, while "250" gives 250.
    String text = field.getText().trim();
    if (text.length() == 0)
      return back && least > 0 ? kept : 0;
    try
    {
      // Integer.parseInt also fails on decimals such as "12.5" and on numbers beyond int range,
      // which take the catch branch.
      int value = Integer.parseInt(text);
      return back && value < least ? kept : value;
    }
    catch (NumberFormatException e)
    {
      if (back)
        return kept;
      throw new TraversalException(AppletArb.format(AppletArb.MSG_INVALID_VALUE, new Object[] { text }),
                                   AppletArb.getString(AppletArb.MSG_INVALID_VALUE_TITLE));
    }
  }
}
