package oracle.jdevimpl.refactoring.highlight;

import java.awt.Point;
import java.beans.PropertyChangeEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.model.Node;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.FileOverviewMargin;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.editor.highlight.HighlightedText;
import oracle.javatools.editor.plugins.EditorPlugin;
import oracle.javatools.parser.java.v2.model.JavaHasName;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.jdeveloper.java.util.SourceElementAsList;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.highlight.highliters.AnnotationHighlighter;
import oracle.jdevimpl.refactoring.highlight.highliters.ConstructorHighlighter;
import oracle.jdevimpl.refactoring.highlight.highliters.MethodHighlighter;
import oracle.jdevimpl.refactoring.highlight.highliters.PackageHighlighter;
import oracle.jdevimpl.refactoring.highlight.highliters.ResolvedTypeHighlighter;
import oracle.jdevimpl.refactoring.highlight.highliters.ReturnHighlighter;
import oracle.jdevimpl.refactoring.highlight.highliters.SuperAspectHighlighter;
import oracle.jdevimpl.refactoring.highlight.highliters.ThrowsHighlighter;
import oracle.jdevimpl.refactoring.highlight.highliters.VariableHighlighter;
import oracle.jdevimpl.refactoring.util.Visitor;

/**
 * When a Java editor is opened this plugin checks which LanguageHighlighters
 * (in HighlightControler) can handle the node, and attaches them for the given context.
 * When the Java editor is closed this plugin is deinstalled
 * (removed) and all LanguageHighlighters are also detached.
 * On request this plugin is notified, creates a HighlightLayer and calls
 * all enabled LanguageHighlighters.
 * This plugin keeps an ordered list storing where each highlight starts and ends. (Do NOT confuse term
 * highlight with HighlightMark)
 * When asked it can give back next and previous highlight (from the requested source offset).
 */
public final class HighlighPlugin implements Comparator, EditorPlugin
{
    /**
     * Initialises _highlights so that deinstall can always clear it, even when install found no
     * highlighter for the node.
     */
    public HighlighPlugin()
    {
        initFields();
    }

    /**
     * Set only by install, and only when at least one language highlighter accepted the node.
     */
    private BasicEditorPane _editorPane;
    /**
     * Created lazily by getHighlightLayer and set back to null by clearHighlights.
     */
    private HighlightLayer _highlightLayer;
    private ArrayList _languageHighlighters;
    /**
     * Holds HighlightedText entries sorted by start offset, then end offset, as defined by
     * compare; binarySearch and insertion depend on this order.
     */
    private ArrayList _highlights;


    void initFields()
    {
        this._highlights = new ArrayList();
    }


    /**
     * Implements EditorPlugin.
     * Initialize HighlightPlugin when new editor is opened.
     * When a plugin is "installed" is also added as plugin to HighlightControler.
     */
    public void install(BasicEditorPane editorPane)
    {
        // The IDE context is read from the pane property, and the code expects it to be present.
        Context context = (Context) editorPane.getProperty("editor-ide-context");
        Node node = context.getNode();
        //initialize internal array of LangaugeHighlighter's
        this._languageHighlighters = new ArrayList();
        HighlightControler controler = HighlightControler.getInstance();
        List registered = controler.getLanguageHighlighters();
        /*
         * we iterate trough registered array of language highlighters
         * all valid for current context are stored internally in a private array (_languageHighlighters)
         * (when plugin is deinstalled those valid are properly detached).
         */
        for (int i = 0; i < registered.size(); i++)
        {
            LanguageHighlighter l = (LanguageHighlighter) registered.get(i);
            if (l.canHighlight(node))
            {
                // Every attached highlighter is also added to the list, so that deinstall can
                // detach each of them.
                l.attach(context);
                _languageHighlighters.add(l);
            }
        }
        //don't add plugin if we don't have enabled highlighters for this editor (main editor)
        if (!this._languageHighlighters.isEmpty())
        {
            // When no highlighter matched, the pane gets no KEY property and the controler never
            // sees this plugin, so getHighlighPlugin returns null for that pane.
            this._editorPane = editorPane;
            //add this plugin as property of java source editor
            editorPane.putProperty(KEY, this);
            //and  as listener
            controler.add(this);
        }
    }


