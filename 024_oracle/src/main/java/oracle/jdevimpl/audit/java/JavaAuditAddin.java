package oracle.jdevimpl.audit.java;

import oracle.jdeveloper.audit.AbstractAuditAddin;

/**
 * Registers the audit of Java source files: their model type and the Java analyzers (unused
 * code, names, Java errors, expressions, metrics).
 */
public class JavaAuditAddin extends AbstractAuditAddin
{
  public Class[] getAnalyzers()
  {
    return new Class[] { UnusedAnalyzer.class, NamesAnalyzer.class, JavaAnalyzer.class, ExpressionsAnalyzer.class,
                         MetricsAnalyzer.class };
  }

  public Class[] getModels()
  {
    return new Class[] { JavaModelType.class };
  }
}
