package oracle.jdevimpl.audit.core;

import java.util.ListResourceBundle;

public class AuditMainBundle extends ListResourceBundle
{
    public Object[][] getContents( )
    {
        // Returns the shared array itself; ListResourceBundle reads it when it builds its lookup
        // table.
        return( contents );
    }

    /**
     * Keys ending in -0, -1 and -n give three forms of one phrase for a count. For example,
     * violations-0 reads "no violations", violations-1 reads "1 violation", and violations-n with
     * {0}=5 reads "5 violations". audit.completed-0.message leaves out the "({4} fixed)" part that
     * the -1 and -n forms show. In project-outside-workspace, {1}=p and {0}=w produce: Project 'p'
     * not found in workspace w.
     */
    static final Object[][] contents =
    {
        { "audit.completed-n.message", "Audit completed: {0} ({4} fixed), {1}, {2}, {3}" },
        { "project-option-parameter-conflict", "Project context (-project option) conflicts with project parameter {0}" },
        { "audit.usage.message", "Audit source files.\n\nUsage\n  ojaudit option... file...\n\nParameters\n  file                 Workspace, project, or source file to audit (required).\n\nOptions\n  -classpath           Set class path for files to audit (if no project).\n  -encoding            Set character encoding for report.\n  -fix                 Apply default fixes (changes source code!).           -f\n  -help                Print command help (this message) and exit.           -h\n  -output file         Set output file name.                                 -o\n  -profile name        Set profile to use (required).                        -p\n  -project file        Set project for files to audit.\n  -quiet               Suppress copyright message.                           -q\n  -sourcepath          Set source path for files to audit (if no project).\n  -style file          Set XSLT style sheet to apply to report.              -s\n  -title text          Set report title.\n  -untitled            Set empty report title.\n  -verbose             Print all messages.                                   -v\n  -version             Print version and exit.\n  -workspace file      Set workspace context for files to audit.             -w\n\nNotes\n  Output directed to standard output unless -output specified.\n  -project/-sourcepath/-classpath required unless file is workspace or project.\n  -workspace required if project depends on other projects in workspace.\n  -profile/-style accept name or URL, ignore case and whitespace in name.\n\nExamples\n  ojaudit -profile auditrules test.jpr\n    Audits test.jpr using (predefined) Audit Rules profile.\n  ojaudit -profile auditrules -project test.jpr src\\mypackage\\Test.java\n    Audits Test.java in project test.jpr using Audit Rules profile.\n  ojaudit -profile checkinrules.xml test.jpr\n    Audits test.jpr using exported profile file checkinrules.xml.\n  ojaudit -profile auditrules test.jpr -style audit-text\n    Audits test.jpr and applies (predefined) audit-text stylesheet to output.\n  ojaudit -profile auditrules test.jpr -output test.xml\n    Audits test.jpr and directs output to test.xml.\n" },
        { "audit.completed-1.message", "Audit completed: {0} ({4} fixed), {1}, {2}, {3}" },
        { "profile-option-required", "-profile option required" },
        { "audit.fix.label", "Apply Default Fixes" },
        { "audit.default-title", "Audit Results for {0}" },
        { "project-outside-workspace", "Project ''{1}'' not found in workspace {0}" },
        { "node-outside-project", "File ''{1}'' not found in project {0}" },
        { "violations-n", "{0} violations" },
        { "seconds-n", "{0} seconds" },
        { "profile-not-loaded", "Profile {0} not loaded: {1}" },
        { "node-requires-project", "Project context required for file {0} (use -project)" },
        { "exceptions-n", "{0} exceptions" },
        { "report-not-written", "Report ''{0}'' not created: {1}" },
        { "audit.fixed.message", "{0}: {1} fixed" },
        { "encoding-not-supported", "Encoding ''{0}'' not supported by this runtime" },
        { "project-not-found", "Project ''{0}'' not found" },
        { "documents-1", "1 document" },
        { "documents-0", "no documents" },
        { "workspace-option-parameter-conflict", "Workspace context (-workspace option) conflicts with workspace parameter {0}" },
        { "audit.copyright.message", "Oracle {0} Audit {1}.{2}\nCopyright (c) 2003-2006 Oracle. All Rights Reserved." },
        { "audit.save.message", "{0} modified" },
        { "profile-not-found", "Profile ''{0}'' not found: expected one of {1}" },
        { "node-not-found", "File ''{0}'' not found" },
        { "audit.completed-0.message", "Audit completed: {0}, {1}, {2}, {3}" },
        { "audit.save.exception.message", "Exception saving {0}: {1}" },
        { "audit.fix.exception.message", "Exception applying {0} to {1} at {2}: {3}" },
        { "documents-n", "{0} documents" },
        { "violations-1", "1 violation" },
        { "violations-0", "no violations" },
        { "multiple.selection.name", "Selected" },
        { "seconds-1", "1 second" },
        { "seconds-0", "0 seconds" },
        { "exceptions-1", "1 exception" },
        { "exceptions-0", "no exceptions" },
        { "stylesheet-not-found", "Style sheet ''{0}'' not found: expected one of {1}" },
        { "workspace-not-found", "Workspace ''{0}'' not found" },
    };
}
