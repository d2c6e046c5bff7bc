/*
 * Shows gutter marks in a Java editor next to classes and methods that implement or override types
 * and methods declared elsewhere. Each finished compile reported by the parser plugin schedules an
 * UpdaterTask on a scheduler shared by all instances. The task walks the file's classes, including
 * nested, local and anonymous ones, and collects ImplOverItem entries. It then hands them to the
 * Swing thread, which groups them by line, replaces the column's marks and publishes the list.
 * updTask and itemList are shared between threads and guarded by the plugin's monitor. Clicking a
 * mark navigates to the target declaration, and hovering lists every item on that line.
 */
package oracle.jdevimpl.java.editing;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.CodeEditorGutter;
import oracle.ide.ceditor.OffsetNavigationPoint;
import oracle.ide.controls.ToggleAction;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.navigation.NavigationManager;
import oracle.ide.util.IntHashMap;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.gutter.GutterColumn;
import oracle.javatools.editor.gutter.GutterColumnListener;
import oracle.javatools.editor.gutter.GutterMark;
import oracle.javatools.editor.plugins.EditorPlugin;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.util.AsyncScheduler;
import oracle.javatools.parser.util.AsyncTask;
import oracle.jdeveloper.java.CacheSupport;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.java.JavaArb;
import oracle.jdevimpl.java.JavaParserPlugin;

/**
 *  Manages the gutter implementation of Implements and Overrides ...
 */
