package oracle.jdevimpl.audit.xml;

import oracle.jdeveloper.audit.AbstractAuditAddin;

/**
 * Registers the audit of XML documents: their model type (which JSP pages are audited with too)
 * and the XML analyzer (the parser's errors and warnings).
 */
public class XmlAuditAddin extends AbstractAuditAddin
{
  public Class[] getAnalyzers()
  {
    return new Class[] { XmlAnalyzer.class };
  }

  public Class[] getModels()
  {
    return new Class[] { XmlModelType.class };
  }
}
