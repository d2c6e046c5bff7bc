/*
 * Keeps debugger markers (breakpoints, watchpoints and the execution point) visible in the gutters
 * and file overview margins of open code editors. Static state shared by all instances tracks
 * every open gutter with its editor and every icon currently shown. An icon places marks when
 * constructed (through show) and removes them in hide, while gutterCreated and gutterDestroyed add
 * or drop marks as editors open and close. A shared column listener routes gutter edits, clicks
 * and tooltips back to the icon and its Breakpoint. The overview-margin category lookup finds
 * nothing until createHighlightStyles has filled mapStyleToCategory.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.CodeEditorGutter;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.editor.FileOverviewMargin;
import oracle.javatools.editor.FileOverviewMark;
import oracle.javatools.editor.gutter.GutterColumn;
import oracle.javatools.editor.gutter.GutterColumnListener;
import oracle.javatools.editor.gutter.GutterMark;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceHasName;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.runner.Source;
import oracle.jdevimpl.debugger.shared.DebugShared;

/**
 * Each instance is one marker kind at one location, shown in every open editor that matches. It
 * implements FileOverviewMark so the instance itself is the object registered with, and later
 * removed from, each editor's overview margin.
 */
final class SourceIcon implements FileOverviewMark {
    
    /**
     * These styles stay null until createHighlightStyles runs.
     */
    static HighlightStyle disabledBPStyle;
    static HighlightStyle enabledBPStyle; 
    static HighlightStyle ipStyle;

    /**
     * The type values 0 to 2 index columnNames, markOrder and markOptions, so they must stay in
     * step with the order of those arrays.
     */
    static final int TYPE_BREAKPOINT = 0;
    static final int TYPE_WATCHPOINT = 1;
    static final int TYPE_IP = 2;
    /**
     * Gutter columns are looked up by these names, so every icon of one type shares a single
     * column per gutter.
     */
    private static final String[] columnNames = {
                                                    "breakpoint",
                                                    "watchpoint",
                                                    "ip"
                                                };
    // For markers at the same line (or even the same position), 
    // display markers of type mf, mf+1, mf+2, etc in that order.
    // Here "mf" is markOrder[type].
    private static final int[] markOrder =  { 0,       1000,      7000  };
    /**
     * Indexed by type like markOrder and passed unchanged as the last argument of addGutterMark.
     */
    private static final int[] markOptions = { 1, 
                                               3, 
                                               2 };
    
    // maps Gutter objects to CodeEditor objects.  If there is a non-null value,
    // then the key is a Gutter object associated with a currently open 
    // CodeEditor object.

    private static Map mapGutterToCodeEditor = new HashMap();


    /**
     * Holds every icon between show and hide; gutterCreated scans it to put marks into editors
     * opened later.
     */
    private static List shownIcons = new ArrayList();


    // The match criteria for the icon's location.
    // The icon should be displayed in a CodeEditor
    // for which the underlying node is
    // (1) associated with the specified workspace, as indicated in workspaceURL
    //     (if non-null)
    // and (2) located at the specified projectURL
    //     (if non-null)
    // and (3) holds source code for the symbol specified
    //     using the remaining fields in accordance with 
    //     the following rules:
    //     if nodeToMatch is non-null:
    //           the node should equal nodeToMatch
    //     else any of:
    //           the node's url equals url
    //           the node's filename equals "filename" and 
    //           its package matches "pkg"
    //           the node's source file contains the class identified
    //           by className, which declares the field fieldName
    // 
    private final URL workspaceURL;
    private final URL projectURL;
    private final String pkg;
    private final String filename;
    /**
     * Each constructor fills only one matching scheme (pkg and filename, url, or className and
     * fieldName) and leaves the others null.
     */
    private final URL url;
    // The line number in the file. If the icon type is "TYPE_WATCHPOINT",
    // then this parameter is ignored and the icon is displayed at the
    // line of the code for the field.
    private int line;

    /**
     * className must be fully qualified, because getJavaField compares it with getQualifiedName
     * and derives the package from it.
     */
    private final String className;
    private final String fieldName;
  
    /**
     * When this is non-null and differs from the editor's node, matchesGutter rejects the editor
     * without trying any of the other criteria.
     */
    private final Node nodeToMatch;

