/*
 * Finds what the caret sits on in a parsed Java source file and asks the highlight plugin to mark
 * related code. The overridden visit only passes on elements whose range contains the caret, so
 * the whenEnter hooks see only the chain of elements around that offset. Each hook checks whether
 * the caret falls on one specific part of its element, such as a name, a type reference, a return
 * type or the 'class' keyword. If it does, the hook calls the matching plugin method and usually
 * then calls the inherited cancel(). The file, the caret offset and the plugin are fixed when the
 * visitor is built and are shared by every hook.
 */
package oracle.jdevimpl.refactoring.highlight;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaLocalVariable;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceThrowsClause;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceCatchClause;
import oracle.javatools.parser.java.v2.model.statement.SourceReturnStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;
import oracle.javatools.parser.java.v2.scanner.JavaLexer;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.jotpatch.Patch;
import oracle.jdevimpl.refactoring.util.Visitor;

/**
 * Visitor subclass that overrides visit to prune the walk by caret offset and fills in the
 * whenEnter hooks that act on the element under the caret.
 */
class SourceVisitor extends Visitor {
    private final SourceFile _sourceFile;
    /**
     * Offset into the text of _sourceFile, compared by Patch.contains or by lexer offsets in every
     * hit test.
     */
    private final int _caretPos;
    private HighlighPlugin _highlighPlugin;

    /**
     * All three fields are set once, so one visitor answers for a single caret position in a
     * single file.
     */
    public SourceVisitor(HighlighPlugin highlighPlugin,
                         SourceFile sourceFile, int caretPos) {
        _highlighPlugin = highlighPlugin;
        _sourceFile = sourceFile;
        _caretPos = caretPos;
    }

    /**
     * This is a special visit method that will only visit elements
     * that contain the caret offset.
     */
    public void visit(SourceElement sourceElement) {
        // super.visit is called only when the caret lies inside the element; any other element is
        // passed over.
        if (Patch.contains(sourceElement, _caretPos)) {
            super.visit(sourceElement);
        }
    }

    /**
     * Computes the scope of a local variable either a method or a block
     * @return the method or block that is the root of the scope, or null
     */
    private SourceElement getScope(SourceVariable sourceLocalVariable) {
        SourceElement scope;
        // Kind 13 climbs to the enclosing SourceMethod; kind 17 is cast to SourceLocalVariable and
        // its owning block is used. Any other kind gives null, and both callers then highlight
        // nothing but still cancel.
        switch (sourceLocalVariable.getSymbolKind()) {
        case 13:
            scope = Util.getAncestorOfClass(SourceMethod.class, sourceLocalVariable);
            break;
        case 17:
            SourceLocalVariable local = (SourceLocalVariable)sourceLocalVariable;
            scope = local.getOwningBlock();
            break;
        default:
            scope = null;
        }
        return scope;
    }

    protected void whenEnterMethodCallExpression(SourceMethodCallExpression sourceMethodCallExpression) {
        SourceName nameElement = sourceMethodCallExpression.getNameElement();
        // Only the method name counts; in a.foo(x) the caret must be inside foo. With the caret on
        // a or x this hook does nothing, so the walk can reach those sub-expressions.
        if (Patch.contains(nameElement, _caretPos)) {
            JavaMethod resolvedMethod = sourceMethodCallExpression.getResolvedMethod();
            if (resolvedMethod != null) {
                // It is possible that we cannot resolve the method??
                _highlighPlugin.highlightMethod(_sourceFile, resolvedMethod);
            }
            // Cancels even when the call did not resolve, so no enclosing or inner hook acts on a
            // caret that sits on a call name.
            cancel();
        }
    }

    protected void whenEnterMethodDeclaration(SourceMethod sourceMethod) {
        SourceName nameElement = sourceMethod.getNameElement();
        // The name is checked before the return type. A caret in the parameters or the body
        // matches neither test, so the walk goes on into them.
        if (nameElement != null && Patch.contains(nameElement, _caretPos)) {
            _highlighPlugin.highlightMethod(_sourceFile, sourceMethod);
            cancel();
        } else {
            SourceTypeReference sourceReturnType = sourceMethod.getSourceReturnType();
            if (sourceReturnType != null && Patch.contains(sourceReturnType, _caretPos)) {
                _highlighPlugin.highlightReturns(sourceMethod);
                cancel();
            }
        }
    }

    /**
     * Unlike methods, constructors react only to the caret on their name, since they have no
     * return type to test.
     */
    protected void whenEnterConstructorDeclaration(SourceMethod sourceMethod) {
        SourceName nameElement = sourceMethod.getNameElement();
        if (nameElement != null && Patch.contains(nameElement, _caretPos)) {
            _highlighPlugin.highlightConstructor(_sourceFile, sourceMethod);
            cancel();
        }
    }

