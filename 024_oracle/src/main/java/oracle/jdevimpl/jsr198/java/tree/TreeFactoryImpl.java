/*
 * Builds source trees for the TreeFactory API by handing every request to a parser SourceFactory
 * and wrapping what it returns. Each public method follows the same path: incoming Tree arguments
 * become parser elements through the shared TreeAdapter, the matching SourceFactory method is
 * called, and a null result is returned to the caller as null. Any other result is mapped back
 * through the adapter and cast to the tree class the caller expects. Null or empty array arguments
 * become the parser's EMPTY_ARRAY constants, and enum kinds become ints taken from their ordinals.
 * The only state is the two final fields set in the constructor, shared read-only by every method.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.ArrayList;

import javax.ide.model.java.source.TreeFactory;
import javax.ide.model.java.source.tree.AnnotationT;
import javax.ide.model.java.source.tree.ArrayAccessExpressionT;
import javax.ide.model.java.source.tree.AssertStatementT;
import javax.ide.model.java.source.tree.AssignmentExpressionT;
import javax.ide.model.java.source.tree.BlockElementT;
import javax.ide.model.java.source.tree.BlockStatementT;
import javax.ide.model.java.source.tree.BlockT;
import javax.ide.model.java.source.tree.BreakStatementT;
import javax.ide.model.java.source.tree.CatchClauseT;
import javax.ide.model.java.source.tree.ClassBodyT;
import javax.ide.model.java.source.tree.ClassInitializerT;
import javax.ide.model.java.source.tree.ClassT;
import javax.ide.model.java.source.tree.ContinueStatementT;
import javax.ide.model.java.source.tree.DoStatementT;
import javax.ide.model.java.source.tree.DocCommentT;
import javax.ide.model.java.source.tree.DotExpressionT;
import javax.ide.model.java.source.tree.ElseClauseT;
import javax.ide.model.java.source.tree.EmptyStatementT;
import javax.ide.model.java.source.tree.ExpressionStatementT;
import javax.ide.model.java.source.tree.ExpressionT;
import javax.ide.model.java.source.tree.FieldDeclT;
import javax.ide.model.java.source.tree.FieldVariableT;
import javax.ide.model.java.source.tree.FinallyClauseT;
import javax.ide.model.java.source.tree.ForStatementT;
import javax.ide.model.java.source.tree.FormalParameterListT;
import javax.ide.model.java.source.tree.FormalParameterT;
import javax.ide.model.java.source.tree.IdentifierExpressionT;
import javax.ide.model.java.source.tree.IfStatementT;
import javax.ide.model.java.source.tree.ImportT;
import javax.ide.model.java.source.tree.InfixExpressionT;
import javax.ide.model.java.source.tree.InterfacesT;
import javax.ide.model.java.source.tree.ListExpressionT;
import javax.ide.model.java.source.tree.LocalVariableDeclT;
import javax.ide.model.java.source.tree.LocalVariableT;
import javax.ide.model.java.source.tree.MemberT;
import javax.ide.model.java.source.tree.MethodCallExpressionT;
import javax.ide.model.java.source.tree.MethodT;
import javax.ide.model.java.source.tree.NameT;
import javax.ide.model.java.source.tree.NewArrayExpressionT;
import javax.ide.model.java.source.tree.NewClassExpressionT;
import javax.ide.model.java.source.tree.PackageT;
import javax.ide.model.java.source.tree.QuestionExpressionT;
import javax.ide.model.java.source.tree.ReturnStatementT;
import javax.ide.model.java.source.tree.StatementT;
import javax.ide.model.java.source.tree.SuperclassT;
import javax.ide.model.java.source.tree.SwitchStatementT;
import javax.ide.model.java.source.tree.SynchStatementT;
import javax.ide.model.java.source.tree.ThrowStatementT;
import javax.ide.model.java.source.tree.ThrowsT;
import javax.ide.model.java.source.tree.Tree;
import javax.ide.model.java.source.tree.TryStatementT;
import javax.ide.model.java.source.tree.TypeArgumentT;
import javax.ide.model.java.source.tree.TypeExpressionT;
import javax.ide.model.java.source.tree.TypeParameterT;
import javax.ide.model.java.source.tree.TypeReferenceT;
import javax.ide.model.java.source.tree.TypecastExpressionT;
import javax.ide.model.java.source.tree.UnaryExpressionT;
import javax.ide.model.java.source.tree.WhileStatementT;
import javax.ide.model.java.source.tree.WrapperExpressionT;

import oracle.javatools.parser.java.v2.JavaConstants;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceBlockElement;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceInterfacesClause;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceSuperclassClause;
import oracle.javatools.parser.java.v2.model.SourceThrowsClause;
import oracle.javatools.parser.java.v2.model.SourceTypeArgument;
import oracle.javatools.parser.java.v2.model.SourceTypeParameter;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceCatchClause;
import oracle.javatools.parser.java.v2.model.statement.SourceElseClause;
import oracle.javatools.parser.java.v2.model.statement.SourceFinallyClause;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;

/**
 * Every method depends on the adapter mapping in both directions, so the casts below hold only
 * when the adapter returns the element and tree classes that match the requested kind. A mismatch
 * shows up as a ClassCastException at the cast, not as a null return, so null from a method here
 * always means the SourceFactory itself returned null.
 */
public class TreeFactoryImpl extends TreeFactory implements JavaConstants
{
  /**
   * Parser-side factory that creates the real source elements; each path through a public method
   * makes exactly one call on it.
   */
  private final SourceFactory factory;
  /**
   * Converts between API trees and parser elements in both directions; reached only through
   * treeToSym and symToTree below.
   */
  private final TreeAdapter adapter;

  /**
   * Package-private, so only classes in this package can create the factory; both collaborators
   * are stored as given with no null check, so a null here fails only when a method first uses it.
   */
  TreeFactoryImpl(SourceFactory factory, TreeAdapter adapter)
  {
    this.factory = factory;
    this.adapter = adapter;
  }

  /**
   * Needs no tree conversion on the way in, only on the way out: the string goes straight to the
   * parser and the resulting element is wrapped.
   */
  public NameT createName(String name)
  {
    SourceElement sym = factory.createName(name);
    if (sym == null)
      return null;

    // The cast runs after the null check, so a factory failure yields null rather than an
    // exception; a wrapper of any class other than NameTImpl would throw ClassCastException here.
    NameTImpl t = (NameTImpl)symToTree(sym);

    return t;
  }

  /**
   * The name and dimension count are passed through unchanged; no range check is made here, so a
   * negative or zero dimensions value reaches the parser factory as is.
   */
  public TypeReferenceT createTypeReference(String name, 
                                                     int dimensions)
  {
    SourceElement sym = factory.createType(name, 
                                                dimensions);
    if (sym == null)
      return null;

    TypeReferenceTImpl t = (TypeReferenceTImpl)symToTree(sym);

    return t;
  }

  public TypeArgumentT createTypeArgument(TypeArgumentT.BoundKind bound, 
                                                   TypeReferenceT type)
  {
    // The bound enum is turned into its ordinal before anything else runs, so a null bound throws
    // NullPointerException in boundKindToBound before the type is converted or the factory is
    // called; for example, the first BoundKind constant is sent as 0.
    int sourceBound = boundKindToBound(bound);
    // Converted through the adapter and cast, so the type argument must map to a
    // SourceTypeReference or this line throws.
    SourceTypeReference sourceType = (SourceTypeReference)treeToSym(type);
    SourceElement sym = factory.createTypeArgument(sourceBound, 
                                                        sourceType);
    if (sym == null)
      return null;

    TypeArgumentTImpl t = (TypeArgumentTImpl)symToTree(sym);

    return t;
  }