    private ArrayResourceBundle iconBundle;
    private int iconKey;
    /**
     * These three can be replaced later by changeIcon; the style's name is the key into
     * mapStyleToCategory.
     */
    private HighlightStyle style;

    // type of icon - breakpoint, watchpoint or execution point
    private final int type;

    /**
     * May be null; the listener forwards move, remove and click events to it only when it is set.
     */
    private final Breakpoint breakpoint;

    // maps CodeEditor objects to the GutterMark objects shown in their gutters.

    private Map gutterMarks;

    /**
     * Each name serves both as a HighlightStyle name and as the suffix of an overview-margin
     * category key.
     */
    private static final String disabledBPStyleName = "disabled-breakpoint";
    private static final String enabledBPStyleName = "enabled-breakpoint";
    private static final String ipStyleName = "execution-point";

    /**
     * Matches editors by file name and package. show runs last because it reads type, iconBundle,
     * iconKey and style, so every field must be assigned first.
     */
    SourceIcon(URL workspaceURL,
               URL projectURL, 
               String pkg, 
               String filename, 
               int line,
               Node nodeToMatch,
               ArrayResourceBundle iconBundle, 
               int iconKey,
               HighlightStyle style, 
               int type, 
               Breakpoint breakpoint) 
    {
        this.workspaceURL = workspaceURL;
        this.projectURL = projectURL;
        this.pkg = pkg;
        this.filename = filename;
        url = null;
        this.line = line;
        className = null;
        fieldName = null;
        this.nodeToMatch = nodeToMatch;
        this.iconBundle = iconBundle;
        this.iconKey = iconKey;
        this.style = style;
        this.type = type;
        this.breakpoint = breakpoint;
        this.show();
    }
 
    /**
     * Matches editors whose node URL equals url, and otherwise works like the file-name
     * constructor.
     */
    SourceIcon(URL workspaceURL,
               URL projectURL, 
               URL url,
               int line,
               Node nodeToMatch,
               ArrayResourceBundle iconBundle, 
               int iconKey,
               HighlightStyle style, 
               int type, 
               Breakpoint breakpoint) 
    {
        this.workspaceURL = workspaceURL;
        this.projectURL = projectURL;
        pkg = null;
        filename = null;
        this.url = url;
        this.line = line;
        className = null;
        fieldName = null;
        this.nodeToMatch = nodeToMatch;
        this.iconBundle = iconBundle;
        this.iconKey = iconKey;
        this.style = style;
        this.type = type;
        this.breakpoint = breakpoint;
        this.show();
    }
 
    /**
     * Matches the source file that declares the field. line stays 0, which tells markMoved to
     * leave it alone, since getLineAndOffset finds the row from the field instead.
     */
    SourceIcon(URL workspaceURL, 
               URL projectURL,
               String className,
               String fieldName,
               Node nodeToMatch,
               ArrayResourceBundle iconBundle, 
               int iconKey,
               HighlightStyle style, 
               int type, 
               Breakpoint breakpoint) 
    {
        this.workspaceURL = workspaceURL;
        this.projectURL = projectURL;
        pkg = null;
        filename = null;
        url = null;
        line = 0;
        this.className = className;
        this.fieldName = fieldName;
        this.nodeToMatch = nodeToMatch;
        this.iconBundle = iconBundle;
        this.iconKey = iconKey;
        this.style = style;
        this.type = type;
        this.breakpoint = breakpoint;
        this.show();
    }

    Breakpoint getBreakpoint() { 
        return breakpoint; 
    }

    // Places a mark for this icon in every open gutter it matches
    // and registers the icon as shown.
    void show() {
        gutterMarks = new HashMap();
        Iterator it = mapGutterToCodeEditor.keySet().iterator();
        while (it.hasNext()) {
            CodeEditorGutter gutter = (CodeEditorGutter) it.next();
            CodeEditor codeEditor = (CodeEditor) mapGutterToCodeEditor.get(gutter);
            // An editor gets a mark only if workspace, project and node all pass matchesGutter.
            if (matchesGutter(gutter)) {
                makeMark(codeEditor, gutter);
            }
        }
        shownIcons.add(this);
    }

