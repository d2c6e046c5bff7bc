/*
 * Builds a summary of a reconcile run as up to three titled sections stacked in one GridBagLayout
 * column: succeeded objects, objects without differences, and objects missing from the target. A
 * section appears only when its buffer is non-null. Each buffer becomes an HTML label with one
 * entry per line. The title of the no-differences section depends on whether the reconcile was
 * manual.
 */
package oracle.jdeveloper.offlinedb.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.jdeveloper.offlinedb.OfflineDBArb;

/**
   Reconcile Summary Panel
   Displays success and error messages for reconciled objects
*/
public class ReconcileSummaryPanel extends JPanel
{
  /**
     Constructor, expects displayable error messages
     @param success list of objects with successful reconciliation
     @param identical list of objects with no discrepancies
     @param missing error list of objects not available in target database
  */
  public ReconcileSummaryPanel(StringBuffer success, StringBuffer identical,
                               StringBuffer missing)
  { this(success, identical, missing, false); }


  /**
   * The three-argument constructor delegates here with manualReconcile false.
   */
  public ReconcileSummaryPanel(StringBuffer success, StringBuffer identical,
                               StringBuffer missing, boolean manualReconcile)
  {
    // Any exception during layout is swallowed, leaving the panel with whatever sections were
    // already added.
    try
    {
      this.setLayout(new GridBagLayout());
      // The layout starts at row 0, and each add first increments gridy. With all three buffers
      // present, the titles land on rows 1, 3 and 5, the lists on rows 2, 4 and 6, and the glue on
      // row 7.
      GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                      new Insets(0, 5, 15, 10), 0, 0);
      if (success != null)
      {
        String title = OfflineDBArb.getString(OfflineDBArb.RECONCILE_SUCCESS);
        JLabel titleLabel = new JLabel(title);
        gbc.gridy++;
        // The Insets object is shared and mutated, so every add resets both values. Titles sit
        // flush left with a 5-pixel gap below, and lists are indented 15 pixels with a 15-pixel
        // gap before the next section.
        gbc.insets.bottom = 5;
        gbc.insets.left = 0;
        this.add(titleLabel, gbc);

        m_successList = new JLabel();
        setupLabel(m_successList, success.toString());
        gbc.gridy++;
        gbc.insets.bottom = 15;
        gbc.insets.left = 15;
        this.add(m_successList, gbc);
      }
      
      if (identical != null)
      {
        String title = manualReconcile ?
          OfflineDBArb.getString(OfflineDBArb.MANUAL_RECONCILE_NOTHING) :
          OfflineDBArb.getString(OfflineDBArb.RECONCILE_NOTHING);

        JLabel titleLabel = new JLabel(title);
        gbc.gridy++;
        gbc.insets.bottom = 5;
        gbc.insets.left = 0;
        this.add(titleLabel, gbc);

        m_identicalList = new JLabel();
        setupLabel(m_identicalList, identical.toString());
        gbc.gridy++;
        gbc.insets.bottom = 15;
        gbc.insets.left = 15;
        this.add(m_identicalList, gbc);
      }
      
      if (missing != null)
      {
        String title = OfflineDBArb.getString(OfflineDBArb.RECONCILE_DONT_EXIST);
        JLabel titleLabel = new JLabel(title);
        gbc.gridy++;
        gbc.insets.bottom = 5;
        gbc.insets.left = 0;
        this.add(titleLabel, gbc);

        m_missingList = new JLabel();
        setupLabel(m_missingList, missing.toString());
        gbc.gridy++;
        gbc.insets.bottom = 15;
        gbc.insets.left = 15;
        this.add(m_missingList, gbc);
      }
      
      // fill up empty space
      gbc.gridy++;
      // The glue goes one row below the last section and one column to the right of the labels.
      gbc.gridx++;
      this.add(Box.createGlue(), gbc);
    }
    catch (Exception e)
    {}
  }


  private void setupLabel(JLabel label, String text)
  {
    // Trimming drops leading and trailing newlines before each remaining newline becomes <br>. For
    // example, "A\nB\n" renders as two lines, A and B.
    text = text.trim().replaceAll("\n", "<br>");
    label.setText("<html><p>" + text + "</p></html>");
  }

  private JLabel m_successList;
  private JLabel m_identicalList;
  private JLabel m_missingList;
}
