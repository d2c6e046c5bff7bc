package oracle.jdevimpl.refactoring.util;

import java.util.Iterator;
import java.util.StringTokenizer;

import oracle.ide.ceditor.CodeEditor;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.statement.SourceCompoundStatement;

/**
 * SourceFormatUtilities helper for re-formatting source text
 */
public class SourceFormatUtilities
{
    /**
     * Re-indents the text. It will replace oldIndent to newIndent in the text,
     * respecting the following editor properties: tab-size and use tabs.
     * @param editor the underlying editor
     * @param src text to re-indent
     * @param oldIndent initial indent
     * @param newIndent new indent
     * @return the re-identated text
     */
    public static String reIndent(BasicEditorPane editor, String src,
                                  String oldIndent, String newIndent)
    {
        // The properties are cast without checks, so the editor must hold an Integer "tab-size"
        // and a Boolean "use-tabs".
        int oldIdLen = oldIndent.length();
        int tabSize = ((Integer)editor.getProperty("tab-size")).intValue();
        boolean useTab = ((Boolean)editor.getProperty("use-tabs")).booleanValue();
        StringBuffer res = new StringBuffer();
        // Delimiters come back as tokens, so each line break is copied unchanged and a "\r\n" pair
        // is two tokens. Only the text between breaks is re-indented.
        StringTokenizer st = new StringTokenizer(src, "\n\r", true);
        while (st.hasMoreTokens())
        {
            String line = st.nextToken();
            if (line.equals("\n") || line.equals("\r"))
                res.append(line);
            else
            {
                // Tabs are expanded before the prefix test, so a line matches oldIndent only if
                // oldIndent uses the same spaces this expansion produces.
                line = tabToSpace(line, tabSize);
                String newLine = newIndent;
                // A matching line keeps any indent deeper than oldIndent. For example, oldIndent "
                // ", newIndent "    " and a line of 5 spaces plus "x" give 7 spaces plus "x". Any
                // other line loses its leading and trailing whitespace.
                if (line.startsWith(oldIndent))
                    newLine += line.substring(oldIdLen);
                else
                    newLine += line.trim();
                // Only whole leading runs of tabSize spaces become tabs. A shorter remainder stays
                // as spaces.
                if (useTab)
                    newLine = spaceToTab(newLine, tabSize);
                res.append(newLine);
            }
        }
        return res.toString();
    }

