/*
 * Property editor for PaneConstraints that keeps one current value, an optional property state, a
 * custom editor panel built on first request, and a single listener. When a value is missing or
 * lacks a name or split name, it reads the constraints from the PaneLayout of the live component's
 * parent. The value has a text form of four comma-separated fields and a Java constructor form.
 * getValue copies any position or proportion edits back from the panel. fire calls getValue, so
 * each setValue reports the panel's current state.
 */
package oracle.jdevimpl.uieditor.assistant;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.StringTokenizer;

import oracle.jdeveloper.cmt.CmtPropertyEditor;
import oracle.jdeveloper.cmt.CmtPropertyState;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.layout.PaneConstraints;
import oracle.jdeveloper.layout.PaneLayout;
import oracle.jdevimpl.propertyeditor.PaneConstraintsCustomEditor;

public final class PaneConstraintsEditor implements CmtPropertyEditor {

    /**
     * Only one listener is kept: adding replaces the previous one.
     */
    private PropertyChangeListener    listener;
    /**
     * May stay null until setValue, getAsText, getCustomEditor or getJavaInitializationString
     * fills it.
     */
    private PaneConstraints           value;
    private CmtPropertyState          ps;
    /**
     * Null until getCustomEditor builds it; setValue and getValue touch the panel only after that.
     */
    private PaneConstraintsCustomEditor editor;

    public PaneConstraintsEditor()
  {
    }

    /** Allows the object to examine the state of the property,
     *  so it can fill out its fields if it so chooses
     */
    public void setPropertyState(CmtPropertyState ps)
    {
        this.ps = ps;
    }
        public void setValue(Object o)
        {
                PaneConstraints tmp = (PaneConstraints)o;
                try
                {
                        // The layout lookup runs only with a property state, and only when the
                        // incoming constraints are null or lack a name or split component name;
                        // complete values are kept as given.
                        if (ps != null &&
                                (tmp == null ||
                                tmp.name == null ||
                                tmp.splitComponentName == null))
                        {
                                CmtSubcomponent c = ps.getSubcomponent();
                                if (c != null)
                                {
                                        Object component = c.getLiveInstance();
                                        if (component instanceof Component)
                                        {
                                                Container parent = ((Component)component).getParent();
                                                if (parent != null)
                                                {
                                                        LayoutManager lm = parent.getLayout();
                                                        if (lm instanceof PaneLayout)
                                                        {
                                                                // Reached only when the live instance is a Component
                                                                // whose parent uses PaneLayout; otherwise tmp keeps
                                                                // the incoming value, which may be null.
                                                                tmp = ((PaneLayout)lm).getConstraints((Component)component);
                                                        }
                                                }
                                        }
                                }
                        }

                        // Resetting the panel keeps it in step with the new value, so a later
                        // getValue does not pull stale edits back out.
                        if (editor != null)
                        {
                                editor.reset(tmp);
                        }
                }
                catch(Exception e)
                {
                    // A failure is printed and the value is still stored and announced below.
                    e.printStackTrace();
                }
                value = tmp;
                fire();
        }

        public Object getValue()
        {
                try
                {
                        if (value != null && editor != null)
                        {
                                String  position  = (String)editor.position.getSelectedItem();
                                // If the proportion text does not parse, 0.5 is used; "abc" gives
                                // 0.5.
                                float   proportion = 0.5f;
                                try
                                {
                                        proportion = Float.valueOf(editor.proportion.getText()).floatValue();
                                }
                                catch(Exception e) {}

                                // A new object is built only when position or proportion differ,
                                // taking name and split from the panel labels. Example: value
                                // Top/0.5 with the panel showing Top and "0.3" gives new
                                // constraints with 0.3. If no position is selected, the comparison
                                // throws, the catch prints it, and the value stays unchanged.
                                if (!position.equals(value.position) ||
                                        value.proportion != proportion)
                                {
                                        value = new PaneConstraints(editor.nameLabel.getText(),
                                                                                                editor.splitLabel.getText(),
                                                                                                (String)editor.position.getSelectedItem(),
                                                                                                proportion);
                                }
                        }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }

                return value;
        }

        public boolean isPaintable()
        {
                return false;
        }

        public void paintValue(Graphics gfx, Rectangle box)
        {
        }

        public String getAsText()
        {
                // The layout lookup here stores its result in value itself, so the text form and
                // later calls share it.
                if (value == null)
                {
                        if (ps != null)
                        {
                                CmtSubcomponent c = ps.getSubcomponent();
                                Object component = c.getLiveInstance();
                                if (component instanceof Component)
                                {
                                        Container parent = ((Component)component).getParent();
                                        if (parent != null)
                                        {
                                                LayoutManager lm = parent.getLayout();
                                                if (lm instanceof PaneLayout)
                                                {
                                                        value = ((PaneLayout)lm).getConstraints((Component)component);
                                                }
                                        }
                                }
                    }

                        // If nothing could be resolved, default constraints are used so the
                        // formatting below has an object.
                        if (value == null)
                        {
                                value = new PaneConstraints();
                        }
                }

                // Name "a", split "b", position "Top" and proportion 0.5 give "a, b, Top, 0.5f".
                // Float.valueOf accepts the trailing f, so setAsText can read this back, but a
                // null name comes back as the word null.
                return String.valueOf(new StringBuffer()
                        .append(value.name)
                        .append(", ")
                        .append(value.splitComponentName)
                        .append(", ")
                        .append(value.position)
                        .append(", ")
                        .append(value.proportion)
                        .append("f").toString());
        }

