/*
 * Six check boxes mirror flags of the GenerateDescriptor kept in the wizard context, and the
 * static descriptor method is the one lookup that all the generate pages share. onEntry copies the
 * flags into the boxes, and onExit writes them back after a check. The connection, script and
 * summary pages then read isGenerateScripts, isGenerateToDatabase and isReconcile from that
 * descriptor for their own checks and text. The two setters let callers preselect the output
 * boxes.
 */
package oracle.jdeveloper.offlinedb.panels;

import java.awt.GridLayout;

import javax.swing.JCheckBox;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.model.GenerateDescriptor;

/**
 * The generate wizard's options page: whether the objects are created (replacing, with cascade)
 * or reconciled with what the database holds (choosing the changes by hand), and whether a script
 * is written, the database is changed, or both.
 */
public class GenerateOptionsPanel extends DefaultTraversablePanel
{
  private final JCheckBox m_reconcile = new JCheckBox(OfflineDBArb.getString(OfflineDBArb.RECONCILE));
  private final JCheckBox m_manual = new JCheckBox("Choose the changes");
  private final JCheckBox m_replace = new JCheckBox(OfflineDBArb.getString(OfflineDBArb.REPLACE));
  private final JCheckBox m_cascade = new JCheckBox("Cascade");
  private final JCheckBox m_scripts = new JCheckBox("SQL script");
  private final JCheckBox m_database = new JCheckBox(OfflineDBArb.getString(OfflineDBArb.DATABASE));

  public GenerateOptionsPanel()
  {
    super();
    setLayout(new GridLayout(6, 1));
    add(m_reconcile);
    add(m_manual);
    add(m_replace);
    add(m_cascade);
    add(m_scripts);
    add(m_database);
  }

  public void onEntry(TraversableContext tc)
  {
    GenerateDescriptor desc = descriptor(tc);
    m_reconcile.setSelected(desc.isReconcile());
    m_manual.setSelected(desc.isManualReconcile());
    m_replace.setSelected(desc.isReplace());
    m_cascade.setSelected(desc.isCascadeDelete());
    m_scripts.setSelected(desc.isGenerateScripts());
    m_database.setSelected(desc.isGenerateToDatabase());
  }

  /** Something must be generated: a script or the database. */
  public void onExit(TraversableContext tc) throws TraversalException
  {
    // The check comes before any flag is written, so a refused exit leaves the descriptor
    // unchanged; it applies only to direction 1.
    if (tc.getDirection() == 1 && !m_scripts.isSelected() && !m_database.isSelected())
      throw new TraversalException("Choose a SQL script, the database or both.");
    GenerateDescriptor desc = descriptor(tc);
    desc.setReconcile(m_reconcile.isSelected());
    // Manual choice is stored only together with reconcile: with reconcile off and 'Choose the
    // changes' ticked, false is saved.
    desc.setManualReconcile(m_reconcile.isSelected() && m_manual.isSelected());
    desc.setReplace(m_replace.isSelected());
    desc.setCascadeDelete(m_cascade.isSelected());
    desc.setGenerateScripts(m_scripts.isSelected());
    desc.setGenerateToDatabase(m_database.isSelected());
  }

  public void setGenerateScripts(boolean scripts)
  {
    m_scripts.setSelected(scripts);
  }

  public void setGenerateToDatabase(boolean database)
  {
    m_database.setSelected(database);
  }

  /**
   * Package-private so that the generate pages all fetch the same descriptor under this one
   * context key; it returns null when the context holds nothing under the key.
   */
  static GenerateDescriptor descriptor(TraversableContext tc)
  {
    return (GenerateDescriptor) tc.get("oracle.jdeveloper.offlinedb.model.GenerateDescriptor.KEY");
  }
}
