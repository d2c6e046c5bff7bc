package oracle.jdevimpl.audit.report;

/**
 * The XML audit report: its document type (audit.dtd) and schema (audit.xsd) are resources of
 * this class, and AuditValidator checks report files against both.
 */
public class XMLAuditReporter
{
}
