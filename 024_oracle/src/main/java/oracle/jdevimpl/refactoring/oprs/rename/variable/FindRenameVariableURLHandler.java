/*
 * Finds and renames usages of a local variable or method parameter inside the one Java source file
 * that declares it. getIncludedProjects and chooseURLs narrow the search to the context project
 * and the declaring file. findUsages then fills a UsageModel with several kinds of entry: matching
 * @param javadoc references for a parameter, simple names in the enclosing block that resolve to
 * the same variable, optional whole-word matches in comments lying inside that block, and the
 * declaration's own name. getChanges passes that model to TextURLHandler.genericRename to turn the
 * entries into text edits. Each public entry point checks the same pair of search types and
 * returns null for any other type.
 */
package oracle.jdevimpl.refactoring.oprs.rename.variable;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.javatools.parser.java.v2.model.doc.SourceDocReference;
import oracle.javatools.parser.java.v2.model.doc.SourceDocTag;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.scanner.JavaLexer;
import oracle.jdeveloper.java.util.SourceElementAsList;
import oracle.jdeveloper.refactoring.changes.RefactoringChange;
import oracle.jdeveloper.refactoring.criteria.RenameVariableCriteria;
import oracle.jdeveloper.refactoring.criteria.SearchVariableCriteria;
import oracle.jdeveloper.refactoring.model.ProgressIndicator;
import oracle.jdeveloper.refactoring.model.SearchCriteria;
import oracle.jdeveloper.refactoring.model.SearchOperation;
import oracle.jdeveloper.refactoring.model.TextChangeBasedRefactoringHandler;
import oracle.jdeveloper.refactoring.model.UsageEntry;
import oracle.jdeveloper.refactoring.model.UsageModel;
import oracle.jdeveloper.refactoring.util.SourceElementEntry;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdevimpl.refactoring.handlers.TextURLHandler;

