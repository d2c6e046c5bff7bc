/*
 * Runs one profiling session and shows its results in docked IDE windows. A session either loads a
 * saved results file (type 10) or starts or attaches to a target VM and listens to its profiling
 * agent. For a live session, a background thread opens a ProfilerMessageReader and runs read().
 * read() dispatches each incoming message to handlers that fill the thread, class and method maps
 * keyed by agent descriptors, then feed the sample (type 0), event (type 1) or memory (type 2)
 * tables. The perform* and stop* methods send commands back, but only while processIsActive holds.
 * Saved files are read in a fixed order: the maps come first, because later sections resolve
 * descriptors through methodMap and classMap.
 */
package oracle.jdevimpl.runner.profile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import oracle.ide.Ide;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.DockingParam;
import oracle.ide.model.Node;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.IntHashMap;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.profiler.ProfilerAPI;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.RemoteConnectDialog;
import oracle.jdevimpl.runner.Helpers;

/**
 * Each run shows one main table window (sample, event or memory), plus one detail window per class
 * under allocation detail for memory runs.
 */
final class ProfilingProcess extends JRunProcess {
  static final String PROFILES_MEMORY_TABLE_ID = "Profiler.MemoryTable";

  /**
   * Supplies the dock factory that builds result windows, restarts runs, and reports popup state.
   */
  private JProfiler jprofiler;
  private boolean expectMethodCallTracking;
  /**
   * Dock stub of the main table window; new memory detail windows are docked relative to it.
   */
  private ProfDockWindowStub winStub;

  /**
   * Called first in the constructor so host is never null, even for a saved-results run that never
   * reaches the host assignments in startTarget.
   */
  void initFields() {
    host = "";
  }

    /**
     * Starts with no previous window and no detail map, so the first table accessor docks a new
     * window.
     */
    ProfilingProcess(JProfiler jprofiler, int profType, int runNumber) {
    this(jprofiler, profType, runNumber, null, null);
  }

  /**
   * A non-null win is reused by the first table accessor instead of docking a new window. A
   * non-null detMap becomes the memory detail map for a type 2 run, so its detail tables carry
   * over.
   */
  ProfilingProcess(JProfiler jprofiler, int profType, int runNumber, ProfWindow win, Map detMap) {
    initFields();

    lastWindow = win;

    this.jprofiler = jprofiler;
    _profType = profType;
    this.runNumber = runNumber;

    expectMethodCallTracking = false;

    // Type 10 stops here, before the maps exist; readMapsFromFile and readMemorySessionFromFile
    // create them while the file is loaded, and sliderDepth is not read from the configuration.
    if (profType == 10) return;

    // These capacities are the same "usual" values that initialCapacity uses when the maps are
    // rebuilt from a file.
    methodMap = new IntHashMap(10000);
    classMap = new IntHashMap(1000);
    threadMap = new IntHashMap(25);

    // Only a type 2 run gets a detail map here; types 0 and 1 leave memoryDetailMap null, and the
    // detail-table methods and the memdet option rely on it.
    if (profType == 2) {
      if (detMap == null)
        memoryDetailMap = new HashMap(5);
      else memoryDetailMap = detMap;
    }
    // Puts a placeholder class with descriptor 0, named by the localized "other instances" text,
    // into classMap so lookups of descriptor 0 find a class; it has no methods and a null method
    // list.
    VMClass clazz = new VMClass();
    clazz.classDescriptor = 0;
    clazz.packageName = "";
    clazz.name = ProfArb.getString(ProfArb.PROFILE_OTHER_INSTANCES);
    clazz.fileName = "";
    clazz.methodCount = 0;
    List methodArray = null;
    clazz.methodArray = null;
    classMap.put(clazz.classDescriptor, clazz);
    // Takes the history depth from the project settings; a loaded memory session later overrides
    // it with its own sample count.
    ProfileConfiguration pc = getConfiguration();
    sliderDepth = pc.getSliderDepth();
  }

  /**
   * The configuration is looked up again on every call, so each caller sees the current project
   * settings.
   */
  ProfileConfiguration getConfiguration() {
    return ProfileConfiguration.getInstance(getJProject());
  }

  /**
   * Clamps a count read from a stream into the range 1 to usual before using it as a map capacity,
   * for example count 0 gives 1, count -3 gives 1, count 50 with usual 25 gives 25, and count 7
   * gives 7.
   */
  private static int initialCapacity(int count, int usual) {
    return Math.max(1, Math.min(count, usual));
  }

  /**
   * Writes the entry count, then lets each entry serialize itself in iterator order; the reader
   * rebuilds by descriptor, so entry order does not matter.
   */
  void saveMapToFile(IntHashMap map, DataOutputStream stream)
    throws IOException {
    int size = map.size();
    stream.writeInt(size);
    Iterator it = map.iterator();
    while (it.hasNext()) {
      VMTypes m = (VMTypes)it.next();
      m.saveToFile(stream);
    }
  }

  /**
   * The order threads, classes, methods must match readMapsFromFile, because reading methods needs
   * classMap to be complete already.
   */
  void saveMapsToFile(DataOutputStream stream) throws IOException {
    saveMapToFile(threadMap,stream);
    saveMapToFile(classMap,stream);
    saveMapToFile(methodMap,stream);
  }

  /**
   * Replaces all three maps rather than merging into them, so any earlier contents of this process
   * are discarded.
   */
  void readMapsFromFile(DataInputStream stream) throws IOException {
    int sz = stream.readInt();
    int i;
    threadMap = new IntHashMap(initialCapacity(sz, 25));
    for(i=0;i<sz;i++) {
      VMThread t = VMThread.readFromFile(stream);
      threadMap.put(t.threadDescriptor,t);
    }
    sz = stream.readInt();
    classMap = new IntHashMap(initialCapacity(sz, 1000));
    for(i=0;i<sz;i++) {
      VMClass t = VMClass.readFromFile(stream);
      classMap.put(t.classDescriptor,t);
    }
    sz = stream.readInt();
    methodMap = new IntHashMap(initialCapacity(sz, 10000));
    for(i=0;i<sz;i++) {
      VMMethod t = VMMethod.readFromFile(stream,classMap);
      methodMap.put(t.methodDescriptor,t);
    }
  }

  /**
   * Reads totalCalls, an item count and the items; each item's called list still holds callee
   * descriptors as Integer refs, which the second loop turns into object links.
   */
  void readSampleArrayFromFile(DataInputStream stream) throws IOException {
    int totalCalls = stream.readInt();
    int i,sz = stream.readInt();
    // The clamped count is doubled as the capacity, so a file with 300 items gets a map sized 600.
    IntHashMap mainMap = new IntHashMap(initialCapacity(sz, 10000)*2);
    List v = new ArrayList();
    for(i=0;i<sz;i++) {
      CallCountItem m = CallCountItem.readFromFile(stream,methodMap);
      mainMap.put(m.ref,m);
      v.add(m);
    }
    // Linking is a separate pass because a callee may come later in the list than its caller.
    // Example: item A with call count 5 calling B 3 times and C 2 times gets calledTotal 10; B's
    // callerTotal grows by 3 and B's caller list gains an entry (3, A).
    for(i=0;i<v.size();i++) {
      CallCountItem cit = (CallCountItem)v.get(i);
      ArrayList called = cit.getCalledList();
      cit.calledTotal = cit.getCallCount();
      for(int j=0;j<called.size();j++) {
        SubCallCount sbc = (SubCallCount)called.get(j);
        cit.calledTotal += sbc.count;
        CallCountItem cci = (CallCountItem)mainMap.get(((Integer)sbc.ref).intValue());
        SubCallCount sc = new SubCallCount(sbc.count,cit);
        cci.callerTotal += sbc.count;
        cci.getCallerList().add(sc);
        sbc.ref = cci;
      }
    }
    // No live process backs a loaded file, so the table is told at once that the process has
    // ended.
    SampleTable table = getSampleTable();
    table.setData(totalCalls,v);
    table.notifyProcessEnd();
  }

