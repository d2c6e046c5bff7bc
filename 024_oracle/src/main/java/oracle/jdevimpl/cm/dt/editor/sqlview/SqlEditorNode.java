/*
 * Defines the editor node for the SQL editor, whose only attribute marks it closeable; PROTOCOL is
 * the string the wizard passes when it registers this editor.
 */
package oracle.jdevimpl.cm.dt.editor.sqlview;

import oracle.ide.model.Attributes;
import oracle.ide.model.ElementAttributes;
import oracle.jdeveloper.cm.dt.DatabaseEditorNode;

public final class SqlEditorNode extends DatabaseEditorNode
{
    private Attributes _attrs;

    public static final String PROTOCOL = "jdev.cmeditor";

    void initFields()
    {
      // The attributes are created once per node and getAttributes returns that same instance each
      // time.
      this._attrs =
            new ElementAttributes(ElementAttributes.CLOSEABLE);
    }


    public SqlEditorNode()
    {
        initFields();
    }

    public Attributes getAttributes()
    {
        return _attrs;
    }
}