    /**
     * Marks are removed with removeFromMap false because the loop is iterating over gutterMarks
     * itself; the whole map is cleared afterwards instead. Until show runs again, gutterMarks is
     * null, so changeIcon, getCodeEditor and matchesIconLocation need a prior show.
     */
    void hide() {
        shownIcons.remove(this);
        for (Iterator i = gutterMarks.keySet().iterator(); i.hasNext();)
        {
            CodeEditor codeEditor = (CodeEditor) i.next();
            GutterMark gutterMark = (GutterMark) gutterMarks.get(codeEditor);
            removeMark(codeEditor, gutterMark, false);
        }
        gutterMarks.clear();
        gutterMarks = null;
    }

    /*
     * Called when the mark has been removed by editing
     */
    private void removedDuringEdit( CodeEditor codeEditor,
                                    int line ) 
    {
        removeFileOverviewMark( codeEditor, line );
        gutterMarks.remove( codeEditor );
    }

    /**
     * The overview mark is removed at the gutter mark's current line, which edits may have moved
     * away from the line it was added at.
     */
    private void removeMark( CodeEditor codeEditor,
                             GutterMark gutterMark,
                             boolean removeFromMap ) 
    {
        removeFileOverviewMark( codeEditor, gutterMark.getLine() );
        gutterMark.getGutterColumn().removeGutterMark( gutterMark );
        if ( removeFromMap ) {
            gutterMarks.remove( codeEditor );
        }
    }

    /**
     * The order value sorts marks on the same line. For example, a watchpoint whose field name
     * starts 8 characters into its line gets 1000 + 8 = 1008, so it follows a breakpoint on that
     * line, which gets 0. setUserData lets the shared listener find this icon from the mark.
     */
    private void makeMark(CodeEditor codeEditor, CodeEditorGutter gutter) {
        GutterColumn gutterColumn = createGutterColumn(
                                                          gutter, 
                                                          type);
        Icon icon = iconBundle.getIconImpl(
                                              iconKey);
        int[] lineAndOffset = getLineAndOffset(codeEditor);
        int line = lineAndOffset[0];
        int offset = lineAndOffset[1];
        GutterMark gutterMark = gutterColumn.addGutterMark(
                             line,
                             icon, 
                             style, 
                             markOrder[type] + offset, 
                             markOptions[type]);

        // addGutterMark may return null; then nothing is recorded.

        if (gutterMark != null) {
            gutterMark.setUserData(this);
            gutterMarks.put(codeEditor, gutterMark);
            addFileOverviewMark(codeEditor, line);
        }
    }

    /**
     * The category depends on the current style, so an icon whose style changes moves to a
     * different overview category.
     */
    private void addFileOverviewMark(CodeEditor codeEditor, int line) {
        String category = (String) mapStyleToCategory.get(style.getName());
        addFileOverviewMark(codeEditor, line, category);
    }

    private void removeFileOverviewMark(CodeEditor codeEditor, int line) {
        String category = (String) mapStyleToCategory.get(style.getName());
        removeFileOverviewMark(codeEditor, line, category);
    }

    /**
     * Passing this as the mark lets removeFileOverviewMark remove exactly this entry when given
     * the same category and line.
     */
    private void addFileOverviewMark(CodeEditor codeEditor, int line,
        String category)
    {
        FileOverviewMargin fom = codeEditor.getFileOverviewMargin();
        fom.addMark(category, line, this);
    }

    private void removeFileOverviewMark(CodeEditor codeEditor, int line,
        String category)
    {
        FileOverviewMargin fom = codeEditor.getFileOverviewMargin();
        fom.removeMark(category, line, this);
    }