  /**
   * The text-based methods hand the string to the parser unchanged; whatever the factory returns
   * for it decides the result, and a null from the factory comes back as null.
   */
  public AnnotationT textToAnnotation(String text)
  {
    SourceElement sym = factory.createAnnotationFromText(text);
    if (sym == null)
      return null;

    // The cast to AnnotationTImpl assumes the adapter wraps annotation elements in that class.
    AnnotationTImpl t = (AnnotationTImpl)symToTree(sym);

    return t;
  }

  /**
   * Same shape as textToAnnotation: parse the text, return null on a null element, otherwise wrap
   * and cast to the block tree class.
   */
  public BlockT textToBlock(String text)
  {
    SourceElement sym = factory.createBlockFromText(text);
    if (sym == null)
      return null;

    BlockTImpl t = (BlockTImpl)symToTree(sym);

    return t;
  }

  /**
   * Parses a full class declaration from text and wraps it as ClassTImpl.
   */
  public ClassT textToClass(String text)
  {
    SourceElement sym = factory.createClassFromText(text);
    if (sym == null)
      return null;

    ClassTImpl t = (ClassTImpl)symToTree(sym);

    return t;
  }

  /**
   * Parses a documentation comment from text and wraps it as DocCommentTImpl.
   */
  public DocCommentT textToDocComment(String text)
  {
    SourceElement sym = factory.createDocCommentFromText(text);
    if (sym == null)
      return null;

    DocCommentTImpl t = (DocCommentTImpl)symToTree(sym);

    return t;
  }

  /**
   * Any expression kind can come back from the text, so the cast is to the common ExpressionTImpl
   * class rather than to a specific expression class.
   */
  public ExpressionT textToExpression(String text)
  {
    SourceElement sym = factory.createExpressionFromText(text);
    if (sym == null)
      return null;

    ExpressionTImpl t = (ExpressionTImpl)symToTree(sym);

    return t;
  }

  /**
   * The member kind depends on the text, so the wrapper is kept as TreeImpl and only the MemberT
   * interface is checked by the cast; no single concrete tree class is assumed.
   */
  public MemberT textToMember(String text)
  {
    SourceElement sym = factory.createMemberFromText(text);
    if (sym == null)
      return null;

    TreeImpl t = symToTree(sym);

    return (MemberT)t;
  }

  /**
   * As in textToMember, only the BlockElementT interface is checked, because the text may yield
   * different kinds of block elements.
   */
  public BlockElementT textToBlockElement(String text)
  {
    SourceElement sym = factory.createBlockElementFromText(text);
    if (sym == null)
      return null;

    TreeImpl t = symToTree(sym);

    return (BlockElementT)t;
  }

  /**
   * Any statement kind can result, so the cast is to the shared StatementTImpl class.
   */
  public StatementT textToStatement(String text)
  {
    SourceElement sym = factory.createStatementFromText(text);
    if (sym == null)
      return null;

    StatementTImpl t = (StatementTImpl)symToTree(sym);

    return t;
  }

  /**
   * Parses a type from text, unlike createTypeReference, which builds one from a name and a
   * dimension count.
   */
  public TypeReferenceT textToTypeReference(String text)
  {
    SourceElement sym = factory.createTypeFromText(text);
    if (sym == null)
      return null;

    TypeReferenceTImpl t = (TypeReferenceTImpl)symToTree(sym);

    return t;
  }

  public AnnotationT createAnnotation(String name, 
                                               ListExpressionT arguments)
  {
    // The argument list is converted before the factory call; the annotation name goes in as a
    // plain string.
    SourceListExpression sourceArguments = (SourceListExpression)treeToSym(arguments);
    SourceElement sym = factory.createAnnotation(name, 
                                                      sourceArguments);
    if (sym == null)
      return null;

    AnnotationTImpl t = (AnnotationTImpl)symToTree(sym);

    return t;
  }

  public TypeParameterT createTypeParameter(String name, 
                                                     TypeReferenceT[] bounds)
  {
    // Null and zero-length bounds are treated alike: both send the shared empty constant, so the
    // factory never sees a null array from this method.
    SourceTypeReference[] sourceBounds;
    if ((bounds == null) || (bounds.length == 0))
    {
      sourceBounds = SourceTypeReference.EMPTY_ARRAY;
    }
    else
    {
      // Each bound is converted in order into a fresh array of the same length, so index i in the
      // input is index i in what the factory gets; a null entry is passed to the adapter as is,
      // not skipped.
      int count = bounds.length;
      sourceBounds = new SourceTypeReference[count];
      for (int i=0; i<count; i++)
        sourceBounds[i] = (SourceTypeReference)treeToSym(bounds[i]);
    }
    SourceElement sym = factory.createTypeParameter(name, 
                                                         sourceBounds);
    if (sym == null)
      return null;

    TypeParameterTImpl t = (TypeParameterTImpl)symToTree(sym);

    return t;
  }

  public PackageT createPackageDeclaration(String name)
  {
    // Takes only a name string, so no tree conversion is needed before the factory call.
    SourceElement sym = factory.createPackageDeclaration(name);
    if (sym == null)
      return null;

    PackageTImpl t = (PackageTImpl)symToTree(sym);

    return t;
  }

  public ImportT createImportDeclaration(String name)
  {
    // Passes 0 as the modifier argument for a plain import; createStaticImportDeclaration differs
    // only in that argument.
    SourceElement sym = factory.createImportDeclaration(0, name);
    if (sym == null)
      return null;

    ImportTImpl t = (ImportTImpl)symToTree(sym);

    return t;
  }

  /**
   * Identical to createImportDeclaration apart from the modifier value handed to the factory.
   */
  public ImportT createStaticImportDeclaration(String name)
  {
    // 8 is the static modifier flag
    SourceElement sym = factory.createImportDeclaration(8, name);
    if (sym == null)
      return null;

    ImportTImpl t = (ImportTImpl)symToTree(sym);

    return t;
  }

  public ClassT createClass(ClassT.ClassKind typeKind, 
                                 String name, 
                                 TypeParameterT[] typeParameters, 
                                 SuperclassT superclass, 
                                 InterfacesT interfaces, 
                                 ClassBodyT body)
  {
    // The class kind becomes its ordinal first, so a null typeKind throws NullPointerException
    // before any argument is converted.
    int sourceTypeKind = classKindToTy(typeKind);
    SourceTypeParameter[] sourceTypeParameters;
    // Same empty-array rule as for type parameter bounds: null or zero length sends
    // SourceTypeParameter.EMPTY_ARRAY.
    if ((typeParameters == null) || (typeParameters.length == 0))
    {
      sourceTypeParameters = SourceTypeParameter.EMPTY_ARRAY;
    }
    else
    {
      int count = typeParameters.length;
      sourceTypeParameters = new SourceTypeParameter[count];
      for (int i=0; i<count; i++)
        sourceTypeParameters[i] = (SourceTypeParameter)treeToSym(typeParameters[i]);
    }
    // Superclass, interfaces and body are each converted on their own; none is checked for null
    // here, so the adapter's handling of a missing clause decides what the factory receives.
    SourceSuperclassClause sourceSuperclass = (SourceSuperclassClause)treeToSym(superclass);
    SourceInterfacesClause sourceInterfaces = (SourceInterfacesClause)treeToSym(interfaces);
    SourceClassBody sourceBody = (SourceClassBody)treeToSym(body);
    // The factory returns a SourceClass here, but the result is still null-checked and wrapped
    // like every other element.
    SourceClass sym = factory.createClass(sourceTypeKind, 
                                               name, 
                                               sourceTypeParameters, 
                                               sourceSuperclass, 
                                               sourceInterfaces, 
                                               sourceBody);
    if (sym == null)
      return null;

    ClassTImpl t = (ClassTImpl)symToTree(sym);

    return t;
  }

