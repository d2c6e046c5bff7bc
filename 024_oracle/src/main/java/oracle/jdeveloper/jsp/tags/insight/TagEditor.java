/*
 * Shows an editor for the current tags and returns its result, then runs a post-configuration
 * step.
 */
package oracle.jdeveloper.jsp.tags.insight;

import oracle.ide.Context;

public interface TagEditor {
    public Object showEditor(Context context, WebTags webTags);

    public void postConfigure(Context context, WebTags webTags);
}
