package oracle.jdevimpl.java.insight;

import java.util.Iterator;
import java.util.List;

import javax.swing.text.BadLocationException;
import javax.swing.undo.UndoableEdit;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.CommandProcessor;
import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.java.v2.JavaParser;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourcePackage;
import oracle.javatools.parser.java.v2.scanner.JavaLexer;
import oracle.javatools.parser.java.v2.util.SimplifyTypeHelper;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.transform.UndoableEditCommand;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.style.CodingStyleOptions;
import oracle.jdevimpl.java.Context2ParserHelper;
import oracle.jdevimpl.java.JavaArb;

// Adds the auto-import capability to CompletionInsightData.
abstract class AutoImportInsightData extends AbstractCompletionInsightData {
    // Completion supports extensions to the JavaInsightOptions.
    private static final int OPTION_ADD_AUTOMATIC_IMPORT    = 0x0010;
    private static final int OPTION_USE_EXPLICIT_IMPORT     = 0x0020;

    // Schedulable edit for dropping optional package name portion from
    // identifiers the user selects from completion.
    static final EditDescriptor dropPackageDescriptor;

    private int     importInsertOffset;

    static {
        String editName = JavaArb.getString(56);
        dropPackageDescriptor = new EditDescriptor(editName);
    }

    // Inform base class.
    protected void retrieveOptions(JavaInsightOptions options) {
        super.retrieveOptions(options);

        // Completion--ajdust for user preferences.
        if (options.getAutoImport()) {
            optionsMask |= OPTION_ADD_AUTOMATIC_IMPORT;
        }
        CodingStyleOptions styleOptions = getCodingStyleOptions();
        if (styleOptions != null) {
            // Wide imports turned off in the coding style means explicit imports. A missing style
            // object leaves that option off.
            if (!styleOptions.getUseWideImports()) {
                optionsMask |= OPTION_USE_EXPLICIT_IMPORT;
            }
        }
    }

    AutoImportInsightData(InsightContext insight) {
        super(insight);

        TextBuffer textBuffer = insight.getTextBuffer();
        // Parsed once, here. importInsertOffset reflects the buffer as it was at construction, not
        // any later edits.
        getParsedInfo(textBuffer);
    }

    // Simplify the fully qualified name just inserted, adding an import
    //   or dropping the package prefix as needed.
    void autoImport(String fqClassName) {
        boolean autoImport = option(OPTION_ADD_AUTOMATIC_IMPORT);
        if (!autoImport) {
            return;
        }
        SourceElement scope = callerContext.getSourceScope();
        SimplifyTypeHelper helper = SimplifyTypeHelper.simplifyTypeName(scope, fqClassName);
        if (helper == null) {
            // Ignore primitives, arrays of primitives, unresolved names, etc.
            return;
        }
        // -1 stays only when there is no simplified name. The add-import path below requires a
        // simplified name, so it never uses -1.
        int nameStartOffset = -1;
        String simplifiedName = helper.getSimplifiedName();
        if (simplifiedName != null) {
            int fqLength = fqClassName.length();
            int simpleLength = simplifiedName.length();
            // The simplified name is a suffix of the inserted name, so it starts where the dropped
            // prefix ends. Example: inserting java.util.List (14 chars) at offset 100 and
            // simplifying it to List (4 chars) gives 100 + 14 - 4 = 110.
            nameStartOffset = analysisStartOffset + fqLength - simpleLength;
        }
        String addImportName = helper.getImportName();
        if (addImportName != null) {
            // Add the import, and remove the leading package names.
            if (simplifiedName == null) {
                // An added import always comes with dropping the package prefix. Without a
                // simplified name there is no offset to drop up to.
                CommonUtilities.panic("Add-import implies drop-prefix.");
            }
            doAutoImport(nameStartOffset, addImportName);
        }
        else if (simplifiedName != null) {
            // There's a prefix or two that needs to be
            // removed from identifier before insertion, but
            // no import to be added.
            doDropPrefix(nameStartOffset);
        }
    }

    // Search source file, in buffer, for package and import and record
    //     the offset at end of those statements, or 0 if neither is present.
    private void getParsedInfo(TextBuffer textBuffer) {
        importInsertOffset = 0;
        SourceFile rootSymbol = JavaParser.parse(textBuffer);
        if (rootSymbol != null) {
            SourcePackage packageSymbol = rootSymbol.getSourcePackage();
            if (packageSymbol != null) {
                importInsertOffset = packageSymbol.getEndOffset();
            }
            List importSymbols = rootSymbol.getSourceImports();
            if (!importSymbols.isEmpty()) {
                Iterator iterator = importSymbols.iterator();
                while (iterator.hasNext()) {
                    SourceImport importSymbol = (SourceImport) iterator.next();
                    importInsertOffset = 
                        Math.max(importInsertOffset, importSymbol.getEndOffset());
                }
            }
        }
    }

    // Remove a leading package prefix from the identifier the user chose
    // from the identifier list.  Only a single edit.
    private void doDropPrefix(int nameStartOffset) {
        int packageStart = analysisStartOffset;
        // Example: with the analysis start at 100 and the name start at 110, the 10 characters
        // "java.util." are removed, leaving List.
        int packageLength = nameStartOffset - packageStart;
    
        BasicEditorPane editor = helper.getEditorPane();
        BasicDocument document = helper.getDocument();
        // beginEdit and endEdit group the removal into one edit under dropPackageDescriptor.
        // endEdit runs in finally even when the removal fails.
        editor.beginEdit(dropPackageDescriptor);
        try {
            document.remove(packageStart, packageLength);
        }
        catch (BadLocationException e) {
            System.err.println("Exception occurred in completion: " + e);
            e.printStackTrace();
            return;
        }
        finally {
            editor.endEdit();
        }
    }

