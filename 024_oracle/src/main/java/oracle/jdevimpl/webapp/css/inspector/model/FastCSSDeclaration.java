/*
 * Keeps a declaration model of one CSS rule in step with the text buffer it was read from. init
 * lexes the buffer from the rule's position and builds one FastPropertyDecl per recognized
 * property, each holding offset marks at its declaration start and at both ends of its value. When
 * the model changes outside loading, updateText writes the insertion, deletion or value change
 * into the buffer as one undoable edit and hands it to a PropertyChangeCommand together with a
 * StaticDeclCopy snapshot. Undo and redo of that command call undoChange and doChange, which
 * rebuild, remove or swap declarations so their marks match the restored text.
 */
package oracle.jdevimpl.webapp.css.inspector.model;

import java.util.Iterator;

import javax.swing.undo.UndoableEdit;

import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;
import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.css.CSSDeclarationsLexer;
import oracle.jdevimpl.webapp.css.explorer.CSSSelectorNode;
import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.CSSOptions;
import oracle.jdevimpl.webapp.model.css.Property;
import oracle.jdevimpl.webapp.model.css.SacDocumentBuilder;
import oracle.jdevimpl.webapp.model.css.ShorthandProperty;
import oracle.jdevimpl.webapp.model.css.dom.KeywordValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleDeclaration;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValueList;
import oracle.jdevimpl.webapp.model.css.dom.PropertyDecl;
import oracle.jdevimpl.webapp.model.css.sacext.ExtendedParser;

import org.w3c.css.sac.CSSException;

/**
 * An extension of OCSSStyleDeclaration which is aware of its CSSSelectorNode
 * and its buffer and, when modification is detected, also modifies the
 * buffer content to reflect the change.
 */
public class FastCSSDeclaration extends OCSSStyleDeclaration
{
    /**
     * Null before init and after release; release, detachDecl and releaseValue all check it before
     * touching marks.
     */
    TextBuffer buffer;
    /**
     * Supplies the rule's 1-based start line and column and its end line and column. It also
     * receives the ignoreNextModelChange call made before each buffer write.
     */
    CSSSelectorNode selector;

    /**
     * Create a new FastCSSDeclaration that will serve the given selector.
     *
     * @param selector the CSSSelectorNode that contains this
     * FastCSSDeclaration
     * @param buffer the TextBuffer that contains the source for which this
     * FastCSSDeclaration provides a model of declarations for
     */
    public FastCSSDeclaration(CSSSelectorNode selector,
                              TextBuffer buffer)
    {
        super(null);

        // Must be set before init, which reads the rule position from it.
        this.selector = selector;
        init(buffer);
    }

    /**
     * Rebinds to a buffer and reloads the declarations. release runs first, so any marks held in
     * an earlier buffer are removed before new ones are added.
     */
    public void init(TextBuffer buffer)
    {
        release();

        this.buffer = buffer;
        int ruleOffset = buffer.getLineMap().getLineStartOffset(selector.getRuleLine() - 1);
        ruleOffset += (selector.getRuleColumn() - 1);

        try
        {
            CSSDeclarationsLexer lexer = new CSSDeclarationsLexer();
            buffer.readLock();
            lexer.setTextBuffer(buffer);
            lexer.setPosition(ruleOffset);

            // While loading is on, updateText ignores the declarations added during lexing, so
            // reading the rule never writes back into the buffer.
            setLoading(true);
            loadValues(lexer);
        }
        finally
        {
            // Unlocking and clearing the loading flag happen even if lexing throws.
            buffer.readUnlock();
            setLoading(false);
        }
    }

    /**
     * Factory used for declarations the base class creates. These have no offset marks, so
     * updateValue only stores their text until insert or restore gives them marks.
     */
    public PropertyDecl createDeclaration(Property prop,
                                          OCSSValue value)
    {
        return new FastPropertyDecl(prop, value);
    }

