package oracle.jdevimpl.runner.profile;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import oracle.ide.docking.DockStation;
import oracle.ide.layout.ViewId;
import oracle.ide.util.IntHashMap;

import org.junit.jupiter.api.Test;

class ProfilerWindowModelTest
{
  /**
   * A saved memory sample is read back against the run's classes and methods and set into the
   * memory window (as a results run does it; the run's process itself needs the IDE window, which
   * a headless test has not): the profiler's dock factory gives the window to the dock station by
   * its id, and the window's model shows the newest sample's classes; the detail window keeps the
   * class's allocation places per sample.
   */
  @Test
  void savedMemorySampleShowsInTheProfilerWindows() throws Exception
  {
    VMClass list = new VMClass();
    list.classDescriptor = 3;
    list.packageName = "java.util";
    list.name = "ArrayList";
    VMMethod add = new VMMethod(list, "add", "(Ljava/lang/Object;)Z", 1);
    add.methodDescriptor = 30;
    IntHashMap classMap = new IntHashMap();
    classMap.put(3, list);
    IntHashMap methodMap = new IntHashMap();
    methodMap.put(30, add);

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    HeapStat saved = new HeapStat(list);
    saved.set(5, 200, 3, 120, 1, 40);
    saved.saveToFile(out);
    HeapDetailStat place = new HeapDetailStat(add, 105);
    place.set(5, 200, 3, 120, 1, 40);
    place.saveToFile(out);
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    HeapStat hs = HeapStat.readFromFile(in, classMap);
    HeapDetailStat det = HeapDetailStat.readFromFile(in, methodMap);

    JProfiler profiler = new JProfiler();
    MemoryTable memory = new MemoryTable(null, classMap);
    ProfDockWindowStub stub = profiler.dockFactory.getMemoryWindow(memory);
    memory.setStub(stub);
    DockStation.getDockStation().setDockableVisible(stub.getId(), true);
    assertTrue(DockStation.getDockStation().isDocked(DockStation.getDockStation().findDockable(new ViewId(stub.getId()))));

    memory.setCurrentSize(1);
    memory.setTotalSample(7);
    HeapDetailStat total = new HeapDetailStat(null, 0);
    total.add(hs);
    memory.setDataAtPosition(1, total, new HeapStat[] { hs });
    memory.setDataAtPosition(0, new HeapDetailStat(null, 0), new HeapStat[0]);
    memory.finishedLoading();

    MemoryTable.HeapModel model = ((MemoryTable) stub.getContent()).getModel();
    assertEquals(1, model.getRowCount());
    assertEquals("java.util.ArrayList", model.getValueAt(0, 0));
    assertEquals(5, model.getValueAt(0, 1));
    assertEquals(2, model.getValueAt(0, 7));      // allocated less freed
    assertEquals(7, memory.getSampleNumber(memory.getCurrentPos()));
    assertEquals(6, memory.getSampleNumber(0));
    assertEquals(5, memory.getSampleTotals(1).nb);

    MemoryDetailTable detail = new MemoryDetailTable(null, list, methodMap);
    detail.setCurrentSize(1);
    detail.setDataAtPosition(1, new HeapDetailStat[] { det });
    assertEquals("java.util.ArrayList.add(java.lang.Object):105", detail.getModel().getValueAt(0, 0));
    detail.historySelect(0);
    assertEquals(0, detail.getModel().getRowCount());
  }

  /**
   * In the event window, choosing an event on the time line chooses its row in the table, and
   * choosing a row marks the event on the time line; new events are taken by the time line.
   */
  @Test
  void eventTimeLineAndTableChooseTogether()
  {
    EventTable table = new EventTable(null);
    EventProfPanel panel = (EventProfPanel) table.getGUI();
    table.setData(new ProfileEvent[] { new ProfileEvent(new BasicEvent("a"), 0, 10, null, 0, "first"),
                                       new ProfileEvent(new BasicEvent("b"), 5, 20, null, 0, "second\nmore") });
    assertEquals(1, panel._php.rowAt(7));
    java.awt.event.MouseEvent at = new java.awt.event.MouseEvent(panel._php, 0, 0, 0, 5, 7, 1, false);
    ProfHistPanel.whenMousePressed(panel._php, at);
    ProfHistPanel.whenMouseReleased(panel._php, at);
    assertEquals(1, panel._table.getSelectedRow());
    assertEquals("second", panel._table.getValueAt(1, 1));

    panel._table.getSelectionModel().setSelectionInterval(0, 0);
    assertEquals(0, panel._php.getSelected());
  }
}