    /**
     * Returns the existing column of that type's name, or creates it with its own listener. New
     * columns reserve the width of the widest icon the type can show, so swapping icons does not
     * shift the layout.
     */
    private static GutterColumn createGutterColumn(CodeEditorGutter gutter, 
                                                   int type)
    {
        String columnName = columnNames[type];
        GutterColumn gutterColumn = gutter.lookupGutterColumn(columnName);

        // gutterCreated creates the breakpoint and watchpoint columns up front, while the
        // execution-point column is created the first time such a mark is made in that gutter.
        if (gutterColumn == null) {
            GutterColumnListener gutterColumnListener = 
                new SourceIconGutterColumnListener();
            gutterColumn = gutter.createGutterColumn(columnName, 
                                                     gutterColumnListener);
            switch (type) {
                case TYPE_IP:
                {
                    int width =  
                        DbgArb.getIcon(552).getIconWidth();
                    gutterColumn.setReservedWidth(width);
                    gutterColumn.setLayoutConstraint("lightbulb", 2);
                    break;
                }
                case TYPE_BREAKPOINT:
                {
                    // Reserve room for the widest of the breakpoint icons.
                    int breakpointWidth = 
                        Math.max(DbgArb.getIcon(393).getIconWidth(),
                            Math.max(DbgArb.getIcon(392).getIconWidth(), 
                                DbgArb.getIcon(395).getIconWidth()));
                    gutterColumn.setReservedWidth(breakpointWidth);
                    break;
                }
                case TYPE_WATCHPOINT:
                {
                    // Reserve room for the wider of the watchpoint icons.
                    int watchpointWidth = 
                        Math.max(DbgArb.getIcon(397).getIconWidth(), 
                            DbgArb.getIcon(396).getIconWidth());
                    gutterColumn.setReservedWidth(watchpointWidth);
                    // Places the watchpoint column relative to the breakpoint column by name.
                    gutterColumn.setLayoutConstraint(columnNames[TYPE_BREAKPOINT], 1);
                    break;
                }
                default:
                {
                    throw new IllegalArgumentException("type is invalid");
                }
            }
        }
        return gutterColumn;
    }

    /**
     * Listens for mouse events over the gutter column. 
     */

    public static class SourceIconGutterColumnListener implements GutterColumnListener {

        /**
         * GutterColumnListener implementation
         * @see oracle.javatools.editor.gutter.GutterColumnListener#markMoved(GutterMark, int, int) 
         */
        public void markMoved(GutterMark gutterMark, int oldLine, int newLine) {
            SourceIcon sourceIcon = (SourceIcon) gutterMark.getUserData();                    
            CodeEditor codeEditor = (CodeEditor) mapGutterToCodeEditor.get(
                gutterMark.getGutter());
            sourceIcon.removeFileOverviewMark(codeEditor, oldLine);
            // Field-based icons keep 0 here, because their row comes from the field's position
            // rather than from this field.
            if (sourceIcon.line != 0) {
                sourceIcon.line = newLine;
            }
            sourceIcon.addFileOverviewMark(codeEditor, newLine);
            
            if (sourceIcon.breakpoint != null) {
                sourceIcon.breakpoint.markMoved(gutterMark, oldLine, newLine);
            }
        }

        /**
         * Called when we are told the mark has been removed.
         * @see oracle.javatools.editor.gutter.GutterColumnListener#markRemoved(GutterMark, int) 
         */
        public void markRemoved(GutterMark gutterMark, int deletedLine) {
            SourceIcon sourceIcon = (SourceIcon) gutterMark.getUserData();                    
            sourceIcon.removedDuringEdit(
                (CodeEditor) mapGutterToCodeEditor.get(
                    gutterMark.getGutter()), 
                gutterMark.getLine());       
            if (sourceIcon.breakpoint != null) {
                sourceIcon.breakpoint.markRemoved(gutterMark, deletedLine);
            }
        }

        /**
         * Called when the mouse is clicked over the gutter mark.
         * @see oracle.javatools.editor.gutter.GutterColumnListener#markClicked(GutterMark, int, MouseEvent) 
         */
        public void markClicked(GutterMark gutterMark, 
                                int clickedLine, 
                                MouseEvent event) 
        {
            SourceIcon sourceIcon = (SourceIcon) gutterMark.getUserData();
            if (sourceIcon.breakpoint != null) {
                sourceIcon.breakpoint.markClicked(gutterMark, clickedLine, event);
            }
        }

        public String getMarkToolTip(GutterMark gutterMark, MouseEvent event) {
            SourceIcon sourceIcon = (SourceIcon) gutterMark.getUserData();
            return sourceIcon.getToolTipText(event);
        }
    } // inner class SourceIconGutterColumnListener