    /**
     * Each declaration's marks are removed before buffer is cleared, because detachDecl and
     * releaseValue skip mark removal once buffer is null. Every stored declaration is cast to
     * FastPropertyDecl, so all of them must come from this class's factories.
     */
    public void release()
    {
        if (buffer == null)
            return;

        Iterator values = getDecls();
        while (values.hasNext())
            {
            FastPropertyDecl next =
                (FastPropertyDecl) values.next();
            next.detachDecl();
            }

        setCssText(null);
        buffer = null;
    }

    public void finalize()
    {
        release();
    }

    /**
     * Scans tokens until token 0, tracking the pending property name, the declaration start and
     * the value range. A declaration is registered when token 8 closes it, or when token 2 arrives
     * while a name is pending, and only if the editing metadata knows the name.
     */
    private void loadValues(CSSDeclarationsLexer lexer)
    {
        CSSMetadata metadata = CSSOptions.getOptions().getEditingMetadata();
        LexerToken token = lexer.createLexerToken();
        lexer.lex(token);
        String propertyName = null;
        int declStart = 0;
        int valueStart = 0;
        int valueEnd = 0;
        boolean ignoreProperty = false;
        int prevToken = -1;
        // Token numbers are the ids reported by the declarations lexer
        while (token.getToken() != 0)
            {
            switch (token.getToken())
            {
                // Token 1 records a new declaration start and then falls through to default, so it
                // also extends the value end.
                case 1:
                    declStart = token.getStartOffset();
                // Any token not listed moves valueEnd to its end, so the value range grows over
                // every such token.
                default:
                    valueEnd = token.getEndOffset();
                    break;
                case 2:
                    // With a name pending, token 2 falls through to register the last declaration,
                    // then returns below.
                    if (propertyName == null)
                        // At end of declarations, don't register as a property
                        return;
                case 8:
                    // Token 8 itself is kept out of the value: if it starts at 30 and valueStart
                    // is 21, the value is the 9 characters from offset 21.
                    if (token.getToken() == 8)
                        valueEnd = token.getStartOffset();
                    if (!ignoreProperty)
                        {
                        // A name unknown to the metadata gives a null Property, and that
                        // declaration is dropped.
                        Property prop = propertyName != null ?
                            metadata.getPropertyFromName(propertyName) : null;
                        if (prop != null)
                        {
                        PropertyValue model = new PropertyValue();
                        model.value = buffer.getString(valueStart, valueEnd - valueStart);
                        // The value range and the declaration start are stored as buffer marks,
                        // which later code reads again through getOffset when updating, deleting
                        // or snapshotting.
                        model.startValueOffset = buffer.addOffsetMark(valueStart);
                        model.endValueOffset = buffer.addOffsetMark(valueEnd);
                        addDeclaration(prop, model,
                                      buffer.addOffsetMark(declStart));
                        }
                        }
                    if (token.getToken() == 2)
                        return;
                    // Reset parsed data
                    propertyName = null;
                    valueStart = 0;
                    valueEnd = 0;
                    ignoreProperty = false;
                    // For every later declaration, the start sits on the token 8 that ended the
                    // one before it; delete begins removing one character past that start.
                    declStart = token.getStartOffset();
                    break;
                case 16:
                    // The value text begins right after token 16.
                    valueStart = token.getEndOffset();
                    break;
                case 17:
                    // A token 17 directly after token 16 is skipped as well: 16 ending at 20 and
                    // 17 spanning 20 to 21 give valueStart 21. A 17 anywhere else leaves
                    // valueStart unchanged.
                    if (prevToken == 16)
                        valueStart = token.getEndOffset();
                    break;
                 case 203:
                    // Takes the name text from the buffer and discards any value range collected
                    // before it.
                    propertyName = buffer.getString(token.getStartOffset(),
                                   token.getEndOffset() - token.getStartOffset());
                    valueStart = 0;
                    valueEnd = 0;
                    break;
                case 204:
                    // Token 204 drops the pending name and marks the declaration as ignored until
                    // the next token 8 resets the state. An ignored declaration is never
                    // registered.
                    propertyName = null;
                    declStart = 0;
                    ignoreProperty = true;
                    break;
            }

            // prevToken is read only by the token 17 check.
            prevToken = token.getToken();
            lexer.lex(token);
            }
    }