    protected void whenEnterClassCreatorExpression(SourceNewClassExpression sourceClassCreatorExpression) {
        SourceTypeReference sourceType = sourceClassCreatorExpression.getSourceType();
        // Only a caret on the created type counts. If the constructor does not resolve, cancel is
        // not called, so the type reference can still be handled when the walk reaches it.
        if (sourceType != null && Patch.contains(sourceType, _caretPos)) {
            JavaMethod resolvedMethod = sourceClassCreatorExpression.getResolvedMethod();
            if (resolvedMethod != null) {
                _highlighPlugin.highlightConstructor(_sourceFile, resolvedMethod);
                cancel();
            }
        }
    }

    protected void whenEnterClass(SourceClass sourceClass) {
        // Check the class name
        SourceName nameElement = sourceClass.getNameElement();
        if (nameElement != null) {
            // A caret on the class name highlights that class as a resolved type, passed as a
            // one-element array.
            if (Patch.contains(nameElement, _caretPos)) {
                JavaType[] javaTypes = { sourceClass };
                _highlighPlugin.highlightResolvedTypes(_sourceFile, javaTypes);
                cancel();
            } else if (_caretPos < nameElement.getStartOffset()) {
                // Check for the 'class' keyword (token 103)
                JavaLexer javaLexer = new JavaLexer();
                // The caret lies before the name, in the modifiers or keyword, so the class text
                // is lexed again from its start to find which token holds the caret.
                javaLexer.setTextBuffer(sourceClass.getOwningSourceFile().getTextBuffer());
                javaLexer.setPosition(sourceClass.getStartOffset());
                int token;
                int endOffset;
                // Tokens are read until one both reaches the caret (caret <= end) and has kind
                // 103. For "public class Foo" with the caret on "class", "public" ends before the
                // caret and is skipped, then "class" matches. With the caret on "public", that
                // token is not 103, the next one starts after the caret, and the method returns.
                do {
                    token = javaLexer.lex();
                    int startOffset = javaLexer.getStartOffset();
                    endOffset = javaLexer.getEndOffset();
                    // A token starting past the caret means the caret sat on an earlier token or
                    // in a gap, so nothing is highlighted and the walk is not cancelled.
                    if (_caretPos < startOffset) {
                        return;
                    }
                } while (_caretPos > endOffset || token != 103);
                _highlighPlugin.highlightClassDeclarations(_sourceFile);
                cancel();
            }
        }
    }

    /**
     * A caret on one of the listed exception types is left for the type-reference hook; the
     * clause-wide highlight below runs only when the caret is on some other part of the clause.
     */
    protected void whenEnterThrowsClause(SourceThrowsClause sourceThrowsClause) {
        boolean caretIsOnType = false;
        List sourceExceptions = sourceThrowsClause.getSourceExceptions();
        for (int i = 0; !caretIsOnType && i < sourceExceptions.size(); i++) {
            SourceTypeReference sourceType = (SourceTypeReference)sourceExceptions.get(i);
            if (Patch.contains(sourceType, _caretPos)) {
                caretIsOnType = true;
            }
        }
        if (!caretIsOnType) {
            // Highlight the throws elements
            ArrayList resolvedTypes = new ArrayList();
            // Resolved types are gathered in the order the exceptions are declared.
            for (int i = 0; i < sourceExceptions.size(); i++) {
                SourceTypeReference sourceType = (SourceTypeReference)sourceExceptions.get(i);
                JavaType resolvedType = sourceType.getResolvedType();
                resolvedTypes.add(resolvedType);
            }
            // Note: This could also be a constructor
            SourceMethod sourceMethod = (SourceMethod)Util.getAncestorOfClass(SourceMethod.class, sourceThrowsClause);
            JavaType[] javaTypes = (JavaType[])resolvedTypes.toArray(new JavaType[resolvedTypes.size()]);

            _highlighPlugin.highlightThrows(sourceMethod, javaTypes);
            // Besides the per-type highlight, the whole clause is marked with the text from
            // resource 174.
            _highlighPlugin.highlight(sourceThrowsClause, RefactoringArb.getString(174));
            cancel();
        }
    }

