/*
 * Deployable text node for JavaScript files, with EXT ".js" shared by the builder and drop
 * transformer.
 */
package oracle.jdevimpl.webapp.javascript;

import javax.swing.Icon;

import oracle.ide.model.DeployableTextNode;

public class JavaScriptSourceNode
  extends DeployableTextNode
{
    public static final String EXT = ".js";

    public Icon getIcon() {
        return JavaScriptArb.getIcon(JavaScriptArb.JAVASCRIPT_NODE_ICON);
    }
}