    /**
     * Add the given registered Property and value as a PropertyDeclaration
     * with the given declaration start offset mark. Note that no checks are
     * made for multiple addition of properties of the same name.
     *
     * @param prop the registered Property to which the value is to be assigned
     * @param value the PropertyValue holding the value text and its offsets
     * @param startDeclarationOffset the mark at the start of the declaration
     */
    private void addDeclaration(Property prop,
                                PropertyValue value,
                                OffsetMark startDeclarationOffset)
    {
        OCSSValue cssValue = null;
        try
        {
            // Live-edited text may not parse; any exception falls back to a placeholder value.
            cssValue = prop.parseValue(value.value);
        }
        catch (Exception exc)
        {
            // If parsing fails (which can happen during live editing),
            // create an empty value placeholder instead.
            if (prop.isShorthand())
            {
                // A shorthand that fails to parse gets one null slot per longhand, so a shorthand
                // with three longhands gets three nulls. Any other property gets an empty keyword.
                OCSSValueList valueList = new OCSSValueList();
                int length = ShorthandProperty.getLonghandsFor(prop).length;
                for (int i = 0; i < length; i++)
                    valueList.add(null);
                cssValue = valueList;
            }
            else
                cssValue = KeywordValue.findOrCreateKeyword("");
        }
        // Uses the constructor that carries the marks, so this declaration can later be updated or
        // deleted in the buffer.
        super.addDecl(new FastPropertyDecl(prop, cssValue, value,
                                           startDeclarationOffset));
    }

    /**
     * Writes one model change into the buffer: type 0 deletes, 1 inserts and 2 updates the value;
     * any other type produces no edit. Nothing is written while loading, or for declarations not
     * created by this class.
     */
    protected void updateText(PropertyDecl changedDeclaration,
                              int index,
                              short type)
    {
        if (isLoading())
            return;

        if (changedDeclaration instanceof FastPropertyDecl)
            {
            FastPropertyDecl fastDecl =
                (FastPropertyDecl) changedDeclaration;
            StaticDeclCopy copy = null;
            UndoableEdit edit = null;
            switch (type)
            {
                case 0:
                    // The snapshot is taken before delete, because delete's detachDecl removes the
                    // marks the snapshot reads.
                    copy = fastDecl.getCopy(false);
                    edit = fastDecl.delete();
                    break;

                case 1:
                    // insert runs first because it creates the marks that getCopy reads; a
                    // declaration from the factory has none before that.
                    edit = fastDecl.insert();
                    copy = fastDecl.getCopy(false);
                    break;

                case 2:
                    // Only declarations already in the buffer are snapshotted, with prev true so
                    // the copy holds the text from before the latest setAsText. For the others,
                    // updateValue returns null and nothing is reported.
                    if (fastDecl.startDeclarationOffset != null)
                        copy = fastDecl.getCopy(true);
                    edit = fastDecl.updateValue(changedDeclaration.getValueAsString());
                    break;
            }

            // Only edits that touched the buffer reach the undo command.
            if (edit != null)
                reportEdit(edit, copy, index, type);
            }
    }

    /**
     * Makes the model match the buffer after the command has undone its edit. A deleted
     * declaration is rebuilt from the snapshot at its index, an inserted one is removed, and a
     * changed one swaps state with the snapshot.
     */
    protected void undoChange(StaticDeclCopy copy,
                              int index,
                              int changeType)
    {
        switch (changeType)
        {
            case 0:
                { // relies on value being recreated
                FastPropertyDecl decl = createDeclaration(copy);
                setDecl(decl, index);
                break;
                }
            case 1:
                removeDecl(index);
                break;

            case 2:
                changeDecl(copy, index);
                break;
        }
    }