    protected void whenEnterCatchStatement(SourceCatchClause sourceCatchClause) {
        // Note: we highlight the TRY as well
        SourceVariable catchVariable = sourceCatchClause.getCatchVariable();

        try {
            SourceName variableNameElement = catchVariable.getNameElement();
            // A caret on the catch variable's name is left to the hooks for that variable.
            if (Patch.contains(variableNameElement, _caretPos)) {
                return;
            }
            SourceStatement catchBlock = sourceCatchClause.getPrimaryClause();
            // A caret inside the catch block is also left to deeper hooks, so only the keyword,
            // the parentheses and the caught type reach the code below.
            if (Patch.contains(catchBlock, _caretPos)) {
                return;
            }

            SourceTypeReference sourceType = catchVariable.getSourceType();
            JavaType resolvedType = sourceType.getResolvedType();
            SourceTryStatement owningTry = sourceCatchClause.getOwningTry();
            SourceStatement primaryClause = owningTry.getPrimaryClause();

            // Marks places in the try's primary clause for the caught type, linking the catch back
            // to its try body.
            _highlighPlugin.highlightThrows(primaryClause, resolvedType);

            SourceElement sourceFormalParameters = catchVariable.getParent();
            String message = MessageFormat.format(RefactoringArb.getString(175), resolvedType.getQualifiedName());
            // The marked span starts at the catch clause and ends at the end of the catch
            // variable's parent. The message is resource 175 formatted with the caught type's
            // qualified name.
            _highlighPlugin.highlight(sourceCatchClause.getStartOffset(), sourceFormalParameters.getEndOffset(), message);
        } catch (NullPointerException e) {
            // Parts of the catch clause may be missing; nothing is highlighted then
        }
    }

    protected void whenEnterSimpleNameExpression(SourceSimpleNameExpression sourceSimpleNameExpression) {
        // If we can resolve the object we will highlight it, if not we do nothing.
        JavaHasType resolvedObject = sourceSimpleNameExpression.getResolvedObject();
        // The name is not tested against the caret here, because visit only reaches this element
        // when the caret is inside it.
        if (resolvedObject != null) {
            switch (resolvedObject.getElementKind()) {
            // Kind 3 is cast to JavaClass and highlighted as a type. This branch does not cancel,
            // so the walk keeps going after it.
            case 3:
                {
                    JavaClass javaClass = (JavaClass)resolvedObject;
                    _highlighPlugin.highlightResolvedTypes(_sourceFile, new JavaType[] { javaClass });
                    break;
                }
            // Kind 7 is cast to JavaLocalVariable. Its source element may be absent, and then
            // nothing is highlighted, but cancel is still called.
            case 7:
                {
                    JavaLocalVariable javaLocalVariable = (JavaLocalVariable)resolvedObject;
                    SourceVariable sourceLocalVariable = (SourceVariable)javaLocalVariable.getSourceElement();
                    if (sourceLocalVariable != null) {
                        SourceElement scope = getScope(sourceLocalVariable);
                        if (scope != null) {
                            _highlighPlugin.highlightVariable(scope, sourceLocalVariable);
                        }
                    }
                    cancel();
                    break;
                }

            // Kind 5 is cast to JavaField, and its uses are marked across the whole file.
            case 5:
                {
                    JavaField javaField = (JavaField)resolvedObject;
                    _highlighPlugin.highlightVariable(_sourceFile, javaField);
                    cancel();
                    break;
                }

            // Other kinds do nothing and leave the walk running.
            default:
                break;
            }
        }
    }

    protected void whenEnterLocalVariable(SourceLocalVariable sourceLocalVariable) {
        SourceName nameElement = sourceLocalVariable.getNameElement();
        // Only a caret on the declared name counts; a caret in the initializer lets the walk go on
        // into it.
        if (Patch.contains(nameElement, _caretPos)) {
            SourceElement scope = getScope(sourceLocalVariable);
            if (scope != null) {
                _highlighPlugin.highlightVariable(scope, sourceLocalVariable);
            }
            cancel();
        }
    }

    protected void whenEnterFormalParameter(SourceVariable sourceVariable) {
        SourceName nameElement = sourceVariable.getNameElement();
        if (Patch.contains(nameElement, _caretPos)) {
            // A parameter is scoped to its nearest enclosing SourceMethod rather than going
            // through getScope.
            SourceMethod sourceMethod = (SourceMethod)Util.getAncestorOfClass(SourceMethod.class, sourceVariable);
            _highlighPlugin.highlightParameter(sourceMethod, sourceVariable);
            cancel();
        }
    }

    protected void whenEnterFieldVariable(SourceFieldVariable sourceFieldVariable) {
        SourceName nameElement = sourceFieldVariable.getNameElement();
        if (Patch.contains(nameElement, _caretPos)) {
            // The scope is the field's own owning file, not the _sourceFile field.
            SourceFile sourceFile = sourceFieldVariable.getOwningSourceFile();
            _highlighPlugin.highlightVariable(sourceFile, sourceFieldVariable);
            cancel();
        }
    }