        public String getJavaInitializationString()
        {
                if (value == null)
                {
                        value = new PaneConstraints();
                }

                // A position matching none of the five names, null included, is emitted as the
                // literal null.
                String posValue = "null";
                if ("Bottom".equals(value.position))
                {
                        posValue = "oracle.jdeveloper.layout.PaneConstraints.BOTTOM";
                }
                else if ("Top".equals(value.position))
                {
                        posValue = "oracle.jdeveloper.layout.PaneConstraints.TOP";
                }
                else if ("Left".equals(value.position))
                {
                        posValue = "oracle.jdeveloper.layout.PaneConstraints.LEFT";
                }
                else if ("Right".equals(value.position))
                {
                        posValue = "oracle.jdeveloper.layout.PaneConstraints.RIGHT";
                }
                else if ("Root".equals(value.position))
                {
                        posValue = "oracle.jdeveloper.layout.PaneConstraints.ROOT";
                }

                String returnName;
                // A name is wrapped in double quotes as it stands, giving for example new
                // oracle.jdeveloper.layout.PaneConstraints("a", "b",
                // oracle.jdeveloper.layout.PaneConstraints.TOP, 0.5f).
                if (value.name == null)
                {
                        returnName = "null";
                }
                else
                {
                        returnName = new StringBuffer().append("\"").append(value.name).append("\"").toString();
                }

                String splitName;
                if (value.splitComponentName == null)
                {
                        splitName = "null";
                }
                else
                {
                        splitName = new StringBuffer().append("\"").append(value.splitComponentName).append("\"").toString();
                }

                return new StringBuffer()
                        .append("new oracle.jdeveloper.layout.PaneConstraints(")
                        .append(returnName)
                        .append(", ")
                        .append(splitName)
                        .append(", ")
                        .append(posValue)
                        .append(", ")
                        .append(value.proportion)
                        .append("f)")
                        .toString();
        }

        public void setAsText(String text) throws IllegalArgumentException
        {
                // StringTokenizer skips empty fields, so "a,,Top,0.5" gives three tokens and is
                // rejected.
                StringTokenizer tokenizer = new StringTokenizer(text, ",");
                String[] argv = new String[tokenizer.countTokens()];
                int    argc = 0;
                while (tokenizer.hasMoreTokens())
                {
                        argv[argc++] = tokenizer.nextToken().trim();
                }

                // The text must have exactly name, split name, position and proportion.
                if (argc != 4)
                {
                        throw new IllegalArgumentException();
                }

                try
                {
                        // Parsed names are never null, so setValue keeps these constraints instead
                        // of looking them up from the layout.
                        setValue(new PaneConstraints(argv[0], argv[1], argv[2], Float.valueOf(argv[3]).floatValue()));
                }
                catch(NumberFormatException x)
                {
                        // A bad proportion becomes an IllegalArgumentException carrying the whole
                        // text.
                        throw new IllegalArgumentException(text);
                }
        }

        public String[] getTags()
        {
                // Null means the property has no fixed list of choices.
                return null;
        }

        public Component getCustomEditor()
        {
                // The panel is built once; just before that, value is replaced by the layout's
                // constraints when the parent uses PaneLayout, overriding an earlier setValue.
                if (editor == null)
                {
                        if (ps != null)
                        {
                                CmtSubcomponent c = ps.getSubcomponent();
                                Object component = c.getLiveInstance();
                                if (component instanceof Component)
                                {
                                        Container parent = ((Component)component).getParent();
                                        if (parent != null)
                                        {
                                                LayoutManager lm = parent.getLayout();
                                                if (lm instanceof PaneLayout)
                                                {
                                                        value = ((PaneLayout)lm).getConstraints((Component)component);
                                                }
                                        }
                                }
                        }
                        editor = new PaneConstraintsCustomEditor(value);
                }

                return editor;
        }

        public boolean supportsCustomEditor()
        {
                return true;
        }

        private void fire()
        {
                if (listener != null)
                {
                        // The old value is sent as null, and the new value comes from getValue, so
                        // it reflects the panel's current edits.
                        listener.propertyChange(new PropertyChangeEvent(this, "PaneConstraintsEditor???", null, getValue()));
                }
        }

        public void addPropertyChangeListener(PropertyChangeListener l)
        {
                listener = l;
        }

        public void removePropertyChangeListener(PropertyChangeListener l)
        {
                // The listener is cleared whatever l is passed.
                listener = null;
        }

}