    /**
     * Mirror of undoChange for redo: type 0 removes the declaration again, 1 rebuilds it from the
     * snapshot, and 2 swaps state again.
     */
    protected void doChange(StaticDeclCopy copy,
                            int index,
                            int changeType)
    {
        switch (changeType)
        {
            case 0:
                removeDecl(index);
                break;

            case 1:
                { // relies on value being recreated
                FastPropertyDecl decl = createDeclaration(copy);
                setDecl(decl, index);
                break;
                }

            case 2:
                changeDecl(copy, index);
                break;
        }
    }

    /**
     * setAsText parses the saved text into a value, then restore places marks at the saved
     * offsets. Those offsets are correct only once the buffer text is back in the snapshot's
     * state.
     */
    private FastPropertyDecl createDeclaration(StaticDeclCopy copy)
    {
        FastPropertyDecl decl = new FastPropertyDecl(copy.property, null);
        decl.setAsText(copy.valueText); // forces proper value creation
        decl.restore(copy);

        return decl;
    }

    /**
     * Swaps state between the declaration and the snapshot. If the snapshot holds "red" and the
     * declaration "blue", afterwards the declaration holds "red" and the snapshot "blue", so the
     * next undo or redo swaps them back.
     */
    private void changeDecl(StaticDeclCopy copy,
                            int index)
    {
        StaticDeclCopy clone = copy.cloneDecl();
        FastPropertyDecl decl = (FastPropertyDecl) getDecl(index);
        decl.getCopy(copy, false);
        decl.restore(clone);
    }

    /**
     * Hands the edit to the IDE's command processor so it joins the undo history. Without a
     * processor the edit is not reported, and a failure to invoke is printed rather than thrown.
     */
    private void reportEdit(UndoableEdit edit,
                            StaticDeclCopy copy,
                            int index,
                            int type)
    {
        CommandProcessor processor = CommandProcessor.getInstance();
        if (processor != null)
        {
             try
             {
                 Command undoCommand = new PropertyChangeCommand(edit,
                                                                 this,
                                                                 copy,
                                                                 index,
                                                                 type);
                 processor.invoke(undoCommand);
             }
             catch (Exception e)
             {
                 e.printStackTrace();
             }
        }
    }

    /**
     * A declaration tied to the buffer through marks at its declaration start and at both ends of
     * its value. The marks are placed on load, on insert or on restore.
     */
    class FastPropertyDecl extends PropertyDecl
    {
        /**
         * Null for declarations made by the two-argument constructor until insert or restore sets
         * it. updateText and updateValue test it to tell whether the declaration is in the buffer.
         */
        OffsetMark startDeclarationOffset;
        PropertyValue theValue;
        /**
         * Text from before the latest setAsText; getCopy reads it when prev is true.
         */
        String oldValueText;

        FastPropertyDecl(Property prop, OCSSValue value)
        {
            super(prop, value);
            // Fresh value holder with no marks.
            theValue = new PropertyValue();
        }

        FastPropertyDecl(Property prop,
                         OCSSValue value,
                         PropertyValue theValue,
                         OffsetMark startDeclarationOffset)
        {
            super(prop, value);
            this.theValue = theValue;
            this.startDeclarationOffset = startDeclarationOffset;
        }

        public OCSSValue setAsText(String text)
            throws CSSException
        {
            // super.setAsText parses first; if it throws, neither the stored text nor oldValueText
            // changes.
            OCSSValue value = super.setAsText(text);
            oldValueText = theValue.value;
            theValue.value = text;
            this.value = value;

            return value;
        }

        public String getValueAsString()
        {
            // Returns the raw text last set or loaded, not a rendering of the parsed value.
            return theValue.value;
        }

