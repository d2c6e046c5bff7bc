package oracle.jdevimpl.audit.java;

import oracle.jdeveloper.audit.AbstractAuditAddin;
import oracle.jdevimpl.audit.core.AssistCustomizer;

/**
 * Registers the audit of Java source files: their model type, the Java analyzers (unused
 * code, names, Java errors, expressions, code assists, metrics) and the customizer of the assists.
 */
public class JavaAuditAddin extends AbstractAuditAddin
{
  public Class[] getAnalyzers()
  {
    return new Class[] { UnusedAnalyzer.class, NamesAnalyzer.class, JavaAnalyzer.class, ExpressionsAnalyzer.class,
                         AssistAnalyzer.class, MetricsAnalyzer.class };
  }

  public Class[] getModels()
  {
    return new Class[] { JavaModelType.class };
  }

  public Class[] getBeanCustomizers()
  {
    return new Class[] { AssistCustomizer.class };
  }
}
