// Stand-in for the JSR-198 extension API's tree visitor (javax.ide.model.java.source.TreeVisitor): a callback per tree kind, each doing nothing unless overridden.
package javax.ide.model.java.source;

import javax.ide.model.java.source.tree.*;

/**
 * One callback per tree kind, each with an empty body, so a subclass overrides only the kinds it
 * needs and all other kinds pass with no effect. These callbacks never visit child trees
 * themselves, so an override that needs to descend must do it. Constructors and methods both
 * arrive as MethodT, through separate callbacks.
 */
public class TreeVisitor
{
  public void visitAnnotation(AnnotationT tree)
  {
  }

  public void visitAnnotationExpression(AnnotationExpressionT tree)
  {
  }

  public void visitArrayAccessExpression(ArrayAccessExpressionT tree)
  {
  }

  public void visitAssertStatement(AssertStatementT tree)
  {
  }

  public void visitAssignmentExpression(AssignmentExpressionT tree)
  {
  }

  public void visitBlock(BlockT tree)
  {
  }

  public void visitBlockStatement(BlockStatementT tree)
  {
  }

  public void visitBreakStatement(BreakStatementT tree)
  {
  }

  public void visitCatchClause(CatchClauseT tree)
  {
  }

  public void visitClassBody(ClassBodyT tree)
  {
  }

  public void visitClassDeclaration(ClassT tree)
  {
  }

  public void visitClassInitializer(ClassInitializerT tree)
  {
  }

  public void visitConstructorDeclaration(MethodT tree)
  {
  }

  public void visitContinueStatement(ContinueStatementT tree)
  {
  }

  public void visitDoStatement(DoStatementT tree)
  {
  }

  public void visitDocComment(DocCommentT tree)
  {
  }

  public void visitDotExpression(DotExpressionT tree)
  {
  }

  public void visitElseClause(ElseClauseT tree)
  {
  }

  public void visitEmptyStatement(EmptyStatementT tree)
  {
  }

  public void visitEnumConstantDeclaration(EnumConstantT tree)
  {
  }

  public void visitExpressionStatement(ExpressionStatementT tree)
  {
  }

  public void visitFieldDeclaration(FieldDeclT tree)
  {
  }

  public void visitFieldVariable(FieldVariableT tree)
  {
  }

  public void visitFile(FileT tree)
  {
  }

  public void visitFinallyClause(FinallyClauseT tree)
  {
  }

  public void visitForStatement(ForStatementT tree)
  {
  }

  public void visitFormalParameter(FormalParameterT tree)
  {
  }

  public void visitFormalParameterList(FormalParameterListT tree)
  {
  }

  public void visitIdentifierExpression(IdentifierExpressionT tree)
  {
  }

  public void visitIfStatement(IfStatementT tree)
  {
  }

  public void visitImportDeclaration(ImportT tree)
  {
  }

  public void visitInfixExpression(InfixExpressionT tree)
  {
  }

  public void visitInterfacesClause(InterfacesT tree)
  {
  }

  public void visitListExpression(ListExpressionT tree)
  {
  }

  public void visitLiteralExpression(LiteralExpressionT tree)
  {
  }

  public void visitLocalVariable(LocalVariableT tree)
  {
  }

  public void visitLocalVariableDeclaration(LocalVariableDeclT tree)
  {
  }

  public void visitMethodCallExpression(MethodCallExpressionT tree)
  {
  }

  public void visitMethodDeclaration(MethodT tree)
  {
  }

  public void visitName(NameT tree)
  {
  }

  public void visitNewArrayExpression(NewArrayExpressionT tree)
  {
  }

  public void visitNewClassExpression(NewClassExpressionT tree)
  {
  }

  public void visitPackageDeclaration(PackageT tree)
  {
  }

  public void visitQuestionExpression(QuestionExpressionT tree)
  {
  }

  public void visitReturnStatement(ReturnStatementT tree)
  {
  }

  public void visitStatementLabel(StatementLabelT tree)
  {
  }

  public void visitSuperclassClause(SuperclassT tree)
  {
  }

  public void visitSwitchLabel(SwitchLabelT tree)
  {
  }

  public void visitSwitchStatement(SwitchStatementT tree)
  {
  }

  public void visitSynchStatement(SynchStatementT tree)
  {
  }

  public void visitThrowStatement(ThrowStatementT tree)
  {
  }

  public void visitThrowsClause(ThrowsT tree)
  {
  }

  public void visitTryStatement(TryStatementT tree)
  {
  }

  public void visitTypeArgument(TypeArgumentT tree)
  {
  }

  public void visitTypeExpression(TypeExpressionT tree)
  {
  }

  public void visitTypeParameter(TypeParameterT tree)
  {
  }

  public void visitTypeReference(TypeReferenceT tree)
  {
  }

  public void visitTypecastExpression(TypecastExpressionT tree)
  {
  }

  public void visitUnaryExpression(UnaryExpressionT tree)
  {
  }

  public void visitWhileStatement(WhileStatementT tree)
  {
  }

  public void visitWrapperExpression(WrapperExpressionT tree)
  {
  }

}