  /**
   * The file first holds the event definitions, registered by id in the configuration, then the
   * event records. Each record's fields are in the order id, method, comment, line, start, end,
   * which differs from the order used by getEventsArray.
   */
  void readEventsArrayFromFile(DataInputStream stream) throws IOException {
    ProfileConfiguration pc = getConfiguration();
    int sz = stream.readInt();
    for(int i=0;i<sz;i++) {
      BasicEvent ev = BasicEvent.readFromFile(stream);
      pc.eventFromId(ev._id,ev);
    }
    sz = stream.readInt();
    List events = new ArrayList();
    for(int i=0;i<sz;i++) {
      int id = stream.readInt();
      int mid = stream.readInt();
      String com = stream.readUTF();
      int line = stream.readInt();
      int start = stream.readInt();
      int end = stream.readInt();
      // The method is resolved through methodMap, so readMapsFromFile must have run before this
      // method.
      events.add(new ProfileEvent(pc.eventFromId(id),start,end,
                                  (VMMethod)methodMap.get(mid),
                                  line,com));
    }
    ProfileEvent[] array = (ProfileEvent[])events.toArray(new ProfileEvent[0]);
    EventTable et = getEventTable();
    et.setData(array);
    et.notifyProcessEnd();
  }

  /**
   * Layout: total sample count, number of stored samples, then one block per sample written from
   * the last position down to the first. For example, 3 samples fill positions 2, 1, 0. Each block
   * holds a total HeapDetailStat, the class HeapStat rows, and a count of detail tables, each
   * given as a class descriptor followed by its HeapDetailStat rows.
   */
  void readMemorySessionFromFile(DataInputStream stream) throws IOException {
    int totalSample = stream.readInt();
    int nbSamples = stream.readInt();
    sliderDepth = nbSamples;
    // A fresh detail map: the first block that names a class creates and docks its detail table,
    // and later blocks find it by the class string.
    memoryDetailMap = new HashMap(5);

    MemoryTable mt = getMemoryTable();
    // Sizes the history to the highest position index, nbSamples-1, before any position is filled.
    mt.setCurrentSize(nbSamples-1);
    mt.setTotalSample(totalSample);
    int n = nbSamples;
    while(--n>=0) {
      HeapDetailStat total = HeapDetailStat.readFromFile(stream,methodMap);
      int i,tsize = stream.readInt();
      List stats = new ArrayList();
      for(i=0;i<tsize;i++) {
        stats.add(HeapStat.readFromFile(stream,classMap));
      }
      HeapStat[] table = (HeapStat[])stats.toArray(new HeapStat[0]);
      mt.setDataAtPosition(n,total,table);
      int nbdet = stream.readInt();
      while(--nbdet>=0) {
        int cindex = stream.readInt();
        VMClass clazz = (VMClass)classMap.get(cindex);
        // With ispulse false the table is always returned, creating and docking it if this class
        // has none yet.
        MemoryDetailTable mdt = getMemoryDetailTable(clazz,false);
        mdt.setCurrentSize(nbSamples-1);
        tsize = stream.readInt();
        List detList = new ArrayList();
        for(i=0;i<tsize;i++) {
          detList.add(HeapDetailStat.readFromFile(stream,methodMap));
        }
        HeapDetailStat[] dets = (HeapDetailStat[])detList.toArray(new HeapDetailStat[0]);
        mdt.setDataAtPosition(n,dets);
      }
    }
    // Marks the loaded session as ended and complete, since nothing more will arrive.
    mt.notifyProcessEnd();
    mt.finishedLoading();
  }

  int getSliderDepth() { return sliderDepth; }

  /**
   * Only Java run types may proceed, subject to canRunJava. Database, XSLT and XQuery each add a
   * localized error naming the node and refuse. Any other run type is refused without an error
   * message.
   */
  public boolean canRun(String runType, Object cookie,  Node node,
                        List errors) {
    if ("Java".equals(runType)) {
      return canRunJava(node, errors);
    }
    else if ("Database".equals(runType)) {
      errors.add(ProfArb.format(ProfArb.PROF_ERROR_DATABASE,
                                node.getShortLabel()));
      return false;
    }
    else if ("XSLT".equals(runType)) {
      errors.add(ProfArb.format(ProfArb.PROF_ERROR_XSLT,
                                node.getShortLabel()));
      return false;
    }
    else if ("XQuery".equals(runType)) {
      errors.add(ProfArb.format(ProfArb.PROF_ERROR_XQUERY,
                                node.getShortLabel()));
      return false;
    }
    return false;
  }

  /**
   * Local runs need the configured JDK to be OJVM as judged by the run configuration; remote
   * profiling skips that check because no local VM is launched.
   */
  private boolean canRunJava(Node node, List errors) {
    if (!runConfiguration.isRemoteDebuggingProfiling()) {
      JDK jdkDefinition = getJdkDefinition();

      if (runConfiguration.usingOJVM(jdkDefinition)) {
        return true;
      }
      errors.add(ProfArb.format(ProfArb.PROF_ERROR_VM, node.getShortLabel()));
      return false;
    }
    else {
      return true;
    }
  }

  /**
   * Answers only the FirstJavaCommandOptions key for Java runs; every other key and run type gives
   * null.
   */
  public Object getValue(String runType, Object cookie,
                         String key) {
    if ("Java".equals(runType)) {
      if ("FirstJavaCommandOptions".equals(key)) {
        return getFirstJavaCommandOptions();
      }
    }
    else if ("Database".equals(runType)) {

    }
    else if ("XSLT".equals(runType)) {
    }
    return null;
  }

  /**
   * Builds the launch option from localport, which startTarget sets before launching a local
   * target, so the option carries the port the message reader later connects to.
   */
  private String[] getFirstJavaCommandOptions() {
    String options = "-XXtimeport" + localport;
    return IdeUtil.convertStringToStringArray(options);
  }