  public MethodT createConstructor(TypeParameterT[] typeParameters, 
                                        FormalParameterListT parameters, 
                                        ThrowsT throwsClause, 
                                        BlockT block)
  {
    // Type parameters follow the same null-or-empty rule as in createClass; a constructor takes no
    // name or return type, only parameters, throws clause and body.
    SourceTypeParameter[] sourceTypeParameters;
    if ((typeParameters == null) || (typeParameters.length == 0))
    {
      sourceTypeParameters = SourceTypeParameter.EMPTY_ARRAY;
    }
    else
    {
      int count = typeParameters.length;
      sourceTypeParameters = new SourceTypeParameter[count];
      for (int i=0; i<count; i++)
        sourceTypeParameters[i] = (SourceTypeParameter)treeToSym(typeParameters[i]);
    }
    // Parameters, throws clause and body are converted independently; their order has no effect on
    // the result.
    SourceFormalParameterList sourceParameters = (SourceFormalParameterList)treeToSym(parameters);
    SourceThrowsClause sourceThrowsClause = (SourceThrowsClause)treeToSym(throwsClause);
    SourceBlock sourceBlock = (SourceBlock)treeToSym(block);
    SourceElement sym = factory.createConstructor(sourceTypeParameters, 
                                                       sourceParameters, 
                                                       sourceThrowsClause, 
                                                       sourceBlock);
    if (sym == null)
      return null;

    // Wrapped as MethodTImpl, the same tree class that createMethod returns, so constructors and
    // methods share one tree type.
    MethodTImpl t = (MethodTImpl)symToTree(sym);

    return t;
  }

  public MethodT createMethod(TypeParameterT[] typeParameters, 
                                   TypeReferenceT returnType, 
                                   String name, 
                                   FormalParameterListT parameters, 
                                   ThrowsT throwsClause, 
                                   BlockT block)
  {
    // Same type parameter conversion as createConstructor; the extra inputs are the return type
    // and the method name.
    SourceTypeParameter[] sourceTypeParameters;
    if ((typeParameters == null) || (typeParameters.length == 0))
    {
      sourceTypeParameters = SourceTypeParameter.EMPTY_ARRAY;
    }
    else
    {
      int count = typeParameters.length;
      sourceTypeParameters = new SourceTypeParameter[count];
      for (int i=0; i<count; i++)
        sourceTypeParameters[i] = (SourceTypeParameter)treeToSym(typeParameters[i]);
    }
    // The return type must map to a SourceTypeReference; the name is passed as a plain string.
    SourceTypeReference sourceReturnType = (SourceTypeReference)treeToSym(returnType);
    SourceFormalParameterList sourceParameters = (SourceFormalParameterList)treeToSym(parameters);
    SourceThrowsClause sourceThrowsClause = (SourceThrowsClause)treeToSym(throwsClause);
    SourceBlock sourceBlock = (SourceBlock)treeToSym(block);
    SourceElement sym = factory.createMethod(sourceTypeParameters, 
                                                  sourceReturnType, 
                                                  name, 
                                                  sourceParameters, 
                                                  sourceThrowsClause, 
                                                  sourceBlock);
    if (sym == null)
      return null;

    MethodTImpl t = (MethodTImpl)symToTree(sym);

    return t;
  }

  public FieldDeclT createEnumConstant(String name, 
                                            ListExpressionT arguments, 
                                            ClassBodyT body)
  {
    // Arguments and body are converted separately and may each be whatever the adapter yields for
    // the given tree.
    SourceListExpression sourceArguments = (SourceListExpression)treeToSym(arguments);
    SourceClassBody sourceBody = (SourceClassBody)treeToSym(body);
    SourceElement sym = factory.createEnumConstant(name, 
                                                        sourceArguments, 
                                                        sourceBody);
    if (sym == null)
      return null;

    // An enum constant comes back as a field declaration tree, so the adapter must wrap this
    // element as FieldDeclTImpl or the cast throws.
    FieldDeclTImpl t = (FieldDeclTImpl)symToTree(sym);

    return t;
  }

  public ClassInitializerT createClassInitializer(int modifiers, 
                                                           BlockT block)
  {
    // The modifiers int goes to the factory unchanged, unlike the enum kinds elsewhere, which are
    // turned into ordinals first.
    SourceBlock sourceBlock = (SourceBlock)treeToSym(block);
    SourceElement sym = factory.createClassInitializer(modifiers, 
                                                            sourceBlock);
    if (sym == null)
      return null;

    ClassInitializerTImpl t = (ClassInitializerTImpl)symToTree(sym);

    return t;
  }

  public FieldVariableT createFieldVariable(LocalVariableT variable)
  {
    // Wraps an existing local variable tree as a field variable; the input must map to a
    // SourceLocalVariable.
    SourceLocalVariable sourceVariable = (SourceLocalVariable)treeToSym(variable);
    SourceElement sym = factory.createFieldVariable(sourceVariable);
    if (sym == null)
      return null;

    FieldVariableTImpl t = (FieldVariableTImpl)symToTree(sym);

    return t;
  }

  public FieldDeclT createFieldDeclaration(FieldVariableT one, 
                                                FieldVariableT[] more)
  {
    // Two shapes of call: with no extra variables the single-variable factory overload is used and
    // `one` is converted even when null; otherwise all variables are gathered into one array.
    SourceElement sym;
    if ((more == null) || (more.length == 0))
    {
      SourceFieldVariable sourceOne = (SourceFieldVariable)treeToSym(one);
      sym = factory.createFieldDeclaration(sourceOne);
    }
    else
    {
      // Raw list of converted elements; a null `one` is left out here, but null entries in `more`
      // are still converted and added.
      ArrayList list = new ArrayList();
      if (one != null)
        list.add(treeToSym(one));
      int count = more.length;
      for (int i=0; i<count; i++)
        list.add(treeToSym(more[i]));
      // The array size follows the list, not the inputs: for example one null with more of length
      // 2 gives an array of 2, while one set with more of length 2 gives 3 in the order one,
      // more[0], more[1].
      int size = list.size();
      SourceFieldVariable[] sourceFields = new SourceFieldVariable[size];
      // toArray copies into a SourceFieldVariable array, so an adapter result of any other class
      // throws ArrayStoreException here rather than a ClassCastException.
      list.toArray(sourceFields);
      sym = factory.createFieldDeclaration(sourceFields);
    }
    if (sym == null)
      return null;

    FieldDeclTImpl t = (FieldDeclTImpl)symToTree(sym);

    return t;
  }

