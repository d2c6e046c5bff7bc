package oracle.jdevimpl.java.insight;

import javax.swing.text.BadLocationException;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.parser.java.v2.CallerContext;
import oracle.javatools.parser.java.v2.JavaTokens;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.util.filter.AnnotationFilter;
import oracle.javatools.parser.java.v2.util.filter.AssignableFilter;
import oracle.javatools.parser.java.v2.util.filter.JavaFilter;
import oracle.javatools.parser.java.v2.util.filter.OrFilter;
import oracle.jdevimpl.java.JavaArb;
import oracle.jdevimpl.java.util.ExpressionFinder;
import oracle.jdevimpl.java.util.FoundSymbol;

// Code completion for types (classes, interfaces, annotations, etc.).
//
final class ClassInsightData extends AutoImportInsightData implements JavaTokens {

    // Schedulable edit for class name completion.
    private static final EditDescriptor classDescriptor;

    static {
        String editName = JavaArb.getString(53);
        classDescriptor = new EditDescriptor(editName);
    }

    // What is the prefix we're trying to complete?
    private String namePrefix;

    // Name returned when preceded by the class keyword.
    private String thisName;

    // Which style of data list to produce?
    private int showMode;

    private static final int SHOW_EXTENDIBLE_CLASSES        = 1;
    private static final int SHOW_EXTENDIBLE_INTERFACES     = 2;
    private static final int SHOW_ALL_INTERFACES            = 3;
    private static final int SHOW_THROWABLES                = 4;
    private static final int SHOW_ANNOTATIONS               = 5;
    private static final int SHOW_EVERYTHING                = 6;


    // The start of the area we need to analyze to determine
    //   insight's suggested completions.  Usually this is the beginning
    //    of the dot-linked name.
    int getAnalysisStartOffset(ReadTextBuffer textBuffer, int caretOffset) {
        ExpressionFinder finder = helper.getFinder();
        FoundSymbol foundSymbol = finder.determinePrimaryPrefix(caretOffset, 
                                            getPrimaryPrefixFilter());
        if (foundSymbol == null) {
            // We couldn't find a dot-linked name; just take this identifier.
            return getIdentifierStart(textBuffer, caretOffset);
        }

        String tmp = removeInitialNew(foundSymbol.string);
        int difference = foundSymbol.string.length() - tmp.length();
        // The start skips whatever removeInitialNew drops. Example: if it removes 4 characters
        // from found text starting at 50, analysis starts at 54.
        return foundSymbol.startOffset + difference;
    }

    // The schedulable edit for the name completion for this object.
    EditDescriptor getEditDescriptor() {
        return classDescriptor;
    }

    // The way this object identifies itself.
    String identifySelf() {
        return "Class";
    }

    // Construct insight data for type names.
    ClassInsightData(InsightContext insight, int definingToken, JavaFilter filter) {
        super(insight);

        // initialize must run before determineContext, which may set thisName. The filter must be
        // set before fillInitialData builds the list.
        initialize();

        setResultFilter(filter);

        determineContext(definingToken);

        fillInitialData();
    }

    // Remove the text that's been typed so far, and insert the
    //    completion text in its place.  Then do auto-import, if
    //    need be.
    public boolean complete(Object selectedObject) {
        InsightDataItem item = (InsightDataItem)selectedObject;
        String className = item.getName();
        String classSuffix = "";
        boolean retriggerInsight = false;

        // Remove old identifier, and replace by full name.
        // 
        InsightDataItem dataItem = item;
        boolean isPackage = (item.getItemType() == 9);
        if (isPackage) {
            classSuffix = ".";
            retriggerInsight = true;
        }
        BasicDocument document = helper.getDocument();
        ReadTextBuffer textBuffer = helper.getTextBuffer();
        int caretOffset = helper.getCaretPosition();
        int classStartOffset = analysisStartOffset;
        int startOffset = getNameStartOffset(textBuffer, caretOffset);
        int endOffset = getNameEndOffset(textBuffer, caretOffset);
        int offsetAdjustment = helper.getCaretPositionAdjustment();

        document.readLock();
        try {
            // If the text after the name already begins with the suffix, it is removed too. This
            // way a dot is not doubled when a package is chosen in front of an existing dot.
            if (classSuffix.length() > 0 && textBuffer.getLength() > endOffset) {
                // Check for an identical trailer;  if so, prune it also.
                //
                String checkTrailer = textBuffer.getString(endOffset, classSuffix.length());
                if (checkTrailer.equals(classSuffix)) {
                    endOffset += classSuffix.length();
                }
            }
            BasicEditorPane editor = helper.getEditorPane();
            editor.beginEdit(classDescriptor);
            try {
                // Both offsets shift by the caret adjustment. The removal and insertion form one
                // edit under classDescriptor.
                document.remove(startOffset + offsetAdjustment, endOffset - startOffset);
                document.insertString( startOffset + offsetAdjustment, className + classSuffix, null);
            }
            catch (BadLocationException e) {
                System.err.println("Exception occurred in completion: " + e);
                e.printStackTrace();
            }
            finally {
                editor.endEdit();
            }
            if (!isPackage) {
                // Auto-import runs only when a qualifying prefix was typed, because namePrefix +
                // className is the full name to simplify. Example: "java.util." + "List".
                if (namePrefix.length() > 0) {
                    String importedName = (namePrefix + className);
                    autoImport(importedName);
                }
            }
        }
        finally {
            document.readUnlock();
        }
        return retriggerInsight;
    }

