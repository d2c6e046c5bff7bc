/*
 * Builds a wizard page where the user picks one validator for a component. The choices are three
 * JSF core validator elements plus the validator ids registered in the current project. The outer
 * provider hands its panel and selection to a nested source-info provider. That nested provider
 * fills a combo box in initProvider, puts a "None" entry first, and reports each new choice
 * through fireObjectChangeProperty. getCurrentValidator returns the nested provider's last
 * recorded choice, which is a DOM element, a validator id string, or null. The combo box exists
 * only after initProvider has run, so setCurrentObject must not be called before it.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.webapp.common.html.HtmlUtils;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.FacesUtils;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfArb;
import oracle.jdevimpl.webapp.wizards.multisource.DefaultSourceInfoProvider;
import oracle.jdevimpl.webapp.wizards.multisource.MultiSourcePageProvider;
import oracle.jdevimpl.webapp.wizards.multisource.SourceInfoProvider;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class ValidatorPageProvider extends MultiSourcePageProvider {
    /**
     * One instance serves both getNodeInfoProvider and getCurrentValidator, so the wizard and
     * callers of getCurrentValidator read the same selection.
     */
    private ValidatorNodeInfoProvider _nodeInfoProvider = new ValidatorNodeInfoProvider();
    private boolean _active;

    protected SourceInfoProvider getNodeInfoProvider() {
        return _nodeInfoProvider;
    }

    protected String getHelpID() {
        return "f1_sfdbpanelgrid_adv_val_html";
    }

    protected String getTitle() {
        return JsfArb.getString(JsfArb.VALIDATOR_TITLE);
    }

    /**
     * Returns null both before any choice is made and after the user picks "None".
     */
    public Object getCurrentValidator() {
        return _nodeInfoProvider.getCurrentObject();
    }

    /**
     * Holds the validator combo box and its panel, and tracks the current choice, mapping the
     * "None" entry to null.
     */
    private static class ValidatorNodeInfoProvider extends DefaultSourceInfoProvider implements ItemListener {
        private JComboBox _validators;
        private JPanel _panel;
        /**
         * The selected validator, or null when "None" is chosen or nothing has been chosen yet.
         */
        private Object _curSel;
        /**
         * Holds DOM elements for the three core validators, followed by project validator id
         * strings.
         */
        private List _validatorIds;

        public ValidatorNodeInfoProvider() {
            super();
        }

        public JPanel getPanel() {
            return _panel;
        }

        public Component getInitialFocus() {
            return _validators;
        }

        public Object getCurrentObject() {
            return _curSel;
        }

        /**
         * Stores obj and then selects every combo entry equal to it; if several match, the last
         * one stays selected. Once initProvider has registered the item listener, a selection
         * change here also runs itemStateChanged, which sets _curSel again and fires a change
         * event.
         */
        public void setCurrentObject(Object obj) {
            _curSel = obj;
            boolean set = false;
            int cnt = _validators.getItemCount();
            for (int i = 0; i < cnt; i++) {
                Object ob = _validators.getItemAt(i);
                if (ob.equals(_curSel)) {
                    _validators.setSelectedIndex(i);
                    set = true;
                }
            }
            // A value not already in the list is appended to the end so it can still be shown and
            // selected.
            if (!set) {
                _validators.addItem(_curSel);
                _validators.setSelectedItem(_curSel);
            }
        }

        /**
         * Example: if the project reports "javax.faces.Length" and "my.Validator", the list
         * becomes the three core elements followed by "my.Validator". The skipped id is already
         * covered by the validateLength element.
         */
        private void _getValidatorIds() {
            _validatorIds = new ArrayList();
            // createElementNS only makes the elements from the model's document; it does not
            // insert them into the tree.
            Document doc = getXmlContext().getModel().getDocument();
            _validatorIds.add(doc.createElementNS("http://java.sun.com/jsf/core",
                                                                 "validateLength"));
            _validatorIds.add(doc.createElementNS("http://java.sun.com/jsf/core",
                                                                 "validateDoubleRange"));
            _validatorIds.add(doc.createElementNS("http://java.sun.com/jsf/core",
                                                                 "validateLongRange"));
            JDevXmlContext jctxt = (JDevXmlContext)getXmlContext();
            Context c = JDevXmlContext.createContext(jctxt);
            Project p = c.getProject();
            // Without a project, only the three core elements are offered.
            if (p != null) {
                String[] vids = FacesUtils.getValidatorIds(p);
                for (int i = 0; i < vids.length; i++) {
                    if (vids[i].compareTo("javax.faces.LongRange") != 0 &&
                    vids[i].compareTo("javax.faces.Length") != 0 &&
                    vids[i].compareTo("javax.faces.DoubleRange") != 0)
                    _validatorIds.add(vids[i]);
                }
            }
        }

        /**
         * The ids must be gathered before the model is built from them. The listener is added
         * after setSelectedIndex(0), so selecting "None" at start fires no event and _curSel stays
         * null.
         */
        protected void initProvider() {
            _getValidatorIds();
            _panel = new JPanel(new GridBagLayout());
            JLabel descLbl = new JLabel();
            ResourceUtils.resLabel(descLbl, null,
                                   JsfArb.getString(JsfArb.VALIDATOR_DETAIL));
            JLabel vLbl = new JLabel();
            _validators = new JComboBox();
            ResourceUtils.resLabel(vLbl, _validators,
                                   JsfArb.getString(JsfArb.VALIDATOR_LABEL));
            // The custom renderer lets element entries show a readable name instead of the Node's
            // toString.
            _validators.setRenderer(new ListCellRendererImpl());
            _initValidatorModel(_validatorIds);
            _validators.setEditable(false);
            _validators.setSelectedIndex(0);
            _validators.addItemListener(this);
            // The description spans both columns of row 0; the label and the combo box share row
            // 1.
            _panel.add(descLbl, new GridBagConstraints(0, 0, 2, 1, 0.0,
                                                       0.0, GridBagConstraints.NORTHWEST,
                                                       GridBagConstraints.HORIZONTAL,
                                                       new Insets(5, 5, 5,
                                                                  5), 0,
                                                       0));
            _panel.add(vLbl, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                    GridBagConstraints.WEST,
                                                    GridBagConstraints.NONE,
                                                    new Insets(5, 5, 5,
                                                               5), 0, 0));
            _panel.add(_validators, new GridBagConstraints(1, 1, 1, 1, 0.0,
                                                           0.0,
                                                           GridBagConstraints.NORTHWEST,
                                                           GridBagConstraints.NONE,
                                                           new Insets(5, 5,
                                                                      5, 5),
                                                           0, 0));
        }

        /**
         * A null or empty list gives a model holding only "None". Because "None" is always at
         * index 0, the setSelectedIndex(0) call in initProvider always has an item to select.
         */
        private void _initValidatorModel(List ids) {
            DefaultComboBoxModel model = null;
            if (ids != null && ids.size() > 0)
                model = new DefaultComboBoxModel(ids.toArray());
            else
                model = new DefaultComboBoxModel();
            model.insertElementAt("None",
                                  0);
            _validators.setModel(model);
        }

        /**
         * Reads the combo's current item rather than the event's item, then passes the old and new
         * choices to listeners.
         */
        public void itemStateChanged(ItemEvent ev) {
            Object ob = _validators.getSelectedItem();
            Object oldSel = _curSel;
            if (ob instanceof String &&
            ((String)ob).compareTo("None") ==
            0)
                _curSel = null;
            else
                _curSel = ob;
            fireObjectChangeProperty(oldSel, _curSel);
        }

        private static class ListCellRendererImpl extends DefaultListCellRenderer {
            public Component getListCellRendererComponent(JList list,
                                                          Object value,
                                                          int index,
                                                          boolean isSelected,
                                                          boolean cellHasFocus) {
                // Element entries are labelled with their local name passed through
                // makeItReadable. Strings such as "None" and validator ids are shown as they are.
                if (value instanceof Node) {
                    Node node = (Node)value;
                    String v = HtmlUtils.makeItReadable(node.getLocalName());
                    return super.getListCellRendererComponent(list, v, index,
                                                              isSelected,
                                                              cellHasFocus);
                } else
                    return super.getListCellRendererComponent(list, value,
                                                              index,
                                                              isSelected,
                                                              cellHasFocus);
            }
        }
    }
}
