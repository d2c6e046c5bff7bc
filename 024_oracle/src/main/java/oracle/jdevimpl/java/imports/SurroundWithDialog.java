/*
 * Shows a modal list of code templates that wrap the editor's selected lines, then applies the
 * chosen template to the document as one undoable edit. performSurroundsWith calls showDialog,
 * which fills a sorted list from the shared SURROUNDERS instances and returns the selected one, or
 * null. That Surrounder's doSurround block-indents every whole line the selection touches and
 * measures the outer indent from the original text. It then inserts text below the block before
 * inserting text above it, so offsets computed earlier stay valid. The try-catch variants also
 * read compile errors from a parse tree to choose catch types, and they add import statements at
 * the end.
 */
package oracle.jdevimpl.java.imports;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controls.SortedListModel;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicAction;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.editor.Utilities;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceError;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.java.CacheSupport;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.style.CodingStyleManager;
import oracle.jdeveloper.style.CodingStyleOptions;
import oracle.jdevimpl.java.JavaArb;

final class SurroundWithDialog {

    /**
     * All dialog invocations share this array, and each entry is reused for every surround. Each
     * instance keeps only its type and an undo descriptor, never per-call state. The
     * SortedListModel, not this array order, decides the order in which they are displayed.
     */
    private static Object[] SURROUNDERS =
    {
        new TryCatchFinallySurrounder(TryCatchFinallySurrounder.TRY_CATCH),
        new TryCatchFinallySurrounder(TryCatchFinallySurrounder.TRY_FINALLY),
        new TryCatchFinallySurrounder(TryCatchFinallySurrounder.TRY_CATCH_FINALLY),
        new CodeBlockSurrounder(),
        new IfSyncWhileForSurrounder(IfSyncWhileForSurrounder.IF),
        new IfSyncWhileForSurrounder(IfSyncWhileForSurrounder.IF_ELSE),
        new IfSyncWhileForSurrounder(IfSyncWhileForSurrounder.WHILE),
        new IfSyncWhileForSurrounder(IfSyncWhileForSurrounder.SYNCHRONIZED),
        new IfSyncWhileForSurrounder(IfSyncWhileForSurrounder.FOR)
    };

    /**
     * Cancelling the dialog, or confirming with nothing selected, leaves the editor untouched.
     * Otherwise the chosen surrounder edits the editor's document and uses the context to obtain a
     * parse tree.
     */
    public void performSurroundsWith(BasicEditorPane editor,
                                     Context context,
                                     JFrame parent) {
        Surrounder selected = showDialog(parent);
        if (selected != null) {
            selected.doSurround(editor, context);
        }
    }

    /**
     * Returns the chosen Surrounder only when runDialog reports success and a list value is
     * selected; every other path ends in the null return at the bottom.
     */
    private Surrounder showDialog(JFrame parent) {
        String title = JavaArb.getString(202);
        String captionText = JavaArb.getString(203);
        SortedListModel model = new SortedListModel();
        for (int i = 0; i < SURROUNDERS.length; i++) {
            model.addElement(SURROUNDERS[i]);
        }
        final JList codes = new JList(model);
        JLabel caption = new JLabel();

        // select the first item by default
        codes.setSelectedIndex(0);

        // Load the caption, linking it with its associated component
        ResourceUtils.resLabel(caption, codes, captionText);

        JScrollPane scroller = new JScrollPane(codes);
        ListSelectionModel selectionModel = codes.getSelectionModel();
        // Single selection means getSelectedValue below names exactly the one template the user
        // picked.
        selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        JPanel panel;
        SWDialog dialog;

        panel = new JPanel(new GridBagLayout());

        Insets standardInsets = new Insets(5, 5, 5, 5);
        // Caption row: it gets horizontal weight but no fill, so the label keeps its natural size
        // and sits at the left.
        GridBagConstraints constraints =
            new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                   GridBagConstraints.NONE, standardInsets, 0, 0);
        panel.add(caption, constraints);