    // Remove a leading package prefix from the identifier and add
    // an "import" statement of the appropriate package name.
    private void doAutoImport(int nameStartOffset, String importString) {
        TextBuffer textBuffer = helper.getTextBuffer();
        // The write lock is held across adding the import and removing the prefix, so no other
        // writer changes the text between them.
        textBuffer.writeLock();
        try {
            Context context = CodeEditor.getContext(helper.getEditorPane());
            JavaManager manager = Context2ParserHelper.createHelper(context).getJavaManager();
            SourceFile file = manager.getSourceFile(textBuffer);
            // Offset marks track the prefix bounds. Adding the import above the name shifts the
            // text, so raw offsets would point at the wrong characters afterwards.
            OffsetMark packageStartPosition = textBuffer.addOffsetMark(analysisStartOffset);
            OffsetMark packageEndPosition = textBuffer.addOffsetMark(nameStartOffset);
            UndoableEditCommand command = 
                        new UndoableEditCommand(JavaArb.getString(55), context);
            boolean addedImport = false;
            SourceTransaction transaction = file.beginTransaction();
            UndoableEdit edit;
            try {
                // A null result means no import was added. The transaction is then aborted, and
                // only the prefix removal goes into the command.
                addedImport = ( JavaTransformContext.addImport(file, importString) != null );
            }
            finally {
                if (addedImport) {
                    edit = transaction.commit();
                    command.addEdit(edit);
                } else {
                    transaction.abort();
                }
            }
            int packageStart = packageStartPosition.getOffset();
            int packageEnd = packageEndPosition.getOffset();
            // The marks are dropped as soon as they are read, so they do not stay in the buffer.
            textBuffer.removeOffsetMark(packageStartPosition);
            textBuffer.removeOffsetMark(packageEndPosition);
            edit = textBuffer.remove(packageStart, packageEnd - packageStart);
            command.addEdit(edit);
            try {
                CommandProcessor commandProcessor = CommandProcessor.getInstance();
                // Running both edits as one command makes them a single undoable step. If invoke
                // throws, the exception is ignored and no feedback is shown.
                commandProcessor.invoke(command);
                if (addedImport) {
                    String feedbackMessage = JavaArb.format(43, importString);
                    helper.showFeedback(feedbackMessage);
                }
            }
            catch (Exception ignoreCommandProcessorExceptions) {
            }
        }
        finally {
            textBuffer.writeUnlock();
        }
    }

    // True iff there isn't a narrow import already, and there
    //    isn't an identifier of that name in the source elsewhere.
    private boolean isOkayToAddNarrowImport(String target) {
        // An empty name is rejected here; otherwise charAt(0) in isSimpleNameReferencedElsewhere
        // would fail on it.
        if (target.length() == 0) {
            return false;
        }

        TextBuffer textBuffer = helper.getTextBuffer();
        textBuffer.readLock();
        try {
            return !narrowImportAlreadyExists(textBuffer, target) &&
                    !isSimpleNameReferencedElsewhere(textBuffer, target);
        }
        finally {
            textBuffer.readUnlock();
        }
    }

    // True iff there is a narrow import already for the
    //   last part of the name, given.  (It could be an outer class
    //   for an inner class; that's okay.)
    private boolean narrowImportAlreadyExists(TextBuffer textBuffer, String target) {
        SourceFile rootSymbol = JavaParser.parse(textBuffer);
        if (rootSymbol != null) {
            List imports = rootSymbol.getSourceImports();
            if (!imports.isEmpty()) {
                Iterator iterator = imports.iterator();
                while (iterator.hasNext()) {
                    SourceImport importSymbol = (SourceImport) iterator.next();
                    String name = importSymbol.getName();
                    // The match is on a string suffix. Example: import java.util.List matches the
                    // target List.
                    if (name.endsWith(target)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // True iff that simple name is used already as an identifier
    //    not preceded by a dot.
    private boolean isSimpleNameReferencedElsewhere(TextBuffer textBuffer, String target) {
        // The first character is compared before any string is built, so most identifiers are
        // skipped without allocating one.
        char firstChar = target.charAt(0);
        boolean justSawDot = false;
        JavaLexer lexer = new JavaLexer();
        lexer.setTextBuffer(textBuffer);
        LexerToken lexerToken = lexer.createLexerToken();
        // The whole buffer is lexed from the start. justSawDot is reset after every other token,
        // so only an identifier directly after a dot, as in x.List, is ignored.
        while (true) {
            int token = lexer.lex(lexerToken);
            switch (token) {
            case 0:
                // End of input.
                return false;
            case 4:
                // Identifier.
                if (!justSawDot) {
                    int startOffset = lexerToken.getStartOffset();
                    if (textBuffer.getChar(startOffset) == firstChar) {
                        int length = lexerToken.getEndOffset() - startOffset;
                        String s = textBuffer.getString(startOffset, length);
                        if (target.equals(s)) {
                            return true;
                        }
                    }
                }
                break;
            case 43:
                // Dot.
                justSawDot = true;
                continue;
            default:
            }
            justSawDot = false;
        }
    }
}