    /**
     * Implements EditorPlugin.
     * When Java editor is closed this plugin is deinstalled (removed)
     * and all LanguageHighlighters are also disabled (detached).
     */
    public void deinstall(BasicEditorPane editorPane)
    {
        HighlightControler controler = HighlightControler.getInstance();
        //unregister this plugin
        controler.remove(this);
        //deattach highlightlayers
        for (int i = 0; i < this._languageHighlighters.size(); i++)
        {
            LanguageHighlighter l = (LanguageHighlighter) this._languageHighlighters.get(i);
            l.detach();
        }
        if (_editorPane != null)
        {
            // Clearing KEY makes getHighlighPlugin return null once the editor is closed.
            editorPane.putProperty(KEY, null);
            //remove highlightLayer from editorpane
            this._editorPane.destroyHighlightLayer(this._highlightLayer);
        }
        //_editorPane may be null when no highlighter was enabled,
        //but this field never is.
        this._highlights.clear();
    }


    /**
     * When this plugin is not null then it is installed on some java editor.
     * @param editorPane
     * @return the installed plugin, or null when none exists
     */
    static HighlighPlugin getHighlighPlugin(BasicEditorPane editorPane)
    {
        // Null when install found no highlighter for this pane, or after deinstall.
        return (HighlighPlugin) editorPane.getProperty(KEY);
    }


    //implements EditorPlugin
    public void propertyChange(PropertyChangeEvent event)
    {
    }


    public HighlightLayer getHighlightLayer()
    {
        if (this._highlightLayer == null)
        {
            // Needs _editorPane, so it only works on a plugin that install registered.
            this._highlightLayer = this._editorPane.createHighlightLayer();
        }
        return this._highlightLayer;
    }


    public void highlight(SourceElement start, String tooltip)
    {
        this.highlight(start.getStartOffset(), start.getEndOffset(), tooltip);
    }


    /**
     * Only this method adds new highlights to internal and HightLayer array of SourceHighlights.
     * Note that internal list of highlights is ordered by offsets, and thus
     * is possible to give back next and/or first highlight. So if requested/found element
     * already exists ( as a element found in _highlights array and at same position )
     * it is just not added. This is the case when more LanguageHighlighters are enabled at same time.
     *
     * @param start
     * @param end
     * @param tooltip
     */
    public void highlight(int start, int end, String tooltip)
    {
        // The Point key is compared as x = start and y = end, so a range already present (for
        // example one found by two highlighters) gives a non-negative index and is not added
        // again.
        int foundPositon = Collections.binarySearch(_highlights, new Point(start, end), this);
        if (foundPositon < 0)
        {
            HighlightStyle style = HighlightControler.getInstance().getHighlightStyle();
            HighlightLayer layer = this.getHighlightLayer();
            HighlightedText highlight = layer.addHighlight(style, start, end);
            //put new to highlight array at correct position, so it stays ordered
            this._highlights.add(-foundPositon - 1, highlight);
            HighlightMark mark = new HighlightMark(start, end, tooltip);
            Context context = (Context) this._editorPane.getProperty("editor-ide-context");
            CodeEditor cEditor = (CodeEditor) context.getView();
            FileOverviewMargin margin = cEditor.getFileOverviewMargin();
            // The overview mark is placed on the line that contains the start offset.
            int lineIndex = cEditor.getLineFromOffset(start);
            // The "!codehighlight" group must match the one passed to clearMarks.
            margin.addMark("!codehighlight", lineIndex, mark);
        }
    }


    /**
     * Clear highlights from HighlightLayer, HighlightMark's and internal list of highlights (for this plugin).
     */
    void clearHighlights()
    {
        // Without a layer nothing has been highlighted, because highlight() creates the layer
        // before it adds anything.
        if (this._highlightLayer != null)
        {
            this._highlightLayer.removeAllHighlights();
            Context context = (Context) this._editorPane.getProperty("editor-ide-context");
            CodeEditor cEditor = (CodeEditor) context.getView();
            FileOverviewMargin margin = cEditor.getFileOverviewMargin();
            margin.clearMarks("!codehighlight");
            this._highlights.clear();
            this._editorPane.destroyHighlightLayer(this._highlightLayer);
            // Setting this to null makes the next highlight() create a new layer.
            this._highlightLayer = null;
        }
    }


    /**
     * Highlights all references of method ( that are resolved to argument method.)
     *
     * @param sourceFile
     * @param method
     */
    void highlightMethod(SourceFile sourceFile, JavaMethod method)
    {
        Visitor methHighlighter = new MethodHighlighter(this, method);
        methHighlighter.visit(sourceFile);
    }


