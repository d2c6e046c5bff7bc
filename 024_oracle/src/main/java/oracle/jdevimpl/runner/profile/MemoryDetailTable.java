/*
 * Keeps the allocation places of one class's instances, one array per memory sample. An agent dump
 * builds a sample through startUpdate, addOrUpdateHeapData and endUpdate. When results are loaded,
 * setCurrentSize makes room first and setDataAtPosition then fills each slot. Only the last
 * slider-depth samples are kept, with position 0 the oldest. showPosition turns the chosen sample
 * into rows of a HeapModel shared with the memory table's layout.
 */
package oracle.jdevimpl.runner.profile;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import oracle.ide.Context;
import oracle.ide.util.IntHashMap;

/**
 * The allocation places of one class's instances (method and line), one table per memory
 * sample, in step with the memory table's samples.
 */
class MemoryDetailTable extends ProfWindow
{
  /**
   * Resource keys of the column titles: the allocation place first, then the same figure columns,
   * in the same order, as the memory table.
   */
  static final int[] HEADERS = { 318, 217, 219, 220, 221, 222, 223, 224, 225 };

  private ProfilingProcess process;
  private VMClass clazz;
  private IntHashMap methodMap;
  private final List samples = new ArrayList();
  /**
   * The places of the dump in progress; null between dumps.
   */
  private List building;
  /**
   * -1 means no sample is chosen, which shows an empty table.
   */
  private int currentPos = -1;
  private final MemoryTable.HeapModel model = new MemoryTable.HeapModel(HEADERS);
  private JScrollPane gui;

  MemoryDetailTable(ProfilingProcess process, VMClass clazz, IntHashMap methodMap)
  {
    this.process = process;
    this.clazz = clazz;
    this.methodMap = methodMap;
  }

  void resetProcess(ProfilingProcess process, IntHashMap methodMap)
  {
    this.process = process;
    this.methodMap = methodMap;
    samples.clear();
    currentPos = -1;
    // With position -1 getSampleArray yields null, so the table is emptied.
    showPosition(-1);
  }

  VMClass getClazz()
  {
    return clazz;
  }

  void setClazz(VMClass clazz)
  {
    this.clazz = clazz;
  }

  void setCurrentSize(int size)
  {
    // Pads with empty arrays up to and including position size, without trimming; e.g. size 3 on
    // an empty list adds positions 0 to 3 and makes 3 current.
    while (samples.size() <= size)
      samples.add(new HeapDetailStat[0]);
    currentPos = size;
  }

  void setDataAtPosition(int pos, HeapDetailStat[] table)
  {
    samples.set(pos, table);
    // Only a slot that is being shown is drawn again.
    if (pos == currentPos)
      showPosition(pos);
  }

  void startUpdate()
  {
    building = new ArrayList();
  }

  /** A dump replaces the places of the sample being built. */
  void clearValues()
  {
    building = new ArrayList();
  }

  void addOrUpdateHeapData(int mref, int line, int nb, int sz, int nba, int sza, int nbf, int szf)
  {
    // A dump that arrives without startUpdate begins a sample of its own.
    if (building == null)
      startUpdate();
    // When the map yields no method, getName shows the row as the other-instances text.
    HeapDetailStat d = new HeapDetailStat((VMMethod) methodMap.get(mref), line);
    d.set(nb, sz, nba, sza, nbf, szf);
    building.add(d);
  }

  void endUpdate()
  {
    // An endUpdate with no sample started does nothing.
    if (building == null)
      return;
    samples.add(building.toArray(new HeapDetailStat[0]));
    building = null;
    // The depth is at least 1, so the new sample always stays; e.g. with depth 3 and three kept
    // samples, the fourth pushes out position 0 and becomes position 2.
    int depth = Math.max(1, process.getSliderDepth());
    while (samples.size() > depth)
      samples.remove(0);
    currentPos = samples.size() - 1;
    showPosition(currentPos);
  }

  HeapDetailStat[] getSampleArray(int pos)
  {
    // A position out of range gives null, which callers read as no rows.
    return pos < 0 || pos >= samples.size() ? null : (HeapDetailStat[]) samples.get(pos);
  }

  int getTableSize(int pos)
  {
    HeapDetailStat[] t = getSampleArray(pos);
    return t == null ? 0 : t.length;
  }

  void historySelect(int pos)
  {
    currentPos = pos;
    showPosition(pos);
  }

  /** The profiler's settings changed: the shown sample is drawn again. */
  void updateSettings()
  {
    showPosition(currentPos);
  }

  private void showPosition(int pos)
  {
    List rows = new ArrayList();
    HeapDetailStat[] t = getSampleArray(pos);
    for (int i = 0; t != null && i < t.length; i++)
      rows.add(new Object[] { t[i].getName(), new Integer(t[i].nb), new Integer(t[i].size),
                              new Integer(t[i].nballoc), new Integer(t[i].sizealloc),
                              new Integer(t[i].nbfreed), new Integer(t[i].sizefreed),
                              new Integer(t[i].getNbDiff()), new Integer(t[i].getSizeDiff()) });
    model.setRows(rows);
  }

  MemoryTable.HeapModel getModel()
  {
    return model;
  }

  public Component getGUI()
  {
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
    return clazz.toString();
  }

  public String getTitleName()
  {
    return process.getRunTitle() + " - " + clazz.toString();
  }

  public Icon getTabIcon()
  {
    return ProfArb.getIcon(ProfArb.PROFILE_START_MEMORY_MENUITEM_ICON);
  }
}
