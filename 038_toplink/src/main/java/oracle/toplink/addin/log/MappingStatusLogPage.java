/*
 * Shows TopLink mapping status text on a single message page in the IDE log window. getLogPage
 * creates that one page the first time it is needed. printStatus validates each model object,
 * gathers the status texts into one report, makes the log window visible and then writes the
 * report to the page. The tab name and tooltip come from the log package's resource bundle.
 */
package oracle.toplink.addin.log;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import oracle.ide.help.HelpInfo;
import oracle.ide.layout.ViewId;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogPrintWriter;
import oracle.ide.log.MessagePage;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.utility.Utility;
import oracle.toplink.workbench.model.MWPersistentObject;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.rules.RuleThread;
import oracle.toplink.workbench.tools.StringTools;

public class MappingStatusLogPage extends MessagePage {

    public static final String MAPPING_STATUS_PAGE_ID = "mappingsStatus";
    private static MappingStatusLogPage logPage;

    private MappingStatusLogPage() {
        super(new ViewId(MAPPING_STATUS_PAGE_ID, MAPPING_STATUS_PAGE_ID), null, false);
    }
    
    public HelpInfo getHelpInfo() {
        return new HelpInfo(MAPPING_STATUS_PAGE_ID);
    }

    /**
     * Synchronized so that two threads making the first call at the same time still create only
     * one page.
     */
    public synchronized static MappingStatusLogPage getLogPage() {

        if (logPage == null) {
            logPage = new MappingStatusLogPage();
        }
        return logPage;
    }

    public String getTabName() {
        return Resources.getResourceBundle().getString(MAPPING_STATUS_PAGE_ID);
    }

    public String getToolTip() {

        return Resources.getResourceBundle().getToolTipText(MAPPING_STATUS_PAGE_ID);
    }

    /**
     * Elements must be MWPersistentObjects or the cast fails. For two objects whose statuses are
     * "A" and empty, the report is "A", then a CR, then the start and finish messages separated by
     * a newline. An empty collection still shows the window and prints an empty report.
     */
    public static void printStatus(Collection modelObjects) {

        StringBuffer statusReport = new StringBuffer();
        Iterator iter = modelObjects.iterator();

        while (iter.hasNext()) {
            MWPersistentObject modelObject = (MWPersistentObject) iter.next();
            // run() is called directly, so the rules are evaluated on this thread before
            // printStatus reads the result.
            new RuleThread(modelObject).run();
            String status = modelObject.printStatus();
            if (StringUtility.isEmptyString(status)) {
                ResourceBundle resourceBundle = 
                    ResourceBundleManager.getManager().
                        load("oracle.toplink.addin.ui.action.addin.AddinActionResourceBundle");
                StringBuffer sb = new StringBuffer();
                sb.append(resourceBundle.getString("debug.generateMappingStatusReport.start"));
                sb.append(Utility.NEW_LINE);
                sb.append(resourceBundle.getString("debug.generateMappingStatusReport.finish"));
                status = sb.toString();
            }
            statusReport.append(status);
            if (iter.hasNext()) {
                statusReport.append(StringTools.CR);
            }
        }
        // A StringBuffer is neither a Collection nor an MWProject, so this call resolves to the
        // private Object overload.
        printStatus(statusReport);
    }

    public static void printStatus(MWProject mwProject) {
        printStatus(Collections.singleton(mwProject));
    }

    private static void printStatus(Object status) {
        LogManager.getIdeLogWindow().setDockableVisible(true);
        LogPrintWriter writer = new LogPrintWriter(getLogPage());
        writer.print(status);
        writer.flush();
    }

}
