/*
 * Profiler settings for a run configuration are kept in a nested hash structure, and every getter
 * returns a fixed default while its key is unset. Event definitions persist as one string, which
 * is parsed lazily into an event tree, an id-to-leaf map and a cache of DMS paths, all held in
 * transient fields. Any call that needs these structures rebuilds them when the tree field is
 * null. Lookups by id or by DMS path add missing events to the tree and write the serialized tree
 * back through setEvents, which drops the cached structures when the string changes.
 */
package oracle.jdevimpl.runner.profile;

import java.awt.Color;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import oracle.ide.util.IntHashMap;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.TriStateBoolean;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.PropertyStorage;
import oracle.jdeveloper.runner.RunConfiguration;

class ProfileConfiguration extends HashStructureAdapter {
  /**
   * Assigned in the static initializer to this class's fully qualified name and used as the key of
   * the nested hash structure inside the run configuration.
   */
  private static final String DATA_KEY;

  /**
   * Root of the tree parsed from getEvents(); null means the tree and both maps must be rebuilt
   * before use.
   */
  private transient BasicEvent _eventsTree;
  /**
   * Top-level group that collects events whose ids are not in the configured string; it is located
   * or created by checkUnknownEventGroup.
   */
  private transient BasicEvent _unknownEventGroup;
  /**
   * Maps event id to leaf event; nodes with a null color are groups and are never entered here.
   */
  private transient IntHashMap _eventsMap;
  /**
   * Cache from DMS path to event; it starts empty after each rebuild and is filled only by
   * eventFromDMS.
   */
  private transient HashMap    _DMSeventsMap;

  private static final String SAMPLE_INTERVAL = "sampleInterval";
  private static final String SLIDER_DEPTH = "sliderDepth";
  private static final String MEMORY_UPDATE_INTERVAL = "memoryUpdateInterval";
  private static final String INCLUDED_CLASSES = "includedClasses";
  private static final String EXCLUDED_CLASSES = "excludedClasses";
  private static final String INCLUDED_INSTANCES = "includedInstances";
  private static final String EXCLUDED_INSTANCES = "excludedInstances";
  private static final String EVENTS = "events";
  /**
   * The prefix and suffix wrap initialEvents in a single top-level group to form the default value
   * of the events string.
   */
  private static final String GROUP_ALL_PREFIX = "G(All Events;(";
  private static final String GROUP_ALL_SUFFIX = "));";
  /**
   * Not final: addInitialEvent appends to it, and getEvents rebuilds the default from it on every
   * call.
   */
  private static String initialEvents =
                        "G(VM Events;(" +
                          "E(0;GC;-16776961;1);" +
                          "E(10;Wait;-65485;0);" +
                          "E(11;Synch Blocks 0;-39322;0);" +
                          "E(12;Synch Blocks 1;-39322;0);" +
                          "E(13;Synch Blocks 2;-39322;0);" +
                          "E(20;Prepare Class;-16751002;0);" +
                          "E(21;Load Class;-16724992;0);" +
                          "E(22;Resolve Class;-16737997;0);" +
                          ")" +
                        ");";

  private static final String USE_API = "useAPI";

  private static final String REMOTE_HOST = "remoteHost";
  private static final String REMOTE_PORT = "remotePort";
  private static final String PROMPT_FOR_REMOTE_PROFILING = "promptForRemoteProfiling";
  private static final String DMS_STATE = "DMSstate";
  private static final String DMS_START_ID = "DMSstartID";


  /**
   * Create a <code>ProfileConfiguration</code> operating on the given
   * hash structure.
   */
  private ProfileConfiguration(HashStructure hash) {
    super(hash);
  }

  /**
   * Obtain an instance of <code>ProfileConfiguration</code> from the
   * given property storage.  If the storage is not a
   * <code>RunConfiguration</code>, the <code>RunConfiguration</code>
   * obtained from it is used instead.
   */
  static ProfileConfiguration getInstance(PropertyStorage propertyStorage) {
    // A RunConfiguration holds the data directly. Any other storage is resolved to its
    // RunConfiguration, so the recursive call below takes this branch.
    if (propertyStorage instanceof RunConfiguration) {
      return new ProfileConfiguration(findOrCreate(propertyStorage, DATA_KEY));
    }

    RunConfiguration runConfiguration =
      RunConfiguration.getInstance(propertyStorage);

    return getInstance(runConfiguration);
  }