    /**
     * Called for every shown icon when an editor closes; icons with no mark there are left alone.
     * removeFromMap is true because the caller iterates shownIcons, not gutterMarks.
     */
    private void handleGutterDestroyed(CodeEditor codeEditor,
                                       CodeEditorGutter gutter) {
        GutterMark gutterMark = (GutterMark) gutterMarks.get(codeEditor);
        if (gutterMark != null) {
            removeMark(codeEditor, gutterMark, true);
        }
    }

    // Tests whether the icon lies at the specified location within
    // the specified CodeEditor.  
    // For each CodeEditor object on which the icon is displayed,
    // the icon lies at the current line of the corresponding GutterMark.
    boolean matchesIconLocation(CodeEditor codeEditor, 
                                int line) {
        GutterMark gutterMark = (GutterMark) gutterMarks.get(codeEditor);
        if (gutterMark != null && gutterMark.getLine() == line) {
            return true;
        }
        return false;
    }



    /**
     * Old and new categories are read before this.style is replaced. Existing gutter marks get
     * only the new icon; the new style takes effect through the overview category and in marks
     * made later by makeMark.
     */
    void changeIcon(ArrayResourceBundle iconBundle, 
                    int iconKey, 
                    HighlightStyle  style) { 
        String oldCategory = (String) mapStyleToCategory.get(this.style.getName());
        String newCategory = (String) mapStyleToCategory.get(style.getName());
        this.iconBundle = iconBundle;
        this.iconKey = iconKey;
        this.style = style;
        for (Iterator i = gutterMarks.keySet().iterator(); i.hasNext();)
        {          
            CodeEditor codeEditor = (CodeEditor) i.next();                
            GutterMark gutterMark = (GutterMark) gutterMarks.get(codeEditor);
            Icon icon = iconBundle.getIconImpl(iconKey);
            gutterMark.setIcon(icon);
            // A reference comparison is enough here, because both strings come from
            // mapStyleToCategory, so the same style name yields the same instance.
            if (oldCategory != newCategory) {
                removeFileOverviewMark(codeEditor, gutterMark.getLine(), oldCategory);
                addFileOverviewMark(codeEditor, gutterMark.getLine(), newCategory);
            }
        }
    }

    // Returns the CodeEditor used for this breakpoint.
    // If the breakpoint exists in more than one CodeEditor, then
    // just return some entry's key.
    // If the breakpoint exists in no CodeEditor, then return null.
    CodeEditor getCodeEditor() {
        if (gutterMarks.size() > 0) {
            Iterator i = gutterMarks.keySet().iterator();
            if (i.hasNext()) {
                return (CodeEditor) i.next();
            }
        }
        return null;
    }

    // Finds the field fieldName of class className in the source file at nodeURL.

    private JavaField getJavaField(Project jproject, 
        URL nodeURL) {
        JavaManager javaManager = JavaManager.getJavaManager(jproject);
        SourceFile sourceFile = javaManager.getSourceFile(nodeURL);
        if (sourceFile == null) return null;
        String sourceFilePackage = sourceFile.getPackageName();
        if (sourceFilePackage == null) sourceFilePackage = "";
        if (!sourceFilePackage.equals(DebugShared.getPackage(className))) {
            return null;
        }
        for (Iterator it = sourceFile.getSourceClasses().iterator(); 
            it.hasNext();)
        {
            SourceClass sourceClass = (SourceClass) it.next();
            if (className.equals(sourceClass.getQualifiedName())) {
                return sourceClass.getDeclaredField(fieldName);
            }
        }
        return null;
    }

    /**
     * A breakpoint supplies its own tooltip and is passed a null mark. An execution point gets a
     * fixed resource string, and any other icon gets no tooltip.
     */
    public String getToolTipText(MouseEvent mouseEvent) {
        if (breakpoint != null) {
            return breakpoint.getMarkToolTip(null, mouseEvent);
        } else if (type == TYPE_IP) {
            return DbgArb.getString(553);
        } else {
            return null;
        }
    }

    /**
     * FileOverviewMark implementation
     * @see oracle.javatools.editor.FileOverviewMark#getSelectionStart()  
     */    
    public int getSelectionStart() {
        return -1;
    }

