package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.field;

import java.util.List;

import oracle.bali.xml.gui.jdev.JDevXmlContext;

/**
 * What a container's fields may be: the component kinds offered for a field and the default
 * label and value kinds of a new row, with the XML context the fields are written into.
 */
public abstract class FieldSupport {

    /**
     * The message component a row adds for its value field (see RowField.preDoFinish).
     */
    public static final ComponentSupport RI_MESSAGE_SUPPORT =
        new ComponentSupport("http://java.sun.com/jsf/html", "message", "Message"); // NOT TRANSLATABLE

    /**
     * A field whose element is none of the offered kinds; no element is written for it.
     */
    public static final ComponentSupport CUSTOM_SUPPORT =
        new ComponentSupport("", "custom", "Custom"); // NOT TRANSLATABLE

    /**
     * The component kinds offered, in display order.
     */
    public abstract List getComponentSupport();

    /**
     * Entry 0: the label kind of a new row; entry 1: its value kind.
     */
    public abstract ComponentSupport[] getDefaultComponentSupport();

    public abstract JDevXmlContext getContext();

    /**
     * One component kind: its element's namespace and local name, and the name shown for it.
     */
    public static class ComponentSupport {
        public final String _ns;
        public final String _type;
        public final String _readable;

        public ComponentSupport(String ns, String type, String readable) {
            _ns = ns;
            _type = type;
            _readable = readable;
        }

        public String toString() {
            return _readable;
        }
    }
}
