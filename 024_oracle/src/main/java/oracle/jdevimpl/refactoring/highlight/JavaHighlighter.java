/*
 * Answers a highlight request for Java source nodes in one of two ways. With an empty selection it
 * looks up the node's parsed source file through the project's JavaManager, compiles it, and walks
 * it with a SourceVisitor that starts at the caret offset. With a selection it reads the whole
 * buffer text and highlights every occurrence of the selected text through the plugin, which skips
 * any span it already holds.
 */
package oracle.jdevimpl.refactoring.highlight;

import java.net.URL;
import java.text.MessageFormat;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.util.Visitor;

public class JavaHighlighter extends LanguageHighlighter
{
    /**
     * This class highlights Java files.
     * Only if node is JavaSourceNode.
     */
    public boolean canHighlight( Node node)
    {
        return node instanceof JavaSourceNode;
    }


    /**
     * Highlights Java elements.
      * @param startOffs the beginning of selection (caret position)
      * @param endOffs the end of selection (where selection ends)
     */
    public void highlight( Context context, HighlighPlugin plugin, int startOffs, int endOffs)
    {
        JavaSourceNode javaNode = (JavaSourceNode)context.getNode();
        //no selection: highlight the element at the caret
        if( startOffs == endOffs)
            this.whenHighlight(context, plugin, javaNode, startOffs);
        else
        {
            TextBuffer buffer = javaNode.acquireTextBuffer();
            String total;
            try
            {
                // The release sits in finally, so each acquire of the buffer is paired with a
                // release even when reading the text fails.
                total = buffer.getString(0, buffer.getLength());
            }
            finally
            {
                javaNode.releaseTextBuffer();
            }
            // The selection offsets index the full buffer text, so this substring is exactly the
            // selected characters.
            String found = total.substring( startOffs, endOffs);
            // highlight every occurrence of the selected text
            this.highlightText( plugin, total, found);
        }
    }


        //###############################privates ####################################
    private void highlightText( HighlighPlugin plugin, String text, String search)
    {
        int beginFrom = 0;
        int foundIndex = 0;
        int searchLength = search.length();
        while( true)
        {
            foundIndex = text.indexOf( search, beginFrom) ;
            if( foundIndex == -1)
                break;
            String tooltip = MessageFormat.format( RefactoringArb.getString(172), new Object[]{search} );
            plugin.highlight( foundIndex, foundIndex + searchLength, tooltip);
            // The search resumes one character after the start of the last match, so overlapping
            // matches are all found: searching "aa" in "aaa" highlights offsets 0 to 2 and 1 to 3.
            beginFrom = foundIndex + 1;
        }
    }


    private void whenHighlight(Context context, HighlighPlugin plugin, JavaSourceNode node, int offset)
    {
        Project prj = context.getProject();
        // Without a project there is no JavaManager to find the source file in, so nothing is
        // highlighted.
        if( prj == null)
            return;
        JavaManager jMgr = JavaManager.getJavaManager( prj);
        URL url = node.getURL();
        SourceFile javaSFile = jMgr.getSourceFile(url);
        if( javaSFile != null)
        {
            javaSFile.compile();
            Visitor highlighter = new SourceVisitor( plugin, javaSFile, offset);
            highlighter.visit(javaSFile);
        }
    }
}
