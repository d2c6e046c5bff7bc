package oracle.jdevimpl.runner.debug;

import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;


import javax.swing.Icon;

import oracle.ide.Ide;
import oracle.ide.util.PropertyAccess;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.editor.gutter.GutterMark;
import oracle.jdeveloper.runner.Source;
import oracle.jdevimpl.debugger.support.DebugBreakpoint;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

/**
 * A breakpoint the user set: where (by type: 0 package, file and line; 1 method; 2 exception;
 * 3 deadlock; 4 class; 5 file URL and line; 6 watchpoint on a field), when (condition, thread,
 * pass count, enabled) and what it does (halt, beep, log, enable or disable a group). It belongs
 * to an owner: a workspace or project URL, or none (global). In each debugging process of that
 * owner it stands as one DebugBreakpoint of the process's VM; in open editors it shows as a
 * gutter icon.
 */
final class Breakpoint
{
  static final int TYPE_PACKAGE_FILE_LINE = 0;
  static final int TYPE_METHOD = 1;
  static final int TYPE_EXCEPTION = 2;
  static final int TYPE_DEADLOCK = 3;
  static final int TYPE_CLASS = 4;
  static final int TYPE_URL_LINE = 5;
  static final int TYPE_WATCHPOINT = 6;

  /** Owner URL (null key: global) to its List of breakpoints. */
  private static final Map owners = new HashMap();
  private static final String GLOBAL_KEY = "";

  private URL ownerURL;
  private final int type;
  private String pkg;
  private String file;
  private int line;
  private URL url;
  private String method;
  private String exception;
  private boolean caught;
  private boolean uncaught;
  private String className;
  private String fieldName;
  private boolean access;
  private boolean modify;

  private String groupName = "";
  private String condition;
  // "" where no thread is named
  private String threadName = "";
  private String threadNameNot = "";
  private int passCount = 1;
  private boolean enabled = true;
  private boolean halt = true;
  private boolean beep;
  private boolean log;
  private String enableGroup;
  private String disableGroup;
  /** A shallow breakpoint was edited in a dialog and is not yet put anew in the processes. */
  private boolean shallow;

  /** DebuggingProcess to its DebugBreakpoint. */
  private final Map debugBreakpoints = new HashMap();
  private SourceIcon sourceIcon;

  Breakpoint(URL ownerURL, int type)
  {
    this.ownerURL = ownerURL;
    this.type = type;
  }

  /** A class (type 4) or method (type 1) breakpoint. */
  Breakpoint(URL ownerURL, int type, String name)
  {
    this(ownerURL, type);
    if (type == TYPE_METHOD)
      method = name;
    else
      className = name;
  }

  /** A package, file and line breakpoint (type 0). */
  Breakpoint(URL ownerURL, int type, String pkg, String file, int line)
  {
    this(ownerURL, type);
    this.pkg = pkg;
    this.file = file;
    this.line = line;
  }

  /** An exception breakpoint (type 2). */
  Breakpoint(URL ownerURL, int type, String exception, boolean caught, boolean uncaught)
  {
    this(ownerURL, type);
    this.exception = exception;
    this.caught = caught;
    this.uncaught = uncaught;
  }

  /** A file URL and line breakpoint (type 5). */
  Breakpoint(URL ownerURL, int type, URL url, int line)
  {
    this(ownerURL, type);
    this.url = url;
    this.line = line;
  }

  /** A watchpoint (type 6) on className.fieldName, stopping on access and/or modification. */
  Breakpoint(URL ownerURL, int type, String className, String fieldName, boolean access, boolean modify)
  {
    this(ownerURL, type);
    this.className = className;
    this.fieldName = fieldName;
    this.access = access;
    this.modify = modify;
  }

  // what and where ------------------------------------------------------------------------------

  int getType()
  {
    return type;
  }

  URL getOwnerURL()
  {
    return ownerURL;
  }