    /**
     * FileOverviewMark implementation
     * @see oracle.javatools.editor.FileOverviewMark#getSelectionLength() 
     */
    public int getSelectionLength() {
        return 0;
    }

    /**
     * FileOverviewMark implementation
     * @see oracle.javatools.editor.FileOverviewMark#getSeverity() 
     */
    public int getSeverity() {
        return 0;
    }

    /**
     * For line-based icons this is the line as tracked by markMoved; for field-based icons it
     * stays 0.
     */
    int getLine() {
        return line;
    }

    /**
     * Returns {line, column within that line}. For a watchpoint it uses the field's name element
     * if there is one, else the element's start. For example, a name at offset 1250 on a line
     * starting at offset 1240 gives {that line, 10}.
     */
    private int[] getLineAndOffset(CodeEditor codeEditor) {
        int[] result = new int[2];

        // typical case is type == TYPE_BREAKPOINT
        if (type == TYPE_WATCHPOINT && codeEditor != null) {
            Context context = codeEditor.getContext();
            if (context != null) {
                Node node = context.getNode();
                if (node != null) {
                    Project jproject = context.getProject();
                    if (jproject == null) {
                        jproject = Ide.getActiveProject();
                    }
                    JavaField javaField = getJavaField(jproject, node.getURL());
                    if (javaField instanceof SourceElement) {
                        SourceElement sourceField = (SourceElement) javaField;
                        int offset = sourceField.getStartOffset();
                        if (sourceField instanceof SourceHasName) {
                            SourceName sourceName = 
                                ((SourceHasName) sourceField).getNameElement();
                            if (sourceName != null) {
                                offset = sourceName.getStartOffset();
                            }
                        }
                        result[0] = codeEditor.getLineFromOffset(offset);
                        result[1] = offset - codeEditor.getLineStartOffset(result[0]);
                        return result;
                    }
                }
            }
        }
        // Used for every non-watchpoint type and whenever the field cannot be found, for example a
        // missing context or node, or a null result from getJavaField, which fails the instanceof
        // test.
        result[0] = line;
        result[1] = 0;
        return result;
    }

    // Tests whether the icon should be located within the specified
    // gutter.
    private boolean matchesGutter(CodeEditorGutter gutter) {
        Context context = gutter.getContext();
        if (context == null) {
            return false;
        }
        Workspace gutterWorkspace =context.getWorkspace();
        URL gutterWorkspaceURL = (gutterWorkspace != null) ? 
            gutterWorkspace.getURL() : null;
        if ((workspaceURL != null) && (gutterWorkspaceURL != null) &&
            !URLFileSystem.equals(workspaceURL, gutterWorkspaceURL)) {
            return false;
        }
        Project gutterProject = context.getProject();
        URL gutterProjectURL = (gutterProject != null) ? 
            gutterProject.getURL() : null;
        if ((projectURL != null) && (gutterProjectURL != null) &&
            !URLFileSystem.equals(projectURL, gutterProjectURL)) {
            return false;
        }

        Node node = context.getNode();
        if (node != null) {
            if (nodeToMatch != null) {
                if (nodeToMatch.equals(node)) {
                    return true;
                }
            }
            else if (url != null && url.equals(node.getURL())) {
                return true;
            } else {
                // The project is used to parse the file and to check its package; without one the
                // active project is used instead.
                Project jproject = gutterProject;
                if (jproject == null) {
                    jproject = Ide.getActiveProject();
                }
                // Check filename and package
                if ((filename != null) && 
                     filename.equals(Source.getFilenameFromNode(node)) &&
                    Source.packageMatches(pkg, node, jproject))
                {
                    return true;
                }
                // Check class name
                if (className != null) {
                    JavaField javaField = getJavaField(jproject, node.getURL());
                    if (javaField != null) return true;
                 }
            }
        }
        return false;
    } 