  public FieldDeclT createFieldDeclaration(LocalVariableDeclT variables)
  {
    // Builds a field declaration from a whole local variable declaration instead of from separate
    // field variables.
    SourceLocalVariableDeclaration sourceVariables = (SourceLocalVariableDeclaration)treeToSym(variables);
    SourceElement sym = factory.createFieldDeclaration(sourceVariables);
    if (sym == null)
      return null;

    FieldDeclTImpl t = (FieldDeclTImpl)symToTree(sym);

    return t;
  }

  public SuperclassT createSuperclassClause(TypeReferenceT superclass)
  {
    // The superclass type is converted and handed to the factory on its own.
    SourceTypeReference sourceSuperclass = (SourceTypeReference)treeToSym(superclass);
    SourceElement sym = factory.createSuperclassClause(sourceSuperclass);
    if (sym == null)
      return null;

    SuperclassTImpl t = (SuperclassTImpl)symToTree(sym);

    return t;
  }

  public InterfacesT createInterfacesClause(TypeReferenceT one, 
                                                 TypeReferenceT[] more)
  {
    SourceElement sym;
    // Same two shapes as createFieldDeclaration: no extra types uses the single-type factory
    // overload, otherwise `one` (if not null) and every entry of `more` are gathered in order.
    if ((more == null) || (more.length == 0))
    {
      SourceTypeReference sourceOne = (SourceTypeReference)treeToSym(one);
      sym = factory.createInterfacesClause(sourceOne);
    }
    else
    {
      // For example one set and more of length 3 sends four type references in the order one,
      // more[0], more[1], more[2].
      ArrayList list = new ArrayList();
      if (one != null)
        list.add(treeToSym(one));
      int count = more.length;
      for (int i=0; i<count; i++)
        list.add(treeToSym(more[i]));
      int size = list.size();
      // toArray fills a SourceTypeReference array, so every converted entry must be a type
      // reference or ArrayStoreException is thrown.
      SourceTypeReference[] sourceFields = new SourceTypeReference[size];
      list.toArray(sourceFields);
      sym = factory.createInterfacesClause(sourceFields);
    }
    if (sym == null)
      return null;

    InterfacesTImpl t = (InterfacesTImpl)symToTree(sym);

    return t;
  }

  public ClassBodyT createClassBody(MemberT[] members)
  {
    SourceMember[] sourceMembers;
    // Null or empty member arrays send SourceMember.EMPTY_ARRAY, so an empty class body is built
    // from the shared constant.
    if ((members == null) || (members.length == 0))
    {
      sourceMembers = SourceMember.EMPTY_ARRAY;
    }
    else
    {
      // Members keep their input order; each entry must map to a SourceMember or its cast throws.
      int count = members.length;
      sourceMembers = new SourceMember[count];
      for (int i=0; i<count; i++)
        sourceMembers[i] = (SourceMember)treeToSym(members[i]);
    }
    SourceElement sym = factory.createClassBody(sourceMembers);
    if (sym == null)
      return null;

    ClassBodyTImpl t = (ClassBodyTImpl)symToTree(sym);

    return t;
  }

  public FormalParameterListT createFormalParameterList(FormalParameterT[] parameters)
  {
    SourceFormalParameter[] sourceParameters;
    // Null or empty sends the shared empty array, so a method with no parameters still gets a
    // parameter list element.
    if ((parameters == null) || (parameters.length == 0))
    {
      sourceParameters = SourceFormalParameter.EMPTY_ARRAY;
    }
    else
    {
      // Each parameter is converted in place at the same index; null entries are handed to the
      // adapter unchanged.
      int count = parameters.length;
      sourceParameters = new SourceFormalParameter[count];
      for (int i=0; i<count; i++)
        sourceParameters[i] = (SourceFormalParameter)treeToSym(parameters[i]);
    }
    SourceElement sym = factory.createFormalParameterList(sourceParameters);
    if (sym == null)
      return null;

    FormalParameterListTImpl t = (FormalParameterListTImpl)symToTree(sym);

    return t;
  }

  public FormalParameterT createFormalParameter(LocalVariableT variable)
  {
    // Wraps a local variable tree as a formal parameter, mirroring createFieldVariable.
    SourceLocalVariable sourceVariable = (SourceLocalVariable)treeToSym(variable);
    SourceElement sym = factory.createFormalParameter(sourceVariable);
    if (sym == null)
      return null;

    FormalParameterTImpl t = (FormalParameterTImpl)symToTree(sym);

    return t;
  }

  public ThrowsT createThrowsClause(TypeReferenceT[] exceptions)
  {
    SourceTypeReference[] sourceExceptions;
    // A throws clause with no exceptions is sent as SourceTypeReference.EMPTY_ARRAY, not as null.
    if ((exceptions == null) || (exceptions.length == 0))
    {
      sourceExceptions = SourceTypeReference.EMPTY_ARRAY;
    }
    else
    {
      // Exception types keep their input order and must each map to a SourceTypeReference.
      int count = exceptions.length;
      sourceExceptions = new SourceTypeReference[count];
      for (int i=0; i<count; i++)
        sourceExceptions[i] = (SourceTypeReference)treeToSym(exceptions[i]);
    }
    SourceElement sym = factory.createThrowsClause(sourceExceptions);
    if (sym == null)
      return null;

    ThrowsTImpl t = (ThrowsTImpl)symToTree(sym);

    return t;
  }

  public LocalVariableT createLocalVariable(TypeReferenceT type, 
                                                 String name, 
                                                 ExpressionT initializer)
  {
    // Type and initializer are converted independently; whether a missing initializer is accepted
    // depends on what the adapter and factory do with it.
    SourceTypeReference sourceType = (SourceTypeReference)treeToSym(type);
    SourceExpression sourceInitializer = (SourceExpression)treeToSym(initializer);
    SourceElement sym = factory.createLocalVariable(sourceType, 
                                                         name, 
                                                         sourceInitializer);
    if (sym == null)
      return null;

    LocalVariableTImpl t = (LocalVariableTImpl)symToTree(sym);

    return t;
  }

  public LocalVariableDeclT createLocalVariableDeclaration(LocalVariableT one, 
                                                                    LocalVariableT[] more)
  {
    SourceElement sym;
    // Same pattern as the other one-plus-more builders: with no extra variables the
    // single-variable overload is used, otherwise a combined array is built.
    if ((more == null) || (more.length == 0))
    {
      SourceLocalVariable sourceOne = (SourceLocalVariable)treeToSym(one);
      sym = factory.createLocalVariableDeclaration(sourceOne);
    }
    else
    {
      // A null `one` is dropped only on this path; on the single-variable path it is converted and
      // passed on.
      ArrayList list = new ArrayList();
      if (one != null)
        list.add(treeToSym(one));
      int count = more.length;
      for (int i=0; i<count; i++)
        list.add(treeToSym(more[i]));
      // For example one set and more of length 1 gives an array of 2 local variables, one first.
      int size = list.size();
      SourceLocalVariable[] sourceLocals = new SourceLocalVariable[size];
      list.toArray(sourceLocals);
      sym = factory.createLocalVariableDeclaration(sourceLocals);
    }
    if (sym == null)
      return null;

    LocalVariableDeclTImpl t = (LocalVariableDeclTImpl)symToTree(sym);

    return t;
  }