    /**
     * Highlights all references of constructor ( that are resolved to argument method.)
     *
     * @param sourceFile
     * @param method
     */
    void highlightConstructor(SourceFile sourceFile, JavaMethod method)
    {
        Visitor methHighlighter = new ConstructorHighlighter(this, method);
        methHighlighter.visit(sourceFile);
    }


    /**
     * Highlights all references to  the variable.
     * @param scope
     * @param founded
     */
    void highlightVariable(SourceElement scope, JavaHasName founded)
    {
        Visitor variableHighlighter = new VariableHighlighter(this, founded);
        variableHighlighter.visit(scope);
    }


    public void highlightParameter(SourceMethod method, SourceVariable param)
    {
        Visitor paramHighlighter = new ParameterHighlighter(this, method, param);
        // The whole owning file is visited, so that calls anywhere in the file can be matched.
        paramHighlighter.visit(method.getOwningSourceFile());
    }


    public void highlightThrows(SourceElement scope, JavaType throwType)
    {
        Visitor throwsHighlighter = new ThrowsHighlighter(this, throwType);
        throwsHighlighter.visit(scope);
    }


    /**
     * For array of throwables.
     * @see highlightThrows(SourceElement scope, JavaType throwType)
     */
    public void highlightThrows(SourceElement scope, JavaType[] throwables)
    {
        Visitor throwsHighlighter = new ThrowsHighlighter(this, throwables);
        throwsHighlighter.visit(scope);
    }


    public void highlightReturns(SourceMethod sourceMethod)
    {
        Visitor returnsHighlighter = new ReturnHighlighter(this, sourceMethod);
        // Only the method body is visited, not the whole file.
        returnsHighlighter.visit(sourceMethod);
    }


    public void highlightResolvedTypes(SourceFile sourceFile, JavaType[] types)
    {
        Visitor resolvedHighlighter = new ResolvedTypeHighlighter(this, types);
        resolvedHighlighter.visit(sourceFile);
    }


    public void highlightPackage(SourceFile sourceFile, JavaPackage pakage)
    {
        Visitor packageHighlighter = new PackageHighlighter(this, pakage);
        packageHighlighter.visit(sourceFile);
    }


    public void highlightSuperAspect(SourceClass sourceClass, JavaType superClass)
    {
        Visitor superaspectHighlighter = new SuperAspectHighlighter(this, sourceClass, superClass);
        // Only the given class is visited.
        superaspectHighlighter.visit(sourceClass);
    }


    public void highlightClassDeclarations(SourceFile file)
    {
        TextBuffer buffer = file.getTextBuffer();
        LineMap map = buffer.getLineMap();
        List elements = SourceElementAsList.asList(file);
        for (int i = 0; i < elements.size(); i++)
        {
            SourceElement se = (SourceElement) elements.get(i);
            //symbol kind 3 marks a class declaration
            if (se.getSymbolKind() == 3)
            {
                SourceClass sourceClass = (SourceClass) se;
                SourceName nameElem = sourceClass.getNameElement();
                // Classes without a name element are skipped.
                if (nameElem != null)
                {
                    int offs = nameElem.getStartOffset();
                    int line = map.getLineFromOffset(offs);
                    // The whole source line holding the class name is highlighted, from the line's
                    // start offset to its end offset.
                    int from = map.getLineStartOffset(line);
                    int to = map.getLineEndOffset(line);
                    // The class name fills the first placeholder of the resource message.
                    String message = MessageFormat.format(RefactoringArb.getString(178), new Object[]
                            {nameElem.getText()});
                    this.highlight(from, to, message);
                }
            }
        }
    }


    public void highlightAnnotation(SourceFile sourceFile, JavaType anno)
    {
        AnnotationHighlighter annotationHighlighter = new AnnotationHighlighter(this, anno);
        annotationHighlighter.visit(sourceFile);
    }


    //implements java.util.Comparator
    //uses getStartValue and getEndValue
    //comparator is used in binarySearch

    /**
     * Used for searching. Checks only offsets.
     */
    public int compare(Object o1, Object o2)
    {
        // Plain subtraction is enough here because offsets are non-negative, so the difference
        // cannot overflow.
        int start1 = getStartValue(o1);
        int start2 = getStartValue(o2);
        int diff = start1 - start2;
        if (diff != 0)
        {
            return diff;
        }
        //start offsets are equal, compare end offsets
        int end1 = getEndValue(o1);
        // An Integer key has start equal to end; key 10 sorts before a highlight at (10, 15) and
        // after one at (10, 5).
        int end2 = getEndValue(o2);
        return end1 - end2;
    }