public final class JavaImplOverPlugin implements GutterColumnListener,
                                          JavaParserPlugin.HelperClient,
                                          EditorPlugin {
  
  /**
   * Key under which install stores this plugin as an editor property, so static lookups such as
   * getImplOverItem can find the plugin from a BasicEditorPane alone.
   */
  private static final String PLUGIN_KEY = JavaImplOverPlugin.class.getName();
  
  /** Name of the Implements/Overrides column */
  public static final String COLUMN_NAME = "implements-overrides-column";
  
  /**
   * Shared zero-length result that findItems returns when no entry matches.
   */
  private static final ImplOverItem[] EMPTY_ITEMS = new ImplOverItem[0];
  
  /**
   * Set by install and cleared by deinstall.
   */
  private BasicEditorPane editor;
  /**
   * The UI runnable returns when this is null, so a task that finishes after deinstall adds no
   * marks.
   */
  private GutterColumn column;
  
  /** 
   * Current list of item entries (ImplOverItem). This list may be accessed asynchronously
   * by the updater thread so all accesses to it should be done within a synchronize()
   */
  private List itemList;
  
  /**
   * Pending updater task.
   */
  private UpdaterTask updTask;
  
  /**
   * Our asynchronous task scheduler.
   */
  private static AsyncScheduler updScheduler =
      new AsyncScheduler("ImplementsOverrideGutterUpdater", 30000);
      
  /**
   * Loaded lazily by getImplementsIcon and getOverridesIcon, then cached in static fields shared
   * by every plugin instance.
   */
  private static Icon IMPLEMENTS_ICON = null; 
  private static Icon OVERRIDES_ICON = null; 

  
  /**
   * initFields starts the plugin with no item list and no pending task, so marks appear only after
   * the first compile-finished notification.
   */
  public JavaImplOverPlugin() {
    super();
    initFields();
  }
  
  /**
   * A new compile makes any pending update obsolete, so it is cancelled; notifyCompileFinished
   * schedules a fresh one.
   */
  public void notifyCompileScheduled() {
    cancelUpdater();
  }
  public void notifyParseFinished(JavaManager jm, SourceFile sf, int dstamp, int build) {
    // nothing to do; the marks are updated once compiling has finished
  }
  /**
   * Each finished compile replaces any pending task with a new one for this source file.
   */
  public void notifyCompileFinished(JavaManager jm, SourceFile sf, int dstamp, int build) {
    scheduleUpdater(jm, sf);
  }
  
  /**
   * Return the first method item on the given line in the open editor having
   * the requested implements/overrides kind.
   */
  public static ImplOverItem getImplOverItem(BasicEditorPane editor, int line, boolean isImpl) {
    // Returns null when no plugin is installed on this editor.
    JavaImplOverPlugin plugin = lookupPlugin(editor);
    if (plugin == null)
      return null;
      
    ImplOverItem[] matches = plugin.findItems(line);
    for (int i = 0; i < matches.length; i++) {
      ImplOverItem item = matches[i];
      // Class-level entries are skipped; the first method item of the requested kind wins, in
      // itemList order.
      if (!item.isClass && isImpl == item.isImpl)
        return item;
    }
        
    return null;
  }
  
  private static JavaImplOverPlugin lookupPlugin(BasicEditorPane editor) {
    return (JavaImplOverPlugin) editor.getProperty(PLUGIN_KEY);
  }
  
  @Override
  public void install(BasicEditorPane editor) {
    this.editor = editor;
    editor.putProperty(PLUGIN_KEY, this);
    
    CodeEditorGutter gutter = CodeEditor.getCodeEditor(editor).getGutter();
    column = gutter.createGutterColumn(COLUMN_NAME, this);
    // Reserves the width of the wider icon so the column does not change width when marks of
    // either kind are added.
    column.setReservedWidth(Math.max(getImplementsIcon().getIconWidth(),
                                     getOverridesIcon().getIconWidth()));
    column.setLayoutConstraint("breakpoint", 1);

    // From here on the parser plugin's compile notifications reach notifyCompileScheduled and
    // notifyCompileFinished.
    JavaParserPlugin.attachHelperClient(editor, this);
  }

  @Override
  public void deinstall(BasicEditorPane editor) {
    // Cancelling first sets the task's flag, so a runnable the task has already posted sees
    // isCancelledImpl and leaves the gutter alone.
    cancelUpdater();
    JavaParserPlugin.detachHelperClient(editor, this);
    CodeEditorGutter gutter = CodeEditor.getCodeEditor(editor).getGutter();
    // The gutter may already be gone, so the column is removed only when it still exists.
    if (gutter != null)
      gutter.removeGutterColumn(column);
    column = null;
    // Clearing the property makes later getImplOverItem calls on this editor return null.
    editor.putProperty(PLUGIN_KEY, null);
    this.editor = null;
  }
  

  /**
   * Clear all gutter marks present in the gutter column.
   */
  private void clearGutterColumns() {
    // Marks and itemList are cleared together so findItems never returns entries whose marks were
    // removed.
    if (column != null) {
      column.removeAllGutterMarks();
    }    
    clearItemList();
  }  
  
  public void markMoved(GutterMark mark, int oldOffset, int newOffset) {
    ;
  }

  public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
    propertyChangeEvent.getPropertyName();
  }

  public void markRemoved(GutterMark mark, int offset) {
  }

  /* IMPL */
  
  void initFields() {
    itemList = null;
    updTask = null;
  }    

  private TextBuffer getTextBuffer() {
    return getDocument().getTextBuffer();
  }
  private BasicDocument getDocument() {
    return (BasicDocument)editor.getDocument();
  }
  
  /**
   * Returns null when the editor has no IDE context; the updater then stops without producing
   * marks.
   */
  private Project getProject() {
    Context ctx = CodeEditor.getContext(editor);
    return ctx != null ? ctx.getProject() : null;
  }

  private static Icon getImplementsIcon() {
    if (IMPLEMENTS_ICON == null)
      IMPLEMENTS_ICON = JavaArb.getIcon(31);
    return IMPLEMENTS_ICON;
  }

  private static Icon getOverridesIcon() {
    if (OVERRIDES_ICON == null)
      OVERRIDES_ICON = JavaArb.getIcon(34);
    return OVERRIDES_ICON;
  }


  /*
   * Scheduling ...
   */
  
  private void scheduleUpdater(JavaManager jm, SourceFile sf) {
    // At most one task is pending per plugin: the old one is cancelled and the new one recorded
    // under the lock, and scheduling happens outside it.
    UpdaterTask task = new UpdaterTask(jm, sf);
    synchronized(this) {
      if (updTask != null)
        updScheduler.cancelTask(updTask);
      updTask = task;
    }
    updScheduler.scheduleTask(task);
  }
  
  private void cancelUpdater() {
    UpdaterTask task;
    // The pending task is taken and cleared under the lock, then cancelled outside it.
    synchronized(this) {
      task = updTask;
      updTask = null;
    }
    if (task != null)
      updScheduler.cancelTask(task);
  }
  
  private void finishUpdater(UpdaterTask task) {
    synchronized(this) {
      // Clears updTask only if it still refers to this task, so a newer task scheduled in the
      // meantime stays recorded.
      if (updTask == task)
        updTask = null;
    }
  }
  
  private void setItemList(List list) {
    synchronized(this) {
      // The whole list is swapped at once; findItems reads it under the same monitor.
      itemList = list;
    }
  }

  private void clearItemList() {
    synchronized(this) {
      itemList = null;
    }
  }

  /**
   * Find all entries (ImplOverItem) for the specified line.
   */
  private ImplOverItem[] findItems(int line) {
    List list = null;
    
    synchronized(this) {
      if (itemList != null) {
        int countEntries = itemList.size();
        // Scans every entry; results keep itemList order.
        for (int ix = 0; ix < countEntries; ++ix) {
          ImplOverItem entry = (ImplOverItem) itemList.get(ix);
          boolean found = false;
          if (entry.mark != null) {
            int markLine = entry.mark.getLine();
            if (markLine == line)
              found = true;
          }
          else {
            // must work even if gutter marks are not yet allocated
            if (entry.line == line)
              found = true;
          }
          if (found) {
            if (list == null)
              list = new ArrayList();
            list.add(entry);
          }
        }
      }
    }
    
    // Returns the shared empty array rather than null when nothing matches.
    if (list == null)
      return EMPTY_ITEMS;
    else
      return (ImplOverItem[]) list.toArray(new ImplOverItem[list.size()]);
  }

  /**
   * Updater task ....
   */
  private final class UpdaterTask extends AsyncTask {

    /**
     * Set by requestCancelImpl and read by isCancelledImpl, including from the runnable on the
     * Swing thread.
     */
    private boolean updCancelled = false;
    private JavaManager updJavaManager;
    private SourceFile updSourceFile;
    
    private UpdaterTask(JavaManager jm, SourceFile sf) {
      updJavaManager = jm;
      updSourceFile = sf;
    }
    
    
    protected void requestCancelImpl() {
      updCancelled = true;
    }

    protected boolean isCancelledImpl() {
      return updCancelled;
    }

    /**
     * Collects entries on the scheduler thread and posts mark creation with invokeLater; the
     * finally block runs finishUpdater on every path, including the early return and a
     * CancelledException from bailIfCancelled.
     */
    protected Object runImpl() throws CancelledException {
      try {
        bailIfCancelled();
        final List fFoundList = new ArrayList();
        
        Project project = getProject();
        // Without a project, no classes are resolved; the method returns before the cache is
        // touched.
        if (project == null)
          return null;
        
        // walk the source class hierarchy and figure out the target classes implemented
        // or overriden
        CacheSupport cache = updJavaManager.getCacheSupport();
        // beginCacheUse and endCacheUse bracket the whole walk; the finally ensures endCacheUse
        // runs even when the walk bails out on cancellation.
        try {
          cache.beginCacheUse();
        
          Collection sourceClasses = updSourceFile.getSourceClasses();
          Iterator classIt = sourceClasses.iterator();
          while (classIt.hasNext()) {
            bailIfCancelled();
            SourceClass sourceClass = (SourceClass)classIt.next();
            processClass(updJavaManager, sourceClass, fFoundList);
          }
        }
        finally {
          cache.endCacheUse();
        }

        // now set gutter marks
        bailIfCancelled();
        Runnable inUIThread = new Runnable() {
          public void run() {
            // The task can be cancelled between posting and running; in that case the previous
            // marks stay as they are.
            if (isCancelledImpl())
              return;

            GutterMark mark = null;
            if (column == null)
              return;
              
            // map lines to entry object(s), insert overrides ahead of implements
            int count = fFoundList.size();
            // Maps each line to its entries. Within a line, overrides sit before implements, in
            // discovery order. For example, impl A, override B, impl C, override D on one line
            // become [A], then [B,A], then [B,A,C], then [B,D,A,C].
            IntHashMap lineMap = new IntHashMap(); // int/line -> List(Entry)
            TextBuffer tb = getTextBuffer();
            LineMap lm = tb.getLineMap();
              
            // The read lock keeps the buffer length and line map consistent while offsets are
            // converted to lines.
            tb.readLock();
            try {
              for (int ix = 0; ix < count; ++ix) {
                ImplOverItem entry = (ImplOverItem) fFoundList.get(ix);
                int offset = entry.offset;
                // Offsets are clamped to the range 0 to the buffer length, because the buffer may
                // have changed since the compile; an offset of 500 in a 420-character buffer maps
                // to the last line.
                offset = Math.min(offset, tb.getLength());
                offset = Math.max(offset, 0);
                // Stored as 1 plus the line map's index; this value is passed to addGutterMark and
                // compared in findItems.
                int line = 1 + lm.getLineFromOffset(offset);
                entry.line = line;
                List lineList = (List) lineMap.get(line);
                if (lineList == null) {
                  lineList = new ArrayList();
                  lineMap.put(line, lineList);
                  lineList.add(entry);
                  continue;
                }
                if (!entry.isImpl) {
                  int j = 0;
                  while (j < lineList.size() && !((ImplOverItem) lineList.get(j)).isImpl)
                    j++;
                  lineList.add(j, entry);
                }
                else {
                  lineList.add(entry);
                }
              }
            }
            finally {
              tb.readUnlock();
            }
              
            // Old marks are removed only now, once the new grouping is ready, immediately before
            // the new marks are added.
            clearGutterColumns();              
            // now add in the marks
            Iterator mi = lineMap.iterator();
            while (mi.hasNext()) {
              List lineList = (List) mi.next();
              
              // attach actionable gutter marks to first record,
              // for multiple attach a special list to allow drop down

              ImplOverItem first = (ImplOverItem) lineList.get(0);
              Object userObject;
              int type;
              
              userObject = first;
              type = 1;
              // One mark per line. A single entry becomes the mark's user data; for several,
              // 0x10000 is OR-ed into the type and the user data becomes the whole list, which
              // getMarkToolTip renders item by item.
              if (lineList.size() > 1) {
                type |= 0x10000;
                userObject = lineList;
              }
              // Because overrides come first, the mark starts with an override's icon whenever the
              // line has any override.
              mark = column.addGutterMark(first.line, first.icon, null,
                                          3000, type);
              mark.setUserData(userObject);
              first.mark = mark;

              // other list items share the same mark; an overrides item
              // switches the mark to its icon
              for (int j = 1; j < lineList.size(); j++) {
                ImplOverItem item = (ImplOverItem) lineList.get(j);
                item.mark = mark;
                if (!item.isImpl)
                  mark.setIcon(item.icon);
              }
            } // for lineMap entries
              
            // Published last, so findItems only sees entries whose marks have already been
            // attached.
            setItemList(fFoundList);
          } // runnable instance
        };
        // Marks are changed on the Swing event thread; this thread only builds fFoundList, and the
        // posted runnable is its only user.
        SwingUtilities.invokeLater(inUIThread);
      }
      finally {
        finishUpdater(this);
        // Drops the source file reference once the walk is done; the posted runnable needs only
        // fFoundList.
        updSourceFile = null;
      }
      return null;
    }
    
    /**
     * Process a source class.
     */
    private void processClass(JavaManager javaManager, SourceClass sourceClass, List foundList)
        throws CancelledException {
        
      if (sourceClass == null) {
        return;
      }
      
      // get Object since we do not care if something implements/overrides it!
      JavaClass javaLangObject = javaManager.getClass("java.lang.Object");
      
      // Each type the hierarchy returns, other than Object, yields one class-level entry anchored
      // at this class's name.
      Collection types = sourceClass.getHierarchy();
      Iterator typeIt = types.iterator();
      while (typeIt.hasNext()) {
        bailIfCancelled();
        JavaType type = (JavaType)typeIt.next();
        if (type.equals(javaLangObject))
          continue;
        addItem(sourceClass, type, foundList);
      }
      
      // Entries are appended in this order: the class's hierarchy types, its methods with their
      // local and anonymous classes, then its declared classes, processed recursively.
      Collection sourceMethods = sourceClass.getSourceMethods();
      Iterator sourceMethodsIt = sourceMethods.iterator();
      while (sourceMethodsIt.hasNext()) {
        bailIfCancelled();
        SourceMethod sourceMethod = (SourceMethod)sourceMethodsIt.next();
        processMethod(javaManager, sourceMethod, foundList);
      }
      
      // we shall not deal here with hierarchy of implemented types,
      //   Just do this for declared classes ...
      Collection sourceClasses = sourceClass.getDeclaredClasses();
      Iterator declaredClassIt = sourceClasses.iterator();
      while (declaredClassIt.hasNext()) {
        bailIfCancelled();
        SourceClass declaredClass = (SourceClass)declaredClassIt.next();
        processClass(javaManager, declaredClass, foundList);
      }
    }
    
    /**
     * Process a source method
     */
    private void processMethod(JavaManager javaManager, SourceMethod sourceMethod, List foundList)
        throws CancelledException {
        
      // Yields one entry per overridden method; static, private and constructor targets are
      // filtered out below.
      Collection methods = sourceMethod.getOverriddenMethods();
      Iterator methodIt = methods.iterator();
      while (methodIt.hasNext()) {
        bailIfCancelled();
        JavaMethod method = (JavaMethod)methodIt.next();
        
        // Do not do overriding notifications if static method 
        // or private method (not valid) or
        // constructor (valid but confuses many ....)
        if (method.isStatic() || method.isPrivate() || method.isConstructor()) {
          continue;
        }
        
        addItem(sourceMethod, method, foundList);
      }
      
      // also have a look at the local and anonymous classes present in the
      // body of the method ...
      processLocalAndAnonymousClasses(javaManager, sourceMethod.getBlock(), foundList);
    }
    
    /**
     * Process local and anonymous classes present in the method body
     */
    private void processLocalAndAnonymousClasses(JavaManager javaManager, SourceElement element, 
                                                 List foundList)
        throws CancelledException {
        
      // The recursion stops at a null element.
      if (element == null) {
        return;
      }
      // Depth-first walk over child elements. A class child goes to processClass and is not
      // descended into here, because processClass already walks that class's methods and declared
      // classes.
      List childElements = element.getChildren();
      for (int i = 0; i < childElements.size(); i++) {
        bailIfCancelled();
        SourceElement child = (SourceElement)childElements.get(i);
        // Children of kind 3 are cast to SourceClass.
        if (child.getSymbolKind() == 3) {
          // found class
          SourceClass childClass = (SourceClass)child;
          processClass(javaManager, childClass, foundList);
          // we want to stop here and not look for more classes, since the
          // processClass method takes care of all inner classes
          continue;
        }
        // keep drilling until classes are found
        processLocalAndAnonymousClasses(javaManager, child, foundList);
      }
    }
    
    /**
     * Process a type or method and add an entry to the specified list.
     */
    private void addItem(SourceMember from, JavaMember to, List foundList) {
        
      SourceMethod method;
      SourceClass type;
      JavaMethod implementedMethod;
      JavaType implementedType;
        
      // A JavaType target selects the class case, where from is the class itself. Otherwise from
      // is a method, and the types used are the method's enclosing class and the target's owning
      // class.
      if (to instanceof JavaType) {
        // Class implementation case
        method = null;
        type = (SourceClass)from;
        implementedMethod = null;
        implementedType = (JavaType)to;
      }
      else {
        // Method override case
        method = (SourceMethod)from;
        type = from.getEnclosingClass();
        implementedMethod = (JavaMethod)to;
        implementedType = to.getOwningClass();
      }
      addResult(method, type, implementedMethod, implementedType, foundList);      
    }


    /** 
     * Add a result to the result list
     */
    private void addResult(SourceMethod method, SourceClass type, JavaMethod implementedMethod,
                           JavaType implementedType, List foundList) {
        
      int offset;
      SourceName sourceName;
      String descriptor = null;
      String methodName = null;
      
      // TargetName is "xyz.." qualified implemented class/type name
      String targetName = implementedType.getRawName(); 
      // default name offset and source name
      offset = type.getStartOffset();
      sourceName = type.getNameElement();
      if (sourceName != null)
        offset = sourceName.getStartOffset();
      
      if (implementedMethod != null){
        // If we are implementing a method, update the offset and source name
        // to match the currently considered method
        offset = method.getStartOffset();
        sourceName = method.getNameElement();
        methodName = method.getName();
        if (sourceName != null) {
          offset = sourceName.getStartOffset();
        }
        descriptor = implementedMethod.getDescriptor();
      }
      
      // decide if this is implements or overrides
      boolean isImpl = !type.isInterface(); // implements
      if (isImpl && implementedType.isInterface())
        isImpl = true; // implements
      else
        isImpl = false; // overrides

      // Entries with offset -1 are dropped and get no mark.
      if (offset != -1) {
        ImplOverItem entry = new ImplOverItem(targetName, methodName, descriptor, offset, isImpl,
                                              isImpl ? getImplementsIcon() 
                                                     : getOverridesIcon());
        foundList.add(entry);
      }
    }
    
  } // updater task
  
  /**
   * Entry class: one gutter item, contains an icon and info about target.
   */
  public final class ImplOverItem {
    public ImplOverItem(String className, String methodName, String descriptor, 
                        int offset, boolean isImpl, Icon icon) {
      super();
      this.className = className;
      this.methodName = methodName;
      this.descriptor = descriptor;
      this.offset = offset;
      // Class entries are recognised by having no descriptor.
      this.isClass = (descriptor == null);
      this.isImpl = isImpl;
      this.icon = icon;
    }
    
    /**
     * Resolves the target by class name in the project's JavaManager. Method entries need a
     * declared method matching both descriptor and name; class entries use the class name element.
     * If the class or method is not found, it returns without navigating, and the finally still
     * ends cache use.
     */
    public void gotoImplOverItem() {
      SourceName target = null;
      Node node = null;
      JavaManager jm = JavaManager.getJavaManager(getProject());
      CacheSupport cache = jm.getCacheSupport();
      try {
        cache.beginCacheUse();
        
        SourceClass className = jm.getSourceClass(ImplOverItem.this.className);
        if (className == null)
          return;
        URL url = className.getOwningSourceFile().getURL();
        // addResult sets descriptor and methodName together, and only for method entries.
        if (descriptor != null && methodName != null) {
          Iterator methL = className.getDeclaredMethods().iterator();
          while (methL.hasNext()) {
            SourceMethod sm = (SourceMethod) methL.next();
            String desc = sm.getDescriptor();
            String name = sm.getName();
            if (descriptor.equals(desc)) {
              if (methodName.equals(name)) {
                target = sm.getNameElement();
                break;
              }
            }  
          }
        }
        else {
          target = className.getNameElement();
        }
        if (target == null)
          return;
          
        try {
          // If node creation fails, node stays null and no navigation happens.
          node = NodeFactory.findOrCreate(url);
        }
        catch (InstantiationException inEx) { /* ignore */ }
        catch (IllegalAccessException aclEx) { /* ignore */ }
      }
      finally {
        cache.endCacheUse();
      }
      if (node != null) {
        Context ctx = Context.newIdeContext(node);
        NavigationManager nm = NavigationManager.getNavigationManager();
        int offset = target.getStartOffset();
        // The navigation point covers the whole name element, from its start to its end offset.
        int length = target.getEndOffset() - offset;
        OffsetNavigationPoint np = new OffsetNavigationPoint(ctx, offset, length);
        try {
          // Without a NavigationManager, the point navigates itself.
          if (nm != null)
            nm.navigateTo(np);
          else
            np.navigate();
        }
        catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    
    protected String getMarkToolTip() {
      int format;
      // Picks one of four message formats, by class or method and by implements or overrides, and
      // fills in the target class name.
      if (isClass)
        format = isImpl ? 324 : 325;
      else
        format = isImpl ? 326 : 327;
      return JavaArb.format(format, className);
    }
    
    /**
     * Returns a common goto source action for use as a menu, tooltip or toolbar.
     */
    public ToggleAction createGotoSourceAction() {
      // Splits the qualified name at the last dot: "java.util.List" gives "List (java.util)". With
      // no dot, dot is -1, so "Foo" gives "Foo ()".
      String fullName = this.className;
      int dot = fullName.lastIndexOf('.');
      String className = fullName.substring(dot+1);
      String pkgName = fullName.substring(0, Math.max(0, dot));
      String text = className+" ("+pkgName+")";
      
      // Choosing the action navigates to this item's target.
      ToggleAction action = new ToggleAction(text, icon) {
        public void actionPerformed(ActionEvent actionEvent) {
          ImplOverItem.this.gotoImplOverItem();
        }
      };
      
      return action;
    }
    
    public String toString() {
      String kind = isImpl ? "implements" : "overrides";
      // Reports the kind, target class and anchor offset.
      return kind+": "+className+", offset = "+offset;
    }
    
    // Fields
    private String className;
    /**
     * Null for class-level entries.
     */
    private String methodName;
    private String descriptor;
    /**
     * Null until the UI runnable attaches a mark; shared by every entry on the same line.
     */
    private GutterMark mark;
    private int offset;
    /**
     * One-based line computed by the UI runnable; findItems uses it only while mark is null.
     */
    private int line;
    private boolean isClass;
    private boolean isImpl;
    /**
     * The implements or overrides icon, chosen by addResult from isImpl.
     */
    private Icon icon;
  }

  //
  // GutterListener
  //
  public void markClicked(GutterMark mark, int line, MouseEvent e) {
    // Navigates only when the mark carries a single item; a mark holding a List does nothing on
    // click.
    Object userObject = mark.getUserData();
    if (userObject instanceof ImplOverItem) {
      ImplOverItem entry = (ImplOverItem) userObject;
      entry.gotoImplOverItem();
    }
  }
  
  public String getMarkToolTip(GutterMark mark, MouseEvent e) {
    String toolTip = null;
    Object userObject = mark.getUserData();
    // Returns null for marks without entries. Otherwise it builds HTML with one message per item,
    // separated by <br>.
    if (userObject != null && ((userObject instanceof List) || (userObject instanceof ImplOverItem))) {
      StringBuffer sb = new StringBuffer();
      sb.append("<html>");
      if (userObject instanceof List) {
        List list = (List) userObject;
        for (int i = 0; i < list.size(); i++) {
          if (i > 0)
            sb.append("<br>");
          ImplOverItem entry = (ImplOverItem) list.get(i);
          sb.append(getMarkToolTip(entry));
        }
      }
      else {
        ImplOverItem entry = (ImplOverItem) userObject;
        sb.append(getMarkToolTip(entry));
      }
      sb.append("</html>");
      toolTip = sb.toString();
    }
    return toolTip;
  }
  
  protected String getMarkToolTip(ImplOverItem entry) {
    int format;
    // Same format choice as ImplOverItem.getMarkToolTip, reading the entry's fields from the outer
    // class.
    if (entry.isClass)
      format = entry.isImpl ? 324 
                            : 325;
    else
      format = entry.isImpl ? 326 
                            : 327;
    return JavaArb.format(format, entry.className);
  }


} // class
