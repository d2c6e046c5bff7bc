/*
 * Drives a two-page wizard through its button actions and checks the current page, which buttons
 * are enabled, and the order of the page and suite callbacks. A shared log list records every
 * activation, deactivation, finish and cancel. The suite decides navigation: Next only from the
 * first page, Previous only from the last, and Finish only on the last page once it reports itself
 * complete. Each page's completion event goes through the pane, which asks the suite again and
 * updates the Finish button.
 */
package oracle.toplink.uitools.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

/**
 * The wizard dialog framework on a two-page suite, driven through its
 * buttons' actions without showing the dialog.
 */
class WizardDialogPaneTest {

    @Test
    void wizardWalksItsPagesAndFinishesOnceTheLastPageIsComplete() {
        List log = new ArrayList();
        Page name = new Page("name", log);
        Page table = new Page("table", log);
        Suite suite = new Suite(name, table, log);

        WizardDialogPane pane = new WizardDialogPane();
        pane.setWizardSuite(suite);
        // what showDialog does before it opens the dialog
        pane.setPage(suite.getIntroductionPage(), true);

        assertSame(name, pane.getCurrentPage());
        assertEquals("name page", pane.getDescription());
        // The introduction page has no previous page, so Previous is disabled. canFinish is false
        // for the first page, so Finish is disabled.
        assertFalse(pane.getAction(WizardDialogPane.PREVIOUS).isEnabled());
        assertTrue(pane.getAction(WizardDialogPane.NEXT).isEnabled());
        assertFalse(pane.getAction(WizardDialogPane.FINISH).isEnabled());

        pane.doClick(WizardDialogPane.NEXT);
        assertSame(table, pane.getCurrentPage());
        assertTrue(pane.getAction(WizardDialogPane.PREVIOUS).isEnabled());
        assertFalse(pane.getAction(WizardDialogPane.FINISH).isEnabled());

        // the page reports it is complete: the suite passes it on to the Finish button
        table.complete();
        assertTrue(pane.getAction(WizardDialogPane.FINISH).isEnabled());

        // Going back and forward again replays both deactivate and activate callbacks, which is
        // why the log shows each page activated twice.
        pane.doClick(WizardDialogPane.PREVIOUS);
        assertSame(name, pane.getCurrentPage());
        pane.doClick(WizardDialogPane.NEXT);
        pane.doClick(WizardDialogPane.FINISH);

        assertTrue(pane.isFinished());
        // Each move deactivates the old page before activating the new one. The finish callback
        // comes last, with no deactivation of the table page before it.
        assertEquals(List.of("activated name", "deactivated name", "activated table",
                "deactivated table", "activated name", "deactivated name", "activated table", "finished"), log);
    }

    @Test
    void cancelEndsTheWizardWithoutFinishing() {
        List log = new ArrayList();
        Page name = new Page("name", log);
        Suite suite = new Suite(name, new Page("table", log), log);
        WizardDialogPane pane = new WizardDialogPane();
        pane.setWizardSuite(suite);
        pane.setPage(suite.getIntroductionPage(), true);

        // The cancel action is looked up by this name, and it calls the suite's canceled callback.
        pane.doClick("cancel");

        assertTrue(pane.isCanceled());
        assertFalse(pane.isFinished());
        assertEquals("canceled", log.get(log.size() - 1));
    }

    /** A page that is complete once told so. */
    static class Page extends AbstractWizardPage {
        /**
         * The log is shared with the other page and the suite, so the entries from all three
         * interleave in call order.
         */
        private final List log;
        private boolean complete;

        Page(String name, List log) {
            this.log = log;
            setName(name);
            setDescription(name + " page");
        }

        protected JComponent createPage() {
            return new JLabel(getName());
        }

        void complete() {
            complete = true;
            // The flag is set before the event fires, so the suite's canFinish sees the page as
            // complete when the pane asks it.
            fireStateChanged(this, WizardPageEvent.CAN_FINISH, true);
        }

        public boolean canGoNext() {
            return true;
        }

        boolean isComplete() {
            return complete;
        }

        public void pageActivated(boolean goingNext, boolean visitedAlready) {
            log.add("activated " + getName());
        }

        public void pageDeactivated(boolean goingNext) {
            log.add("deactivated " + getName());
        }
    }

    /** Two pages in a row; finishing needs the last page complete. */
    static class Suite extends AbstractWizardSuite {
        private final Page first;
        private final Page last;
        private final List log;

        Suite(Page first, Page last, List log) {
            this.first = first;
            this.last = last;
            this.log = log;
            addPage(first);
            addPage(last);
            setTitle("New mapping");
        }

        public void canceled() {
            log.add("canceled");
        }

        public boolean canFinish(WizardPage page) {
            // Finishing needs both conditions. A completed first page never enables Finish, and
            // neither does the last page before complete is called.
            return (page == last) && last.isComplete();
        }

        public boolean canGoNext(WizardPage page) {
            return page == first;
        }

        public void finished() {
            log.add("finished");
        }

        public WizardPage getIntroductionPage() {
            return first;
        }

        public WizardPage getNextPage(WizardPage page) {
            // null past either end tells the pane that there is no page in that direction.
            return (page == first) ? last : null;
        }

        public WizardPage getPreviousPage(WizardPage page) {
            return (page == last) ? first : null;
        }
    }
}
