package oracle.jdevimpl.runner.profile;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import oracle.ide.Context;
import oracle.ide.util.IntHashMap;

/**
 * The memory profiler's window: the heap figures of every class, one table per sample. The
 * process adds a sample per agent dump (startUpdate, addOrUpdateHeapData, endUpdate) or sets the
 * saved ones by position; the last slider depth samples are kept, position 0 the oldest.
 */
class MemoryTable extends ProfWindow
{
  /** Column headers: class, then count, size, allocated, freed and difference pairs. */
  static final int[] HEADERS = { 216, 217, 219, 220, 221, 222, 223, 224, 225 };

  private ProfilingProcess process;
  private IntHashMap classMap;
  private final List samples = new ArrayList();
  private final List totals = new ArrayList();
  private int totalSample;
  private int currentPos = -1;
  private Map building;
  private boolean ended;
  private final HeapModel model = new HeapModel(HEADERS);
  private JPanel gui;

  MemoryTable(ProfilingProcess process, IntHashMap classMap)
  {
    this.process = process;
    this.classMap = classMap;
  }

  void resetProcess(ProfilingProcess process, IntHashMap classMap)
  {
    this.process = process;
    this.classMap = classMap;
    samples.clear();
    totals.clear();
    totalSample = 0;
    currentPos = -1;
    ended = false;
    showPosition(-1);
  }

  /** Makes room for positions 0 to size and shows the last. */
  void setCurrentSize(int size)
  {
    while (samples.size() <= size)
    {
      samples.add(new HeapStat[0]);
      totals.add(new HeapDetailStat(null, 0));
    }
    currentPos = size;
  }

  void setTotalSample(int total)
  {
    totalSample = total;
  }

  void setDataAtPosition(int pos, HeapDetailStat total, HeapStat[] table)
  {
    samples.set(pos, table);
    totals.set(pos, total);
    if (pos == currentPos)
      showPosition(pos);
  }

  /** A new sample starts from the last one's live figures. */
  void startUpdate()
  {
    building = new LinkedHashMap();
    if (!samples.isEmpty())
    {
      HeapStat[] last = (HeapStat[]) samples.get(samples.size() - 1);
      for (int i = 0; i < last.length; i++)
      {
        HeapStat hs = new HeapStat(last[i].getClazz());
        hs.set(last[i].nb, last[i].size, 0, 0, 0, 0);
        building.put(new Integer(last[i].getClassDesc()), hs);
      }
    }
  }

  void addOrUpdateHeapData(int cref, int nb, int sz, int nba, int sza, int nbf, int szf)
  {
    if (building == null)
      startUpdate();
    Integer key = new Integer(cref);
    HeapStat hs = (HeapStat) building.get(key);
    if (hs == null)
    {
      hs = new HeapStat((VMClass) classMap.get(cref));
      building.put(key, hs);
    }
    hs.set(nb, sz, nba, sza, nbf, szf);
  }

  /** The sample is added; the oldest goes once there are more than the slider depth. */
  void endUpdate()
  {
    if (building == null)
      return;
    HeapStat[] table = (HeapStat[]) building.values().toArray(new HeapStat[0]);
    building = null;
    HeapDetailStat total = new HeapDetailStat(null, 0);
    for (int i = 0; i < table.length; i++)
      total.add(table[i]);
    samples.add(table);
    totals.add(total);
    int depth = Math.max(1, process.getSliderDepth());
    while (samples.size() > depth)
    {
      samples.remove(0);
      totals.remove(0);
    }
    totalSample++;
    currentPos = samples.size() - 1;
    showPosition(currentPos);
  }

  void notifyProcessEnd()
  {
    ended = true;
  }

  void finishedLoading()
  {
    showPosition(currentPos);
  }

  boolean isProcessEnded()
  {
    return ended;
  }

  int getCurrentPos()
  {
    return currentPos;
  }

  /** The run's number of a position, e.g. the last of 10 samples is number 10. */
  int getSampleNumber(int pos)
  {
    return totalSample - (samples.size() - 1 - pos);
  }

  int getTotalSampleNumber()
  {
    return totalSample;
  }

  HeapDetailStat getSampleTotals(int pos)
  {
    return (HeapDetailStat) totals.get(pos);
  }

  HeapStat[] getSampleArray(int pos)
  {
    return pos < 0 || pos >= samples.size() ? null : (HeapStat[]) samples.get(pos);
  }

  int getTableSize(int pos)
  {
    HeapStat[] t = getSampleArray(pos);
    return t == null ? 0 : t.length;
  }

  /** Shows a sample of the history; the detail windows follow. */
  void historySelect(int pos)
  {
    currentPos = pos;
    showPosition(pos);
    process.setChildHistoryPos(pos);
  }

  private void showPosition(int pos)
  {
    List rows = new ArrayList();
    HeapStat[] t = getSampleArray(pos);
    for (int i = 0; t != null && i < t.length; i++)
      rows.add(new Object[] { t[i].getName(), new Integer(t[i].nb), new Integer(t[i].size),
                              new Integer(t[i].nballoc), new Integer(t[i].sizealloc),
                              new Integer(t[i].nbfreed), new Integer(t[i].sizefreed),
                              new Integer(t[i].getNbDiff()), new Integer(t[i].getSizeDiff()) });
    model.setRows(rows);
    if (gui != null)
      gui.repaint();
  }

  /** The shown sample's rows, one per class. */
  HeapModel getModel()
  {
    return model;
  }

  /** The kept samples' count. */
  int getSampleCount()
  {
    return samples.size();
  }

  /** The sample history above the shown sample's table. */
  public Component getGUI()
  {
    if (gui == null)
    {
      gui = new JPanel(new BorderLayout());
      gui.add(new ProfHist(this), BorderLayout.NORTH);
      gui.add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
    }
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
    return ProfArb.getIcon(ProfArb.PROFILE_START_MEMORY_MENUITEM_ICON);
  }

  /** The rows of a heap table (class or allocation place, then the figures). */
  static final class HeapModel extends AbstractTableModel
  {
    private final int[] headers;
    private List rows = new ArrayList();

    HeapModel(int[] headers)
    {
      this.headers = headers;
    }

    void setRows(List rows)
    {
      this.rows = rows;
      fireTableDataChanged();
    }

    public int getRowCount()
    {
      return rows.size();
    }

    public int getColumnCount()
    {
      return headers.length;
    }

    public String getColumnName(int column)
    {
      return ProfArb.getString(headers[column]);
    }

    public Object getValueAt(int row, int column)
    {
      return ((Object[]) rows.get(row))[column];
    }
  }
}