        // List row: weight 1.0 in both directions with BOTH fill, so the scroll pane absorbs all
        // extra space when the dialog is resized.
        constraints =
            new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                                   GridBagConstraints.BOTH, standardInsets,
                                   0, 0);
        panel.add(scroller, constraints);

        HelpSystem.getHelpSystem().registerTopic(panel, "f1_idedsurroundwith_html");

        // The list is passed as the default component, so it receives the initial focus and arrow
        // keys work at once.
        dialog =
            new SWDialog(parent, panel, codes, title);

        // A left double-click on the list presses OK
        MouseAdapter swListener = new MouseAdapter() {
            // Only a left-button double-click counts; single clicks just move the selection, which
            // double-clicking has already set when pressOK runs.
            public void mouseClicked(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
                    dialog.pressOK();
                }
            }
        };
        // The listener is attached only around runDialog and removed once it returns.
        codes.addMouseListener(swListener);
        boolean success = WizardLauncher.runDialog(dialog);
        codes.removeMouseListener(swListener);
        if (success) {
            try {
                // The value can be null when no row is selected; that case falls through to the
                // null return.
                Object result = codes.getSelectedValue();
                if (result != null) {
                    return (Surrounder)result;
                }
            } catch (NullPointerException ex) {
                //do nothing
            }
        }
        return null;
    }

//////////////////////////////////////////////////////////////////////////////////////////

    private static final class SWDialog extends JEWTDialog {
        /**
         * Installs the panel as the dialog content. When a default component is given, it gets
         * focus first.
         */
        private SWDialog(Frame parent,
                        Component contents,
                        Component defaultComponent,
                        String title) {
            super(parent,
                  title,
                  7);
            setContent(contents);
            if (defaultComponent != null) {
                setInitialFocus(defaultComponent);
            }
        }

        /**
         * The list's double-click handler calls this to close the dialog through the superclass's
         * dismissDialog, so runDialog returns to showDialog.
         */
        private void pressOK() {
            super.dismissDialog(false);
        }
    }