  void setOwnerURL(URL ownerURL)
  {
    this.ownerURL = ownerURL;
  }

  String getPackage()
  {
    return pkg;
  }

  String getFile()
  {
    return file;
  }

  int getLine()
  {
    return line;
  }

  URL getURL()
  {
    return url;
  }

  String getMethod()
  {
    return method;
  }

  String getException()
  {
    return exception;
  }

  boolean isCaught()
  {
    return caught;
  }

  boolean isUncaught()
  {
    return uncaught;
  }

  String getClassName()
  {
    return className;
  }

  String getFieldName()
  {
    return fieldName;
  }

  boolean isAccess()
  {
    return access;
  }

  boolean isModify()
  {
    return modify;
  }

  void setPackageFileLine(String pkg, String file, int line)
  {
    this.pkg = pkg;
    this.file = file;
    this.line = line;
  }

  void setMethod(String method)
  {
    this.method = method;
  }

  void setException(String exception, boolean caught, boolean uncaught)
  {
    this.exception = exception;
    this.caught = caught;
    this.uncaught = uncaught;
  }

  void setClassName(String className)
  {
    this.className = className;
  }

  void setURLLine(URL url, int line)
  {
    this.url = url;
    this.line = line;
  }

  void setWatchpoint(String className, String fieldName, boolean access, boolean modify)
  {
    this.className = className;
    this.fieldName = fieldName;
    this.access = access;
    this.modify = modify;
  }

  // when ----------------------------------------------------------------------------------------

  String getGroupName()
  {
    return groupName;
  }

  void setGroupName(String groupName)
  {
    this.groupName = groupName == null ? "" : groupName;
  }

  String getCondition()
  {
    return condition;
  }

  void setCondition(String condition)
  {
    this.condition = condition;
  }

  String getThreadName()
  {
    return threadName;
  }

  void setThreadName(String threadName)
  {
    this.threadName = threadName == null ? "" : threadName;
  }

  String getThreadNameNot()
  {
    return threadNameNot;
  }

  void setThreadNameNot(String threadNameNot)
  {
    this.threadNameNot = threadNameNot == null ? "" : threadNameNot;
  }

  int getPassCount()
  {
    return passCount;
  }

  void setPassCount(int passCount)
  {
    this.passCount = passCount;
  }

  boolean isEnabled()
  {
    return enabled;
  }

  /** Enabled and, in the active process, put in its VM (or no process active). */
  boolean isEnabledNow()
  {
    if (!enabled)
      return false;
    DebuggingProcess active = JDebugger.getInstance().getActiveDebuggingProcess();
    if (active == null)
      return true;
    DebugBreakpoint dbp = getDebugBreakpoint(active);
    return dbp == null || dbp.isEnabled();
  }

