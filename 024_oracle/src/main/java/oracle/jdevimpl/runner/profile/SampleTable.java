/*
 * Holds a sample total and a list of CallCountItems and shows them in a JTable through one
 * AbstractTableModel. setData swaps both at once and fires a full refresh, and resetProcess
 * rebinds the window to a new process with an empty list. Each percentage is a count divided by
 * the current total. The context, tab name and title are read from whichever process was set last.
 */
package oracle.jdevimpl.runner.profile;

import java.awt.Component;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import oracle.ide.Context;

/**
 * The CPU sampling window: each method's (and thread's) share of the samples, as the call
 * count (the method itself was running) and the on-stack count (it was anywhere on the stack).
 */
class SampleTable extends ProfWindow
{
  /** Column headers: class, method, call share and count, on-stack share and count. */
  private static final int[] HEADERS = { 147, 148, 149, 151, 150, 152 };

  private ProfilingProcess process;
  private int totalCalls;
  private List items = new ArrayList();
  private boolean ended;
  private JScrollPane gui;

  private final AbstractTableModel model = new AbstractTableModel()
  {
    public int getRowCount()
    {
      return items.size();
    }

    public int getColumnCount()
    {
      return HEADERS.length;
    }

    public String getColumnName(int column)
    {
      return ProfArb.getString(HEADERS[column]);
    }

    public Object getValueAt(int row, int column)
    {
      // Rows follow the list's order by index, so every element of items must be a CallCountItem
      // or this cast fails.
      CallCountItem c = (CallCountItem) items.get(row);
      switch (column)
      {
        case 0: return c.getPseudoClass();
        // Joins the name and the parameter list, e.g. "m" and "(int)" give "m(int)". Thread and
        // root items return an empty signature, so their row shows the bare name.
        case 1: return c.getPseudoName() + c.getNiceSignature();
        // With 25 samples in a total of 200, share gives 0.125, which shows as "12.50%".
        case 2: return pFormat(share(c.getCallCount()));
        case 3: return new Integer(c.getCallCount());
        case 4: return pFormat(share(c.getOnStackCount()));
        default: return new Integer(c.getOnStackCount());
      }
    }
  };

  SampleTable(ProfilingProcess process)
  {
    this.process = process;
  }

  void resetProcess(ProfilingProcess process)
  {
    this.process = process;
    ended = false;
    // A zero total together with an empty list makes every share 0 until the next setData.
    setData(0, new ArrayList());
  }

  /** A share as a percentage with two decimals, e.g. 0.125 gives "12.50%". */
  static String pFormat(double share)
  {
    return new DecimalFormat("0.00%").format(share);
  }

  private double share(int count)
  {
    // Guards the division, so with no samples every share shows as "0.00%".
    return totalCalls == 0 ? 0 : (double) count / (double) totalCalls;
  }

  void setData(int totalCalls, List items)
  {
    this.totalCalls = totalCalls;
    // The list is stored by reference and read on every repaint, so it is what the table shows
    // from the refresh below onward.
    this.items = items;
    model.fireTableDataChanged();
  }

  void notifyProcessEnd()
  {
    ended = true;
  }

  int getTotalCalls()
  {
    return totalCalls;
  }

  AbstractTableModel getModel()
  {
    return model;
  }

  public Component getGUI()
  {
    // The scroll pane and table are built on the first call and reused on later calls.
    if (gui == null)
      gui = new JScrollPane(new JTable(model));
    return gui;
  }

  public Context getContext()
  {
    Context c = Context.newIdeContext(process.getJProject());
    c.setView(this);
    return c;
  }

  public String getTabName()
  {
    return process.getTabName();
  }

  public String getTitleName()
  {
    return process.getRunTitle();
  }

  public Icon getTabIcon()
  {
    return ProfArb.getIcon(ProfArb.PROFILE_START_SAMPLE_MENUITEM_ICON);
  }
}