    private static int getStartValue(Object o1)
    {
        // Objects of any other type count as offset 0.
        int start1 = 0;
        if (o1 instanceof HighlightedText)
        {
            HighlightedText highlightedText = (HighlightedText) o1;
            start1 = highlightedText.getStartOffset();
        }
        else if (o1 instanceof Integer)
        {
            Integer integer = (Integer) o1;
            start1 = integer.intValue();
        }
        else if (o1 instanceof Point)
        {
            Point point = (Point) o1;
            start1 = point.x;
        }
        return start1;
    }


    private static int getEndValue(Object o1)
    {
        // For an Integer, the end is the same value as the start.
        int start1 = 0;
        if (o1 instanceof HighlightedText)
        {
            HighlightedText highlightedText = (HighlightedText) o1;
            start1 = highlightedText.getEndOffset();
        }
        else if (o1 instanceof Integer)
        {
            Integer integer = (Integer) o1;
            start1 = integer.intValue();
        }
        else if (o1 instanceof Point)
        {
            Point point = (Point) o1;
            start1 = point.y;
        }
        return start1;
    }


    /**
     * Sends the highlighting request to registered (enabled) LanguageHighlighters,
     * using the current selection of the pane.
     *
     * @param context editor context
     * @param pane editor pane giving the selection
     */
    public void whenHighlight(Context context, BasicEditorPane pane)
    {
        // Start and end are equal when nothing is selected and only the caret position is given.
        int startOffset = pane.getSelectionStart();
        int endOffset = pane.getSelectionEnd();
        /*
         * we iterate trough array of enabled language highlighters
         * all valid are stored internally in a private array (_languageHighlighters)
         */
        for (int i = 0; i < _languageHighlighters.size(); i++)
        {
            LanguageHighlighter l = (LanguageHighlighter) _languageHighlighters.get(i);
            // Every highlighter gets the same range; ranges that come back more than once are
            // merged by highlight().
            l.highlight(context, this, startOffset, endOffset);
        }
    }


    public boolean hasHighlights()
    {
        return !this._highlights.isEmpty();
    }


    /**
     * Returns true when next text-match is found.
     * Note : this method does return true only when at leas one (matched) element
     * is highlighted! If a LanguageHighlighter does not put element in queue then
     * this plugin does not have that element, and will not return it then!
     *
     * @param currentOffset
     * @param startOffs receives start and end offset of the found highlight
     * @return true when a highlight after the offset exists
     */
    public boolean getHighlightAfter(int currentOffset, int[] startOffs)
    {
        //if not found (will be) negative and it says position where object WILL BE
        int foundIndex = Collections.binarySearch(_highlights, new Integer(currentOffset), this);
        // A negative result is turned into the insertion point, which is the first index whose
        // entry sorts after the key.
        if (foundIndex < 0)
        {
            foundIndex = -foundIndex - 1;
        }
        for (int i = foundIndex; i < this._highlights.size(); i++)
        {
            HighlightedText h = (HighlightedText) this._highlights.get(i);
            int from = h.getStartOffset();
            // The comparison is strict, so a highlight starting exactly at currentOffset is
            // skipped and repeated calls move forward. startOffs needs a length of at least 2.
            if (from > currentOffset)
            {
                startOffs[0] = from;
                int to = h.getEndOffset();
                startOffs[1] = to;
                return true;
            }
        }
        return false;
    }


    /**
     * Returns true when previous match is found.
     * @param currentOffset
     * @param startOffs receives start and end offset of the found highlight
     * @return true when a highlight before the offset exists
     */
    public boolean getHighlightBefore(int currentOffset, int[] startOffs)
    {
        //if not found (will be) negative and it says position where object WILL BE
        int foundIndex = Collections.binarySearch(_highlights, new Integer(currentOffset), this);
        // Here the insertion point is the index of the first entry that sorts after the key; the
        // loop steps back from it.
        if (foundIndex < 0)
        {
            foundIndex = -foundIndex - 1;
        }
        while (true)
        {
            foundIndex--;
            if (foundIndex < 0)
            {
                break;
            }
            HighlightedText h = (HighlightedText) this._highlights.get(foundIndex);
            int from = h.getStartOffset();
            // The comparison is strict, so a highlight starting exactly at currentOffset is
            // skipped and repeated calls move backward.
            if (from < currentOffset)
            {
                startOffs[0] = from;
                int to = h.getEndOffset();
                startOffs[1] = to;
                return true;
            }
        }
        return false;
    }

    //###################################################### members ####################
    private static final String KEY = "CODEHIGHLIGHT";
}