  public BlockT createBlock(BlockElementT[] elements)
  {
    SourceBlockElement[] sourceElements;
    // A block with no elements is sent as SourceBlockElement.EMPTY_ARRAY.
    if ((elements == null) || (elements.length == 0))
    {
      sourceElements = SourceBlockElement.EMPTY_ARRAY;
    }
    else
    {
      // Elements keep their order; each must map to a SourceBlockElement or the cast throws.
      int count = elements.length;
      sourceElements = new SourceBlockElement[count];
      for (int i=0; i<count; i++)
        sourceElements[i] = (SourceBlockElement)treeToSym(elements[i]);
    }
    SourceElement sym = factory.createBlock(sourceElements);
    if (sym == null)
      return null;

    BlockTImpl t = (BlockTImpl)symToTree(sym);

    return t;
  }

  public AssertStatementT createAssertStatement(ExpressionT condition, 
                                                         ExpressionT output)
  {
    // Both expressions are converted on their own; neither is checked for null here.
    SourceExpression sourceCondition = (SourceExpression)treeToSym(condition);
    SourceExpression sourceOutput = (SourceExpression)treeToSym(output);
    SourceElement sym = factory.createAssertStatement(sourceCondition, 
                                                           sourceOutput);
    if (sym == null)
      return null;

    AssertStatementTImpl t = (AssertStatementTImpl)symToTree(sym);

    return t;
  }

  public BlockStatementT createBlockStatement(BlockT block)
  {
    // Wraps a block tree in a statement element so it can stand where a statement is required.
    SourceBlock sourceBlock = (SourceBlock)treeToSym(block);
    SourceElement sym = factory.createBlockStatement(sourceBlock);
    if (sym == null)
      return null;

    BlockStatementTImpl t = (BlockStatementTImpl)symToTree(sym);

    return t;
  }

  public BreakStatementT createBreakStatement(String target)
  {
    // The target label is a plain string passed through; no tree conversion is needed.
    SourceElement sym = factory.createBreakStatement(target);
    if (sym == null)
      return null;

    BreakStatementTImpl t = (BreakStatementTImpl)symToTree(sym);

    return t;
  }

  public CatchClauseT createCatchClause(FormalParameterListT parameters, 
                                                 BlockStatementT child)
  {
    // A catch clause is built from a parameter list and a block statement, not a bare block, so
    // callers must wrap blocks with createBlockStatement first.
    SourceFormalParameterList sourceParameters = (SourceFormalParameterList)treeToSym(parameters);
    SourceBlockStatement sourceChild = (SourceBlockStatement)treeToSym(child);
    SourceElement sym = factory.createCatchClause(sourceParameters, 
                                                       sourceChild);
    if (sym == null)
      return null;

    CatchClauseTImpl t = (CatchClauseTImpl)symToTree(sym);

    return t;
  }

  public ContinueStatementT createContinueStatement(String target)
  {
    // As with createBreakStatement, the label string goes straight to the factory.
    SourceElement sym = factory.createContinueStatement(target);
    if (sym == null)
      return null;

    ContinueStatementTImpl t = (ContinueStatementTImpl)symToTree(sym);

    return t;
  }

  public DoStatementT createDoStatement(ExpressionT e, 
                                             StatementT child)
  {
    // The condition and the body are converted independently; the body may be any statement.
    SourceExpression sourceE = (SourceExpression)treeToSym(e);
    SourceStatement sourceChild = (SourceStatement)treeToSym(child);
    SourceElement sym = factory.createDoStatement(sourceE, 
                                                       sourceChild);
    if (sym == null)
      return null;

    DoStatementTImpl t = (DoStatementTImpl)symToTree(sym);

    return t;
  }

  public ElseClauseT createElseClause(StatementT child)
  {
    // Wraps a single statement as an else clause for the three-argument createIfStatement.
    SourceStatement sourceChild = (SourceStatement)treeToSym(child);
    SourceElement sym = factory.createElseClause(sourceChild);
    if (sym == null)
      return null;

    ElseClauseTImpl t = (ElseClauseTImpl)symToTree(sym);

    return t;
  }

  public EmptyStatementT createEmptyStatement()
  {
    // Takes no arguments, so the only failure case is a null element from the factory.
    SourceElement sym = factory.createEmptyStatement();
    if (sym == null)
      return null;

    EmptyStatementTImpl t = (EmptyStatementTImpl)symToTree(sym);

    return t;
  }

  public ExpressionStatementT createExpressionStatement(ExpressionT e)
  {
    // The expression is converted and wrapped as a statement; its kind is not checked here.
    SourceExpression sourceE = (SourceExpression)treeToSym(e);
    SourceElement sym = factory.createExpressionStatement(sourceE);
    if (sym == null)
      return null;

    ExpressionStatementTImpl t = (ExpressionStatementTImpl)symToTree(sym);

    return t;
  }

  public FinallyClauseT createFinallyClause(BlockStatementT child)
  {
    // Like catch clauses, the finally body must be a block statement tree.
    SourceBlockStatement sourceChild = (SourceBlockStatement)treeToSym(child);
    SourceElement sym = factory.createFinallyClause(sourceChild);
    if (sym == null)
      return null;

    FinallyClauseTImpl t = (FinallyClauseTImpl)symToTree(sym);

    return t;
  }

  public ForStatementT createForStatement(ListExpressionT initializations, 
                                                   ExpressionT condition, 
                                                   ListExpressionT updates, 
                                                   StatementT child)
  {
    // The classic for loop takes list expressions for initializations and updates and a single
    // condition; each of the four parts is converted separately.
    SourceListExpression sourceInitializations = (SourceListExpression)treeToSym(initializations);
    SourceExpression sourceCondition = (SourceExpression)treeToSym(condition);
    SourceListExpression sourceUpdates = (SourceListExpression)treeToSym(updates);
    SourceStatement sourceChild = (SourceStatement)treeToSym(child);
    SourceElement sym = factory.createForStatement(sourceInitializations, 
                                                        sourceCondition, 
                                                        sourceUpdates, 
                                                        sourceChild);
    if (sym == null)
      return null;

    ForStatementTImpl t = (ForStatementTImpl)symToTree(sym);

    return t;
  }

  public ForStatementT createForVariableStatement(LocalVariableDeclT variables, 
                                                           ExpressionT condition, 
                                                           ListExpressionT updates, 
                                                           StatementT child)
  {
    // Differs from createForStatement only in that the initialization part is a local variable
    // declaration rather than an expression list.
    SourceLocalVariableDeclaration sourceVariables = (SourceLocalVariableDeclaration)treeToSym(variables);
    SourceExpression sourceCondition = (SourceExpression)treeToSym(condition);
    SourceListExpression sourceUpdates = (SourceListExpression)treeToSym(updates);
    SourceStatement sourceChild = (SourceStatement)treeToSym(child);
    SourceElement sym = factory.createForVariableStatement(sourceVariables, 
                                                                sourceCondition, 
                                                                sourceUpdates, 
                                                                sourceChild);
    if (sym == null)
      return null;

    // All three for-loop builders return the same ForStatementTImpl class.
    ForStatementTImpl t = (ForStatementTImpl)symToTree(sym);

    return t;
  }

  public ForStatementT createForEnhancedStatement(LocalVariableT loopVariable, 
                                                           ExpressionT collection, 
                                                           StatementT child)
  {
    // The enhanced form takes one loop variable and the expression it iterates over, with no
    // condition or updates.
    SourceLocalVariable sourceLoopVariable = (SourceLocalVariable)treeToSym(loopVariable);
    SourceExpression sourceCollection = (SourceExpression)treeToSym(collection);
    SourceStatement sourceChild = (SourceStatement)treeToSym(child);
    SourceElement sym = factory.createForEnhancedStatement(sourceLoopVariable, 
                                                                sourceCollection, 
                                                                sourceChild);
    if (sym == null)
      return null;

    ForStatementTImpl t = (ForStatementTImpl)symToTree(sym);

    return t;
  }

