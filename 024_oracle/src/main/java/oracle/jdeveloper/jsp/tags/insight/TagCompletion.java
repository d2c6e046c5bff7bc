/*
 * Defines a completion editor that the tag insight registry stores under a namespace prefix. It is
 * given the IDE context and current tags, holds a string value, can build a Swing panel for an
 * attribute editor, and supplies a value list, name and icon. It also receives tag-added and
 * tag-help callbacks.
 */
package oracle.jdeveloper.jsp.tags.insight;

import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JComponent;

import oracle.ide.Context;

public interface TagCompletion {
    public void setTagInfo(Context context, WebTags tag);

    public void setValue(String value);

    public String getValue();

    public JComponent createPanel(AttributeEditor attributeEditor,
                                  TagCompletion tagCompletion);

    public ArrayList getValueList();

    public String getName();

    public Icon getIcon();

    public boolean hasEditor();

    public void tagAdded(WebTag tag);

    public void showTagHelp(WebTag tag);

}
