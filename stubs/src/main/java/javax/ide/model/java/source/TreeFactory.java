// Stand-in for the JSR-198 extension API's tree factory (javax.ide.model.java.source.TreeFactory): makes new trees for a file; the members the IDE's bridge implements.
package javax.ide.model.java.source;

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
import javax.ide.model.java.source.tree.TryStatementT;
import javax.ide.model.java.source.tree.TypeArgumentT;
import javax.ide.model.java.source.tree.TypeExpressionT;
import javax.ide.model.java.source.tree.TypeParameterT;
import javax.ide.model.java.source.tree.TypeReferenceT;
import javax.ide.model.java.source.tree.TypecastExpressionT;
import javax.ide.model.java.source.tree.UnaryExpressionT;
import javax.ide.model.java.source.tree.WhileStatementT;
import javax.ide.model.java.source.tree.WrapperExpressionT;

public abstract class TreeFactory
{
  public abstract NameT createName(String name);

  public abstract TypeReferenceT createTypeReference(String name, int dimensions);

  public abstract TypeArgumentT createTypeArgument(TypeArgumentT.BoundKind bound, TypeReferenceT type);

  public abstract AnnotationT textToAnnotation(String text);

  public abstract BlockT textToBlock(String text);

  public abstract ClassT textToClass(String text);

  public abstract DocCommentT textToDocComment(String text);

  public abstract ExpressionT textToExpression(String text);

  public abstract MemberT textToMember(String text);

  public abstract BlockElementT textToBlockElement(String text);

  public abstract StatementT textToStatement(String text);

  public abstract TypeReferenceT textToTypeReference(String text);

  public abstract AnnotationT createAnnotation(String name, ListExpressionT arguments);

  public abstract TypeParameterT createTypeParameter(String name, TypeReferenceT[] bounds);

  public abstract PackageT createPackageDeclaration(String name);

  public abstract ImportT createImportDeclaration(String name);

  public abstract ImportT createStaticImportDeclaration(String name);

  public abstract ClassT createClass(ClassT.ClassKind typeKind, String name, TypeParameterT[] typeParameters, SuperclassT superclass, InterfacesT interfaces, ClassBodyT body);

  public abstract MethodT createConstructor(TypeParameterT[] typeParameters, FormalParameterListT parameters, ThrowsT throwsClause, BlockT block);

  public abstract MethodT createMethod(TypeParameterT[] typeParameters, TypeReferenceT returnType, String name, FormalParameterListT parameters, ThrowsT throwsClause, BlockT block);

  public abstract FieldDeclT createEnumConstant(String name, ListExpressionT arguments, ClassBodyT body);

  public abstract ClassInitializerT createClassInitializer(int modifiers, BlockT block);

  public abstract FieldVariableT createFieldVariable(LocalVariableT variable);

  public abstract FieldDeclT createFieldDeclaration(FieldVariableT one, FieldVariableT[] more);

  public abstract FieldDeclT createFieldDeclaration(LocalVariableDeclT variables);

  public abstract SuperclassT createSuperclassClause(TypeReferenceT superclass);

  public abstract InterfacesT createInterfacesClause(TypeReferenceT one, TypeReferenceT[] more);

  public abstract ClassBodyT createClassBody(MemberT[] members);

  public abstract FormalParameterListT createFormalParameterList(FormalParameterT[] parameters);

  public abstract FormalParameterT createFormalParameter(LocalVariableT variable);

  public abstract ThrowsT createThrowsClause(TypeReferenceT[] exceptions);

  public abstract LocalVariableT createLocalVariable(TypeReferenceT type, String name, ExpressionT initializer);

  public abstract LocalVariableDeclT createLocalVariableDeclaration(LocalVariableT one, LocalVariableT[] more);

  public abstract BlockT createBlock(BlockElementT[] elements);

  public abstract AssertStatementT createAssertStatement(ExpressionT condition, ExpressionT output);

  public abstract BlockStatementT createBlockStatement(BlockT block);

  public abstract BreakStatementT createBreakStatement(String target);