    /**
     * Registers the gutter, creates the breakpoint and watchpoint columns up front, then adds
     * marks for matching shown icons. Exceptions are printed and swallowed, so the gutter stays
     * registered even if placing a mark fails.
     */
    static void gutterCreated(CodeEditor codeEditor)
    {
        CodeEditorGutter gutter = codeEditor.getGutter();
        mapGutterToCodeEditor.put(gutter, codeEditor);
        createGutterColumn(gutter, TYPE_BREAKPOINT);
        createGutterColumn(gutter, TYPE_WATCHPOINT);
        try {
            Context context = codeEditor.getContext();
            if (context != null) {
                // For each breakpoint icon that should explicitly
                // be displayed within the new gutter column,
                // place a gutter icon in this gutter column.
                // Iterates backwards so icon code may modify the list.
                for (int i = shownIcons.size() - 1; i >= 0; i--) {
                    SourceIcon sourceIcon = (SourceIcon) shownIcons.get(i);
                    if (sourceIcon.matchesGutter(gutter)) {
                        sourceIcon.makeMark(codeEditor, gutter);
                    }
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The gutter is unregistered before its marks are removed; removal uses the editor passed in
     * rather than the map, so the order is harmless. Exceptions are printed and swallowed.
     */
    static void gutterDestroyed(CodeEditor codeEditor)
    {
        try {
            CodeEditorGutter gutter = codeEditor.getGutter();
            mapGutterToCodeEditor.remove(gutter);

            // Iterates backwards so icon code may modify the list
            for (int i = shownIcons.size() - 1; i >= 0; i--) {
                SourceIcon sourceIcon = (SourceIcon) shownIcons.get(i);
                sourceIcon.handleGutterDestroyed(codeEditor, gutter);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    // Returns array of all open CodeEditor objects.
    static CodeEditor[] getOpenCodeEditors() {
        List temp = new ArrayList();
        for (Iterator it = mapGutterToCodeEditor.values().iterator(); 
            it.hasNext();)
        {
            CodeEditor codeEditor = (CodeEditor) it.next();
            Context context = codeEditor.getContext();
            if (context != null) {
                temp.add(codeEditor);
            }
        }
        return (CodeEditor[]) temp.toArray(new CodeEditor[temp.size()]);
    }

    // Removes the column of the given type from all open gutters.
    static void removeColumn(int type) {
        if (columnNames[type].equals("breakpoint")) {
            // The breakpoint column is never removed
            return;
        }

        for (Iterator it = mapGutterToCodeEditor.keySet().iterator(); 
            it.hasNext(); )
        {
            CodeEditorGutter gutter = (CodeEditorGutter) it.next();
            GutterColumn gutterColumn = 
                gutter.lookupGutterColumn(columnNames[type]);
            if (gutterColumn != null) {
                gutter.removeGutterColumn(gutterColumn);
            }
        }
    }

    /**
     * Maps each style name to its overview-margin category; it stays empty until
     * createHighlightStyles runs.
     */
    private static final Map mapStyleToCategory = new HashMap();

    /**
     * Creates the three shared styles, then builds categories by prefixing each style name with a
     * counter, giving "0execution-point", "1enabled-breakpoint" and "2disabled-breakpoint", and
     * binds each category to its style's colours.
     */
    static void createHighlightStyles()
    {
        disabledBPStyle = CodeEditor.createHighlightStyle(
            disabledBPStyleName, 
            DbgArb.getString(828),
            25, 
            Color.black, 
            Color.green);

        enabledBPStyle = CodeEditor.createHighlightStyle(
            enabledBPStyleName, 
            DbgArb.getString(829),
            30, 
            Color.white, 
            Color.red);

        ipStyle = CodeEditor.createHighlightStyle(
            ipStyleName, 
            DbgArb.getString(830),
            40, 
            Color.white, 
            Color.blue);

        int order = 0;
        String ipCategory = order++ + ipStyleName;
        mapStyleToCategory.put(ipStyleName, 
            ipCategory);
        String enabledBPCategory = order++ + enabledBPStyleName;
        mapStyleToCategory.put(enabledBPStyleName, 
            enabledBPCategory);
        // The counter is not incremented here because this is the last category; order is 2 at
        // this point.
        String disabledBPCategory = order + disabledBPStyleName;
        mapStyleToCategory.put(disabledBPStyleName, 
            disabledBPCategory);
        
        FileOverviewMargin.setMarkColor(disabledBPCategory, disabledBPStyle);
        FileOverviewMargin.setMarkColor(enabledBPCategory, enabledBPStyle);
        FileOverviewMargin.setMarkColor(ipCategory, ipStyle);
    }
}