  int getSampleInterval() {
    return _hash.getInt(SAMPLE_INTERVAL, 5);
  }

  void setSampleInterval(int sampleInterval) {
    // Values below 5 are raised to 5, so 2 is stored as 5, while 7 is stored unchanged.
    if (sampleInterval < 5) sampleInterval = 5;
    _hash.putInt(SAMPLE_INTERVAL, sampleInterval);
  }

  int getSliderDepth() {
    return _hash.getInt(SLIDER_DEPTH, 20);
  }

  void setSliderDepth(int sliderDepth) {
    _hash.putInt(SLIDER_DEPTH, sliderDepth);
  }

  int getMemoryUpdateInterval() {
    return _hash.getInt(MEMORY_UPDATE_INTERVAL, 10);
  }

  void setMemoryUpdateInterval(int memoryUpdateInterval) {
    _hash.putInt(MEMORY_UPDATE_INTERVAL, memoryUpdateInterval);
  }

  String getIncludedClasses() {
    return _hash.getString(INCLUDED_CLASSES, "");
  }

  void setIncludedClasses(String includedClasses) {
    _hash.putString(INCLUDED_CLASSES, includedClasses);
  }

  String getExcludedClasses() {
    return _hash.getString(EXCLUDED_CLASSES, "java;javax;sun;sunw;oracle");
  }

  void setExcludedClasses(String excludedClasses) {
    _hash.putString(EXCLUDED_CLASSES, excludedClasses);
  }

  String getIncludedInstances() {
    return _hash.getString(INCLUDED_INSTANCES, "");
  }

  void setIncludedInstances(String includedInstances) {
    _hash.putString(INCLUDED_INSTANCES, includedInstances);
  }

  String getExcludedInstances() {
    return _hash.getString(EXCLUDED_INSTANCES, "");
  }

  void setExcludedInstances(String excludedInstances) {
    _hash.putString(EXCLUDED_INSTANCES, excludedInstances);
  }

  String getEvents() {
    // Built on every call, so events added through addInitialEvent appear only while no events
    // string has been stored.
    String defaultEvents = GROUP_ALL_PREFIX+initialEvents+GROUP_ALL_SUFFIX;
    return _hash.getString(EVENTS, defaultEvents);
  }

  void setEvents(String events) {
    String curEvents = getEvents();
    // Writes and clears the caches only on a real change, so an equal string keeps the parsed tree
    // and its maps.
    if (ModelUtil.areDifferent(curEvents, events)) {
      _hash.putString(EVENTS, events);
      _eventsTree = null;
      _unknownEventGroup = null;
      _eventsMap = null;
      _DMSeventsMap = null;
    }
  }

  boolean isUseAPI() {
    return _hash.getBoolean(USE_API, false);
  }

  void setUseAPI(boolean useAPI) {
    _hash.putBoolean(USE_API, useAPI);
  }

  String getRemoteHost() {
    return _hash.getString(REMOTE_HOST, "");
  }

  void setRemoteHost(String remoteHost) {
    _hash.putString(REMOTE_HOST, remoteHost);
  }

  int getRemotePort() {
    return _hash.getInt(REMOTE_PORT, 4000);
  }

  void setRemotePort(int remotePort) {
    _hash.putInt(REMOTE_PORT, remotePort);
  }

  boolean isPromptForRemoteProfiling() {
    return _hash.getBoolean(PROMPT_FOR_REMOTE_PROFILING, true);
  }

  void setPromptForRemoteProfiling(boolean promptForRemoteProfiling) {
    _hash.putBoolean(PROMPT_FOR_REMOTE_PROFILING, promptForRemoteProfiling);
  }

  int getDMSstate() {
    return _hash.getInt(DMS_STATE, 0);
  }

  void setDMSstate(int DMSstate) {
    _hash.putInt(DMS_STATE, DMSstate);
  }

  int getDMSstartID() {
    return _hash.getInt(DMS_START_ID, 20000);
  }

  void setDMSstartID(int DMSstartID) {
    _hash.putInt(DMS_START_ID, DMSstartID);
  }

  // Private stuff

  private void addEventInMap(BasicEvent ev) {
    // A null color marks a group, whose children are walked recursively, while only leaves are put
    // in the map. If two leaves share an id, the one visited later replaces the earlier one.
    if(ev._color == null) {
      Enumeration childs = ev.children();
      while (childs.hasMoreElements()) {
        BasicEvent child = (BasicEvent) childs.nextElement();
        addEventInMap(child);
      }
      return;
    }
    _eventsMap.put(ev.getId(), ev);
  }