  public IfStatementT createIfStatement(ExpressionT e, 
                                             StatementT child)
  {
    // The two-argument form builds an if with no else part; the three-argument overload below adds
    // one.
    SourceExpression sourceE = (SourceExpression)treeToSym(e);
    SourceStatement sourceChild = (SourceStatement)treeToSym(child);
    SourceElement sym = factory.createIfStatement(sourceE, 
                                                       sourceChild);
    if (sym == null)
      return null;

    IfStatementTImpl t = (IfStatementTImpl)symToTree(sym);

    return t;
  }

  public IfStatementT createIfStatement(ExpressionT e, 
                                             StatementT child, 
                                             ElseClauseT elseClause)
  {
    SourceExpression sourceE = (SourceExpression)treeToSym(e);
    SourceStatement sourceChild = (SourceStatement)treeToSym(child);
    // The else clause must map to a SourceElseClause, so callers build it with createElseClause.
    SourceElseClause sourceElseClause = (SourceElseClause)treeToSym(elseClause);
    SourceElement sym = factory.createIfStatement(sourceE, 
                                                       sourceChild, 
                                                       sourceElseClause);
    if (sym == null)
      return null;

    IfStatementTImpl t = (IfStatementTImpl)symToTree(sym);

    return t;
  }

  public ReturnStatementT createReturnStatement(ExpressionT e)
  {
    // The expression is converted even if null; whether that produces a bare return depends on the
    // adapter and factory.
    SourceExpression sourceE = (SourceExpression)treeToSym(e);
    SourceElement sym = factory.createReturnStatement(sourceE);
    if (sym == null)
      return null;

    ReturnStatementTImpl t = (ReturnStatementTImpl)symToTree(sym);

    return t;
  }

  public SwitchStatementT createSwitchStatement(ExpressionT e, 
                                                     BlockStatementT child)
  {
    // The switch body is a block statement tree, not a list of cases.
    SourceExpression sourceE = (SourceExpression)treeToSym(e);
    SourceBlockStatement sourceChild = (SourceBlockStatement)treeToSym(child);
    SourceElement sym = factory.createSwitchStatement(sourceE, 
                                                           sourceChild);
    if (sym == null)
      return null;

    SwitchStatementTImpl t = (SwitchStatementTImpl)symToTree(sym);

    return t;
  }

  public SynchStatementT createSynchronizedStatement(ExpressionT e, 
                                                          BlockStatementT child)
  {
    // Lock expression and body are converted independently; the body must map to a
    // SourceBlockStatement.
    SourceExpression sourceE = (SourceExpression)treeToSym(e);
    SourceBlockStatement sourceChild = (SourceBlockStatement)treeToSym(child);
    SourceElement sym = factory.createSynchronizedStatement(sourceE, 
                                                                 sourceChild);
    if (sym == null)
      return null;

    SynchStatementTImpl t = (SynchStatementTImpl)symToTree(sym);

    return t;
  }

  public ThrowStatementT createThrowStatement(ExpressionT e)
  {
    // The thrown expression is converted and passed on unchecked.
    SourceExpression sourceE = (SourceExpression)treeToSym(e);
    SourceElement sym = factory.createThrowStatement(sourceE);
    if (sym == null)
      return null;

    ThrowStatementTImpl t = (ThrowStatementTImpl)symToTree(sym);

    return t;
  }

  public TryStatementT createTryStatement(BlockStatementT tryClause, 
                                                   CatchClauseT[] catchClauses, 
                                                   FinallyClauseT finallyClause)
  {
    // The general try form: one try block, any number of catch clauses and an optional finally
    // clause, each converted separately.
    SourceBlockStatement sourceTryClause = (SourceBlockStatement)treeToSym(tryClause);
    SourceCatchClause[] sourceCatchClauses;
    // No catch clauses at all, null or empty, sends SourceCatchClause.EMPTY_ARRAY.
    if ((catchClauses == null) || (catchClauses.length == 0))
    {
      sourceCatchClauses = SourceCatchClause.EMPTY_ARRAY;
    }
    else
    {
      // Catch clauses keep their order, which matters because Java checks catch clauses in the
      // order written.
      int count = catchClauses.length;
      sourceCatchClauses = new SourceCatchClause[count];
      for (int i=0; i<count; i++)
        sourceCatchClauses[i] = (SourceCatchClause)treeToSym(catchClauses[i]);
    }
    SourceFinallyClause sourceFinallyClause = (SourceFinallyClause)treeToSym(finallyClause);
    SourceElement sym = factory.createTryStatement(sourceTryClause, 
                                                        sourceCatchClauses, 
                                                        sourceFinallyClause);
    if (sym == null)
      return null;

    TryStatementTImpl t = (TryStatementTImpl)symToTree(sym);

    return t;
  }

  public TryStatementT createTryCatchStatement(BlockStatementT tryClause, 
                                                        FormalParameterT parameter, 
                                                        BlockStatementT catchClause)
  {
    // Shortcut form with a single catch built from one formal parameter and a block statement,
    // skipping createCatchClause.
    SourceBlockStatement sourceTryClause = (SourceBlockStatement)treeToSym(tryClause);
    SourceFormalParameter sourceParameter = (SourceFormalParameter)treeToSym(parameter);
    SourceBlockStatement sourceCatchClause = (SourceBlockStatement)treeToSym(catchClause);
    SourceElement sym = factory.createTryCatchStatement(sourceTryClause, 
                                                             sourceParameter, 
                                                             sourceCatchClause);
    if (sym == null)
      return null;

    TryStatementTImpl t = (TryStatementTImpl)symToTree(sym);

    return t;
  }

  public TryStatementT createTryCatchFinallyStatement(BlockStatementT tryClause, 
                                                               FormalParameterT parameter, 
                                                               BlockStatementT catchClause, 
                                                               BlockStatementT finallyClause)
  {
    // Same as createTryCatchStatement plus a finally block; here the finally part is a block
    // statement, not a finally clause tree.
    SourceBlockStatement sourceTryClause = (SourceBlockStatement)treeToSym(tryClause);
    SourceFormalParameter sourceParameter = (SourceFormalParameter)treeToSym(parameter);
    SourceBlockStatement sourceCatchClause = (SourceBlockStatement)treeToSym(catchClause);
    SourceBlockStatement sourceFinallyClause = (SourceBlockStatement)treeToSym(finallyClause);
    SourceElement sym = factory.createTryCatchFinallyStatement(sourceTryClause, 
                                                                    sourceParameter, 
                                                                    sourceCatchClause, 
                                                                    sourceFinallyClause);
    if (sym == null)
      return null;

    TryStatementTImpl t = (TryStatementTImpl)symToTree(sym);

    return t;
  }

  public TryStatementT createTryFinallyStatement(BlockStatementT child, 
                                                          BlockStatementT finallyClause)
  {
    // A try with only a finally block; both parts are block statements.
    SourceBlockStatement sourceChild = (SourceBlockStatement)treeToSym(child);
    SourceBlockStatement sourceFinallyClause = (SourceBlockStatement)treeToSym(finallyClause);
    SourceElement sym = factory.createTryFinallyStatement(sourceChild, 
                                                               sourceFinallyClause);
    if (sym == null)
      return null;

    TryStatementTImpl t = (TryStatementTImpl)symToTree(sym);

    return t;
  }

