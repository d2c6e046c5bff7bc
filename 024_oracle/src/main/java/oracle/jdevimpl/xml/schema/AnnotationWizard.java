/*
 * Extends the default node wizard with an extra first page holding an AnnotationPanel for the
 * wizard's node. The page provider shifts indices so index 0 is the annotation page and every
 * inherited page moves one place later. initializePages builds that page, so getWizardPage(0)
 * returns null until it has run. dispose hands the commit flag to the panel before clearing the
 * page and disposing the inherited pages.
 */
package oracle.jdevimpl.xml.schema;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.xml.gui.swing.wizard.DefaultNodeWizard;
import oracle.bali.xml.gui.swing.wizard.DefaultNodeWizardPageProvider;
import oracle.bali.xml.model.XmlModel;
import oracle.jdevimpl.xml.schema.resource.XmlSchemaArb;

public class AnnotationWizard extends DefaultNodeWizard {

    protected DefaultNodeWizardPageProvider createPageProvider() {
        return new AnnotationPageProvider();
    }

    private class AnnotationPageProvider extends DefaultNodeWizardPageProvider {

        /**
         * If the base provider has 2 pages this reports 3, and getWizardPage(2) maps to base index
         * 1.
         */
        public int getWizardPageCount() { return super.getWizardPageCount() + 1; }

        public WizardPage getWizardPage(int index) {

            if (index == 0) {
                return m_annotationPage;
            } else {
                return super.getWizardPage(index-1);
            }
        }

        protected void initializePages() {

            super.initializePages();

            JPanel panel = new JPanel(new BorderLayout(5,5));
            panel.setBorder(new EmptyBorder(5,5,5,5));

            XmlModel model = getContext().getModel();
            m_annotationPanel = new AnnotationPanel(model, getNode());

            panel.add(m_annotationPanel);
            // The help ID goes on the bordered wrapper panel, which is the component the wizard
            // page shows.
            HelpUtils.setHelpID(panel, getHelpID(false));

            m_annotationPage = new WizardPage(panel, XmlSchemaArb.getString(XmlSchemaArb.ANNOTATION_PAGE_TITLE));
            // Focus lands on the panel's text area when the page opens.
            m_annotationPage.setInitialFocus(m_annotationPanel.getInitialFocus());
        }

        public void dispose(boolean commit) {

            m_annotationPanel.dispose(commit);
            m_annotationPage = null;
            super.dispose(commit);
        }

        public void wizardValidatePage(WizardEvent event) {

            if (event.getPage() == m_annotationPage)
                ;

            super.wizardValidatePage(event);
        }

        private WizardPage m_annotationPage;
        private AnnotationPanel m_annotationPanel;
    }
}