    /**
     * Expands each tab to the next multiple of numtab, counting columns from the start of s. With
     * numtab 4, "ab\tc" gives "ab" plus 2 spaces plus "c". A tab already at a stop gives a full
     * numtab spaces. numtab must be above zero.
     */
    public static String tabToSpace(String s, int numtab)
    {
        int pDest = 0;
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c != '\t')
            {
                sb.append(c);
                pDest++;
            }
            else
            {
                do
                {
                    sb.append(' ');
                    pDest++;
                }
                while (pDest % numtab != 0);
            }
        }
        return sb.toString();
    }

    /**
     * Turns each leading group of numtab spaces into one tab and stops at the first shorter run.
     * With numtab 4, 10 spaces plus "x" gives two tabs, 2 spaces and "x". numtab must be at least
     * 1 and no more than the spaces in the literal.
     */
    public static String spaceToTab(String s, int numtab)
    {
        StringBuffer sb = new StringBuffer(s.length());
        String tabVal = "                     ".substring(0, numtab);
        while (s.startsWith(tabVal))
        {
            sb.append('\t');
            s = s.substring(numtab);
        }
        sb.append(s);
        return sb.toString();
    }

    /**
     * Returns the identation of the offet
     * @param codeEditor the underlying editor
     * @param offset the offset to check
     * @return the text between the line start offset and offset if the text
     *     has only spaces/tab chars, otherwise returns an empty string.
     *     An empty string if it was not possible to read the text.
     */
    public static String getIndentation(CodeEditor codeEditor, int offset)
    {
        // Only the text from the start of offset's line up to offset is examined.
        int lineStartOffset =
            codeEditor.getLineStartOffset(codeEditor.getLineFromOffset(offset));
        String res = "";
        String ident = null;
        try
        {
            res = codeEditor.getText(lineStartOffset, offset - lineStartOffset);
        } catch (Exception ex)
        {
            // If the read fails, res stays empty and "" is returned instead of an exception.
            ex.printStackTrace();
        }
        // Any visible text before offset means offset is not in the line's leading whitespace.
        if (res.trim().length() != 0)
            return "";
        ident = res;
        return ident;
    }

    /**
     * Returns the identation of the offet
     * @param document the underlying editor
     * @param offset the offset to check
     * @return the text between the line start offset and offset if the text
     *     has only spaces/tab chars, otherwise returns an empty string.
     *     An empty string if it was not possible to read the text.
     */
    public static String getIndentation(BasicEditorPane document, int offset)
    {
        int lineStartOffset =
            document.getLineStartOffset(document.getLineFromOffset(offset));
        String res = "";
        String ident = null;
        try
        {
            // Same rules as the CodeEditor overload: blank prefix or "".
            res = document.getText(lineStartOffset, offset - lineStartOffset);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if (res.trim().length() != 0)
            return "";
        ident = res;
        return ident;
    }

    /**
     * Returns the previous top level SourceElement at offset
     */
    public static SourceElement findPreviousElement(SourceElement el,
                                                    int offs)
    {
        SourceElement res = null;
        int start = el.getStartOffset();
        if (offs < start)
            return res;
        res = el;
        // Children are scanned in the order getChildren returns them. The result is the deepest
        // element starting at or before offs, and null only when el itself starts after offs.
        for (Iterator it = el.getChildren(196608).iterator();
             it.hasNext(); )
        {
            SourceElement resChild =
                findPreviousElement((SourceElement)it.next(), offs);
            // The first child starting after offs ends the scan, and the element found so far
            // wins.
            if (resChild == null)
                return res;
            res = resChild;
        }
        return res;
    }

    /**
     * @return the identation of the offet
     */
    public static String getIdentFromOffset(BasicEditorPane document,
                                            int offset)
    {
        int lineStartOffset =
            document.getLineStartOffset(document.getLineFromOffset(offset));
        String res = "";
        try
        {
            // Unlike getIndentation, this keeps the leading spaces and tabs even when other text
            // follows. For example, "  \tfoo(" gives "  \t".
            res = document.getText(lineStartOffset, offset - lineStartOffset);
            int p;
            for (p = 0;
                 p < res.length() &&
                 (res.charAt(p) == ' ' || res.charAt(p) == '\t');
                 p++)
                ;
            res = res.substring(0, p);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return res;
    }

    /**
     * It will return the ident tp use in relation to the previous source
     * element
     * @param document the underlying editor
     * @param el  the previous element
     * @param offset actual text offset
     * @return the ident string to be used
     */
    static String getIdentFromPreviousElement(BasicEditorPane document,
                                              SourceElement el, int offset)
    {
        // The walk up through getParent ends here above the root, giving no indent.
        if (el == null)
            return "";
        int id = el.getSymbolKind();
        int indentSize = ((Integer)document.getProperty("indent-size")).intValue();
        // indent-size must fit within the literal's length.
        String tabString = "                     ".substring(0, indentSize);
        switch (id)
        {
        case 13:
            return getIdentFromOffset(document, el.getStartOffset());
        case 4:
        case 2:
        case 29:
            // Deepens the indent only while offset is before the element's end, measured from the
            // line holding that end.
            if (el.getEndOffset() > offset)
                return getIdentFromOffset(document, el.getEndOffset()) +
                    tabString;
            break;
        case 45:
        case 33:
        case 34:
        case 38:
        case 39:
            SourceCompoundStatement sif = (SourceCompoundStatement)el;
            // Deepens the indent when there is no primary clause or offset comes before it.
            if (sif.getPrimaryClause() == null ||
                offset < sif.getPrimaryClause().getStartOffset())
            {
                return getIdentFromOffset(document, el.getStartOffset()) +
                    tabString;
            }
            break;
        case 69:
        case 63:
            return getIdentFromOffset(document, el.getStartOffset()) + " ";
        }
        // Kinds not handled above, and cases whose condition failed, defer to the enclosing
        // element.
        return getIdentFromPreviousElement(document, el.getParent(), offset);
    }

    /**
     * Finds the previous source element and returns it's ident
     * @param sourceFile the source file parsable object
     * @param document the underlying editor
     * @param offset the offset text
     * @return the ident derived from the previous source element if the text
     *     between the line start offset and offset has only spaces/tab chars,
     *     otherwise returns an empty string.
     */
    public static String getSmartIndentation(SourceFile sourceFile,
                                             BasicEditorPane document,
                                             int offset)
    {
        int lineStartOffset =
            document.getLineStartOffset(document.getLineFromOffset(offset));
        String res = "";
        try
        {
            res = document.getText(lineStartOffset, offset - lineStartOffset);
            // Smart indent applies only when nothing but whitespace precedes offset on its line.
            // Otherwise "" is returned.
            if (res == "" || res.trim().length() == 0)
            {
                SourceElement lstEl =
                    SourceFormatUtilities.findPreviousElement(sourceFile,
                                                              offset);
                res = getIdentFromPreviousElement(document, lstEl, offset);
            }
            else
                res = "";
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return res;
    }
}