  public WhileStatementT createWhileStatement(ExpressionT e, 
                                                   StatementT child)
  {
    // Condition and body are converted the same way as in createDoStatement, which takes them in
    // the same argument order.
    SourceExpression sourceE = (SourceExpression)treeToSym(e);
    SourceStatement sourceChild = (SourceStatement)treeToSym(child);
    SourceElement sym = factory.createWhileStatement(sourceE, 
                                                          sourceChild);
    if (sym == null)
      return null;

    WhileStatementTImpl t = (WhileStatementTImpl)symToTree(sym);

    return t;
  }

  public ArrayAccessExpressionT createArrayAccess(ExpressionT lhs, 
                                                           ListExpressionT dereferences)
  {
    // The array expression and the list of index expressions are converted separately.
    SourceExpression sourceLhs = (SourceExpression)treeToSym(lhs);
    SourceListExpression sourceDereferences = (SourceListExpression)treeToSym(dereferences);
    SourceElement sym = factory.createArrayAccess(sourceLhs, 
                                                       sourceDereferences);
    if (sym == null)
      return null;

    ArrayAccessExpressionTImpl t = (ArrayAccessExpressionTImpl)symToTree(sym);

    return t;
  }

  public ListExpressionT createArrayConstant(ExpressionT[] operands)
  {
    // An array constant with no operands is sent as SourceExpression.EMPTY_ARRAY.
    SourceExpression[] sourceOperands;
    if ((operands == null) || (operands.length == 0))
    {
      sourceOperands = SourceExpression.EMPTY_ARRAY;
    }
    else
    {
      // Operands keep their order; each must map to a SourceExpression.
      int count = operands.length;
      sourceOperands = new SourceExpression[count];
      for (int i=0; i<count; i++)
        sourceOperands[i] = (SourceExpression)treeToSym(operands[i]);
    }
    SourceElement sym = factory.createArrayConstant(sourceOperands);
    if (sym == null)
      return null;

    // The result is wrapped as a list expression tree, the same class createExpressionList
    // returns.
    ListExpressionTImpl t = (ListExpressionTImpl)symToTree(sym);

    return t;
  }

  public NewArrayExpressionT createNewInitializedArrayExpression(TypeReferenceT type, 
                                                                           ListExpressionT arrayConst)
  {
    // The element type and the initializer list are converted independently.
    SourceTypeReference sourceType = (SourceTypeReference)treeToSym(type);
    SourceListExpression sourceArrayConst = (SourceListExpression)treeToSym(arrayConst);
    SourceElement sym = factory.createNewInitializedArrayExpression(sourceType, 
                                                                         sourceArrayConst);
    if (sym == null)
      return null;

    NewArrayExpressionTImpl t = (NewArrayExpressionTImpl)symToTree(sym);

    return t;
  }

  public NewArrayExpressionT createNewUninitializedArrayExpression(TypeReferenceT type, 
                                                                             ListExpressionT args)
  {
    // The uninitialized form sends a list of expressions in place of the initializer list; the
    // type is converted the same way.
    SourceTypeReference sourceType = (SourceTypeReference)treeToSym(type);
    SourceListExpression sourceArgs = (SourceListExpression)treeToSym(args);
    SourceElement sym = factory.createNewUninitializedArrayExpression(sourceType, 
                                                                           sourceArgs);
    if (sym == null)
      return null;

    NewArrayExpressionTImpl t = (NewArrayExpressionTImpl)symToTree(sym);

    return t;
  }

  public AssignmentExpressionT createAssignment(ExpressionT.ExpressionKind kind, 
                                                         ExpressionT lhs, 
                                                         ExpressionT rhs)
  {
    // The kind is offset by one through expressionKindToOpt, so for example a kind with ordinal 3
    // is sent as 4; a null kind throws NullPointerException before the operands are converted.
    int opt = expressionKindToOpt(kind);
    SourceExpression sourceLhs = (SourceExpression)treeToSym(lhs);
    SourceExpression sourceRhs = (SourceExpression)treeToSym(rhs);
    SourceElement sym = factory.createAssignment(opt, 
                                                      sourceLhs, 
                                                      sourceRhs);
    if (sym == null)
      return null;

    AssignmentExpressionTImpl t = (AssignmentExpressionTImpl)symToTree(sym);

    return t;
  }

  public NewClassExpressionT createNewClassExpression(ExpressionT lhs, 
                                                               TypeReferenceT type, 
                                                               ListExpressionT arguments, 
                                                               ClassBodyT body)
  {
    // All four parts are converted separately; lhs and body may be whatever the adapter yields for
    // the given trees.
    SourceExpression sourceLhs = (SourceExpression)treeToSym(lhs);
    SourceTypeReference sourceType = (SourceTypeReference)treeToSym(type);
    SourceListExpression sourceArguments = (SourceListExpression)treeToSym(arguments);
    SourceClassBody sourceBody = (SourceClassBody)treeToSym(body);
    SourceElement sym = factory.createNewClassExpression(sourceLhs, 
                                                              sourceType, 
                                                              sourceArguments, 
                                                              sourceBody);
    if (sym == null)
      return null;

    NewClassExpressionTImpl t = (NewClassExpressionTImpl)symToTree(sym);

    return t;
  }

  public DotExpressionT createDotReference(ExpressionT lhs, 
                                                String name)
  {
    // Only the left side needs conversion; the member name is passed as a string.
    SourceExpression sourceLhs = (SourceExpression)treeToSym(lhs);
    SourceElement sym = factory.createDotReference(sourceLhs, 
                                                        name);
    if (sym == null)
      return null;

    DotExpressionTImpl t = (DotExpressionTImpl)symToTree(sym);

    return t;
  }

  public ListExpressionT createExpressionList(ExpressionT[] arguments)
  {
    // An empty or null argument list is sent as SourceExpression.EMPTY_ARRAY.
    SourceExpression[] sourceArguments;
    if ((arguments == null) || (arguments.length == 0))
    {
      sourceArguments = SourceExpression.EMPTY_ARRAY;
    }
    else
    {
      // Arguments keep their order and must each map to a SourceExpression.
      int count = arguments.length;
      sourceArguments = new SourceExpression[count];
      for (int i=0; i<count; i++)
        sourceArguments[i] = (SourceExpression)treeToSym(arguments[i]);
    }
    SourceElement sym = factory.createExpressionList(sourceArguments);
    if (sym == null)
      return null;

    ListExpressionTImpl t = (ListExpressionTImpl)symToTree(sym);

    return t;
  }