public class FindRenameVariableURLHandler
     extends TextChangeBasedRefactoringHandler
{
    // Only the context project is included for the supported search types
    public Project[] getIncludedProjects( SearchOperation searchOperation,
                                          ProgressIndicator indicator )
    {
        // Stays null for any search type other than the two tested below; the same pair is tested
        // in isMyType, so the two checks must be changed together.
        Project[] ret = null;
        SearchCriteria criteria = searchOperation.getCriteria();
        int searchType = criteria.getSearchType();
        if ( (searchType == 6) ||
             (searchType == -2147483542) ){
            Context context = searchOperation.getContext();
            Project project = context.getProject();
            ret = new Project[]{ project };
        }
        return ret;
    }

    // Only the source file declaring the variable is searched
    public HashSet chooseURLs( SearchOperation searchOperation,
                               Project project,
                               ProgressIndicator indicator )
    {
        // Null for other search types; otherwise a set holding exactly one URL, the declaring
        // source file, so no other file is ever scanned.
        HashSet urls = null;
        if ( isMyType(searchOperation) ){
            URL url = getURL(searchOperation);
            urls = new HashSet(1);
            urls.add(url);
        }
        return urls;
    }

    // Create UsageModel
    public UsageModel findUsages( SearchOperation searchOperation,
                                  Project project,
                                  URL[] urls,
                                  ProgressIndicator indicator )
    {
        // ret stays null when the type doesn't match or the criteria are invalid. The cast below
        // depends on isMyType having accepted the type; criteria of another class would throw
        // ClassCastException.
        UsageModel ret = null;
        if ( isMyType(searchOperation) ){
            SearchVariableCriteria criteria;
            criteria = (SearchVariableCriteria) searchOperation.getCriteria();
            if ( criteria.isValid() ){
                // Create the new UsageModel
                ret = new UsageModel();

                // List the usages
                SourceVariable sourceVariable = criteria.getVariable();
                // This name is compared with exact, case-sensitive equals against javadoc
                // parameter names and simple names, and it is the word searched for in comments.
                String variableName = sourceVariable.getName();
                boolean isParameter;
                // 13: formal parameter symbol kind
                isParameter = (sourceVariable.getSymbolKind() == 13);
                SourceBlock sourceBlock;
                // A parameter's scope is the body block of its enclosing method, and its @param
                // javadoc references are collected as well. Any other variable uses its nearest
                // SourceBlock ancestor.
                if ( isParameter ){
                    // Find the javadoc occurrences of the parameter
                    Class methodClass = sourceMethodClass;
                    // The Class is resolved once through loadClass and cached in a static field,
                    // so later calls skip Class.forName.
                    if ( methodClass == null ){
                        methodClass = loadClass("oracle.javatools.parser.java.v2.model.SourceMethod");
                        sourceMethodClass = methodClass;
                    }
                    SourceMethod sourceMethod;
                    sourceMethod = (SourceMethod)
                        Util.getAncestorOfClass(methodClass, sourceVariable);
                    // If this is null, the name scan and the comment scan below are both skipped,
                    // and only javadoc entries and the declaration entry are recorded.
                    sourceBlock = sourceMethod.getBlock();
                    SourceDocComment sourceDoc = sourceMethod.getDocComment();
                    if ( sourceDoc != null ){
                        Collection inlineTags = sourceDoc.findTags("@param");
                        Iterator itor = inlineTags.iterator();
                        while ( itor.hasNext() ){
                            SourceDocTag sourceTag = (SourceDocTag) itor.next();
                            // Only tags that report isParameter are examined. A tag counts only
                            // when its referenced name equals the variable name exactly; for
                            // example, "@param count" matches a parameter named count but not one
                            // named Count.
                            if ( sourceTag.isParameter() ){
                                SourceDocReference sourceRef;
                                sourceRef = sourceTag.getReference();
                                String parameterName;
                                parameterName = sourceRef.getParameterName();
                                if ( variableName.equals(parameterName) ){
                                    // Add the occurrence to the model
                                    SourceElementEntry entry;
                                    // The entry points at the doc reference element itself, so the
                                    // rename edits the name inside the @param tag.
                                    entry = new SourceElementEntry(project,
                                                                   sourceRef,
                                                                   0);
                                    ret.addUsageEntry(entry);
                                }
                            }
                        }
                    }
                }
                else {
                    // Find the variables scope
                    Class blockClass = sourceBlockClass;
                    // Same lazy lookup and caching as for SourceMethod above, using the second
                    // static cache.
                    if ( blockClass == null ){
                        blockClass = loadClass("oracle.javatools.parser.java.v2.model.SourceBlock");
                        sourceBlockClass = blockClass;
                    }
                    sourceBlock = (SourceBlock)
                        Util.getAncestorOfClass(blockClass, sourceVariable);
                }

                // Find the simple names in the code
                if ( sourceBlock != null ){
                    final List nameRefs;
                    // 57: simple name expressions
                    nameRefs = SourceElementAsList.asList(sourceBlock, 57);
                    // Every simple name inside the scope block is visited, including names in
                    // nested blocks.
                    for ( int pos=0; pos<nameRefs.size(); pos++ ){
                        // Retrieve the next item
                        SourceSimpleNameExpression snse;
                        snse = (SourceSimpleNameExpression) nameRefs.get(pos);
                        String snseName = snse.getName();

                        // See if the name matches the variables name,
                        // including same case
                        if ( variableName.equals(snseName) ){
                            // Get the items JavaElement
                            JavaHasType jb = (JavaHasType) snse.getResolvedObject();

                            // See if this JavaElement matches the variables JavaElement
                            if ( jb != null && jb.equals(sourceVariable) ){
                                // Add to the list of found entries
                                SourceElementEntry entry;
                                entry = new SourceElementEntry(project, snse, 0);
                                ret.addUsageEntry(entry);
                            }
                        }
                    }
                }

                // Peek at the context
                URL url = urls[0];

                // Scan the comments for occurrences
                if ( criteria.isSearchInComments() && sourceBlock != null ){
                    // Comments count only if the whole token lies between the block's start and
                    // end offsets, so comments outside the variable's scope are never renamed.
                    int lowOffset = sourceBlock.getStartOffset();
                    int highOffset = sourceBlock.getEndOffset();
                    scanComments(project, url, variableName, ret,
                                 lowOffset, highOffset);
                }

                // Add an occurrence for the variable's declared name
                SourceName sourceName = sourceVariable.getNameElement();
                // The declaration's name is added last, so whenever the criteria are valid the
                // model contains at least this one entry, even if nothing else matched.
                SourceElementEntry entry;
                entry = new SourceElementEntry(project, sourceName, 0);
                ret.addUsageEntry(entry);
            }
        }
        return ret;
    }

    // Scan comments for occurrences
    private void scanComments( Project project,
                               URL url,
                               String instanceName,
                               UsageModel model,
                               int lowOffset,
                               int highOffset )
    {
        // Find the TextNode by URL
        Node node = NodeFactory.find(url);
        // Only a TextNode provides a text buffer to lex; if the URL resolves to anything else,
        // nothing is added to the model.
        if ( node instanceof TextNode ){
            // Convert the name into a regex pattern
            StringBuffer patternBuff = new StringBuffer();
            // The \b anchors on both sides give whole-word matching, and Pattern.quote makes the
            // name literal. For the name count, "the count value" matches but "counter" and
            // "recount" do not.
            patternBuff.append("\\b");
            patternBuff.append(Pattern.quote(instanceName));
            patternBuff.append("\\b");

            String patternStr = patternBuff.toString();
            Pattern pattern = Pattern.compile(patternStr);

            // Need a TextBuffer for the lexer
            TextNode tn = (TextNode)node;
            JavaLexer jLexer = new JavaLexer();
            // The buffer acquired here is released in the finally block, so it is released even if
            // lexing or matching throws.
            TextBuffer tb = tn.acquireTextBuffer();
            try {
            jLexer.setTextBuffer(tb);

            // Lex comments for the expressions matching the variable name
            LexerToken token = jLexer.createLexerToken();
            while ( true ){
                // A single reused token object is filled on each call, and the loop walks the
                // whole buffer until lex returns 0.
                int tokenType = jLexer.lex(token);
                if ( tokenType == 0 ) break;
                // Token types other than the three listed fall out of the switch without any
                // effect.
                switch ( tokenType ){
                  // Comment token types
                  case 24:
                  case 25:
                  case 26:
                    int tokenStart = token.getStartOffset();
                    int tokenEnd = token.getEndOffset();

                    // This is a containment test: a comment that is only partly inside the block's
                    // range is skipped entirely, not trimmed.
                    if ( (lowOffset <= tokenStart) &&
                         (tokenEnd <= highOffset) ){
                        int tokenLen = tokenEnd-tokenStart;
                        // getString takes a start offset and a length, which is why the length is
                        // computed first.
                        String comment = tb.getString(tokenStart, tokenLen);
                        Matcher matcher = pattern.matcher(comment);
                        while ( matcher.find() ){
                            // Add the occurrence to the model
                            int start = matcher.start();
                            int end = matcher.end();
                            UsageEntry entry;
                            entry = new UsageEntry(project, url,
                                                   tokenStart+start, end-start,
                                                   0, 2);

                            model.addUsageEntry(entry);
                        }
                    }
                }
            }
            } finally {
                tn.releaseTextBuffer();
            }
        }
    }

   /**
    * Create one or more refactoring changes.
    *
    * @param    searchOperation     The original SearchOperation, including
    *                               SearchCriteria definition.
    * @param    model               The UsageModel/UsageEntries found for
    *                               the operation.
    * @param    representative      Representative Project from the currently
    *                               selected nodes.
    * @return   The RefactoringChanges for the rename, or null if the
    *           criteria type is not handled.
    */
    public RefactoringChange[] getChanges( SearchOperation searchOperation,
                                           UsageModel model,
                                           Project representative )
    {
        // Null for search types this handler doesn't own. Otherwise every entry in the model,
        // including javadoc and comment matches, is handed to genericRename with the old and new
        // names, and the returned list is copied into a typed array.
        RefactoringChange[] ret = null;
        if ( isMyType(searchOperation) ){
            RenameVariableCriteria criteria;
            criteria = (RenameVariableCriteria) searchOperation.getCriteria();
            String oldName = criteria.getVariableName();
            String newName = criteria.getNewVariableName();
            ArrayList changes = TextURLHandler.genericRename(model, oldName, newName);
            ret = (RefactoringChange[]) changes.toArray(new RefactoringChange[changes.size()]);
        }
        return ret;
    }

   /**
    * @return   Returns true if this handler is of the correct criteria type.
    * @param searchOperation The original SearchOperation, including
    *                        SearchCriteria definition.
    */
    private static boolean isMyType( SearchOperation searchOperation )
    {
        boolean ret = false;
        SearchCriteria criteria = searchOperation.getCriteria();
        int searchType = criteria.getSearchType();
        if ( (searchType == 6) ||
             (searchType == -2147483542) ){
            ret = true;
        }
        return ret;
    }

    // Return the URL to the Java source file
    private URL getURL(SearchOperation searchOperation)
    {
        // The cast is valid only for operations that isMyType has accepted; chooseURLs calls this
        // method only after that check.
        SearchVariableCriteria criteria;
        criteria = (SearchVariableCriteria) searchOperation.getCriteria();
        SourceFile sourceFile = criteria.getSourceFile();
        return sourceFile.getURL();
    }

    /**
     * Resolves a class by name at run time and rethrows a missing class as NoClassDefFoundError.
     * Because that is an Error, callers such as the lazy lookups in findUsages need no
     * checked-exception handling.
     */
    static Class loadClass( String name )
    {
        try {
            return Class.forName(name);
        } catch ( ClassNotFoundException cnfe ){
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * Static caches, filled on first use by findUsages and shared by every instance of the
     * handler.
     */
    private static Class sourceMethodClass;
    private static Class sourceBlockClass;

}