  /**
   * Builds the comma-separated option string that ProcessStart sends to the agent. Example: type 0
   * with a sample interval of 20 and useAPI off gives "execution,sample20,excl(...),incl(...)",
   * with the class lists from the configuration inside the parentheses.
   */
  public String getExtraOptions() {
    String options = null;
    ProfileConfiguration pc = getConfiguration();

    switch(_profType) {
    case 0:
      options ="execution,";
      options+="sample"+pc.getSampleInterval();
      break;
    case 1:
      options = "events,useapi";
      options += ",evex("+pc.exclEventList()+")";
      options += ",dmsid( "+pc.buildDMSEvList()+")";
      break;
    case 2:
      options ="monitormemory,";
      options+="update"+pc.getMemoryUpdateInterval();
      options+=",excli("+pc.getExcludedInstances()+")";
      options+=",incli("+pc.getIncludedInstances()+")";
      // For each open detail table, appends its class internal name followed by ';', so two tables
      // for X and Y add ",memdet(X;Y;)" in map iteration order.
      if(memoryDetailMap.size()!=0) {
        options+=",memdet(";
        Iterator it = getMemoryDetailTableIterator();
        while(it.hasNext()) {
          MemoryDetailTable mdt = (MemoryDetailTable)it.next();
          options+=mdt.getClazz().getInternalName()+';';
        }
        options+=')';
      }
    }
    // The configured API flag adds ",useapi" whatever the profiling type.
    if (pc.isUseAPI())
      options += ",useapi";
    options+=",excl("+pc.getExcludedClasses()+")";
    options+=",incl("+pc.getIncludedClasses()+")";
    return options;
  }

  public String getTabName()  {
    return tabName;
  }

  public String getProcessLabelPrefix() {
    return ProfArb.getString(ProfArb.PROFILE_PROCESS_LABEL_PREFIX);
  }

  /**
   * Picks the menu icon for types 0, 1 and 2; other types have none.
   */
  public Icon getIcon() {
    switch(_profType) {
    case 0: return ProfArb.getIcon(ProfArb.PROFILE_START_SAMPLE_MENUITEM_ICON);
    case 1: return ProfArb.getIcon(ProfArb.PROFILE_START_EVENT_MENUITEM_ICON);
    case 2: return ProfArb.getIcon(ProfArb.PROFILE_START_MEMORY_MENUITEM_ICON);
    }
    return null;
  }

  private void superTerminate() {
    super.terminate();
  }

  /**
   * Cached once per JVM and shared by all instances; resolved on first use by
   * getStarterFactorySubClass.
   */
  private static Class starterFactoryClass;

