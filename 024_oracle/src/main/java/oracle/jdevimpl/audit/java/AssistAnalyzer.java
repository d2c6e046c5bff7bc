package oracle.jdevimpl.audit.java;

import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceForStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceIfStatement;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.Assist;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * The code assists of Java source (the "assists" category): the condition of an if, while or do
 * statement can be negated, an if statement inverted, a for statement over an array or a list's
 * indexes written as an enhanced for, a local variable's declaration separated from its
 * initialization, and a file's imports organized (an assist at its first import).
 */
public class AssistAnalyzer extends Analyzer
{
  private static final Localizer LOCALIZER = Localizer.instance(AssistAnalyzerBundle.class);

  private final Category category = new Category(AssistAnalyzer.class, "assists", LOCALIZER);

  private final Assist booleanExpression = new Assist("boolean-expression-assist", category,
    new Transform[] { new NegateBooleanExpressionTransform() }, LOCALIZER);

  public void enter(AuditContext context, SourceExpression construct)
  {
    SourceElement parent = construct.getParent();
    int kind = parent == null ? 0 : parent.getSymbolKind();
    // the condition of an if (39), a do (33) or a while (45) statement
    if (!booleanExpression.isEnabled() || kind != 39 && kind != 33 && kind != 45)
      return;
    JavaType type = construct.getResolvedType();
    if (type != null && "boolean".equals(type.getQualifiedName()))
      context.report(booleanExpression, construct).addParameter("text", construct.getText());
  }

  private final Assist ifStatement = new Assist("if-assist", category,
    new Transform[] { new InvertIfTransform() }, LOCALIZER);

  public void enter(AuditContext context, SourceIfStatement construct)
  {
    context.report(ifStatement, construct);
  }

  private final Assist forStatement = new Assist("for-assist", category,
    new Transform[] { new ConvertForTransform() }, LOCALIZER);

  public void enter(AuditContext context, SourceForStatement construct)
  {
    if (forStatement.isEnabled() && new ConvertForHelper().analyze(construct))
      context.report(forStatement, construct);
  }

  private final Assist localVariable = new Assist("local-variable-assist", category,
    new Transform[] { new ExtractInitializerTransform() }, LOCALIZER);

  public void enter(AuditContext context, SourceLocalVariable construct)
  {
    // a variable given its value where it is declared, alone in a declaration statement of a block
    if (!localVariable.isEnabled() || construct instanceof SourceFormalParameter || construct.getInitializer() == null
        || !(construct.getOwningDeclaration() instanceof SourceLocalVariableDeclaration)
        || !(construct.getOwningDeclaration().getParent() instanceof SourceBlock)
        || construct.getOwningDeclaration().getVariables().size() != 1)
      return;
    context.report(localVariable, construct).addParameter("name", construct.getName());
  }

  private final Assist importDeclaration = new Assist("import-assist", category,
    new Transform[] { new OrganizeImportsTransform() }, LOCALIZER);

  public void enter(AuditContext context, SourceImport construct)
  {
    SourceFile file = construct.getOwningSourceFile();
    if (construct.equals(file.getSourceImports().get(0)))
      context.report(importDeclaration, construct);
  }
}