//////////////////////////////////////////////////////////////////////////////////////////

    private static abstract class Surrounder {
        /**
         * One descriptor per instance, reused by every doSurround call, so each surround appears
         * in undo history under the same title.
         */
        private final EditDescriptor undoDescriptor;

        protected Surrounder() {
            String undoTitle = JavaArb.getString(201);
            undoDescriptor = new EditDescriptor(undoTitle);
        }

        protected abstract void doSurroundImpl(BasicEditorPane editor,
                                               Context context) throws BadLocationException;

        protected abstract String getNameImpl();

        public String toString() {
            return getNameImpl();
        }

        /**
         * Brackets doSurroundImpl with beginEdit and endEdit, so the block-indent and all inserts
         * form one undo step. endEdit runs in the finally block even when a BadLocationException
         * stops the work early, and any inserts already made stay inside that step. Runtime
         * exceptions still propagate, after endEdit.
         */
        protected void doSurround(BasicEditorPane editor, Context context) {
            editor.beginEdit(undoDescriptor);
            try {
                doSurroundImpl(editor, context);
            } catch (BadLocationException e) {
                                    // Ignore for now
                return;
            } finally {
                editor.endEdit();
            }
        }

        /**
         * Delegates to the editor's "block-indent" action, which works on the current selection.
         * As a side effect the selection becomes start..end and the lines grow, so callers must
         * re-read any end offset afterwards.
         */
        protected void blockIndent(BasicEditorPane editor, int start, int end) {
            editor.select(start, end);
            editor.getActionInvoker().invokeAction("block-indent");
        }

        /**
         * True when the coding-style block brace position equals 1. In that case subclasses put
         * the opening brace on its own line at the outer indent, instead of after a space on the
         * keyword line.
         */
        protected boolean isBraceAlone() {
            CodingStyleManager csm = CodingStyleManager.getCodingStyleManager();
            CodingStyleOptions styleOptions = csm.getCodingStyleOptions();
            return (styleOptions.getBlockBracePosition() == 1);
        }

        protected int getIndentSize(BasicEditorPane editor) {
            return BasicAction.getIndentSizeProperty(editor);
        }

        protected int getTabSize(BasicEditorPane editor) {
            return BasicAction.getTabSizeProperty(editor);
        }

        protected boolean getUseTabs(BasicEditorPane editor) {
            return BasicAction.getUseTabsProperty(editor);
        }

        /**
         * Returns the indent column of the first line in the selection that has non-whitespace
         * text. If every selected line is blank, it uses the column at the end of the first blank
         * line with nonzero length, and otherwise 0. Example: the selection covers an empty line,
         * then "    foo();" with tab size 4. The empty line is skipped and the result is the
         * column of "f". Subclasses call this before block-indenting, so the result reflects the
         * original indentation.
         */
        protected int getOuterIndent(BasicEditorPane editor) {
            BasicDocument document = (BasicDocument)editor.getDocument();
            LineMap lineMap = document.getLineMap();
            TextBuffer textBuffer = document.getTextBuffer();
            int outerToUse = -1;
            int spaceToUse = -1;

            int selectStart = editor.getSelectionStart();
            int startLine = lineMap.getLineFromOffset(selectStart);
            int selectEnd = editor.getSelectionEnd();
            int endLine = lineMap.getLineFromOffset(selectEnd);
            boolean useTabs = getUseTabs(editor);
            int tabSize = getTabSize(editor);

            // The scan runs from startLine through endLine inclusive; endLine here comes from
            // selectEnd itself, not selectEnd - 1.
            for (int i = startLine; i <= endLine; i++) {
                int lineStart = lineMap.getLineStartOffset(i);
                int lineEnd = lineMap.getLineEndOffset(i);
                int indentEndOffset =
                    BasicAction.skipLeadingIndent(textBuffer,
                                                  lineStart,
                                                  lineEnd);
                // skipLeadingIndent gives -1 when the line holds only indent; any other value is
                // the offset just past the indent, and the loop stops at the first such line.
                if (indentEndOffset != -1) {
                    // Non-whitespace found; use this one
                    outerToUse =
                        Utilities.getColumnFromOffset(textBuffer,
                                                      i,
                                                      indentEndOffset,
                                                      tabSize);
                    break;
                } else {
                    // Whitespace line; just keep looking
                    // BasicAction.skipLeadingIndent always goes to the
                    // end of the LineMap, even in the last line; make sure we
                    // subtract one
                    int realLineEnd =
                        (lineEnd == textBuffer.getLength()) ? lineEnd : lineEnd - 1;
                    // Zero-length lines are ignored, and only the first blank line with some
                    // length sets spaceToUse; later blank lines cannot override it.
                    int foundSpace = lineEnd - lineStart;
                    if (foundSpace > 0 && spaceToUse == -1) {
                        // Remember the indent of the first space line
                        // that we find in case no non-whitespace
                        // lines are found
                        spaceToUse =
                            Utilities.getColumnFromOffset(textBuffer,
                                                          i,
                                                          realLineEnd,
                                                          tabSize);
                    }
                }
            }
            // Turns the -1 sentinel into 0, so a selection of only empty lines yields an outer
            // indent of 0.
            spaceToUse = Math.max(spaceToUse, 0);
            // If no nonwhitespace lines were found, use the column
            // width of the first whitespace line
            if (outerToUse == -1)
                outerToUse = spaceToUse;
            return outerToUse;
        }

        /**
         * Converts a column count into leading whitespace, using tabs or spaces according to the
         * editor's tab settings.
         */
        protected String getIndentString(BasicEditorPane editor, int indent) {
            boolean useTabs = getUseTabs(editor);
            int tabSize = getTabSize(editor);
            return BasicAction.buildIndent(useTabs, tabSize, indent);
        }

    }

