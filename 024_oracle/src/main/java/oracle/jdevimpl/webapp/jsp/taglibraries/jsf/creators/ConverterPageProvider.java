/*
 * Supplies a wizard page for picking a converter from a combo box. The converter list is built
 * lazily in initProvider. It holds core convertNumber and convertDateTime elements, then the
 * project's converter id strings minus the two standard ids those elements already represent, all
 * after a leading "None" entry. Changing the selection updates the current object and fires an
 * object-change event, with "None" mapped to null. getCurrentConverter therefore yields a DOM
 * Node, a String id, or null.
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

public class ConverterPageProvider extends MultiSourcePageProvider {
    public ConverterPageProvider() {
    }

    protected SourceInfoProvider getNodeInfoProvider() {
        return _nodeInfoProvider;
    }

    protected String getHelpID() {
        return "f1_sfdbpanelgrid_adv_conv_html";
    }

    protected String getTitle() {
        return JsfArb.getString(JsfArb.CONVERTER_TITLE);
    }

    public Object getCurrentConverter() {
        return _nodeInfoProvider.getCurrentObject();
    }

    private ConverterNodeInfoProvider _nodeInfoProvider = new ConverterNodeInfoProvider();
    private boolean _active;

    private static class ConverterNodeInfoProvider
            extends DefaultSourceInfoProvider
            implements ItemListener {
        public ConverterNodeInfoProvider() {
        }

        public JPanel getPanel() {
            return _panel;
        }

        public Component getInitialFocus() {
            return _converters;
        }

        public Object getCurrentObject() {
            return _curSel;
        }

        /**
         * Every entry equal to the object is selected. An object not in the list, such as a
         * converter defined elsewhere, is appended and selected. Changing the selection also fires
         * itemStateChanged, which resets _curSel from the combo box and fires a change event.
         */
        public void setCurrentObject(Object obj) {
            _curSel = obj;
            boolean set = false;
            int cnt = _converters.getItemCount();
            for (int i = 0; i < cnt; i++) {
                Object ob = _converters.getItemAt(i);
                if (ob.equals(_curSel)) {
                    _converters.setSelectedIndex(i);
                    set = true;
                }
            }
            if (!set) {
                // this is probably a user defined converter in the JSP
                _converters.addItem(_curSel);
                _converters.setSelectedItem(_curSel);
            }
        }

        /**
         * The two built-in converters are fresh elements from the model's document, so the list
         * mixes Node and String items; ListCellRendererImpl renders both kinds.
         */
        private void _getConverterIds() {
            _converterIds = new ArrayList();
            Document doc = getXmlContext().getModel().getDocument();

            _converterIds.add(doc.createElementNS("http://java.sun.com/jsf/core",
                                                  "convertNumber"));
            _converterIds.add(doc.createElementNS("http://java.sun.com/jsf/core",
                                                  "convertDateTime"));

            JDevXmlContext jctxt = (JDevXmlContext)getXmlContext();
            Context c = JDevXmlContext.createContext(jctxt);
            Project p = c.getProject();
            // Without a project only the two built-in elements are listed.
            if (p != null) {
                String[] cids = FacesUtils.getConvertorIds(p);
                for (int i = 0; i < cids.length; i++) {
                    // The standard number and date-time ids are skipped because the elements added
                    // above already stand for them.
                    if (cids[i].compareTo("javax.faces.Number") != 0 &&
                        cids[i].compareTo("javax.faces.DateTime") != 0) {
                        _converterIds.add(cids[i]);
                    }
                }
            }
        }

        /**
         * Subclasses override this method and initialize their state in a lazy
         * fashion.
         */
        protected void initProvider() {
            _getConverterIds();
            _panel = new JPanel(new GridBagLayout());
            JLabel descLbl = new JLabel();
            ResourceUtils.resLabel(descLbl, null,
                                   JsfArb.getString(JsfArb.CONVERTER_DETAIL));

            JLabel vLbl = new JLabel();
            _converters = new JComboBox();
            ResourceUtils.resLabel(vLbl, _converters,
                                   JsfArb.getString(JsfArb.CONVERTER_LABEL));
            _converters.setRenderer(new ListCellRendererImpl());
            _initConverterModel(_converterIds);
            _converters.setEditable(false);
            // "None" is selected before the listener is registered, so this initial selection
            // fires no change event.
            _converters.setSelectedIndex(0);
            _converters.addItemListener(this);
            _panel.add(descLbl, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0,
                                                       GridBagConstraints.NORTHWEST,
                                                       GridBagConstraints.HORIZONTAL,
                                                       new Insets(5, 5, 5, 5),
                                                       0, 0));
            _panel.add(vLbl, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                    GridBagConstraints.WEST,
                                                    GridBagConstraints.NONE,
                                                    new Insets(5, 5, 5, 5), 0,
                                                    0));
            _panel.add(_converters, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                                           GridBagConstraints.NORTHWEST,
                                                           GridBagConstraints.NONE,
                                                           new Insets(5, 5, 5, 5),
                                                           0, 0));
        }

        private void _initConverterModel(List ids) {
            DefaultComboBoxModel model = null;
            if (ids != null && ids.size() > 0) {
                model = new DefaultComboBoxModel(ids.toArray());
            } else {
                model = new DefaultComboBoxModel();
            }
            // "None" always sits at index 0, even with an empty id list; itemStateChanged maps it
            // to null.
            model.insertElementAt("None", 0);
            _converters.setModel(model);
        }

        /**
         * Swing delivers a deselect and a select event for each change, and both read the current
         * item. The second call therefore passes the same object as old and new.
         */
        public void itemStateChanged(ItemEvent ev) {
            Object ob = _converters.getSelectedItem();
            Object oldSel = _curSel;
            if (ob instanceof String &&
                ((String)ob).compareTo("None") == 0) {
                _curSel = null;
            } else {
                _curSel = ob;
            }
            fireObjectChangeProperty(oldSel, _curSel);
        }

        private static class ListCellRendererImpl extends DefaultListCellRenderer {
            public ListCellRendererImpl() {

            }

            public Component getListCellRendererComponent(JList list,
                                                          Object value,
                                                          int index,
                                                          boolean isSelected,
                                                          boolean cellHasFocus) {

                // Node items show a readable form of their local name, so the two built-in
                // elements display by tag rather than by object text.
                if (value instanceof Node) {
                    Node node = (Node)value;
                    String v = HtmlUtils.makeItReadable(node.getLocalName());
                    return super.getListCellRendererComponent(list, v, index,
                                                              isSelected,
                                                              cellHasFocus);
                } else if (value instanceof String) {
                    String v = (String)value;
                    int idx = v.lastIndexOf(".");
                    // A dotted id shows only its last segment, e.g. "javax.faces.BigDecimal"
                    // displays as "BigDecimal"; ++idx skips the dot. Strings without a dot, such
                    // as "None", fall through and render unchanged.
                    if (idx != -1) {
                        v = v.substring(++idx);
                        return super.getListCellRendererComponent(list, v, index,
                                                                  isSelected,
                                                                  cellHasFocus);
                    }
                }
                return super.getListCellRendererComponent(list, value, index,
                                                          isSelected,
                                                          cellHasFocus);
            }
        }

        private JPanel _panel;
        private javax.swing.JComboBox _converters;
        private Object _curSel;
        private List _converterIds;
    }
}
