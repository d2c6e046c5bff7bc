/*
 * Shows a live memory graph for one profiling process in a dockable window, with controls for the
 * update interval, the monitor amount and a button that forces garbage collection. The constructor
 * stores the process and its project and then calls initialize, which builds the title and GUI and
 * starts the graph. The process's figures reach the graph through the GC callbacks, and stop halts
 * the graph. Because initialize reads the process's run title, and the GC button later calls the
 * process, the process must be assigned before initialize runs.
 */
package oracle.jdevimpl.runner.profile;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.docking.DockableWindow;
import oracle.ide.model.Project;
import oracle.ide.util.PropertyAccess;

/**
 * Dockable Window that contains a MemoryGraph.
 */
public class MemoryMonitor
extends DockableWindow
{
  /**
   * Window id handed to the DockableWindow constructor.
   */
  static final String PROFILER_WINDOW_ID = "ProfilerGCGraph";

  private Project       project;
  private String        title;
  private MemoryGraph   graph;
  private JScrollPane   scrollPane;
  private ProfilingProcess process;

  public MemoryMonitor(ProfilingProcess process)
  {
    super(PROFILER_WINDOW_ID);

    this.process = process;
    project = process.getJProject();

    // Same type value that MemoryUseTable and ProfDockWindowStub pass to setType.
    setType(32);

    // Must come after the field assignments above, because initialize reads process.
    initialize();
  }


  public Component getGUI()
  {
    return scrollPane;
  }


  public Controller getController()
  {
    return null;
  }


  public Context getContext(EventObject paramEventObject)
  {
    // The context is built on the profiled project, with this window as its view.
    Context localContext = Context.newIdeContext(project);
    localContext.setView(this);
    return localContext;
  }


  public void initialize()
  {
    // The tab and the title both show this text: the localized window title followed by the
    // process's run title.
    title = new StringBuffer().append(ProfArb.getString(ProfArb.MEMORY_MONITOR_WINDOW_TITLE)).append(process.getRunTitle()).toString();

    // createGUI is what assigns graph, so graph.start() can only follow it.
    scrollPane = createGUI();    

    graph.start();
  }


  public String getTabName()
  {
    return title;
  }


  public String getTitleName()
  {
    return title;
  }


  private JScrollPane createGUI()
  {
    graph = new MemoryGraph();

    JPanel monitorPanel = new JPanel();
    monitorPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), 
                                            ProfArb.getString(ProfArb.MEMORY_MONITOR_WINDOW_TITLE)));
    monitorPanel.setLayout(new BorderLayout());
    
    monitorPanel.add(graph);
    JPanel timePanel = new JPanel();
    timePanel.setLayout(new BoxLayout(timePanel, BoxLayout.X_AXIS));
    // Choices are in seconds; the listener turns the chosen one into milliseconds, so picking "30"
    // calls setSleepAmount(30000).
    String times[] = { "1", "5", "10", "30", "60" };
    final JComboBox cbTimes = new JComboBox(times);
    // The index is selected before any listener is added, so this initial choice fires no event
    // and the graph keeps its own default.
    cbTimes.setSelectedIndex(0);
    cbTimes.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        JComboBox cb = (JComboBox)event.getSource();
        String time = (String)cb.getSelectedItem();
        graph.setSleepAmount(Integer.parseInt(time) * 1000);
      }
    });
    timePanel.add(new JLabel(ProfArb.getString(ProfArb.MEMORY_MONITOR_SELECT_UPDATE_TIME)));
    timePanel.add(cbTimes);

    // The chosen number goes to setMonitorAmount unchanged, so "3" passes 3.
    String monitor[] = { "1", "2", "3", "4", "5" };
    final JComboBox cbMonitor = new JComboBox(monitor);
    cbMonitor.setSelectedIndex(0);
    cbMonitor.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        JComboBox cb = (JComboBox)event.getSource();
        String time = (String)cb.getSelectedItem();
        graph.setMonitorAmount(Integer.parseInt(time));
      }
    });
    timePanel.add(new JLabel(ProfArb.getString(ProfArb.MEMORY_MONITOR_SELECT_MONITOR_TIME)));
    timePanel.add(cbMonitor);

    JButton gcButton = new JButton(ProfArb.getString(ProfArb.MEMORY_MONITOR_FORCE_GC));
    gcButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        // Asks the profiled process to run a GC; the figures that come back arrive through GCEnd.
        process.performGC();
      }
    });
    timePanel.add(gcButton);


    monitorPanel.add(timePanel, BorderLayout.SOUTH);

    // The scroll pane is what getGUI hands to the docking system.
    return new JScrollPane(monitorPanel);
  }


  public void GCInit(int total)
  {
    graph.setTotalMemory(total);
  }


  public void GCUpdate(int usedM, int totalM)
  {
    graph.gcUpdate(usedM, totalM);
  }


  public void GCStart()
  {
  }


  /**
   * The graph first records that a GC happened and then takes the new total and used figures, in
   * that order.
   */
  public void GCEnd(int usedM, int totalM)
  {
    graph.gcOccurred();
    graph.setTotalMemory(totalM);
    graph.setUsedMemory(usedM);
  }


  /**
   * Only totalMem reaches the graph, as its used-memory value.
   */
  public void GCAlloc(int bytes, int totalMem)
  {
    graph.setUsedMemory(totalMem);
  }
  

  public void stop()
  {
    // Guards the case where createGUI has not yet assigned graph.
    if (graph != null) {
      graph.stop();
    }
  }
  

  public void loadLayout(PropertyAccess pa) {
  }


  public void saveLayout(PropertyAccess pa) {
  }

}