//////////////////////////////////////////////////////////////////////////////////////////

    private static final class TryCatchFinallySurrounder extends Surrounder {
        /**
         * Type codes for this class. Each SURROUNDERS entry fixes one, and getNameImpl throws
         * IllegalStateException for any other value.
         */
        private static final int TRY_CATCH = 1;
        private static final int TRY_FINALLY = 2;
        private static final int TRY_CATCH_FINALLY = 3;

        private int type;

        private TryCatchFinallySurrounder(int type) {
            this.type = type;
        }

        protected String getNameImpl() {
            switch (type) {
            case TRY_CATCH:
                return JavaArb.getString(204);
            case TRY_FINALLY:
                return JavaArb.getString(205);
            case TRY_CATCH_FINALLY:
                return JavaArb.getString(206);
            }
            throw new IllegalStateException("unknown type: " + type);
        }

        protected void doSurroundImpl(BasicEditorPane editor,
                                      Context context) throws BadLocationException {
            // This beast does the insertion in four steps:
            //  1. Block-indent the selected lines
            //  2. If try-finally or try-catch-finally, insert the
            //     finally block
            //  3. If try-catch or try-catch-finally, do the import
            //     work, and insert the catch block
            //  4. Insert the "try{" above the selected lines,
            //     and "}" below them
            //  This order means that we don't have to adjust the
            //     start and end points of the block for any of the
            //     inserts

            int outer = getOuterIndent(editor);
            // outer comes from the unindented text. The block itself moves in by one indent size,
            // and nested marks where the empty catch or finally body line starts.
            String outerIndent = getIndentString(editor, outer);
            int nested = outer + getIndentSize(editor);
            String nestedIndent = getIndentString(editor, nested);
            boolean braceAlone = isBraceAlone();
            BasicDocument document = (BasicDocument)editor.getDocument();
            TextBuffer textBuffer = document.getTextBuffer();
            LineMap lineMap = document.getLineMap();
            // With braceAlone, the brace moves to a new line at the outer indent. For outer indent
            // "" this gives "try\n{\n" instead of "try {\n".
            String openBraceText =
                (braceAlone ? "\n" + outerIndent : " ") + "{\n";
            String closeBraceText = outerIndent + "}\n";
            // An empty body line at the nested indent, where "|" marks the caret spot. The marker
            // is removed before insertion and its index is kept as the caret offset.
            String caretMarker = nestedIndent + "|\n";

            // Step 1
            int selectStart = editor.getSelectionStart();
            // The block always covers whole lines: from the start of the line that holds
            // selectStart to the end of the line that holds the last selected character.
            int startLine = lineMap.getLineFromOffset(selectStart);
            int blockStart = lineMap.getLineStartOffset(startLine);

            int selectEnd = editor.getSelectionEnd();
            // selectEnd - 1 keeps a selection that ends at column 0 of a line from pulling that
            // line in. The max protects an empty selection, where selectEnd - 1 would fall on the
            // previous line.
            int endLine = lineMap.getLineFromOffset(selectEnd - 1);
            endLine = Math.max(endLine, startLine);
            int blockEnd = lineMap.getLineEndOffset(endLine);
            // Indenting lengthens each line, so blockEnd is read again from the line map after
            // this call. blockStart is a line start and does not move.
            blockIndent(editor, blockStart, blockEnd);
            // block-indent might change the endpoint
            blockEnd = lineMap.getLineEndOffset(endLine);

            StringBuffer buffer;

            // Step 2
            if (type == TRY_FINALLY || type == TRY_CATCH_FINALLY) {
                // Build the finally block
                buffer = new StringBuffer();
                buffer.append(outerIndent);
                buffer.append("finally");
                buffer.append(openBraceText);
                buffer.append(caretMarker);
                buffer.append(closeBraceText);

                // Remove the caret marker, and also adjust
                //  marker position accordingly
                int caretAdjust = buffer.indexOf("|");
                // Deleting the marker turns its index into the caret offset within the text. For
                // outer "" and nested "    " the text is "finally {\n    |\n}\n". The "|" is at
                // 14, so the caret lands after the four spaces.
                buffer.replace(caretAdjust, caretAdjust + 1, "");

                String finallyText = buffer.toString();
                // Inserted at blockEnd; the catch text inserted later at the same offset lands
                // before it, which gives the try, catch, finally order.
                document.insertString(blockEnd, finallyText, null);
                // With catch clauses present, step 3 moves the caret into the first catch body
                // instead.
                if (type == TRY_FINALLY) {
                    editor.setCaretPositionCenter(blockEnd + caretAdjust);
                }
            }
            String[] importsToAdd = null;
            SourceFile sourceFile = null;
                // Step 3
            if (type == TRY_CATCH || type == TRY_CATCH_FINALLY) {
                // The wait cursor covers parse-tree retrieval and is hidden in the finally block.
                // A RuntimeException leaves sourceFile null, and then catch types fall back to
                // java.lang.Exception with no imports.
                Ide.getWaitCursor().show();
                try {
                    sourceFile = ImportUtilities2.getCompiledParseTree(context);
                } catch (RuntimeException e) {
                    sourceFile = null;
                } finally {
                    Ide.getWaitCursor().hide();
                }

                // The range passed here is the block after indenting; the finally text sits at or
                // after blockEnd, so it is outside the range.
                String[] exceptions =
                    getCatchExceptions(sourceFile, blockStart, blockEnd);
                String[][] processResult =
                    processImports(sourceFile, textBuffer, exceptions);
                // Index 0 holds the names to write in the catch clauses, simple or fully
                // qualified; index 1 holds the sorted imports still to be added.
                exceptions = processResult[0];
                importsToAdd = processResult[1];
                int numExceptions = exceptions.length;
                buffer = new StringBuffer();
                // One clause per exception, each binding "e", in the order getCatchExceptions
                // gives, where subclasses come before their listed superclasses. Only the first
                // body carries the caret marker.
                for (int i = 0; i < numExceptions; i++) {
                    buffer.append(outerIndent);
                    buffer.append("catch (");
                    buffer.append(exceptions[i]);
                    buffer.append(" e)");
                    buffer.append(openBraceText);
                    if (i == 0) {
                        buffer.append(caretMarker);
                    } else {
                        buffer.append(nestedIndent);
                        buffer.append("\n");
                    }
                    buffer.append(closeBraceText);
                }

                // Remove the caret marker, and adjust its position
                int caretAdjust = buffer.indexOf("|");
                // getCatchExceptions never returns an empty array, so at least one clause exists
                // and the marker is always found.
                buffer.replace(caretAdjust, caretAdjust + 1, "");

                String catchText = buffer.toString();

                // this insertion is placed just below the selection block.
                // when the "try{}" is inserted, none of them will be within the block's bounds.
                document.insertString(blockEnd, catchText, null);
                // The caret lands on the empty body line of the first catch clause.
                editor.setCaretPositionCenter(blockEnd + caretAdjust);
            }

            // Step 4
            buffer = new StringBuffer();
            // The closing brace goes in at blockEnd first, ahead of any catch or finally text
            // already there. Only then does "try" go in at blockStart, so neither insert shifts
            // the other's offset.
            buffer.append(outerIndent);
            buffer.append("try");
            buffer.append(openBraceText);
            document.insertString(blockEnd, closeBraceText, null);
            document.insertString(blockStart, buffer.toString(), null);
            // Imports go in last; they change offsets near the top of the file, which no later
            // step here relies on.
            if (importsToAdd != null) {
                ImportUtilities2.insertImports(importsToAdd, sourceFile, textBuffer);
            }
        }

        /**
         * Drops static imports and collects the names of the rest. processImports compares wide
         * entries against "package.*", so their names carry the wildcard.
         */
        protected static List getImportNameList(ImportUtilities2.ImportLine[] imports) {
            List importList = new ArrayList();
            int count = imports.length;
            for (int i = 0; i < count; i++) {
                ImportUtilities2.ImportLine importLine = imports[i];
                if (! ImportUtilities2.isStatic(importLine)) {
                    importList.add(importLine._fqName);
                }
            }
            return importList;
        }

        private String[][] processImports(SourceFile sourceFile,
                                          TextBuffer textBuffer,
                                          String[] classesToImport) {
            // With no parse tree the names stay as given (fully qualified), and nothing is
            // imported.
            if (sourceFile == null) {
                String[][] result = {classesToImport, new String[0]};
                return result;
            }

            // This method decides which of the given exception classes should
            // be imported, and also how each says to refer to each exception
            // class (does it use the FQ name or the simple name).

            // Some possible cases:
            //  1. The class is already imported with its fully-qualified name.
            //  2. The class's package is already "wide" imported.
            //  3. The class name exists in a "narrow" import with some other package
            //     (conflict)
            //  4. Otherwise things are okay; we'll do the imports

            String packageName = ImportUtilities2.getPackageName(sourceFile);
            ImportUtilities2.ImportLine[] imports = ImportUtilities2.getImports(sourceFile, textBuffer);
            List narrowList =
                getImportNameList(ImportUtilities2.getNarrowImports(imports));
            List wideList = getImportNameList(ImportUtilities2.getWideImports(imports));
            // Only the name lists built above are used after the import lines are disposed.
            ImportUtilities2.disposeImports(imports, textBuffer);

            // A null input is treated as zero exceptions.
            int count = (classesToImport != null) ? classesToImport.length : 0;
            List exceptionList = new ArrayList();
            List importsToAddList = new ArrayList();

            for (int i = 0; i < count; i++) {
                String currentFQName = classesToImport[i];
                String currentPackage = ImportUtilities2.getPackageFor(currentFQName);
                String currentName = ImportUtilities2.getClassFor(currentFQName);
                String wideImport = currentPackage + ".*";
                String narrowImport = currentFQName;
                // The simple name is enough when the class is already imported, its package is
                // wildcard-imported, it shares the file's package, or it is in java.lang. Example:
                // "java.io.IOException" with "import java.io.*;" becomes "IOException" and adds no
                // import.
                if (narrowList.contains(narrowImport) ||
                    wideList.contains(wideImport) ||
                    packageName.equals(currentPackage) ||
                    currentPackage.equals("java.lang")) {
                    // Cases 1 and 2
                    exceptionList.add(currentName);
                } else {
                    int narrowCount = narrowList.size();
                    // Any narrow import ending in ".IOException" from another package means a
                    // conflict, so the fully qualified name is written and nothing is imported.
                    String suffix = "." + currentName;
                    boolean conflicts = false;

                    // See if the simple class name of this exception appears
                    // in any existing narrow imports (if so it's a conflict)
                    for (int n = 0; n < narrowCount; n++) {
                        String existingImport = narrowList.get(n).toString();
                        if (existingImport.endsWith(suffix)) {
                            conflicts = true;
                            break;
                        }
                    }
                    if (conflicts) {
                        // Case 3; case-sensitive comparison means
                        //  we might get false positives for conflicts;
                        //  still, we catch the common cases, which is all we really need
                        exceptionList.add(currentFQName);
                    } else {
                        // Can't find a conflict; insert an import statement
                        exceptionList.add(currentName);
                        // No duplicates can arrive here, because getCatchExceptions builds its
                        // names from a set.
                        importsToAddList.add(currentFQName);
                    }
                }
            }
            int exceptionCount = exceptionList.size();
            String[] exceptionArray =
                (String[])exceptionList.toArray(new String[exceptionCount]);
            int importCount = importsToAddList.size();
            String[] importArray =
                (String[])importsToAddList.toArray(new String[importCount]);
            // Only the import list is sorted; the exception names keep their catch order.
            Arrays.sort(importArray);

            String[][] result = {exceptionArray, importArray};
            return result;
        }

/*
 *  Construct the list of exceptions to catch, based on the compiler's
 *  list of "Exception not caught" errors.
 *    1. trim the error list to those inside the given start/end bounds
 *    2. filter the errors to those where the reported offending type is
 *         a class
 *    3. insert these exceptions into an ordered list, such that
 *         each exception (if new) is immediately above its nearest
 *         superclass that is already in the list, if there is one
 */

        private String[] getCatchExceptions(SourceFile sourceFile,
                                                   int start,
                                                   int end) {
            // A null parse tree skips straight to the java.lang.Exception fallback.
            if (sourceFile != null) {
                    // Get the compile errors for the entire source file and then find the
                    // ones that are "Exception not caught" errors and within our range.
                List errorList = sourceFile.getCompileErrors();
                // A set, so an exception type reported at several places in the block is caught
                // only once.
                Set fqNameSet = new HashSet();

                for (Iterator errorIterator = errorList.iterator(); errorIterator.hasNext();) {
                    SourceError error = (SourceError)errorIterator.next();

                    // Keeps errors with this code whose whole span lies inside start..end,
                    // inclusive at both ends, and whose first reference datum is a JavaClass.
                    if (error.getErrorCode() == 43) {
                        int errorStart = error.getStartOffset();
                        int errorEnd = error.getEndOffset();
                        if (start <= errorStart && errorEnd <= end) {
                            Object data0 = error.getErrorRefData(0);
                            if (data0 instanceof JavaClass) {
                                String fqName = ((JavaClass)data0).getQualifiedName();
                                fqNameSet.add(fqName);
                            }
                        }
                    }
                }


                // This is slightly inefficient but it easier to write than putting
                // the exceptions into a tree of some kind.
                List orderedList = new ArrayList();
                // Class lookups happen between beginCacheUse and endCacheUse. The finally block
                // ends cache use even on the early return inside the try.
                JavaManager javaManager = (JavaManager)sourceFile.getProvider();
                CacheSupport support = javaManager.getCacheSupport();
                support.beginCacheUse();

                try {
                    // Set order is arbitrary, yet each subclass still ends above its listed
                    // ancestors. Example: with B extends A and C extends B, the additions A, C, B
                    // give [A], then [C, A], then [C, B, A].
                    for (Iterator i = fqNameSet.iterator(); i.hasNext();) {
                        String fqName = i.next().toString();
                        JavaClass javaClass = javaManager.getClass(fqName);
                        // Unresolved types and interfaces are appended without any ordering
                        // against the others.
                        if (javaClass == null || javaClass.isInterface()) {
                                // Can't find metadata for this type, or
                                //   it is an interface; just append it.
                            orderedList.add(fqName);
                            continue;
                        }
                        JavaClass currentClass = javaClass;
                        for (;;) {
                            JavaType baseType = currentClass.getSuperclass();
                            JavaClass baseClass = null;
                            if (baseType != null)
                                baseClass = baseType.getTypeErasure();
                            if (baseClass != null) {
                                String fqBaseName = baseClass.getQualifiedName();
                                // Reaching Object means no ancestor is listed yet, so the name
                                // goes at the end, below any subclasses already placed.
                                if (fqBaseName.equals("java.lang.Object")) {
                                    // We've reached the root without finding
                                    //   a listed superclass; append it
                                    orderedList.add(fqName);
                                    break;
                                } else {
                                    // Check to see if the base type is in
                                    //   the ordered list
                                    int index = orderedList.indexOf(fqBaseName);
                                    // The nearest listed ancestor is found first, and inserting at
                                    // its index places this class directly above it.
                                    if (index != -1) {
                                        // Parent appears in the list; insert
                                        //   this subclass above its parent
                                        orderedList.add(index, fqName);
                                        break;
                                    } else {
                                        // Work our way up to this exception's
                                        //  base type until
                                        //  we come to a parent that's in
                                        //   the list of exceptions, or we
                                        //   can prove we haven't
                                        currentClass = baseClass;
                                    }
                                }
                            } else {
                                // No superclass found; append it
                                orderedList.add(fqName);
                                break;
                            }
                        }
                    }
                    int count = orderedList.size();
                    // An empty list, for example when no error matched, leaves the try and uses
                    // the fallback below.
                    if (count > 0) {
                        return (String[])orderedList.toArray(new String[count]);
                    }
                } finally {
                    support.endCacheUse();
                }
            }
            // Couldn't come up with anything; use this one
            return new String[] {"java.lang.Exception"};
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////

    private static final class CodeBlockSurrounder extends Surrounder {
        /**
         * A plain brace block with no keyword.
         */
        protected String getNameImpl() {
            return JavaArb.getString(207);
        }

        /**
         * The opening brace always sits alone on its own line at the outer indent, whatever the
         * brace style setting. Unlike the others, this version creates no empty body line.
         */
        protected void doSurroundImpl(BasicEditorPane editor, Context context) throws BadLocationException {
            // This beast does the insertion in two steps:
            //  1. Block-indent the selected lines
            //  2. Insert the "{" above the selected lines
            //     and "}" below them

            int outer = getOuterIndent(editor);
            String outerIndent = getIndentString(editor, outer);
            BasicDocument document = (BasicDocument)editor.getDocument();
            LineMap lineMap = document.getLineMap();
            String openBraceText = outerIndent + "{\n";
            String closeBraceText = outerIndent + "}\n";

            // Step 1
            int selectStart = editor.getSelectionStart();
            int startLine = lineMap.getLineFromOffset(selectStart);
            int blockStart = lineMap.getLineStartOffset(startLine);

            int selectEnd = editor.getSelectionEnd();
            // Same whole-line rule as the try surrounder: selectEnd - 1 drops a line the selection
            // only touches at column 0.
            int endLine = lineMap.getLineFromOffset(selectEnd - 1);
            endLine = Math.max(endLine, startLine);
            int blockEnd = lineMap.getLineEndOffset(endLine);
            // The new blockEnd is read again from the line map afterwards, because indenting
            // lengthens the lines.
            blockIndent(editor, blockStart, blockEnd);
            // block-indent might change the endpoint
            blockEnd = lineMap.getLineEndOffset(endLine);

            // Step 2
            document.insertString(blockEnd, closeBraceText, null);
            // Goes in after the closing brace so blockEnd was still correct when the brace was
            // inserted.
            document.insertString(blockStart, openBraceText, null);
            // The caret goes to the start of the new "{" line.
            editor.setCaretPositionCenter(blockStart);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////

    private static final class IfSyncWhileForSurrounder extends Surrounder {
        /**
         * These values index KEYWORD directly, so they must stay 0 through 4 in this order. IF and
         * IF_ELSE share the keyword "if".
         */
        private static final int IF = 0;
        private static final int IF_ELSE = 1;
        private static final int WHILE = 2;
        private static final int SYNCHRONIZED = 3;
        private static final int FOR = 4;
        /**
         * Each instance fills this through init.
         */
        private String[] KEYWORD;

        /**
         * The constructor calls this before it sets type; getNameImpl and doSurroundImpl both read
         * KEYWORD only later.
         */
        void init() {
            KEYWORD = new String[] {"if", "if", "while", "synchronized", "for"};
        }

        private int type;

        private IfSyncWhileForSurrounder(int type) {
            init();
            this.type = type;
        }

        protected String getNameImpl() {
            switch (type) {
            case IF:
                return JavaArb.getString(211);
            case IF_ELSE:
                return JavaArb.getString(212);
            case WHILE:
                return JavaArb.getString(208);
            case SYNCHRONIZED:
                return JavaArb.getString(210);
            case FOR:
                return JavaArb.getString(213);
            }
            throw new IllegalStateException("unknown type: " + type);
        }

        /**
         * Same steps as the try surrounder: indent the block, insert the closing text at blockEnd,
         * then the keyword line at blockStart. The caret goes between the empty parentheses.
         */
        protected void doSurroundImpl(BasicEditorPane editor, Context context) throws BadLocationException {
            int outer = getOuterIndent(editor);

            String outerIndent = getIndentString(editor, outer);
            int nested = outer + getIndentSize(editor);
            String nestedIndent = getIndentString(editor, nested);
            boolean braceAlone = isBraceAlone();
            BasicDocument document = (BasicDocument)editor.getDocument();
            LineMap lineMap = document.getLineMap();

            // braceAlone moves "{" to its own line at the outer indent; otherwise it follows the
            // keyword after a space.
            String openBraceText =
                (braceAlone ? "\n" + outerIndent : " ") + "{\n";
            String closeBraceText = outerIndent + "}\n";
            // Inserted after the keyword, this gives empty parentheses with the caret placed
            // between them.
            String caretMarker = " (|)";

            // Step 1
            int selectStart = editor.getSelectionStart();
            int startLine = lineMap.getLineFromOffset(selectStart);
            int blockStart = lineMap.getLineStartOffset(startLine);

            int selectEnd = editor.getSelectionEnd();
            // Same selectEnd - 1 and max rule as the other surrounders, so the selected lines
            // match.
            int endLine = lineMap.getLineFromOffset(selectEnd - 1);
            endLine = Math.max(endLine, startLine);
            int blockEnd = lineMap.getLineEndOffset(endLine);
            // Indenting lengthens the lines, which is why blockEnd is read again from the line map
            // afterwards.
            blockIndent(editor, blockStart, blockEnd);
            // block-indent might change the endpoint
            blockEnd = lineMap.getLineEndOffset(endLine);

            // Step 2
            StringBuffer buffer;
            // This text closes the if block, then opens an else block with one empty line at the
            // nested indent. With outer indent "", that is "}\nelse {\n    \n}\n".
            if (type == IF_ELSE) {
                // Build the else block
                buffer = new StringBuffer();
                buffer.append(closeBraceText);
                buffer.append(outerIndent);
                buffer.append("else");
                buffer.append(openBraceText);
                buffer.append(nestedIndent);
                buffer.append("\n");
                buffer.append(closeBraceText);
                document.insertString(blockEnd, buffer.toString(), null);
            }
            else {
                document.insertString(blockEnd, closeBraceText, null);
            }

            // Step 3
            buffer = new StringBuffer();
            buffer.append(outerIndent);
            // type must lie in 0..4, or this lookup throws.
            buffer.append(KEYWORD[type]);
            buffer.append(caretMarker);
            buffer.append(openBraceText);

            // Remove the caret marker, and also adjust
            //  marker position accordingly
            int caretAdjust = buffer.indexOf("|");
            // Example: outer "  " with WHILE gives "  while (|) {\n". The "|" is at 9, so after
            // removal the caret sits between "(" and ")".
            buffer.replace(caretAdjust, caretAdjust + 1, "");

            // Because the closing text was inserted at the later offset first, blockStart is still
            // correct here.
            document.insertString(blockStart, buffer.toString(), null);
            editor.setCaretPositionCenter(blockStart + caretAdjust);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////
}
