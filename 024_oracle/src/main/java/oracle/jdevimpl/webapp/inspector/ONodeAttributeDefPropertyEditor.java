/*
 * Contract for property editors that receive the context, the ONode and the grammar AttributeDef
 * they edit.
 */
package oracle.jdevimpl.webapp.inspector;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.ide.Context;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

public interface ONodeAttributeDefPropertyEditor {
  public void setContext(Context context, ONode node, AttributeDef attributeDef);
}