        /**
         * Writes this declaration as a new line "  name: value;" before the rule's closing brace,
         * after making sure the previous declaration ends with ';'. All changes come back as one
         * undoable edit.
         */
        private UndoableEdit insert()
        {
            UndoableEdit edit = null;
            try
            {
                // Tells the selector to skip the model change that this buffer edit causes.
                selector.ignoreNextModelChange();
                // beginEdit and endEdit group every insert below into a single edit; endEdit runs
                // in finally, so the group is closed even if an insert throws.
                buffer.beginEdit();
                buffer.writeLock();

                // Make sure the previous declaration ends with ';' before
                // the new one is appended.
                PropertyDecl[] decls = getDeclsArray();
                int lineOfLastDecl = -1;
                // The last array element is taken as the declaration being inserted, so its
                // predecessor is at length - 2. With fewer than two declarations, no predecessor
                // is checked.
                if (decls != null && decls.length >= 2 &&
                    decls[decls.length - 2] instanceof FastPropertyDecl)
                {
                    FastPropertyDecl prevDecl =
                        (FastPropertyDecl) decls[decls.length - 2];

                    int lastOffset = prevDecl.theValue.endValueOffset.getOffset();
                    char lastChar = buffer.getChar(lastOffset);

                    if (lastChar != ';')
                    {
                        // The ';' goes right after the trimmed value: for "red " starting at 40,
                        // it is inserted at 43 and the end mark is moved there.
                        int valueEnd =
                            prevDecl.theValue.startValueOffset.getOffset() +
                            prevDecl.theValue.value.trim().length();
                        buffer.insert(valueEnd, new char[] { ';' } );
                        prevDecl.theValue.endValueOffset.setOffset(valueEnd);
                        lastOffset = valueEnd;
                    }

                    // Since we have updated the previous declaration start
                    // new declaration at the next line
                    lineOfLastDecl = buffer.getLineMap().getLineFromOffset(lastOffset);
                }

                // The rule's end line is 1-based. By default the target is the brace line itself,
                // so when there is no earlier declaration the new line opens before the brace.
                int line = selector.getEndLine() - 1;
                if (line == lineOfLastDecl)
                {
                    // The last declaration shares its line with the closing
                    // brace, so break the line before the brace
                    int lastLineOffset = buffer.getLineMap().getLineStartOffset(line);
                    // Inserts a line break at endColumn - 2 from the line start, putting the brace
                    // on its own line, and moves the target to the line after.
                    int columnOffset = selector.getEndColumn() - 2;
                    buffer.insert(lastLineOffset + columnOffset,
                                  buffer.getEOLType().toCharArray());
                    line++;
                }
                else if (lineOfLastDecl != -1)
                    line = lineOfLastDecl + 1;

                // Opening a break at the line start and then inserting text at the same offset
                // places the declaration before the break, on a line of its own.
                int lastLineOffset = buffer.getLineMap().getLineStartOffset(line);
                // Open a new line for the declaration
                buffer.insert(lastLineOffset, buffer.getEOLType().toCharArray());

                // Two leading spaces, the colon and a space add 4: for "color" the value begins 9
                // characters into the line.
                int nameLength = getProperty().getName().length() + 4;

                buffer.insert(lastLineOffset,
                              new StringBuffer().append("  ").append(getProperty().getName()).append(": ").toString().toCharArray());

                String valueString = theValue.value;
                buffer.insert(lastLineOffset + nameLength,
                              new StringBuffer().append(valueString).append(";").toString().toCharArray());

                // The declaration start mark goes at the line start, and the value runs from after
                // the prefix to before the ';'. For "color: red;" at offset 100, the value spans
                // 109 to 112.
                startDeclarationOffset = buffer.addOffsetMark(lastLineOffset);
                theValue.startValueOffset = buffer.addOffsetMark(lastLineOffset + nameLength);
                theValue.endValueOffset = buffer.addOffsetMark(lastLineOffset + nameLength + valueString.length());
            }
            finally
            {
                buffer.writeUnlock();
                edit = buffer.endEdit();
            }

            return edit;
        }

