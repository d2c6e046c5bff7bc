/*
 * Handles insight events for the current tags and supplies completion items. It also receives
 * tag-added and tag-help callbacks.
 */
package oracle.jdeveloper.jsp.tags.insight;

import oracle.ide.Context;
import oracle.jdevimpl.jsp.tags.insight.TagItem;

public interface TagController {
    public boolean handleEvent(Context context, WebTags webTags);

    public TagItem[] getItems();

    public void tagAdded(WebTag tag);

    public void showTagHelp(WebTag tag);
}