    // Anything that would normally go into the constructor.
    void initialize() {
        thisName = null;
    }

    // What the constructor invokes; this needs to be separate because the
    //    derived class cannot always provide its own data at the 
    //    needed time inside of the superclass constructor.
    //
    void fillInitialDataImpl() {
        namePrefix = findCurrentPrefix();
        fillDataList();
    }

    // If we cannot do an update, abandon what has been built so far.
    //   Otherwise, if the prefix has grown, build the list again.
    //
    void updateDataImpl() {
        String newPrefix = findCurrentPrefix();
        // A prefix that no longer extends the old one cannot narrow the existing list, so the data
        // is dropped. Example: going from "java.util." to "java.ut".
        if (!newPrefix.startsWith(namePrefix)) {
            clearData();
            return;
        }
        // An unchanged prefix keeps the current list. Only a longer prefix rebuilds it.
        if (!namePrefix.equals(newPrefix)) {
            namePrefix = newPrefix;
            fillDataList();
        }
    }

    // Figure out what the heuristic should be at this insertion point,
    //   based on the token that introduced it.
    private void determineContext(int definingToken) {
        switch (definingToken) {
        case 117:
            showMode = SHOW_ALL_INTERFACES;
            break;
        case 79:
            showMode = SHOW_ANNOTATIONS;
            break;
        case 110:
            ExpressionFinder finder = helper.getFinder();
            int caretPosition = helper.getCaretPosition();
            String[] returnedName = new String[1];
            boolean precededByClassKeyword = finder.precededByClassKeyword(caretPosition, returnedName);
            // thisName is set only when the class keyword precedes the caret. The finder returns
            // that name through returnedName.
            thisName = precededByClassKeyword ? returnedName[0] : null;
            showMode = precededByClassKeyword ? SHOW_EXTENDIBLE_CLASSES : SHOW_EXTENDIBLE_INTERFACES;
            break;
        case 137:
        case 138:
            showMode = SHOW_THROWABLES;
            break;
        case 124:
            showMode = SHOW_EVERYTHING;
            break;
        default:
            // Only the tokens listed above may start type completion. Any other token makes the
            // constructor throw.
            throw new RuntimeException("Should not be reachable");
        }
    }


    // The main worker function, used at least at construction
    //   and also sometimes during updating.
    private void fillDataList() {

        int startOffset = analysisStartOffset;
        int endOffset = startOffset;
        if (namePrefix.length() > 0) {
            // namePrefix ends in a dot, and the end excludes it. Example: prefix "java.util." (10
            // chars) at 100 gives an end of 109.
            endOffset += namePrefix.length() - 1;  // Trailing dot.
        }

        // Set up the lookup options for this show mode.
        CallerContext.InputOptions options = new CallerContext.InputOptions();

        options.input = 6;

        if (option(1)) {
            options.squash |= 0x10;
        }

        switch(showMode) {

        case SHOW_EXTENDIBLE_CLASSES:
            options.squash |= 0x40;
            options.filter = new TypeFilter(true, false, true);
            break;

        case SHOW_EXTENDIBLE_INTERFACES:
            options.squash |= 0x40;
            options.filter = new TypeFilter(false, true, true);
            break;

        case SHOW_ALL_INTERFACES:
            // Show all interfaces.
            options.filter = new TypeFilter(false, true, false);
            break;

        case SHOW_THROWABLES:
            // Show all throwables.
            JavaType throwable = provider.getClassByVMName("java/lang/Throwable");
            // If Throwable cannot be resolved, no filter is set and every type is offered.
            if (throwable != null) {
                options.filter = new AssignableFilter(throwable);
            }
            break;

        case SHOW_ANNOTATIONS:
            // Bound the filter at least to the context in which
            //  the annotation is to be used.
            int caretPosition = helper.getCaretPosition();
            SourceFile file = helper.getSourceFile();
            SourceElement element = file.getElementAt(caretPosition);
            if (element.getSymbolKind() == 1) {
                element = element.getParent();
            }
            if (element instanceof SourceMember) {
                SourceMember thing = (SourceMember) element;
                options.filter = new AnnotationFilter(thing);
            }
            else {
                int symKind = element.getSymbolKind();
                switch (symKind) {
                    case 12:
                    case 13:
                    case 17:
                    case 18:
                    case 21:
                        options.filter = new AnnotationFilter(symKind);
                        break;
                    default:
                        break;
                }
            }
            // This falls back to a plain AnnotationFilter when the element is neither a member nor
            // one of the listed kinds, so this mode always has a filter.
            if (options.filter == null) {
                options.filter = new AnnotationFilter();
            }
            break;

        case SHOW_EVERYTHING:
            // No filter; show everything.
            break;

        default:
            throw new RuntimeException("Not a showMode");
        }

        // Or-ing in PackageFilter keeps packages in the list even when the type filter alone would
        // reject them. With no filter, nothing needs adding.
        if (options.filter != null) {
            PackageFilter pf = new PackageFilter();
            
            OrFilter or = new OrFilter(pf, options.filter);
            options.filter = or;
        }
        fillDataListHelper(startOffset, endOffset, false, options);

    }
}