  public InfixExpressionT createInfixExpression(ExpressionT.ExpressionKind kind, 
                                                         ExpressionT one, 
                                                         ExpressionT two, 
                                                         ExpressionT[] operands)
  {
    // Same one-offset operator mapping as createAssignment.
    int opt = expressionKindToOpt(kind);
    SourceExpression sourceOne = (SourceExpression)treeToSym(one);
    SourceExpression sourceTwo = (SourceExpression)treeToSym(two);
    SourceElement sym;
    // With no extra operands the two-operand factory call is used, and one and two are passed even
    // if the adapter turned them into null.
    if ((operands == null) || (operands.length == 0))
    {
      sym = factory.createInfixExpression(opt, 
                                               sourceOne, 
                                               sourceTwo);
    }
    else
    {
      // With extra operands the converted first two are added only when not null; unlike
      // createFieldDeclaration, the null test is on the converted element, not the input tree.
      ArrayList list = new ArrayList();
      if (sourceOne != null)
        list.add(sourceOne);
      if (sourceTwo != null)
        list.add(sourceTwo);
      int count = operands.length;
      for (int i=0; i<count; i++)
        list.add(treeToSym(operands[i]));
      // For example one and two set with operands of length 2 gives an array of 4 in the order
      // one, two, operands[0], operands[1]; if one converts to null the array holds 3.
      int size = list.size();
      SourceExpression[] sourceVariables = new SourceExpression[size];
      list.toArray(sourceVariables);
      sym = factory.createInfixExpression(opt, sourceVariables);
    }
    if (sym == null)
      return null;

    InfixExpressionTImpl t = (InfixExpressionTImpl)symToTree(sym);

    return t;
  }

  public InfixExpressionT createInstanceof(ExpressionT lhs, 
                                                TypeReferenceT type)
  {
    // Builds an instanceof test from an expression and a type; the result is typed as an infix
    // expression.
    SourceExpression sourceLhs = (SourceExpression)treeToSym(lhs);
    SourceTypeReference sourceType = (SourceTypeReference)treeToSym(type);
    SourceElement sym = factory.createInstanceof(sourceLhs, 
                                                      sourceType);
    if (sym == null)
      return null;

    // Shares InfixExpressionTImpl with createInfixExpression, so the adapter must wrap instanceof
    // elements in that class.
    InfixExpressionTImpl t = (InfixExpressionTImpl)symToTree(sym);

    return t;
  }

  public MethodCallExpressionT createMethodCall(ExpressionT lhs, 
                                                         TypeArgumentT[] typeArguments, 
                                                         String name, 
                                                         ListExpressionT arguments)
  {
    // The receiver is converted first; the type arguments, name and argument list follow
    // independently.
    SourceExpression sourceLhs = (SourceExpression)treeToSym(lhs);
    SourceTypeArgument[] sourceTypeArguments;
    // No type arguments, null or empty, sends SourceTypeArgument.EMPTY_ARRAY.
    if ((typeArguments == null) || (typeArguments.length == 0))
    {
      sourceTypeArguments = SourceTypeArgument.EMPTY_ARRAY;
    }
    else
    {
      // Type arguments keep their order and must each map to a SourceTypeArgument.
      int count = typeArguments.length;
      sourceTypeArguments = new SourceTypeArgument[count];
      for (int i=0; i<count; i++)
        sourceTypeArguments[i] = (SourceTypeArgument)treeToSym(typeArguments[i]);
    }
    SourceListExpression sourceArguments = (SourceListExpression)treeToSym(arguments);
    SourceElement sym = factory.createMethodCall(sourceLhs, 
                                                      sourceTypeArguments, 
                                                      name, 
                                                      sourceArguments);
    if (sym == null)
      return null;

    MethodCallExpressionTImpl t = (MethodCallExpressionTImpl)symToTree(sym);

    return t;
  }

  public QuestionExpressionT createQuestionExpression(ExpressionT one, 
                                                               ExpressionT two, 
                                                               ExpressionT three)
  {
    // The three operands are converted in order and passed in the same order; none is checked for
    // null here.
    SourceExpression sourceOne = (SourceExpression)treeToSym(one);
    SourceExpression sourceTwo = (SourceExpression)treeToSym(two);
    SourceExpression sourceThree = (SourceExpression)treeToSym(three);
    SourceElement sym = factory.createQuestionExpression(sourceOne, 
                                                              sourceTwo, 
                                                              sourceThree);
    if (sym == null)
      return null;

    QuestionExpressionTImpl t = (QuestionExpressionTImpl)symToTree(sym);

    return t;
  }

  public IdentifierExpressionT createIdentifierExpression(String name)
  {
    // The identifier string is passed to the factory's simple-name call with no conversion.
    SourceElement sym = factory.createSimpleNameExpression(name);
    if (sym == null)
      return null;

    IdentifierExpressionTImpl t = (IdentifierExpressionTImpl)symToTree(sym);

    return t;
  }

  public TypeExpressionT createTypeExpression(TypeReferenceT type)
  {
    // Wraps a type reference as an expression; only the type needs conversion.
    SourceTypeReference sourceType = (SourceTypeReference)treeToSym(type);
    SourceElement sym = factory.createTypeExpression(sourceType);
    if (sym == null)
      return null;

    TypeExpressionTImpl t = (TypeExpressionTImpl)symToTree(sym);

    return t;
  }

  public TypecastExpressionT createTypecast(TypeReferenceT type, 
                                                     ExpressionT operand)
  {
    // Type and operand are converted independently and passed type first.
    SourceTypeReference sourceType = (SourceTypeReference)treeToSym(type);
    SourceExpression sourceOperand = (SourceExpression)treeToSym(operand);
    SourceElement sym = factory.createTypecast(sourceType, 
                                                    sourceOperand);
    if (sym == null)
      return null;

    TypecastExpressionTImpl t = (TypecastExpressionTImpl)symToTree(sym);

    return t;
  }

  public UnaryExpressionT createUnaryExpression(ExpressionT.ExpressionKind kind, 
                                                         ExpressionT operand)
  {
    // Uses the same one-offset mapping as createAssignment and createInfixExpression; a null kind
    // throws NullPointerException here.
    int opt = expressionKindToOpt(kind);
    SourceExpression sourceOperand = (SourceExpression)treeToSym(operand);
    SourceElement sym = factory.createUnaryExpression(opt, 
                                                           sourceOperand);
    if (sym == null)
      return null;

    UnaryExpressionTImpl t = (UnaryExpressionTImpl)symToTree(sym);

    return t;
  }

  public WrapperExpressionT createWrapperExpression(ExpressionT operand)
  {
    // The operand is converted and wrapped; its kind is not checked.
    SourceExpression sourceOperand = (SourceExpression)treeToSym(operand);
    SourceElement sym = factory.createWrapperExpression(sourceOperand);
    if (sym == null)
      return null;

    WrapperExpressionTImpl t = (WrapperExpressionTImpl)symToTree(sym);

    return t;
  }

  /**
   * The one route from API trees to parser elements; callers cast the result to the element class
   * they need.
   */
  private SourceElement treeToSym(Tree t)
  {
    return adapter.treeToSym(t);
  }

  /**
   * Returns the general TreeImpl; each caller casts it to the specific tree class, and the cast is
   * where a mismatch fails.
   */
  private TreeImpl symToTree(SourceElement sym)
  {
    return adapter.symToTree(sym);
  }

  /**
   * The int sent to the factory is the constant's position in BoundKind, so inserting or
   * reordering constants changes what the factory receives; a null kind throws
   * NullPointerException.
   */
  private static int boundKindToBound(TypeArgumentT.BoundKind kind)
  {
    return kind.ordinal();
  }

  /**
   * Same ordinal mapping as boundKindToBound, here for ClassKind, with the same dependence on
   * declaration order.
   */
  private static int classKindToTy(ClassT.ClassKind kind)
  {
    return kind.ordinal();
  }

  /**
   * Shifted by one, so the first ExpressionKind constant maps to 1 and ordinal 4 maps to 5; this
   * method never returns 0.
   */
  private static int expressionKindToOpt(ExpressionT.ExpressionKind kind)
  {
    return kind.ordinal()+1;
  }
}