        /**
         * Removes this declaration's text as one undoable edit, then drops its marks.
         */
        private UndoableEdit delete()
        {
            UndoableEdit edit = null;
            try
            {
                selector.ignoreNextModelChange();
                buffer.beginEdit();
                buffer.writeLock();

                // Counts from the declaration start mark to the value end mark. With start 50 and
                // end 62, remove takes 12 characters from 51, including the one at 62, or 11 when
                // that character is '}'.
                int length =
                    theValue.endValueOffset.getOffset() -
                    startDeclarationOffset.getOffset();
                char lastChar = buffer.getChar(theValue.endValueOffset.getOffset());
                // Keep the closing brace of the rule
                if (lastChar == '}')
                    length--;

                buffer.remove(startDeclarationOffset.getOffset() + 1, length);

            }
            finally
            {
                // Marks are dropped even if removal fails.
                detachDecl();
                buffer.writeUnlock();
                edit = buffer.endEdit();
            }

            return edit;
        }

        /**
         * Replaces the value text between the marks with newValue and marks the new text. A
         * declaration without a start mark is not in the buffer, so only its stored text changes,
         * and the null return tells updateText there is nothing to report.
         */
        private UndoableEdit updateValue(String newValue)
        {
            if (startDeclarationOffset == null)
            {
                theValue.value = newValue;
                return null;
            }

            UndoableEdit edit = null;

            try
            {
                selector.ignoreNextModelChange();
                buffer.beginEdit();
                buffer.writeLock();

                int valueOffset = theValue.startValueOffset.getOffset();
                int valueLength = theValue.endValueOffset.getOffset() -
                                  valueOffset;

                // The old value marks are removed before the text they enclose is deleted, and new
                // marks are added around the inserted text. "red" at 30 to 33 replaced by "blue"
                // leaves marks at 30 and 34.
                buffer.removeOffsetMark(theValue.startValueOffset);
                buffer.removeOffsetMark(theValue.endValueOffset);
                buffer.remove(valueOffset, valueLength);

                valueLength = newValue.length();
                theValue.value = newValue;
                buffer.insert(valueOffset, newValue.toCharArray());
                theValue.startValueOffset = buffer.addOffsetMark(valueOffset);
                theValue.endValueOffset = buffer.addOffsetMark(valueOffset + valueLength);
            }
            finally
            {
                buffer.writeUnlock();
                edit = buffer.endEdit();
            }

            return edit;
        }

        /**
         * Removes the declaration-start mark and both value marks; this is skipped once buffer is
         * null, as after release.
         */
        private void detachDecl()
        {
            if (buffer != null)
            {
                buffer.removeOffsetMark(startDeclarationOffset);
            }
            if (theValue != null)
                theValue.releaseValue();
        }

        /**
         * Drops the current marks and recreates them at the snapshot's plain offsets, which must
         * already match the buffer text.
         */
        private void restore(StaticDeclCopy copy)
        {
            detachDecl();
            theValue.value = copy.valueText;
            startDeclarationOffset = buffer.addOffsetMark(copy.startDeclarationOffset);
            theValue.startValueOffset = buffer.addOffsetMark(copy.startValueOffset);
            theValue.endValueOffset = buffer.addOffsetMark(copy.endValueOffset);
        }

        StaticDeclCopy getCopy(boolean prev)
        {
            return getCopy(new StaticDeclCopy(), prev);
        }

        /**
         * Fills the given snapshot, which lets changeDecl reuse one instead of creating another.
         * prev selects the text from before the last setAsText. All three marks must be set.
         */
        StaticDeclCopy getCopy(StaticDeclCopy copy, boolean prev)
        {
            copy.property = getProperty();
            copy.valueText = prev ? oldValueText : theValue.value;
            copy.startDeclarationOffset = startDeclarationOffset.getOffset();
            copy.startValueOffset = theValue.startValueOffset.getOffset();
            copy.endValueOffset = theValue.endValueOffset.getOffset();

            return copy;
        }
    }

