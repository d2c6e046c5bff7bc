/*
 * Shows a profiling run's memory use in a dockable window of bottom tabs. The main tab holds one
 * MemoryAllocTable that update and updateList refresh. Callers add snapshot and diff tables later
 * as numbered tabs. Snapshots are also kept in a map keyed by their tab name, which the name,
 * count and lookup methods read. Each new snapshot turns on diff generation in every stored
 * snapshot. Diff tabs are shown but never stored.
 */
package oracle.jdevimpl.runner.profile;

import java.awt.Component;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.docking.DockableWindow;
import oracle.ide.model.Project;
import oracle.ide.util.PropertyAccess;

/**
 * This is a dockable window that contains a tabbed pane of MemoryAllocTables.
 * The Memory use in the profiling session is displayed in each of the tabs.
 */
final class MemoryUseTable extends DockableWindow {
    private static final String PROFILER_MEMORY_TABLE_ID = "ProfilerMemoryTable";

    /**
     * Snapshot tables keyed by tab name; stays null until the first snapshot, and every reader
     * checks for that.
     */
    private Map memorySnapshots;
    private ProfilingProcess process;
    private Project project;

    private String title;
    private JTabbedPane uiPanel;
    private MemoryAllocTable tablePanel;
    /**
     * Both counters only grow, so each generated tab name is unique in this window; the third
     * snapshot gets the snapshot prefix followed by 3.
     */
    private int nSnapshots;
    private int nDiffs;

    public MemoryUseTable(ProfilingProcess p) {
        this(p, null);
    }

    /**
     * The memory array is not read here.
     */
    public MemoryUseTable(ProfilingProcess p, Object memory[]) {
        super(PROFILER_MEMORY_TABLE_ID);

        process = p;
        project = p.getJProject();

        // Localized window title followed by the run title, returned by getTabName and
        // getTitleName.
        title = new StringBuffer().append(ProfArb.getString(ProfArb.PROFILER_MEMORY_USE_TABLE_TITLE)).append(process.getRunTitle()).toString();

        setType(32);

        initialize();
    }

    public Component getGUI() {
        return uiPanel;
    }

    public Controller getController() {
        return null;
    }

    public Context getContext(EventObject ev) {
        Context context = Context.newIdeContext(project);
        context.setView(this);
        return context;
    }

    public void initialize() {
        uiPanel = createGUI();
    }

    public String getTabName() {
        return title;
    }

    public String getTitleName() {
        return title;
    }

    private JTabbedPane createGUI() {
        JTabbedPane iPane = new JTabbedPane(SwingConstants.BOTTOM);

        // This main table is the one that update and updateList forward to.
        tablePanel = new MemoryAllocTable(this, null);

        iPane.addTab(ProfArb.getString(ProfArb.PROFILERMEMORY_USE_TABLE_MAIN_TAB), null, tablePanel, ProfArb.getString(ProfArb.PROFILERMEMORY_USE_TABLE_MAIN_TAB_HINT));
        return iPane;
    }

    public String addSnaphotTable(MemoryAllocTable tab) {

        // The map is made lazily, on the first snapshot.
        if (memorySnapshots == null)
            memorySnapshots = new HashMap(10);

        nSnapshots++;
        String name = new StringBuffer().append(ProfArb.getString(ProfArb.PROFILERMEMORY_USE_TABLE_SNAPSHOT_TAB)).append(nSnapshots).toString();

        uiPanel.addTab(name, null, tab, ProfArb.getString(ProfArb.PROFILERMEMORY_USE_TABLE_SNAPSHOT_TAB_HINT));
        // The key is the name just shown on the tab, so getMemorySnapshot(name) finds the table in
        // that tab.
        memorySnapshots.put(name, tab);

        // Now iterate over all snapshots to activate Diff button
        Object[] o = memorySnapshots.values().toArray();
        // The array includes the table just added, so on the first snapshot only that table is
        // enabled.
        int l = o.length;

        for (int i = 0; i < l; i++) {
            MemoryAllocTable m = (MemoryAllocTable) (o[i]);
            m.enableGenerateDiff();
        }
        return name;
    }

    public String[] getMemorySnapshotNames() {
        // Before any snapshot this returns null, not an empty array, so callers must check.
        if (memorySnapshots == null)
            return null;
        // The names come in HashMap order, not in the order the snapshots were taken.
        Object[] o = memorySnapshots.keySet().toArray();
        int l = o.length;
        String[] s = new String[l];
        for (int i = 0; i < l; i++)
            s[i] = new String((String) o[i]);
        return s;
    }

    /**
     * Counts stored snapshots only; diff tabs are not included.
     */
    public int getNMemorySnapshots() {
        if (memorySnapshots == null)
            return 0;
        return memorySnapshots.size();
    }

    public MemoryAllocTable getMemorySnapshot(String name) {
        if (memorySnapshots == null)
            return null;
        // A name that is not stored, such as a diff tab's name, gives null.
        return (MemoryAllocTable) (memorySnapshots.get(name));
    }

    public String addDiffTable(MemoryAllocTable tab) {
        // Diffs get their own counter and are not put in memorySnapshots, so they never appear in
        // the snapshot names.
        nDiffs++;
        String name = new StringBuffer().append(ProfArb.getString(ProfArb.PROFILERMEMORY_USE_TABLE_DIFF_TAB)).append(nDiffs).toString();
        uiPanel.addTab(name, null, tab, ProfArb.getString(ProfArb.PROFILERMEMORY_USE_TABLE_DIFF_TAB_HINT));
        return name;
    }

    public void update(VMClass c) {
        tablePanel.update(c);
    }

    public void updateList(Object[] liveMemory, int number, int size) {
        tablePanel.updateList(liveMemory, number, size);
    }

    public void loadLayout(PropertyAccess pa) {

    }

    public void saveLayout(PropertyAccess pa) {
    }
}
