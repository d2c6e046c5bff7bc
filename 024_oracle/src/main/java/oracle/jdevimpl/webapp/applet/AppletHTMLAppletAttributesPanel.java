/*
 * Wizard page that edits the applet class, codebase and archive held by the HtmlGenerator shared
 * under GENERATOR_KEY. onEntry copies the generator's values into the fields; onExit trims them,
 * requires a class unless going Back, and writes all three back.
 */
package oracle.jdevimpl.webapp.applet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

/**
 * Applet HTML wizard page: the CODE attribute (the applet class, required) and the optional
 * CODEBASE and ARCHIVE attributes of the APPLET tag.
 */
public class AppletHTMLAppletAttributesPanel extends DefaultTraversablePanel
{
  final JTextField codeField = new JTextField(30);
  final JTextField codebaseField = new JTextField(30);
  final JTextField archiveField = new JTextField(30);

  public AppletHTMLAppletAttributesPanel()
  {
    setLayout(new GridBagLayout());
    JTextArea top = new JTextArea(AppletArb.getString(AppletArb.LABEL_HTML_CODE_TOP));
    top.setEditable(false);
    top.setLineWrap(true);
    top.setWrapStyleWord(true);
    top.setOpaque(false);
    add(top, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    // Labels sit in column 0 and fields in column 1; the codebase hint takes row 3 under its
    // field, which is why the archive row is 4.
    addRow(1, AppletArb.LABEL_CODE, codeField);
    addRow(2, AppletArb.LABEL_CODEBASE, codebaseField);
    add(new JLabel(AppletArb.getString(AppletArb.LABEL_CODEBASE_HINT)),
        new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
    addRow(4, AppletArb.LABEL_ARCHIVE, archiveField);
    // An empty cell that takes all spare height and width, keeping the rows packed at the top.
    add(new JLabel(), new GridBagConstraints(0, 5, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                             GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  }

  private void addRow(int y, int labelKey, JTextField field)
  {
    // Label text comes through AppletHTMLLauncher.label, which strips the bundle's mnemonic mark;
    // the 8 pixel right inset separates label from field.
    add(new JLabel(AppletHTMLLauncher.label(labelKey)),
        new GridBagConstraints(0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, new Insets(0, 0, 5, 8), 0, 0));
    add(field, new GridBagConstraints(1, y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                      GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
  }

  public void onEntry(TraversableContext context)
  {
    HtmlGenerator generator = (HtmlGenerator) context.find(AppletHTMLLauncher.GENERATOR_KEY);
    // text turns a null attribute into an empty field.
    codeField.setText(text(generator.getCode()));
    codebaseField.setText(text(generator.getCodebase()));
    archiveField.setText(text(generator.getArchive()));
  }

  /** The applet class must be given; blank optional attributes are left out of the tag. */
  public void onExit(TraversableContext context) throws TraversalException
  {
    // The class name is trimmed before both the check and the store, so spaces alone count as
    // missing.
    String code = codeField.getText().trim();
    // Back (direction 2) keeps the values unchecked
    if (code.length() == 0 && context.getDirection() != 2)
      throw new TraversalException(AppletArb.getString(AppletArb.MSG_MISSING_APPLET),
                                   AppletArb.getString(AppletArb.MSG_MISSING_APPLET_TITLE));
    // When going Back with the class blank, the check above is skipped and the empty string is
    // stored as the code.
    HtmlGenerator generator = (HtmlGenerator) context.find(AppletHTMLLauncher.GENERATOR_KEY);
    generator.setCode(code);
    generator.setCodebase(value(codebaseField));
    generator.setArchive(value(archiveField));
  }

  private static String text(String value)
  {
    return value != null ? value : "";
  }

  private static String value(JTextField field)
  {
    // Gives trimmed text, or null when blank: "  lib  " becomes "lib" and "   " becomes null.
    String text = field.getText().trim();
    return text.length() > 0 ? text : null;
  }
}