    // Value text of a declaration and the buffer marks around it.
    private class PropertyValue
    {
        private String value;
        private OffsetMark startValueOffset;
        private OffsetMark endValueOffset;

        /**
         * Removes both value marks; does nothing once buffer is null.
         */
        private void releaseValue()
        {
            if (buffer != null)
            {
                buffer.removeOffsetMark(startValueOffset);
                buffer.removeOffsetMark(endValueOffset);
            }
        }
    }

    /**
     * Information necessary to recreate a declaration at a later time.
     */
    static class StaticDeclCopy
    {
        private Property property;
        private String valueText;
        /**
         * These offsets are plain ints, not marks, so they describe the buffer only as it was when
         * the copy was taken.
         */
        private int startDeclarationOffset;
        private int startValueOffset;
        private int endValueOffset;

        /**
         * Field-by-field copy, so changeDecl can overwrite the original while keeping its values.
         */
        private StaticDeclCopy cloneDecl()
        {
            StaticDeclCopy copy = new StaticDeclCopy();
            copy.property = property;
            copy.valueText = valueText;
            copy.startDeclarationOffset = startDeclarationOffset;
            copy.startValueOffset = startValueOffset;
            copy.endValueOffset = endValueOffset;

            return copy;
        }
    }

    // -----------------------------------------------------------------
    //
    // The following overrides of OCSSStyleDeclaration are not supported
    // by this class.
    //
    // -----------------------------------------------------------------

    /**
     * Removing the given property is currently unsupported for FastCSSDeclarations.
     */
    public String removeProperty(String property)
    {
        throw new UnsupportedOperationException(
            "Only declarations can be removed");
    }

    /**
     * Setting a property value in this class is currently unsupported.
     */
    public void setProperty(String property,
                            String value,
                            String priority)
    {
        throw new UnsupportedOperationException(
            "Only declarations can be set");
    }

    protected String getCSSVersion()
    {
        // The CSS version is the namespace of the current editing metadata.
        return CSSOptions.getOptions().getEditingMetadata().getNamespace();
    }

    /**
     * Returns the parser of the inline builder.
     */
    protected ExtendedParser getParser()
    {
        return getInlineBuilder().getParser();
    }

    protected InlineDocumentHandler getInlineBuilder()
    {
        // Shorthand unwinding is switched off on every call, not only when the builder is created.
        if (this.inlineBuilder == null)
        {
            this.inlineBuilder = new InlineDocumentHandler();
        }
        this.inlineBuilder.setUnwindShorthandValues(false);
        return this.inlineBuilder;
    }

    /**
     * An SAC builder for reading in a single style declaration in order to
     * report the string as a model.
     */
    protected class InlineDocumentHandler extends SacDocumentBuilder
    {
        /**
         * Ignores the styleDecl passed in by the builder and adds every parsed property to the
         * enclosing declaration.
         */
        protected void addProperty(OCSSStyleDeclaration styleDecl,
                                   Property prop,
                                   OCSSValue propValue,
                                   boolean important)
        {
            super.addProperty(FastCSSDeclaration.this,
                              prop,
                              propValue,
                              important);
        }

        protected String getCSSVersion()
        {
            // Delegates to the enclosing declaration, so both use the editing metadata's
            // namespace.
            return FastCSSDeclaration.this.getCSSVersion();
        }

        protected String getNamespaceID()
        {
            return "http://www.oracle.com/ns/jdev/unknown";
        }

        public ExtendedParser getParser()
        {
            return super.getParser();
        }
    }

    // Created lazily by getInlineBuilder()
    private InlineDocumentHandler inlineBuilder;
}