  void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
    for (Iterator it = debugBreakpoints.values().iterator(); it.hasNext(); )
      ((DebugBreakpoint) it.next()).setEnabled(enabled);
    updateIcon();
  }

  void setShallow(boolean shallow)
  {
    this.shallow = shallow;
  }

  // what it does --------------------------------------------------------------------------------

  boolean isHalt()
  {
    return halt;
  }

  void setHalt(boolean halt)
  {
    this.halt = halt;
  }

  boolean isBeep()
  {
    return beep;
  }

  void setBeep(boolean beep)
  {
    this.beep = beep;
  }

  boolean isLog()
  {
    return log;
  }

  void setLog(boolean log)
  {
    this.log = log;
  }

  String getEnableGroup()
  {
    return enableGroup;
  }

  void setEnableGroup(String enableGroup)
  {
    this.enableGroup = enableGroup;
  }

  String getDisableGroup()
  {
    return disableGroup;
  }

  void setDisableGroup(String disableGroup)
  {
    this.disableGroup = disableGroup;
  }

  /** A hit in debuggingProcess's thread that counts: it logs, beeps, enables and disables groups, as it says. */
  void hit(DebuggingProcess debuggingProcess, DebugThreadInfo thread)
  {
    if (log)
      debuggingProcess.log("Breakpoint " + getDescription() + " reached in thread " + thread.getName() + "\n");
    if (beep)
      java.awt.Toolkit.getDefaultToolkit().beep();
    List[] breakpoints = getBreakpoints(debuggingProcess.getWorkspace(), debuggingProcess.getProject());
    for (int i = 0; i < breakpoints.length; i++)
      for (Iterator it = breakpoints[i].iterator(); it.hasNext(); )
      {
        Breakpoint bp = (Breakpoint) it.next();
        if (bp.groupName.length() > 0 && (bp.groupName.equals(enableGroup) || bp.groupName.equals(disableGroup)))
          bp.setEnabled(bp.groupName.equals(enableGroup));
      }
    JDebugger.getInstance().updateBreakpointsWindow();
  }

  // text for the breakpoints window -------------------------------------------------------------

  private static final String[] TYPE_NAMES = { "Source", "Method", "Exception", "Deadlock", "Class", "File", "Watchpoint" };

  String getTypeString()
  {
    return TYPE_NAMES[type];
  }

  String getDescription()
  {
    switch (type)
    {
      case TYPE_PACKAGE_FILE_LINE:
        return (pkg == null || pkg.length() == 0 ? "" : pkg + ".") + file + ":" + line;
      case TYPE_METHOD:
        return method;
      case TYPE_EXCEPTION:
        return exception;
      case TYPE_CLASS:
        return className;
      case TYPE_URL_LINE:
        return (url == null ? "" : URLFileSystem.getFileName(url)) + ":" + line;
      case TYPE_WATCHPOINT:
        return className + "." + fieldName;
      default:
        return getTypeString();
    }
  }

  /** Whether the breakpoint is valid, verified or pending in the active process. */
  String getStatusInfo()
  {
    if (!enabled)
      return "disabled";
    DebuggingProcess active = JDebugger.getInstance().getActiveDebuggingProcess();
    DebugBreakpoint dbp = active == null ? null : getDebugBreakpoint(active);
    if (dbp == null)
      return "enabled";
    return dbp.isVerified() ? "verified" : "pending";
  }

  String getPassCountInfo()
  {
    return Integer.toString(passCount);
  }

  /** The actions, as the breakpoints window shows them. */
  String getAction()
  {
    StringBuffer sb = new StringBuffer();
    if (halt)
      sb.append("halt");
    if (beep)
      append(sb, "beep");
    if (log)
      append(sb, "log");
    if (enableGroup != null)
      append(sb, "enable " + enableGroup);
    if (disableGroup != null)
      append(sb, "disable " + disableGroup);
    return sb.toString();
  }

  private static void append(StringBuffer sb, String s)
  {
    if (sb.length() > 0)
      sb.append(", ");
    sb.append(s);
  }

  /** The instance filters of the breakpoint in the active process, as text. */
  String getInstanceFilters()
  {
    DebuggingProcess active = JDebugger.getInstance().getActiveDebuggingProcess();
    DebugBreakpoint dbp = active == null ? null : getDebugBreakpoint(active);
    if (dbp == null)
      return "";
    long[] filters = dbp.getInstanceFilters();
    StringBuffer sb = new StringBuffer();
    for (int i = 0; filters != null && i < filters.length; i++)
      append(sb, "@" + Long.toHexString(filters[i]));
    return sb.toString();
  }

  /**
   * Whether the IDE holds the breakpoint itself, so that the Breakpoints window neither removes it one by one nor
   * changes its scope: no breakpoint is, every one is the user's (each is kept from one IDE session to the next).
   */
  boolean isPersistent()
  {
    return false;
  }

  Icon getIcon()
  {
    return DbgArb.getIcon(iconKey());
  }

  // the processes -------------------------------------------------------------------------------

  DebugBreakpoint getDebugBreakpoint(DebuggingProcess debuggingProcess)
  {
    return (DebugBreakpoint) debugBreakpoints.get(debuggingProcess);
  }

  /** Puts the breakpoint in every process of its owner (pausing each meanwhile), then queues runOnceLater. */
  void putBreakpoint(Runnable runOnceLater)
  {
    showIcon();
    JDebugger.pauseAndInvoke(JDebugger.getInstance().getDebuggingProcessesForBreakpoint(this),
                             new RunWhilePaused()
                             {
                               public void run(DebuggingProcess debuggingProcess, boolean live)
                               {
                                 putBreakpoint(debuggingProcess);
                               }
                             }, runOnceLater);
  }

  /** Puts the breakpoint in the VM of debuggingProcess (once); false when its VM can't take it. */
  boolean putBreakpoint(DebuggingProcess debuggingProcess)
  {
    if (debugBreakpoints.containsKey(debuggingProcess))
      return true;
    DebugVirtualMachine vm = debuggingProcess.getVM();
    if (vm == null)
      return false;
    DebugBreakpoint dbp = null;
    switch (type)
    {
      case TYPE_PACKAGE_FILE_LINE:
        dbp = vm.putBreakpointPackageFileLine(pkg, file, line);
        break;
      case TYPE_METHOD:
        dbp = vm.putBreakpointMethod(method);
        break;
      case TYPE_EXCEPTION:
        dbp = vm.putBreakpointException(exception, caught, uncaught);
        break;
      case TYPE_DEADLOCK:
        dbp = vm.putBreakpointDeadlock();
        break;
      case TYPE_CLASS:
        dbp = vm.putBreakpointClass(className);
        break;
      case TYPE_URL_LINE:
        dbp = vm.putBreakpointFileLine(url == null ? null : URLFileSystem.getFileName(url), line);
        break;
      case TYPE_WATCHPOINT:
        dbp = vm.putBreakpointWatchpoint(className, fieldName, access, modify);
        break;
    }
    if (dbp == null)
      return false;
    applySettings(dbp);
    debugBreakpoints.put(debuggingProcess, dbp);
    JDebugger.getInstance().breakpointHasBeenPut(this, dbp);
    return true;
  }

  private void applySettings(DebugBreakpoint dbp)
  {
    dbp.setCondition(condition);
    dbp.setThreadName(threadName);
    dbp.setThreadNameNot(threadNameNot);
    dbp.setPassCount(passCount);
    dbp.setStop(halt);
    dbp.setLog(log);
    dbp.setEnabled(enabled);
  }

  /** Takes the breakpoint out of debuggingProcess's VM (the process ended or the breakpoint went). */
  void removeFromProcess(DebuggingProcess debuggingProcess)
  {
    DebugBreakpoint dbp = (DebugBreakpoint) debugBreakpoints.remove(debuggingProcess);
    if (dbp != null)
    {
      if (debuggingProcess.getVM() != null)
        dbp.remove();
      JDebugger.getInstance().breakpointHasBeenRemoved(this, dbp);
    }
  }

  /** Applies edits (shallow ones: put anew) in every process, pausing them meanwhile. */
  void pauseAndApplyChanges(Runnable runOnceLater)
  {
    final boolean putAnew = shallow;
    shallow = false;
    JDebugger.pauseAndInvoke(JDebugger.getInstance().getDebuggingProcessesForBreakpoint(this),
                             new RunWhilePaused()
                             {
                               public void run(DebuggingProcess debuggingProcess, boolean live)
                               {
                                 if (putAnew)
                                   removeFromProcess(debuggingProcess);
                                 DebugBreakpoint dbp = getDebugBreakpoint(debuggingProcess);
                                 if (dbp != null)
                                   applySettings(dbp);
                                 else
                                   putBreakpoint(debuggingProcess);
                               }
                             }, runOnceLater);
    hideIcon();
    showIcon();
  }

  /** The back-end changed dbp (verified, moved, or it hit its pass count). */
  void changed(DebugBreakpoint dbp, DebuggingProcess debuggingProcess)
  {
    updateIcon();
  }

  /** Removes the breakpoint from its owner and from every process. */
  void removeBreakpoint()
  {
    hideIcon();
    removeBreakpointFromOwner(this);
    Object[] processes = debugBreakpoints.keySet().toArray();
    for (int i = 0; i < processes.length; i++)
    {
      final DebuggingProcess debuggingProcess = (DebuggingProcess) processes[i];
      debuggingProcess.runWhilePaused(new RunWhilePaused()
        {
          public void run(DebuggingProcess dp, boolean live)
          {
            removeFromProcess(debuggingProcess);
          }
        });
    }
  }

  // icons ----------------------------------------------------------------------------------------

  private void showIcon()
  {
    if (sourceIcon != null)
      return;
    URL workspaceURL = null, projectURL = null;
    int iconKey = iconKey();
    switch (type)
    {
      case TYPE_PACKAGE_FILE_LINE:
        sourceIcon = new SourceIcon(workspaceURL, projectURL, pkg, file, line, null, DbgArb.getInstance(), iconKey,
                                    isEnabledNow() ? SourceIcon.enabledBPStyle : SourceIcon.disabledBPStyle,
                                    SourceIcon.TYPE_BREAKPOINT, this);
        break;
      case TYPE_URL_LINE:
        sourceIcon = new SourceIcon(workspaceURL, projectURL, url, line, null, DbgArb.getInstance(), iconKey,
                                    isEnabledNow() ? SourceIcon.enabledBPStyle : SourceIcon.disabledBPStyle,
                                    SourceIcon.TYPE_BREAKPOINT, this);
        break;
      case TYPE_WATCHPOINT:
        sourceIcon = new SourceIcon(workspaceURL, projectURL, className, fieldName, null, DbgArb.getInstance(), iconKey,
                                    isEnabledNow() ? SourceIcon.enabledBPStyle : SourceIcon.disabledBPStyle,
                                    SourceIcon.TYPE_WATCHPOINT, this);
        break;
    }
  }

  /** The icon of the breakpoint's kind and state (as the editor's gutter columns reserve room for them). */
  private int iconKey()
  {
    if (type == TYPE_WATCHPOINT)
      return isEnabledNow() ? 396 : 397;
    return isEnabledNow() ? 392 : 393;
  }

  private void hideIcon()
  {
    if (sourceIcon != null)
    {
      sourceIcon.hide();
      sourceIcon = null;
    }
  }

  private void updateIcon()
  {
    if (sourceIcon != null)
    {
      hideIcon();
      showIcon();
    }
  }

  /** Whether the breakpoint's icon is the one shown at line of codeEditor's file. */
  boolean matchesIconLocation(CodeEditor codeEditor, int line)
  {
    if (type != TYPE_PACKAGE_FILE_LINE && type != TYPE_URL_LINE && type != TYPE_WATCHPOINT)
      return false;
    if (sourceIcon != null && type == TYPE_WATCHPOINT)
      return sourceIcon.getLine() == line;
    if (this.line != line)
      return false;
    Node node = codeEditor.getContext() == null ? null : codeEditor.getContext().getNode();
    if (node == null)
      return false;
    if (type == TYPE_URL_LINE)
      return url != null && URLFileSystem.equals(url, node.getURL());
    return file != null && file.equals(Source.getFilenameFromNode(node)) &&
      Source.packageMatches(pkg, node, codeEditor.getContext().getProject());
  }

  /** The editor moved the mark (lines were added or removed above it). */
  void markMoved(GutterMark gutterMark, int oldLine, int newLine)
  {
    if (type == TYPE_PACKAGE_FILE_LINE || type == TYPE_URL_LINE)
      line = newLine;
  }

  /** The editor removed the line of the mark: the breakpoint goes with it. */
  void markRemoved(GutterMark gutterMark, int deletedLine)
  {
    removeBreakpoint();
    JDebugger.getInstance().updateBreakpointsWindow();
  }

  void markClicked(GutterMark gutterMark, int clickedLine, MouseEvent event)
  {
  }

  String getMarkToolTip(GutterMark gutterMark, MouseEvent event)
  {
    return getDescription();
  }

  // owners ---------------------------------------------------------------------------------------

  private static String keyOf(URL ownerURL)
  {
    return ownerURL == null ? GLOBAL_KEY : ownerURL.toString();
  }

  private static synchronized List listOf(URL ownerURL)
  {
    String key = keyOf(ownerURL);
    List list = (List) owners.get(key);
    if (list == null)
      owners.put(key, list = new ArrayList());
    return list;
  }

  static void addBreakpointToOwner(Breakpoint bp)
  {
    addBreakpointToOwner(bp, false);
  }

  /** Adds bp to its owner's list; with save, the breakpoints are saved at once. */
  static void addBreakpointToOwner(Breakpoint bp, boolean save)
  {
    List list = listOf(bp.ownerURL);
    if (!list.contains(bp))
      list.add(bp);
    if (save)
      saveBreakpoints();
  }

  static void removeBreakpointFromOwner(Breakpoint bp)
  {
    listOf(bp.ownerURL).remove(bp);
  }

  /** The breakpoints a process of workspace and project uses: the global ones, the workspace's, the project's. */
  static List[] getBreakpoints(Workspace workspace, Project project)
  {
    URL workspaceURL = workspace == null ? null : workspace.getURL();
    URL projectURL = project == null ? null : project.getURL();
    return new List[] { listOf(null), workspaceURL == null ? new ArrayList() : listOf(workspaceURL),
                        projectURL == null ? new ArrayList() : listOf(projectURL) };
  }

  static void showBreakpointIcons(List[] breakpoints)
  {
    for (int i = 0; breakpoints != null && i < breakpoints.length; i++)
      for (Iterator it = breakpoints[i].iterator(); it.hasNext(); )
        ((Breakpoint) it.next()).showIcon();
  }

  static void hideBreakpointIcons(List[] breakpoints)
  {
    for (int i = 0; breakpoints != null && i < breakpoints.length; i++)
      for (Iterator it = breakpoints[i].iterator(); it.hasNext(); )
        ((Breakpoint) it.next()).hideIcon();
  }

  static void updateBreakpointIcons(List[] breakpoints)
  {
    for (int i = 0; breakpoints != null && i < breakpoints.length; i++)
      for (Iterator it = breakpoints[i].iterator(); it.hasNext(); )
        ((Breakpoint) it.next()).updateIcon();
  }

  /** A workspace or project was renamed: its breakpoints follow it to the new URL. */
  static synchronized void breakpointOwnerRenamed(UpdateMessage change)
  {
    java.beans.PropertyChangeEvent[] events = change.getEvents();
    if (events == null || events.length == 0)
      return;
    Object oldURL = events[0].getOldValue();
    Object newURL = events[0].getNewValue();
    if (!(oldURL instanceof URL) || !(newURL instanceof URL))
      return;
    List list = (List) owners.remove(keyOf((URL) oldURL));
    if (list == null)
      return;
    for (Iterator it = list.iterator(); it.hasNext(); )
      ((Breakpoint) it.next()).ownerURL = (URL) newURL;
    listOf((URL) newURL).addAll(list);
  }

  /** No rename handler: the refactoring engine of the host is not there to call one. */
  static Object getRefactoringHandler()
  {
    return null;
  }

  // persistence (in the IDE's properties: Debugger.Breakpoint.count, Debugger.Breakpoint.N.key) --

  private static final String PREFIX = "Debugger.Breakpoint.";

  static synchronized void saveBreakpoints()
  {
    PropertyAccess p = Ide.getIdeProperties();
    int n = 0;
    for (Iterator lists = owners.values().iterator(); lists.hasNext(); )
      for (Iterator it = ((List) lists.next()).iterator(); it.hasNext(); )
      {
        Breakpoint bp = (Breakpoint) it.next();
        String k = PREFIX + n++ + ".";
        p.setProperty(k + "owner", bp.ownerURL == null ? null : bp.ownerURL.toString());
        p.setProperty(k + "type", Integer.toString(bp.type));
        p.setProperty(k + "package", bp.pkg);
        p.setProperty(k + "file", bp.file);
        p.setProperty(k + "line", Integer.toString(bp.line));
        p.setProperty(k + "url", bp.url == null ? null : bp.url.toString());
        p.setProperty(k + "method", bp.method);
        p.setProperty(k + "exception", bp.exception);
        p.setProperty(k + "className", bp.className);
        p.setProperty(k + "fieldName", bp.fieldName);
        p.setProperty(k + "flags", (bp.caught ? "c" : "") + (bp.uncaught ? "u" : "") + (bp.access ? "a" : "") +
                                   (bp.modify ? "m" : "") + (bp.enabled ? "e" : "") + (bp.halt ? "h" : "") +
                                   (bp.beep ? "b" : "") + (bp.log ? "l" : ""));
        p.setProperty(k + "group", bp.groupName);
        p.setProperty(k + "condition", bp.condition);
        p.setProperty(k + "thread", bp.threadName);
        p.setProperty(k + "threadNot", bp.threadNameNot);
        p.setProperty(k + "passCount", Integer.toString(bp.passCount));
        p.setProperty(k + "enableGroup", bp.enableGroup);
        p.setProperty(k + "disableGroup", bp.disableGroup);
      }
    p.setProperty(PREFIX + "count", Integer.toString(n));
  }

  static synchronized void loadBreakpoints()
  {
    PropertyAccess p = Ide.getIdeProperties();
    int count = Integer.parseInt(p.getProperty(PREFIX + "count", "0"));
    for (int n = 0; n < count; n++)
    {
      String k = PREFIX + n + ".";
      try
      {
        String owner = p.getProperty(k + "owner", null);
        Breakpoint bp = new Breakpoint(owner == null ? null : new URL(owner), Integer.parseInt(p.getProperty(k + "type", "0")));
        bp.pkg = p.getProperty(k + "package", null);
        bp.file = p.getProperty(k + "file", null);
        bp.line = Integer.parseInt(p.getProperty(k + "line", "0"));
        String u = p.getProperty(k + "url", null);
        bp.url = u == null ? null : new URL(u);
        bp.method = p.getProperty(k + "method", null);
        bp.exception = p.getProperty(k + "exception", null);
        bp.className = p.getProperty(k + "className", null);
        bp.fieldName = p.getProperty(k + "fieldName", null);
        String flags = p.getProperty(k + "flags", "");
        bp.caught = flags.indexOf('c') != -1;
        bp.uncaught = flags.indexOf('u') != -1;
        bp.access = flags.indexOf('a') != -1;
        bp.modify = flags.indexOf('m') != -1;
        bp.enabled = flags.indexOf('e') != -1;
        bp.halt = flags.indexOf('h') != -1;
        bp.beep = flags.indexOf('b') != -1;
        bp.log = flags.indexOf('l') != -1;
        bp.setGroupName(p.getProperty(k + "group", null));
        bp.condition = p.getProperty(k + "condition", null);
        bp.setThreadName(p.getProperty(k + "thread", null));
        bp.setThreadNameNot(p.getProperty(k + "threadNot", null));
        bp.passCount = Integer.parseInt(p.getProperty(k + "passCount", "1"));
        bp.enableGroup = p.getProperty(k + "enableGroup", null);
        bp.disableGroup = p.getProperty(k + "disableGroup", null);
        addBreakpointToOwner(bp);
      }
      catch (MalformedURLException e)
      {
        // a breakpoint whose owner or file no longer has a valid URL is dropped
      }
    }
  }
}