  public abstract CatchClauseT createCatchClause(FormalParameterListT parameters, BlockStatementT child);

  public abstract ContinueStatementT createContinueStatement(String target);

  public abstract DoStatementT createDoStatement(ExpressionT e, StatementT child);

  public abstract ElseClauseT createElseClause(StatementT child);

  public abstract EmptyStatementT createEmptyStatement();

  public abstract ExpressionStatementT createExpressionStatement(ExpressionT e);

  public abstract FinallyClauseT createFinallyClause(BlockStatementT child);

  public abstract ForStatementT createForStatement(ListExpressionT initializations, ExpressionT condition, ListExpressionT updates, StatementT child);

  public abstract ForStatementT createForVariableStatement(LocalVariableDeclT variables, ExpressionT condition, ListExpressionT updates, StatementT child);

  public abstract ForStatementT createForEnhancedStatement(LocalVariableT loopVariable, ExpressionT collection, StatementT child);

  public abstract IfStatementT createIfStatement(ExpressionT e, StatementT child);

  public abstract IfStatementT createIfStatement(ExpressionT e, StatementT child, ElseClauseT elseClause);

  public abstract ReturnStatementT createReturnStatement(ExpressionT e);

  public abstract SwitchStatementT createSwitchStatement(ExpressionT e, BlockStatementT child);

  public abstract SynchStatementT createSynchronizedStatement(ExpressionT e, BlockStatementT child);

  public abstract ThrowStatementT createThrowStatement(ExpressionT e);

  public abstract TryStatementT createTryStatement(BlockStatementT tryClause, CatchClauseT[] catchClauses, FinallyClauseT finallyClause);

  public abstract TryStatementT createTryCatchStatement(BlockStatementT tryClause, FormalParameterT parameter, BlockStatementT catchClause);

  public abstract TryStatementT createTryCatchFinallyStatement(BlockStatementT tryClause, FormalParameterT parameter, BlockStatementT catchClause, BlockStatementT finallyClause);

  public abstract TryStatementT createTryFinallyStatement(BlockStatementT child, BlockStatementT finallyClause);

  public abstract WhileStatementT createWhileStatement(ExpressionT e, StatementT child);

  public abstract ArrayAccessExpressionT createArrayAccess(ExpressionT lhs, ListExpressionT dereferences);

  public abstract ListExpressionT createArrayConstant(ExpressionT[] operands);

  public abstract NewArrayExpressionT createNewInitializedArrayExpression(TypeReferenceT type, ListExpressionT arrayConst);

  public abstract NewArrayExpressionT createNewUninitializedArrayExpression(TypeReferenceT type, ListExpressionT args);

  public abstract AssignmentExpressionT createAssignment(ExpressionT.ExpressionKind kind, ExpressionT lhs, ExpressionT rhs);

  public abstract NewClassExpressionT createNewClassExpression(ExpressionT lhs, TypeReferenceT type, ListExpressionT arguments, ClassBodyT body);

  public abstract DotExpressionT createDotReference(ExpressionT lhs, String name);

  public abstract ListExpressionT createExpressionList(ExpressionT[] arguments);

  public abstract InfixExpressionT createInfixExpression(ExpressionT.ExpressionKind kind, ExpressionT one, ExpressionT two, ExpressionT[] operands);

  public abstract InfixExpressionT createInstanceof(ExpressionT lhs, TypeReferenceT type);

  public abstract MethodCallExpressionT createMethodCall(ExpressionT lhs, TypeArgumentT[] typeArguments, String name, ListExpressionT arguments);

  public abstract QuestionExpressionT createQuestionExpression(ExpressionT one, ExpressionT two, ExpressionT three);

  public abstract IdentifierExpressionT createIdentifierExpression(String name);

  public abstract TypeExpressionT createTypeExpression(TypeReferenceT type);

  public abstract TypecastExpressionT createTypecast(TypeReferenceT type, ExpressionT operand);

  public abstract UnaryExpressionT createUnaryExpression(ExpressionT.ExpressionKind kind, ExpressionT operand);

  public abstract WrapperExpressionT createWrapperExpression(ExpressionT operand);

}
