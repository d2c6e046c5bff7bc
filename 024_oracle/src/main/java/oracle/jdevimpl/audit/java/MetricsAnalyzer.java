package oracle.jdevimpl.audit.java;

import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.expression.SourceInfixExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceSwitchLabel;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.service.Localizer;

/**
 * Measures the size and complexity of Java code: the number of statements (NOS) and the cyclomatic
 * complexity (V(G): one more than its branches) of each method, and of each class and of each
 * file, package and project holding methods (their statements, their largest method complexity);
 * and the depth of inheritance (DIT) of each class.
 */
public class MetricsAnalyzer extends Analyzer
{
  private static final Localizer LOCALIZER = Localizer.instance(MetricsAnalyzerBundle.class);

  private final Category size = new Category(MetricsAnalyzer.class, "size", LOCALIZER);

  private final Category complexity = new Category(MetricsAnalyzer.class, "complexity", LOCALIZER);

  private final Metric nos = new Metric("nos", size, Integer.class, LOCALIZER);

  private final Metric vg = new Metric("vg", complexity, Integer.class, LOCALIZER);

  private final Metric dit = new Metric("dit", complexity, Integer.class, LOCALIZER);

  /** The symbol kinds of statements (a block, a label and a case are none). */
  private static final String STATEMENTS = ",18,28,30,32,33,35,36,38,39,40,41,42,43,44,45,";

  /** The symbol kinds of branches: do, catch, for, if, while, ?: (a case label and && and || too). */
  private static final String BRANCHES = ",33,31,38,39,45,56,";

  /** Each construct counts what it holds: {statements, branches, largest method V(G), methods}. */
  public void enter(AuditContext context, Object construct)
  {
    context.setAttribute(context.sharedKey(MetricsAnalyzer.class), new int[4]);
  }

  public void exit(AuditContext context, Object construct)
  {
    int[] counts = (int[])context.getAttribute(context.sharedKey(MetricsAnalyzer.class));
    if (construct instanceof SourceElement)
    {
      int kind = ((SourceElement)construct).getSymbolKind();
      if (STATEMENTS.contains("," + kind + ","))
        counts[0]++;
      if (BRANCHES.contains("," + kind + ",")
          || construct instanceof SourceSwitchLabel && ((SourceSwitchLabel)construct).getExpression() != null
          || construct instanceof SourceInfixExpression
             && (((SourceInfixExpression)construct).getOperatorCode() == 3 // &&
                 || ((SourceInfixExpression)construct).getOperatorCode() == 43)) // ||
        counts[1]++;
    }
    if (construct instanceof SourceMethod)
    {
      int branches = counts[1];
      counts[1] = 0;
      counts[2] = Math.max(counts[2], 1 + branches);
      counts[3]++;
      context.report(nos, counts[0]);
      context.report(vg, 1 + branches);
    }
    else if (construct instanceof SourceClass)
    {
      counts[1] = 0;
      context.report(nos, counts[0]);
      if (counts[3] > 0)
        context.report(vg, counts[2]);
      if (dit.isEnabled() && !((SourceClass)construct).isInterface())
        context.report(dit, depth((SourceClass)construct));
    }
    else if (counts[3] > 0 && construct == context.getModelAdapter().getRoot())
    {
      context.report(nos, counts[0]);
      context.report(vg, counts[2]);
    }
    AuditContext enclosing = context.getEnclosingContext();
    int[] outer = enclosing == null ? null
      : (int[])enclosing.getAttribute(context.sharedKey(MetricsAnalyzer.class));
    if (outer != null)
    {
      outer[0] += counts[0];
      outer[1] += counts[1];
      outer[2] = Math.max(outer[2], counts[2]);
      outer[3] += counts[3];
    }
  }

  /**
   * The depth of cls in the inheritance tree (java.lang.Object has depth 1): its superclasses of
   * the platform, else the class its extends clause names among the sources, found from its file.
   */
  private static int depth(SourceClass cls)
  {
    int depth = 1;
    while (cls != null && depth < 100)
    {
      depth++;
      JavaType up = cls.getSuperclass();
      if (up != null)
      {
        for (; up instanceof JavaClass && ((JavaClass)up).getSuperclass() != null;
             up = ((JavaClass)up).getSuperclass())
          depth++;
        return depth;
      }
      List named = cls.getSuperclassClause().getChildren();
      if (named.isEmpty())
        return depth;
      cls = cls.getOwningSourceFile()
              .resolveSourceClass(((SourceElement)named.get(0)).getText().replaceAll("<.*>", ""));
    }
    return depth + 1; // a superclass not found: taken to extend java.lang.Object
  }
}
