/*
 * Edits the script part of the shared GenerateDescriptor: the script file and three output flags.
 * onEntry shows the descriptor's file URL as a platform path, and onExit turns the trimmed text
 * back into a file URL. The file is required only when the options page has asked for a script, a
 * choice the descriptor already holds when this page is left.
 */
package oracle.jdeveloper.offlinedb.panels;

import java.awt.GridLayout;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.model.GenerateDescriptor;

/**
 * The generate wizard's script page (when a script is written): the script file, and whether it
 * is a SQL*Plus script (prompts, spooling its output) and names each object with its schema.
 */
public class GenerateSQLPanel extends DefaultTraversablePanel
{
  private final JTextField m_file = new JTextField();
  private final JCheckBox m_sqlPlus = new JCheckBox("SQL*Plus");
  private final JCheckBox m_spool = new JCheckBox("Spool");
  private final JCheckBox m_schemaNames = new JCheckBox("Schema names");

  public GenerateSQLPanel()
  {
    super();
    setLayout(new GridLayout(5, 1));
    JLabel fileLabel = new JLabel();
    ResourceUtils.resLabel(fileLabel, m_file, OfflineDBArb.getString(OfflineDBArb.SQL_FILE));
    add(fileLabel);
    add(m_file);
    add(m_sqlPlus);
    add(m_spool);
    add(m_schemaNames);
  }

  public void onEntry(TraversableContext tc)
  {
    GenerateDescriptor desc = GenerateOptionsPanel.descriptor(tc);
    // A null URL shows as an empty field rather than the text null.
    m_file.setText(desc.getSQLFileURL() == null ? "" : URLFileSystem.getPlatformPathName(desc.getSQLFileURL()));
    m_sqlPlus.setSelected(desc.isGenerateSQLPlus());
    m_spool.setSelected(desc.isGenerateSpoolCommands());
    m_schemaNames.setSelected(desc.isGenerateSchemaNames());
  }

  /** A script needs a file. */
  public void onExit(TraversableContext tc) throws TraversalException
  {
    GenerateDescriptor desc = GenerateOptionsPanel.descriptor(tc);
    String path = m_file.getText().trim();
    // Checked only in direction 1 and only when a script is to be written; in every other case an
    // empty path passes.
    if (tc.getDirection() == 1 && desc.isGenerateScripts() && path.length() == 0)
      throw new TraversalException("Enter the file of the script.");
    // The URL is stored even when the check is skipped: going back with 'a.sql' typed still saves
    // it, and an empty field clears the URL to null.
    desc.setSQLFileURL(path.length() == 0 ? null : URLFactory.newFileURL(new File(path)));
    desc.setGenerateSQLPlus(m_sqlPlus.isSelected());
    desc.setGenerateSpoolCommands(m_spool.isSelected());
    desc.setGenerateSchemaNames(m_schemaNames.isSelected());
  }

  public void setScriptFile(String path)
  {
    m_file.setText(path);
  }

  public void setGenerateSchemaNames(boolean names)
  {
    m_schemaNames.setSelected(names);
  }
}