  private void regenerateEventsStructures() {
    // regenerate main tree
    _eventsTree = BasicEvent.parseFromString(getEvents());
    _unknownEventGroup = null;
    // build the map
    _eventsMap = new IntHashMap(30);
    _DMSeventsMap = new HashMap(30);
    addEventInMap(_eventsTree);
  }

  private String buildEvList(boolean state) {
    if (_eventsTree == null) {
      // Lazy rebuild; the result is a comma-led list, e.g. selected ids 0 and 21 give ",0,21" in
      // map iteration order, or "" when nothing matches.
      regenerateEventsStructures();
    }
    Iterator it = _eventsMap.iterator();
    StringBuffer sb = new StringBuffer();
    while (it.hasNext()) {
      BasicEvent be = (BasicEvent) it.next();
      if (be.getSelected() == state) {
        sb.append(',');
        sb.append(be.getId());
      }
    }
    return new String(sb);
  }

  /**
   * Emits a group as "G|key|count|[children];" and a leaf as "N|key|id;", e.g. a group DMS_ROOT
   * with one leaf x of id 20001 gives "G|DMS_ROOT|1|[N|x|20001;];".
   */
  private void appendAllDMSEvents(StringBuffer sb, BasicEvent node) {
    if (node.getColor() == null) {
      sb.append("G|");
      sb.append(node._key);
      sb.append("|");
      sb.append(node.getChildCount());
      sb.append("|[");
      for (int i=0; i<node.getChildCount(); i++) {
        appendAllDMSEvents(sb, (BasicEvent) node.getChildAt(i));
      }
      sb.append("];");
    } else {
      sb.append("N|");
      sb.append(node._key);
      sb.append("|");
      sb.append(node._id);
      sb.append(";");
    }
  }

  String buildDMSEvList() {
    if (_eventsTree == null) {
      regenerateEventsStructures();
    }
    StringBuffer sb = new StringBuffer();
    // The DMS state number comes first, followed by each top-level child keyed DMS_ROOT; with
    // state 0 and no such child the result is "0".
    sb.append(getDMSstate());
    for (int i=0; i<_eventsTree.getChildCount(); i++) {
      BasicEvent ev = (BasicEvent) _eventsTree.getChildAt(i);
      if ("DMS_ROOT".equals(ev._key)) {
        appendAllDMSEvents(sb, ev);
      }
    }
    return new String(sb);
  }

  String exclEventList() {
    return buildEvList(false);
  }

  String inclEventList() {
    return buildEvList(true);
  }

  private void checkUnknownEventGroup() {
    if (_unknownEventGroup != null) return;
    if (_eventsTree == null) regenerateEventsStructures();
    // Only top-level groups are searched, matched by the localized name; if none matches, a new
    // group is attached to the tree. The result stays cached until the caches are next cleared.
    for (int i=0; i<_eventsTree.getChildCount(); i++) {
      BasicEvent cev = (BasicEvent) _eventsTree.getChildAt(i);
      if (cev.getColor() != null) continue;
      if (cev._key.equals(ProfArb.getString(ProfArb.UNKNOWN_EVENT_GROUP))) {
        _unknownEventGroup = cev;
        break;
      }
    }
    if (_unknownEventGroup == null) {
      _unknownEventGroup = new BasicEvent(ProfArb.getString(ProfArb.UNKNOWN_EVENT_GROUP));
      _eventsTree.add(_unknownEventGroup);
    }
  }

  BasicEvent eventFromId(int id) {
    if (_eventsTree == null) regenerateEventsStructures();
    BasicEvent res = (BasicEvent) _eventsMap.get(id);
    if (res != null) return res;
    // An unknown id gets a blue placeholder leaf in the unknown group and is registered in the
    // map. The enlarged tree is then written back so the event persists; because the string
    // changes, setEvents clears the caches and the next lookup reparses.
    checkUnknownEventGroup();
    res = new BasicEvent(id, ProfArb.format(ProfArb.UNKNOWN_EVENT, Integer.toString(id)), Color.blue, TriStateBoolean.TRUE);
    _unknownEventGroup.add(res);
    _eventsMap.put(id, res);
    setEvents(_eventsTree.getStringValue());
    return res;
  }