    protected void whenEnterReturnStatement(SourceReturnStatement sourceReturnStatement) {
        SourceExpression sourceExpression = sourceReturnStatement.getExpression();
        // Fires when the statement has no expression or the caret is outside it, which means it is
        // on the return keyword. For "return x;" with the caret on x, the walk continues into x.
        if (sourceExpression == null || !Patch.contains(sourceExpression, _caretPos)) {
            // Note: This could also be a constructor
            SourceMethod sourceMethod = (SourceMethod)Util.getAncestorOfClass(SourceMethod.class, sourceReturnStatement);
            _highlighPlugin.highlightReturns(sourceMethod);
            cancel();
        }
    }

    protected void whenEnterTypeRef(SourceTypeReference sourceType) {
        SourceElement parent = sourceType.getParent();
        // The hook branches on the kind of the reference's parent element. Kinds 15 and 22 go to
        // highlightSuperAspect, and kind 24 is treated as a thrown type of the enclosing method.
        switch (parent.getSymbolKind()) {
        case 15:
        case 22:
            highlightSuperAspect(sourceType);
            break;
        case 24:
            {
                JavaType resolvedType = sourceType.getResolvedType();
                // An unresolved type, or a missing enclosing method, highlights nothing and does
                // not cancel.
                if (resolvedType != null) {
                    SourceMethod sourceMethod = (SourceMethod)Util.getAncestorOfClass(SourceMethod.class, sourceType);
                    if (sourceMethod != null) {
                        _highlighPlugin.highlightThrows(sourceMethod, resolvedType);
                        // The message is resource 350 formatted with the type's qualified name,
                        // shown on this reference alone.
                        String message = MessageFormat.format(RefactoringArb.getString(350), resolvedType.getQualifiedName());
                        _highlighPlugin.highlight(sourceType, message);
                        cancel();
                    }
                }
                break;
            }
        default:
            {
                JavaType resolvedType = sourceType.getResolvedType();
                if (resolvedType != null) {
                    // Any other parent kind marks the uses of the resolved type, if it resolves.
                    _highlighPlugin.highlightResolvedTypes(_sourceFile, new JavaType[] { resolvedType });
                    cancel();
                }
                break;
            }
        }
    }

    protected void whenEnterImportDeclaration(SourceImport sourceImport) {
        // Static imports highlight nothing, but they still reach the cancel at the end.
        if (!sourceImport.isStatic()) {
            String name = sourceImport.getName();
            if (name.endsWith(".*")) {
                // Drops the trailing ".*": "java.util.*" has length 11, and substring(0, 9) gives
                // "java.util".
                String packageName = name.substring(0, name.length() - 2);
                JavaProvider provider = _sourceFile.getProvider();
                JavaPackage javaPackage = provider.getPackage(packageName);
                _highlighPlugin.highlightPackage(_sourceFile, javaPackage);
            } else {
                SourceFile owningFile = sourceImport.getOwningSourceFile();
                JavaProvider provider = owningFile.getProvider();
                // A single-type import is looked up by its full name through the provider of the
                // import's own file.
                JavaClass javaClass = provider.getClass(name);
                _highlighPlugin.highlightResolvedTypes(_sourceFile, new JavaType[] { javaClass });
            }
        }
        // Runs for every import, even when nothing was highlighted, so no inner hook handles a
        // caret inside an import.
        cancel();
    }

    protected void whenEnterAnnotation(SourceAnnotation sourceAnnotation) {
        SourceName nameElement = sourceAnnotation.getNameElement();
        // Only the annotation name counts, and this hook never calls cancel.
        if (Patch.contains(nameElement, _caretPos)) {
            JavaType resolvedType = sourceAnnotation.getResolvedType();
            if (resolvedType != null) {
                _highlighPlugin.highlightAnnotation(_sourceFile, resolvedType);
            }
        }
    }

    private void highlightSuperAspect(SourceTypeReference sourceType) {
        JavaType resolvedType = sourceType.getResolvedType();
        if (resolvedType != null) {
            // Finds the class that declares this supertype reference, used both in the message and
            // as the subject of the relationship.
            SourceClass sourceClass = (SourceClass)Util.getAncestorOfClass(SourceClass.class, sourceType);
            // Uses the simple name of the resolved type rather than its qualified name, together
            // with the class name, in resource 176.
            String message = MessageFormat.format(RefactoringArb.getString(176), resolvedType.getName(), sourceClass.getName());
            _highlighPlugin.highlight(sourceType, message);
            _highlighPlugin.highlightSuperAspect(sourceClass, resolvedType);
            cancel();
        }
    }
}