  protected Class getStarterFactorySubClass() {
    Class c = starterFactoryClass;
   if (c == null) {
     c = classForName("oracle.jdeveloper.runner.JStarterFactory");
     starterFactoryClass = c;
   }
   return c;
  }
  
  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps the message,
   * so callers need no throws clause.
   */
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    }
    catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  
  }  

  protected void determineTargetAndStarter(Class starterFactorySubClass) {
    if (_profType==10 || runConfiguration.isRemoteDebuggingProfiling()) {
      // saved results and remote sessions start no local target
    }
    else {
      super.determineTargetAndStarter(starterFactorySubClass);
    }    
  }

  protected boolean compile() {
    if (_profType==10 || runConfiguration.isRemoteDebuggingProfiling()) {
      // saved results and remote sessions need no compilation
      return true;
    }
    else {
      return super.compile();
    }
  }

  /**
   *  Called for profiling. If local profiling then we figure out how start up
   *  the process via a Starter, otherwise we just want ports information for
   *  remote profiling.
   **/
  protected boolean startTarget() {
    // The configuration supplies the remote host, port and prompt flag below.
    ProfileConfiguration pc = getConfiguration();

    // A saved-results run only loads a file. It sets the title from the file name and returns
    // false whether or not a file was chosen or read, so no reader thread is started.
    if (_profType == 10) {
      URL url = FileSaver.chooseFileName(getContext());
      if (url != null) {
        this.runTitle = new File(url.getFile()).getName();
        DataInputStream resStream = FileSaver.selectResultStream(url);
        if (resStream != null) {
          readDataFromStream(resStream);
        }
      }
      return false;
    }
    
    // A remote session starts from the stored host and port, and may let the user edit them first.
    if (runConfiguration.isRemoteDebuggingProfiling()) {
      host = pc.getRemoteHost();
      localport = pc.getRemotePort();    
      if (pc.isPromptForRemoteProfiling()) {
        // Dialog fields are indexed in parallel: 0 is the host, which may be blank, and 1 is the
        // port, which may not; save is a one-element array the dialog fills in.
        String captions[] = new String[2];
        String values[] = new String[2];
        boolean allowBlanks[] = new boolean[2];
        boolean save[] = new boolean[1];
        captions[0] = ProfArb.getString(ProfArb.PROFILER_SHOW_HOST_LABEL);
        values[0] = host;
        allowBlanks[0] = true;
        
        captions[1] = ProfArb.getString(ProfArb.PROFILER_SHOW_PORT_LABEL);
        values[1] = Integer.toString(localport);
        allowBlanks[1] = false;
        
        boolean ok = RemoteConnectDialog.showRemoteConnectDialog(ProfArb.getString(ProfArb.PROFILER_REMOTE_WINDOW_TITLE), captions, 
                                                             values, allowBlanks, save, ProfArb.getString(ProfArb.F1_PROFILER_CONNECT));
        if (!ok) {
          return false;
        }
        else {
          host = values[0];
          // If the port text does not parse, localport keeps the configured port.
          try {
            localport = Integer.parseInt(values[1]);
          } catch (Exception _ex) {
          }
          // Host and port are stored when the user asked to save or the run configuration is
          // custom; only an explicit save also turns off future prompting.
          if (save[0] || runConfiguration.isCustom()) {
            pc.setRemoteHost(values[0]);
            pc.setRemotePort(localport);
          }
          if (save[0]) {
            pc.setPromptForRemoteProfiling(false);
          }
        }
      }
    }
    else {
      // A local run picks its port before super.startTarget launches the target, because the
      // launch options built by getFirstJavaCommandOptions read localport.
      host = "";
      localport = Helpers.getLocalPort();
      if (!super.startTarget()) {
        return false;
      }
    }
    // For example, run 3 of a node labelled App gets the tab name "#3 App".
    runTitle = ProfArb.format(ProfArb.PROFILER_RUN_TITLE, Integer.toString(runNumber), getShortLabel());
    this.tabName = "#" + runNumber + " " + getShortLabel();
    // Connecting and reading happen off the calling thread. The reader is created, started on its
    // own thread at one above normal priority, and then this thread runs read() until the session
    // ends. Any exception is printed, and the memory monitor, if any, is stopped either way.
    Thread t = new Thread() {
        public void run() {
          try {
            messageReader = new ProfilerMessageReader(ProfilingProcess.this, host, localport);
            Thread t = new Thread(messageReader);
            t.setPriority(Thread.NORM_PRIORITY + 1);
            t.start();
            read();
          }
          catch(Exception e) {
            System.out.println("Profiling process terminating");
            System.out.println(e);
          }
          if(memoryMonitor!=null) memoryMonitor.stop();
        }
      };
    t.start();

    // Only remote sessions call started() here; local runs went through super.startTarget.
    if (runConfiguration.isRemoteDebuggingProfiling()) {
      super.started();   
    }
    return true;
  }

  public boolean canTerminate() {
    return true;
  }
  /**
   * Prefers the starter's graceful shutdown; otherwise, or when there is no starter, it sends the
   * terminate message and ends the session locally.
   */
  public void terminate() {
    if ((starter != null) && starter.canTerminateGracefully()) {
      starter.terminateGracefully();
    }
    else {
      terminateProcess();
    }
  }

  /**
   * Created once per process. When a window is carried over, the existing memory table and all its
   * detail tables are rebound to this process and its new maps. Otherwise a new window is docked
   * and made visible. The cast assumes a carried-over window is a memory table, as it is for a
   * type 2 run. In both cases lastWindow then points to this table.
   */
  private MemoryTable getMemoryTable() {
    if(memoryTable==null) {
      if(lastWindow!=null) {
        Iterator it = getMemoryDetailTableIterator();
        while(it.hasNext()) {
          MemoryDetailTable mdt = (MemoryDetailTable)it.next();
          mdt.resetProcess(this,methodMap);
        }
        memoryTable = (MemoryTable)lastWindow;
        memoryTable.resetProcess(this,classMap);
        winStub = memoryTable.getStub();
      }
      else {
        memoryTable = new MemoryTable(this,classMap);
        winStub = jprofiler.dockFactory.getMemoryWindow(memoryTable);
        DockStation.getDockStation().setDockableVisible(winStub.getId(), true);
        memoryTable.setStub(winStub);
      }
      lastWindow = memoryTable;
    }
    return memoryTable;
  }
  
  /**
   * Same reuse-or-create scheme as getMemoryTable, for the event window.
   */
  private EventTable getEventTable() {
    if (eventTable==null) {
      if (lastWindow==null) {
        eventTable = new EventTable(this);
        winStub = jprofiler.dockFactory.getEventWindow(eventTable);
        DockStation.getDockStation().setDockableVisible(winStub.getId(), true);
        eventTable.setStub(winStub);      
      }
      else {
        eventTable = (EventTable)lastWindow;
        eventTable.resetProcess(this);
      }
      lastWindow = eventTable;
    }
    return eventTable;
  }
  
  /**
   * Same reuse-or-create scheme as getMemoryTable, for the sample window.
   */
  private SampleTable getSampleTable() {
    if (sampleTable==null) {
      if (lastWindow==null) {
        sampleTable = new SampleTable(this);
        winStub = jprofiler.dockFactory.getSampleWindow(sampleTable);
        DockStation.getDockStation().setDockableVisible(winStub.getId(), true);
        sampleTable.setStub(winStub);      
      }
      else {
        sampleTable = (SampleTable)lastWindow;
        sampleTable.resetProcess(this);
      }
      lastWindow = sampleTable;
    }
    return sampleTable;
  }

  /**
   * Create an allocation dump table for this class.
   *
   * @param clazz allocation class.
   * @param ispulse if set, no new table is created.
   * @return dump table for the given class, or null if there is none and
   *         ispulse is set.
   */
  private synchronized MemoryDetailTable getMemoryDetailTable(VMClass clazz, boolean ispulse) {
    // Detail tables are keyed by the class's toString value, not by descriptor.
    MemoryDetailTable memoryDetailTable = (MemoryDetailTable)memoryDetailMap.get(clazz.toString());
    // A new table's window is docked beside the main table window through winStub, so the main
    // table must already exist.
    if (memoryDetailTable == null && !ispulse) {
      memoryDetailTable = new MemoryDetailTable(this,clazz,methodMap);
      memoryDetailMap.put(clazz.toString(),memoryDetailTable);
      ProfDockWindowStub wstub = jprofiler.dockFactory.getMemoryDetailWindow(memoryDetailTable);
      memoryDetailTable.setStub(wstub);
      DockingParam dockingParam = new DockingParam();
      dockingParam.setPosition(winStub,3);
      DockStation dockStation = DockStation.getDockStation();
      dockStation.dock(wstub,dockingParam);
      dockStation.setDockableVisible(wstub,true);
    }
    // Rebinds the table to the VMClass object now passed in, since a table found by its string key
    // may have been made for another instance with the same string.
    if (memoryDetailTable != null) {
      memoryDetailTable.setClazz(clazz);
    }
    return memoryDetailTable;
  }


  /**
   * The lock covers only creating the iterator; callers iterate the live map values without
   * holding it.
   */
  synchronized Iterator getMemoryDetailTableIterator() {
    return memoryDetailMap.values().iterator();
  }
  boolean isProcessActive() {return processIsActive;}
  /**
   * Sends the class descriptor only while the process is active. Returns true even when nothing
   * was sent, and false only if sending threw.
   */
  boolean askMethodDetails(HeapStat hs) {
    try {
      if (processIsActive) {
        if (PRF_SEND_ON) {
          ProfilerAPI.pulseEvent(PRF_SEND_ID,
                                 "PROFMSG_ASK_ALLOC_DETAIL "+hs.getClassDesc());
        }
        messageReader.sendMessageInt(PROFMSG_ASK_ALLOC_DETAIL,
                                     hs.getClassDesc());
      }
      return true;
    }
    catch(Exception e) {
      return false;
    }
  }
  /**
   * The stop message is sent only if a table for the class was registered and the process is
   * active; the table is removed from the map in any case.
   */
  boolean stopMethodDetails(VMClass clazz) {
    try {
      Object o = memoryDetailMap.remove(clazz.toString());
      if (o != null) {
        if (processIsActive) {
          if (PRF_SEND_ON) {
            ProfilerAPI.pulseEvent(PRF_SEND_ID,
                                   "PROFMSG_STOP_ALLOC_DETAIL "+clazz.getInternalName());
          }
          messageReader.sendMessageString(PROFMSG_STOP_ALLOC_DETAIL,
                                          clazz.getInternalName());
        }
      }
      return true;
    }
    catch(Exception e) {
      return false;
    }
  }
  /**
   * Undocks every detail window. If the map changes during the pass and a
   * ConcurrentModificationException is thrown, the whole pass restarts; any other exception ends
   * the pass silently. The process is then terminated.
   */
  void stopAllMethodDetails() {
    boolean redo;
    do {
      redo = false;
      try {
        Iterator it = getMemoryDetailTableIterator();
        while(it.hasNext()) {
          MemoryDetailTable mdt = (MemoryDetailTable)it.next();
          DockStation.getDockStation().undock(mdt.getStub());
        }
      }
      catch(ConcurrentModificationException e){redo=true;}
      catch(Exception e) {}
    }
    while(redo);
    terminateProcess();
  }

  /**
   * The terminate message goes only to an active process, and a failed send is ignored, so
   * processEnded always runs.
   */
  void terminateProcess() {
    try {
      if (processIsActive) {
        if (PRF_SEND_ON) {
          ProfilerAPI.pulseEvent(PRF_SEND_ID, "PROFMSG_TERMINATE ");
        }
        messageReader.sendMessage(PROFMSG_TERMINATE);
       }
    }
    catch(Exception e){}
    processEnded();
  }
  /**
   * Like the other command senders, this returns true when the process is inactive and nothing was
   * sent, and false only when sending throws.
   */
  boolean performGC() {
    try {
      if (processIsActive) {
        if (PRF_SEND_ON) {
          ProfilerAPI.pulseEvent(PRF_SEND_ID, "PROFMSG_PERFORM_GC ");
        }
        messageReader.sendMessage(PROFMSG_PERFORM_GC);
      }
      return true;
    }
    catch(Exception e) {
      return false;
    }
  }
  boolean performRunCommand() {
    try {
      if (processIsActive) {
        if (PRF_SEND_ON) {
          ProfilerAPI.pulseEvent(PRF_SEND_ID, "PROFMSG_RUN ");
        }
        messageReader.sendMessage(PROFMSG_RUN);
      }
      return true;
    }
    catch(Exception e) {
      return false;
    }
  }
  boolean performPauseCommand() {
    try {
      if (processIsActive) {
        if (PRF_SEND_ON) {
          ProfilerAPI.pulseEvent(PRF_SEND_ID, "PROFMSG_PAUSE ");
        }
        messageReader.sendMessage(PROFMSG_PAUSE);
      }
      return true;
    }
    catch(Exception e) {
      return false;
    }
  }


  /**
   *  Take Heap Snapshot.
   **/
  boolean performSnapshotCommand() {
    try {
      if (processIsActive) {
        if (PRF_SEND_ON) {
          ProfilerAPI.pulseEvent(PRF_SEND_ID, "PROFMSG_PAUSE (Snapshot)");
        }
        // A snapshot is taken as a pause message followed at once by a run message.
        messageReader.sendMessage(PROFMSG_PAUSE);  // not very elegant
        if (PRF_SEND_ON) {
          ProfilerAPI.pulseEvent(PRF_SEND_ID, "PROFMSG_RUN (Snapshot)");
        }
        messageReader.sendMessage(PROFMSG_RUN);
      }
      return true;
    }
    catch(Exception e) {
      return false;
    }
  }

  /**
   *  Restart application.
   **/
  boolean performRestartCommand() {
    try {

      if (processIsActive) {
        this.terminate();
      }
      jprofiler.reStartProcess(_profType, lastWindow, memoryDetailMap);
      return true;
    }
    catch(Exception e) {
      return false;
    }
  }

  /**
   *  Terminate process.
   **/
  boolean performTerminateCommand() {
    // Returns true even when no process was active.
    try {
      if (processIsActive) {
        this.terminate();
      }
      return true;
    }
    catch(Exception e) {
      return false;
    }
  }

  boolean performClearSampleCommand() {
    try {
      if (processIsActive) {
        if (PRF_SEND_ON) {
          ProfilerAPI.pulseEvent(PRF_SEND_ID, "PROFMSG_CLEAR_SAMPLES");
        }
        messageReader.sendMessage(PROFMSG_CLEAR_SAMPLES);
      }
      return true;
    }
    catch(Exception e) {
      return false;
    }
  }

  public boolean isPopupActive() {
    return jprofiler.isPopupActive();
  }

  /**
   * Clearing processIsActive stops every command sender from writing to the reader. Remote
   * sessions report completion through finished() on the Swing event thread.
   */
  private void processEnded() {
    processIsActive = false;
    if(memoryMonitor!=null) memoryMonitor.stop();
    if(memoryTable!=null) memoryTable.notifyProcessEnd();
    if(sampleTable!=null) sampleTable.notifyProcessEnd();
    if(eventTable!=null) eventTable.notifyProcessEnd();
    if (runConfiguration.isRemoteDebuggingProfiling()) {
      SwingUtilities.invokeLater(
        new Runnable() {
          public void run() {
            finished();
          }
        }
      );
    }
  }

  /**
   * The outer loop runs while the reader is connected. The inner loop polls for a message under
   * this object's lock, the same lock used by the synchronized methods, and sleeps 10 ms when none
   * is ready. An exception from a handler leaves the inner loop and is ignored, and polling
   * resumes while the connection lasts. Each handler is bracketed by ProfilerAPI start and end
   * events when receive instrumentation is on.
   */
  private void read() {
    while(messageReader.isConnected()) {
      try {
        while(true) {
          ProfilerMessage p;
          synchronized(this) {
            p = messageReader.getMessage();
          }
          if(p==null) {
            Thread.sleep(10);
            continue;
          }
          // Stays -1 when instrumentation is off, since endEvent is then never called.
          int evId = -1;
          switch(p.getMessageId()) {
          case PROFMSG_PROCESS_START:
            if (PRF_RECEIVE_ON) {
              evId = ProfilerAPI.startEvent(PRF_RECEIVE_ID, "PROFMSG_PROCESS_START");
            }
            ProcessStart(p);
            if (PRF_RECEIVE_ON) {
              ProfilerAPI.endEvent(evId);
            }
            break;
          case PROFMSG_CLASS_LOAD:
            if (PRF_RECEIVE_ON) {
              evId = ProfilerAPI.startEvent(PRF_RECEIVE_ID, "PROFMSG_CLASS_LOAD");
            }
            LoadClass(p);
            if (PRF_RECEIVE_ON) {
              ProfilerAPI.endEvent(evId);
            }
            break;
          case PROFMSG_CLASS_DATA:
            if (PRF_RECEIVE_ON) {
              evId = ProfilerAPI.startEvent(PRF_RECEIVE_ID, "PROFMSG_CLASS_DATA");
            }
            ClassData(p);
            if (PRF_RECEIVE_ON) {
              ProfilerAPI.endEvent(evId);
            }
            break;
          case PROFMSG_METHOD_DATA:
            if (PRF_RECEIVE_ON) {
              evId = ProfilerAPI.startEvent(PRF_RECEIVE_ID, "PROFMSG_METHOD_DATA");
            }
            MethodData(p);
            if (PRF_RECEIVE_ON) {
              ProfilerAPI.endEvent(evId);
            }
            break;
          case PROFMSG_THREAD_START:
            if (PRF_RECEIVE_ON) {
              evId = ProfilerAPI.startEvent(PRF_RECEIVE_ID, "PROFMSG_THREAD_START");
            }
            ThreadStart(p);
            if (PRF_RECEIVE_ON) {
              ProfilerAPI.endEvent(evId);
            }
            break;
          case PROFMSG_THREAD_END:
            if (PRF_RECEIVE_ON) {
              evId = ProfilerAPI.startEvent(PRF_RECEIVE_ID, "PROFMSG_THREAD_END");
            }
            ThreadEnd(p);
            if (PRF_RECEIVE_ON) {
              ProfilerAPI.endEvent(evId);
            }
            break;
          case PROFMSG_PROCESS_END:
            if (PRF_RECEIVE_ON) {
              evId = ProfilerAPI.startEvent(PRF_RECEIVE_ID, "PROFMSG_PROCESS_END");
            }
            // processEnded runs first so no command is sent after the end; the reader thread then
            // returns after the acknowledgement and closing the connection.
            processEnded();
            // send ack to terminate the process
            messageReader.sendMessage(PROFMSG_ACK_PROCESS_END);
            messageReader.closeConnection();
            if (PRF_RECEIVE_ON) {
              ProfilerAPI.endEvent(evId);
            }
            return;
          case PROFMSG_CALLCOUNT_SAMPLE_DUMP_START:
            if (PRF_RECEIVE_ON) {
              evId = ProfilerAPI.startEvent(PRF_RECEIVE_ID, "PROFMSG_CALLCOUNT_SAMPLE_DUMP_START");
            }
            CallCountSampleDump(p);
            if (PRF_RECEIVE_ON) {
              ProfilerAPI.endEvent(evId);
            }
            break;
          case PROFMSG_METHOD_LINES_DUMP_START:
            if (PRF_RECEIVE_ON) {
              evId = ProfilerAPI.startEvent(PRF_RECEIVE_ID, "PROFMSG_METHOD_LINES_DUMP_START");
            }
            MethodLinesDump(p);
            if (PRF_RECEIVE_ON) {
              ProfilerAPI.endEvent(evId);
            }
            break;
          case PROFMSG_SEND_ALLOCATION_DIFF:
            if (PRF_RECEIVE_ON) {
              evId = ProfilerAPI.startEvent(PRF_RECEIVE_ID, "PROFMSG_SEND_ALLOCATION_DIFF");
            }
            getHeapDiff(p, false);
            if (PRF_RECEIVE_ON) {
              ProfilerAPI.endEvent(evId);
            }
            break;
          case PROFMSG_SEND_ALLOCATION_DETAIL_DIFF:
            if (PRF_RECEIVE_ON) {
              evId = ProfilerAPI.startEvent(PRF_RECEIVE_ID, "PROFMSG_SEND_ALLOCATION_DETAIL_DIFF");
            }
            getHeapDetailDiff(p, false);
            if (PRF_RECEIVE_ON) {
              ProfilerAPI.endEvent(evId);
            }
            break;
          case PROFMSG_SEND_ALLOCATION_DIFF_P:
            if (PRF_RECEIVE_ON) {
              evId = ProfilerAPI.startEvent(PRF_RECEIVE_ID, "PROFMSG_SEND_ALLOCATION_DIFF_P");
            }
            getHeapDiff(p, true);
            if (PRF_RECEIVE_ON) {
              ProfilerAPI.endEvent(evId);
            }
            break;
          case PROFMSG_SEND_ALLOCATION_DETAIL_DIFF_P:
            if (PRF_RECEIVE_ON) {
              evId = ProfilerAPI.startEvent(PRF_RECEIVE_ID, "PROFMSG_SEND_ALLOCATION_DETAIL_DIFF_P");
            }
            getHeapDetailDiff(p, true);
            if (PRF_RECEIVE_ON) {
              ProfilerAPI.endEvent(evId);
            }
            break;
          case PROFMSG_START_ALLOC_DUMP:
            if (PRF_RECEIVE_ON) {
              evId = ProfilerAPI.startEvent(PRF_RECEIVE_ID, "PROFMSG_START_ALLOC_DUMP");
            }
            startPulseDump();
            if (PRF_RECEIVE_ON) {
              ProfilerAPI.endEvent(evId);
            }
            break;
          case PROFMSG_END_ALLOC_DUMP:
            if (PRF_RECEIVE_ON) {
              evId = ProfilerAPI.startEvent(PRF_RECEIVE_ID, "PROFMSG_END_ALLOC_DUMP");
            }
            endPulseDump();
            if (PRF_RECEIVE_ON) {
              ProfilerAPI.endEvent(evId);
            }
            break;
          case PROFMSG_DUMP_EVENTS:
            if (PRF_RECEIVE_ON) {
              evId = ProfilerAPI.startEvent(PRF_RECEIVE_ID, "PROFMSG_DUMP_EVENTS");
            }
            getEventsArray(p);
            if (PRF_RECEIVE_ON) {
              ProfilerAPI.endEvent(evId);
            }
            break;
          // Ids that are defined but have no case here, such as the method enter and exit ids, end
          // up printed as invalid.
          default:
            System.out.println("Invalid response: "+p.getMessageId());
          }
        }
      }
      catch (Exception e) {
      }
    }
  }

  /**
   * The agent's first message gets the option string back. For memory runs the memory table is
   * created at once, so later detail windows have a main window to dock beside.
   */
  private void ProcessStart(ProfilerMessage p) {
    messageReader.sendMessageString(PROFMSG_SEND_OPTIONS,getExtraOptions());
    processIsActive = true;
    if (_profType == 2) {
      // create the memory table
      getMemoryTable();
    }
  }


  void showSettings() {
    // open the settings dialog at the profiler page; the page name comes
    // from the localized text properties
    String[] path = new String[1];
    path[0] = ProfArb.getString(ProfArb.PROFILER_PAGE_NAME);
    Ide.getSettings().showDialog(Ide.getMainWindow(), path);
  }

  /**
   * Passes index -1 when full is set, otherwise the memory table's current position, to HTMLSaver
   * along with the memory table and every detail table.
   */
  void saveMemSampleToHTML(boolean full) {
    MemoryTable mt = getMemoryTable();
    int index;
    if (full) {
      index = -1;
    }
    else {
      index = mt.getCurrentPos();
    }
    HTMLSaver sv = new HTMLSaver(mt,
                                 (MemoryDetailTable[])memoryDetailMap.values()
                                 .toArray(new MemoryDetailTable[0]),
                                 index);
    sv.SaveToFile(mt.getContext());
  }

  /**
   * Moves every detail table's history to the same index as the main table.
   */
  void setChildHistoryPos(int index) {
    Iterator it = getMemoryDetailTableIterator();
    while (it.hasNext()) {
      MemoryDetailTable mdt = (MemoryDetailTable)it.next();
      mdt.historySelect(index);
    }
  }

  void updateChildSettings() {
    Iterator it = getMemoryDetailTableIterator();
    while (it.hasNext()) {
      MemoryDetailTable mdt = (MemoryDetailTable)it.next();
      mdt.updateSettings();
    }
  }

  /**
   * Opens an update on the main table first, then on each detail table; pulse diffs received until
   * endPulseDump rely on this bracket instead of their own.
   */
  private void startPulseDump() {
    MemoryTable mt = getMemoryTable();
    mt.startUpdate();
    Iterator it = getMemoryDetailTableIterator();
    while (it.hasNext()) {
      MemoryDetailTable mdt = (MemoryDetailTable)it.next();
      mdt.startUpdate();
    }
  }
  /**
   * Closes the bracket in reverse order: the detail tables first, then the main table.
   */
  private void endPulseDump() {
    Iterator it = getMemoryDetailTableIterator();
    while (it.hasNext()) {
      MemoryDetailTable mdt = (MemoryDetailTable)it.next();
      mdt.endUpdate();
    }
    MemoryTable mt = getMemoryTable();
    mt.endUpdate();

  }

  /**
   * Each record is read as id, start, end, method, line, comment. An id of -99 resolves the event
   * through eventFromDMS with the comment text instead of by id. The list is reversed before
   * display, so the table gets records in the opposite order to their arrival.
   */
  private void getEventsArray(ProfilerMessage p)
    throws Exception
  {
    ProfileConfiguration pc = getConfiguration();
    int id,method,line,start,end;
    String com;
    int count = p.getInt();
    List events = new ArrayList();
    while(--count>=0) {
      id = p.getInt();
      start = p.getInt();
      end = p.getInt();
      method = p.getInt();
      line = p.getInt();
      com = p.getString();
      VMMethod m = (VMMethod)methodMap.get(method);
      if(id!=-99) {
        events.add(new ProfileEvent(pc.eventFromId(id),start,end,m,line,com));
      }
      else {
        events.add(new ProfileEvent(pc.eventFromDMS(com),start,end,m,line,com));
      }
    }
    Collections.reverse(events);
    ProfileEvent[] array = (ProfileEvent[])events.toArray(new ProfileEvent[0]);
    EventTable et = getEventTable();
    et.setData(array);
  }

  /**
   * Each entry holds seven ints: the class descriptor, then three count and size pairs. A
   * non-pulse diff brackets its own update; a pulse diff arrives between startPulseDump and
   * endPulseDump.
   */
  private void getHeapDiff(ProfilerMessage p, boolean ispulse)
    throws Exception
  {
    MemoryTable mt = getMemoryTable();
    int cref,nb,sz,nba,sza,nbf,szf;
    int count;
    count = p.getInt();
    if (!ispulse) {
      mt.startUpdate();
    }

    while (--count >= 0) {
      cref = p.getInt();
      nb = p.getInt();
      sz = p.getInt();
      nba = p.getInt();
      sza = p.getInt();
      nbf = p.getInt();
      szf = p.getInt();
      mt.addOrUpdateHeapData(cref, nb, sz, nba, sza, nbf, szf);
    }
    if (!ispulse) {
      mt.endUpdate();
    }
  }

  /**
   * For a pulse diff, a class with no open detail table is skipped, because no table is created in
   * that case. Otherwise the table's values are cleared and refilled from entries of eight ints:
   * method descriptor, line, then three count and size pairs.
   */
  private void getHeapDetailDiff(ProfilerMessage p, boolean ispulse)
    throws Exception
  {
    int cref;
    cref = p.getInt();
    VMClass clazz = (VMClass)classMap.get(cref);
    MemoryDetailTable mt = getMemoryDetailTable(clazz,ispulse);
    if(mt==null) return;
    int mref,ln,nb,sz,nba,sza,nbf,szf;
    int count;
    count = p.getInt();
    if (!ispulse) {
      mt.startUpdate();
    }
    mt.clearValues();
    while (--count >= 0) {
      mref = p.getInt();
      ln = p.getInt();
      nb = p.getInt();
      sz = p.getInt();
      nba = p.getInt();
      sza = p.getInt();
      nbf = p.getInt();
      szf = p.getInt();
      mt.addOrUpdateHeapData(mref, ln, nb, sz, nba, sza, nbf, szf);
    }
    if (!ispulse) {
      mt.endUpdate();
    }
 }

  /**
   * Reads the class header and then its methods inline. Each method enters methodMap as soon as it
   * is read, and the class enters classMap last. The package is converted from slash to dot form,
   * so "java/util" becomes "java.util".
   */
  private void LoadClass(ProfilerMessage p)
    throws Exception
  {
    VMClass clazz = new VMClass();
    int classDescriptor = p.getInt();
    clazz.classDescriptor = classDescriptor;
    clazz.packageName = p.getString().replace('/','.');
    clazz.name = p.getString();

    clazz.fileName = p.getString();

    clazz.methodCount = p.getInt();
    List methodArray = new ArrayList();
    int i;
    for(i = 0 ; i < clazz.methodCount ; i++) {
      int methodDescriptor = p.getInt();
      // Java evaluates arguments left to right, so name, signature and modifiers are read in that
      // stream order.
      VMMethod method = new VMMethod(
        clazz,
        p.getString(),                // method name
        p.getString(),                // method signature
        p.getInt()                 // modifiers
        );
      method.methodDescriptor = methodDescriptor;
      method.firstLine = p.getInt();
      method.lastLine = p.getInt();
      methodArray.add(method);
      methodMap.put(methodDescriptor,method);
    }
    clazz.methodArray = methodArray;

    classMap.put(classDescriptor,clazz);
  }


  /**
   * Registers a class with an empty method list; MethodData messages append to that list
   * afterwards.
   */
  private void ClassData(ProfilerMessage p) throws Exception {
    VMClass clazz = new VMClass();
    int classDescriptor = p.getInt();

    clazz.classDescriptor = classDescriptor;

    clazz.packageName = p.getString().replace('/','.');
    clazz.name = p.getString();

    clazz.fileName = p.getString();

    clazz.methodArray = new ArrayList(1);      // java method count not yet known

    classMap.put(classDescriptor,clazz);
  }

  /**
   * The owning class must already be in classMap from an earlier class message; otherwise c is
   * null, the add throws, and read() drops the rest of this message.
   */
  private void MethodData(ProfilerMessage p) throws Exception {
    int methodDescriptor = p.getInt();
    int classDescriptor = p.getInt();
    VMClass c = (VMClass)classMap.get(classDescriptor);
    VMMethod method = new VMMethod(
      c,
      p.getString(),                // method name
      p.getString(),                // method signature
      p.getInt()                 // modifiers
      );
    method.methodDescriptor = methodDescriptor;
    method.firstLine = p.getInt();
    method.lastLine = p.getInt();
    c.methodArray.add(method);
    methodMap.put(methodDescriptor,method);
  }

  /**
   * Reads a count, then (descriptor, count) pairs. Each descriptor is kept as an Integer until the
   * dump handler replaces it with the callee item.
   */
  private ArrayList ReadCallElem(ProfilerMessage p) throws Exception {
    int ncall = p.getInt();
    ArrayList res = new ArrayList();
    while(--ncall>=0) {
      Integer ref = new Integer(p.getInt());
      int cnt = p.getInt();
      SubCallCount sbc = new SubCallCount(cnt,ref);
      res.add(sbc);
    }
    return res;
  }

  /**
   * Layout: method count, thread count and total calls. Then the method items, each with
   * descriptor, two counts and a call list; then the thread items, each with descriptor, name, two
   * counts and a call list; then the root's call list. With 40 methods and 3 threads the map
   * capacity is 44 clamped, then doubled, to 88.
   */
  private void CallCountSampleDump(ProfilerMessage p) throws Exception {
      int rf;
      int ncall,ocall;
      String name;
      int callCount,onStackCount;
      int nMethods = p.getInt();
      int nThreads = p.getInt();
      int totalCalls = p.getInt();
    IntHashMap mainMap = new IntHashMap(initialCapacity(nMethods+nThreads+1, 10000)*2);
    List v = new ArrayList();
    int i;
    for(i=0;i<nMethods;i++) {
      rf = p.getInt();
      ncall = p.getInt();
      ocall = p.getInt();
      MethodCallCountItem m = new MethodCallCountItem(
        rf,(VMMethod)methodMap.get(rf),ncall,ocall
      );
      m.setCalledList(ReadCallElem(p));
      mainMap.put(rf,m);
      v.add(m);
    }
    for(i=0;i<nThreads;i++) {
      rf = p.getInt();
      name = p.getString();
      callCount = p.getInt();
      onStackCount = p.getInt();
      ThreadCallCountItem t =
        new ThreadCallCountItem(rf,name,callCount,onStackCount);
      t.setCalledList(ReadCallElem(p));
      mainMap.put(rf,t);
      v.add(t);
    }
    // The root item is stored under key 0 and carries the total call count, so call lists can
    // refer to it like any other item.
    RootCallCountItem r = new RootCallCountItem(0,totalCalls);
    r.setCalledList(ReadCallElem(p));
    mainMap.put(0,r);
    v.add(r);
    // Same two-step linking as readSampleArrayFromFile: every item is in mainMap before any
    // descriptor is resolved, so forward references work.
    for(i=0;i<v.size();i++) {
      CallCountItem cit = (CallCountItem)v.get(i);
      ArrayList called = cit.getCalledList();
      cit.calledTotal = cit.getCallCount();
      for(int j=0;j<called.size();j++) {
        SubCallCount sbc = (SubCallCount)called.get(j);
        cit.calledTotal += sbc.count;
        CallCountItem cci = (CallCountItem)mainMap.get(((Integer)sbc.ref).intValue());
        SubCallCount sc = new SubCallCount(sbc.count,cit);
        cci.callerTotal += sbc.count;
        cci.getCallerList().add(sc);
        sbc.ref = cci;
      }
    }
    SampleTable table = getSampleTable();
    table.setData(totalCalls,v);
  }


  private void MethodLinesDump(ProfilerMessage p) throws Exception {
    int nMethods = p.getInt();
    ArrayList l = new ArrayList();
    for(int i=0;i<nMethods;i++) {
      VMMethod m = (VMMethod)methodMap.get(p.getInt());
      int nLines = p.getInt();
      for(int l1=0;l1<nLines;l1++) {
        p.getInt();
        p.getInt();
      }
    }
  }

  /**
   * Registers the thread under its descriptor with no call stack yet.
   */
  private void ThreadStart(ProfilerMessage p) throws Exception {
    VMThread t = new VMThread();
    t.threadDescriptor = p.getInt();
    t.name = p.getString();
    t.groupName = p.getString();
    t.callStackTreeNode = null;
    t.callStackTop = null;
    threadMap.put(t.threadDescriptor,t);
  }
  private void ThreadEnd(ProfilerMessage p) throws Exception {
    VMThread t = (VMThread)threadMap.get(p.getInt());
  }

  String getRunTitle() {return runTitle;}

  /**
   * The first int selects the profiling type and replaces _profType, so getIcon and
   * getExtraOptions follow the loaded data. The maps are read before each type's data, any failure
   * is printed, and the stream is closed in every case.
   */
  void readDataFromStream(DataInputStream resStream) {
    try {
      this._profType = resStream.readInt();
      switch (_profType) {
      case 0:
        readMapsFromFile(resStream);
        readSampleArrayFromFile(resStream);
        break;
      case 1:
        readMapsFromFile(resStream);
        readEventsArrayFromFile(resStream);
        break;
      case 2:
        readMapsFromFile(resStream);
        readMemorySessionFromFile(resStream);
        break;
      default:
        // other profiler types not supported yet
        System.out.println("Profiler type " + this._profType +" not supported yet");
        break;
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    } finally {
      try {
        resStream.close();
      } catch (IOException ex) {
        ex.printStackTrace();
      }
    }
  }


  /**
   * Set when the agent's start message arrives and cleared by processEnded; every outgoing command
   * checks it first.
   */
  private boolean processIsActive;
  private int sliderDepth;
  private int _profType;
  private String host;
  private int localport;
  private int runNumber;
  private String tabName;
  private String runTitle;

  private VMMethod lastMethod;

  /**
   * Most recent result window; getters reuse it, and a restart passes it on to the next run.
   */
  private ProfWindow lastWindow;
  private MemoryTable memoryTable;
  private SampleTable sampleTable;
  private EventTable eventTable;
  private MemoryMonitor memoryMonitor;
  private IntHashMap methodMap;
  private IntHashMap classMap;
  private IntHashMap threadMap;

  /**
   * Detail tables for memory runs, keyed by VMClass.toString().
   */
  private Map memoryDetailMap;

  private ProfilerMessageReader messageReader;

  private static final boolean DEBUG = false;

  /**
   * Instrumentation ids for received and sent messages; the two flags are fixed when the class
   * loads.
   */
  private static final int PRF_FIRST_EVENT_ID = 1200;
  private static final int PRF_RECEIVE_ID = PRF_FIRST_EVENT_ID;
  private static final int PRF_SEND_ID = PRF_FIRST_EVENT_ID + 1;
  private static final boolean PRF_RECEIVE_ON = ProfilerAPI.isActive && ProfilerAPI.isEventActive(PRF_RECEIVE_ID);
  private static final boolean PRF_SEND_ON = ProfilerAPI.isActive && ProfilerAPI.isEventActive(PRF_SEND_ID);


  // Message ids for outgoing Profiler messages

  private static final int PROFMSG_ACK_PROCESS_END = 1;
  /**
   * Outgoing and incoming ids are separate sets, so the same number can appear in both, as 1 does.
   */
  private static final int PROFMSG_PERFORM_GC = 2;
  private static final int PROFMSG_DUMP_GC = 3;
  private static final int PROFMSG_TERMINATE = 4;
  private static final int PROFMSG_RUN = 5;
  private static final int PROFMSG_PAUSE = 7;
  private static final int PROFMSG_ASK_ALLOC_DETAIL = 8;
  private static final int PROFMSG_STOP_ALLOC_DETAIL = 9;
  private static final int PROFMSG_CLEAR_SAMPLES = 10;
  private static final int PROFMSG_SEND_OPTIONS  = 11;

  // Message ids for incoming ProfilerAgent messages

  private static final int PROFMSG_PROCESS_START = 0;
  private static final int PROFMSG_CLASS_LOAD = 1;
  private static final int PROFMSG_CLASS_DATA = 2;
  private static final int PROFMSG_METHOD_DATA = 3;
  private static final int PROFMSG_METHOD_START = 4;
  private static final int PROFMSG_METHOD_END = 5;
  private static final int PROFMSG_METHOD_ENTER = 6;
  private static final int PROFMSG_METHOD_EXIT = 7;
  private static final int PROFMSG_METHOD_RETURNVALUE = 8;
  private static final int PROFMSG_THREAD_START = 9;
  private static final int PROFMSG_THREAD_END = 10;
  private static final int PROFMSG_PROCESS_END = 11;
  private static final int PROFMSG_TIME_DUMP_START = 12;
  private static final int PROFMSG_GC_INIT = 13;
  private static final int PROFMSG_GC_UPDATE = 14;
  private static final int PROFMSG_GC_START = 15;
  private static final int PROFMSG_GC_END = 16;
  private static final int PROFMSG_GC_ALLOC = 17;
  private static final int PROFMSG_GC_OBJ_ALLOC = 18;
  private static final int PROFMSG_GC_OBJ_DUMP_START = 19;
  private static final int PROFMSG_GC_OBJ_DUMP_END = 20;
  private static final int PROFMSG_PARAM_LIST_START  = 21;
  private static final int PROFMSG_CALLCOUNT_SAMPLE_DUMP_START = 22;
  private static final int PROFMSG_METHOD_LINES_DUMP_START = 23;
  private static final int PROFMSG_GC_SNAPSHOT_START = 24;
  private static final int PROFMSG_GC_SNAPSHOT_END = 25;
  private static final int PROFMSG_STACKDUMP_START = 26;
  private static final int PROFMSG_STACKDUMP_END = 27;
  private static final int PROFMSG_METHOD_MEMORY_DUMP_START = 28;
  private static final int PROFMSG_SEND_ALLOCATION_DIFF = 29;
  private static final int PROFMSG_SEND_ALLOCATION_DETAIL_DIFF = 30;
  private static final int PROFMSG_SEND_ALLOCATION_DIFF_P = 31;
  private static final int PROFMSG_SEND_ALLOCATION_DETAIL_DIFF_P = 32;
  private static final int PROFMSG_START_ALLOC_DUMP = 33;
  private static final int PROFMSG_END_ALLOC_DUMP = 34;
  private static final int PROFMSG_DUMP_EVENTS = 35; // events dump
}