  BasicEvent eventFromId(int id, BasicEvent def) {
    if (_eventsTree == null) regenerateEventsStructures();
    BasicEvent res = (BasicEvent) _eventsMap.get(id);
    if (res != null) return res;
    checkUnknownEventGroup();
    // The caller's event is filed under the requested id whatever id it carries itself, and is
    // persisted the same way.
    res = def;
    _unknownEventGroup.add(res);
    _eventsMap.put(id, res);
    setEvents(_eventsTree.getStringValue());
    return res;
  }

  private static boolean keyMatch(String s, String key) {
    // A trailing "*" makes the key a prefix, so "req*" matches "request", while any other key must
    // match exactly.
    if (key.endsWith("*")) 
      return s.startsWith(key.substring(0,key.length()-1));
    return s.equals(key);
  }

  BasicEvent eventFromDMS(String comment) {
    if (_eventsTree == null) regenerateEventsStructures();
    BasicEvent ev;
    String cpath;
    // Only the text before the first space is the path, e.g. "/a/b extra" gives "/a/b".
    int firstSpace = comment.indexOf(' ');
    if (firstSpace != -1) {
      cpath = comment.substring(0,firstSpace);
    } else {
      cpath = comment;
    }
    if ((ev = (BasicEvent) _DMSeventsMap.get(cpath)) != null) return ev;
    boolean created = false;
    // "/a/b" walks group a, then leaf b. Earlier tokens match only groups and the last token
    // matches only leaves, so a group and a leaf may share a name. Matching uses keyMatch against
    // the stored keys.
    StringTokenizer stok = new StringTokenizer(cpath, "/");
    BasicEvent ctreepos = _eventsTree;
    while(stok.hasMoreTokens()) {
      String cToken = stok.nextToken();
      if (cToken.equals("")) continue;
      ev = null;
      if (!stok.hasMoreTokens()) { // last => leaf
        // lookup in current tree level
        for (int i=0; i<ctreepos.getChildCount(); i++) {
          BasicEvent cev = (BasicEvent) ctreepos.getChildAt(i);
          if (cev.getColor() == null) continue;
          if (keyMatch(cToken, cev._key)) {
            ev = cev;
            break;
          }
        }
        if (ev != null) { // we found it
          // nothing to do
        } else {
          // ok, nothing was there so lets create a new leaf event:
          int id = getDMSstartID();
          id ++;
          setDMSstartID(id);
          ev = new BasicEvent(id, cToken, Color.blue, TriStateBoolean.TRUE);
          created = true;
          ctreepos.add(ev);
        }
      } else { // not last => treenode
        // lookup in current tree level
        for (int i=0; i<ctreepos.getChildCount(); i++) {
          BasicEvent cev = (BasicEvent) ctreepos.getChildAt(i);
          if (cev.getColor() != null) continue;
          if (keyMatch(cToken, cev._key)) {
            ev = cev;
            break;
          }
        }
        if (ev != null) { // we found it
          // nothing to do
        } else {
          // ok, nothing was there so lets create it:
          ev = new BasicEvent(cToken, TriStateBoolean.TRUE);
          created = true;
          ctreepos.add(ev);
        }
      }
      // Descends one level; a missing group was created just above, so the walk never stops early.
      ctreepos = ev;
    }
    // If nothing was created, the caches survive and the path is cached for later calls. A path
    // with no tokens returns null.
    if (created) setEvents(_eventsTree.getStringValue());
    // setEvents may have dropped the cached structures
    if (_DMSeventsMap != null) _DMSeventsMap.put(cpath, ev);
    return ev;
  }

  // static stuff

  static void addInitialEvent(String s) {
    try {
      // The string is appended only if it parses to a non-null tree; any parse exception is
      // swallowed, leaving the defaults unchanged.
      BasicEvent newEventsTree = BasicEvent.parseFromString(s);
      if (newEventsTree != null) {
        initialEvents += s;
      }
    }
    catch (Exception e) {
    }
  }



  // Initializer stuff

  private static Class profileConfigurationClass;
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e) {
      // The checked exception is turned into an error, so a missing class fails class
      // initialization.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static
  {
    // Loads this class by name once and stores it in the static field; its name becomes DATA_KEY.
    Class c = profileConfigurationClass;
    if (c == null) {
      c = classForName("oracle.jdevimpl.runner.profile.ProfileConfiguration");
      profileConfigurationClass = c;
    }
    DATA_KEY = c.getName();
  }
}
