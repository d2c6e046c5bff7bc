/*
 * Element contract that adds an ID, class list and class lookup.
 */
package oracle.jdevimpl.webapp.model.content.dom;

import oracle.jdevimpl.webapp.model.css.dom.OElementCSSInlineStyle;

public  interface OElement extends OElementCSSInlineStyle,ONode
{
	public String getID();
	public String[] getClasses();

	public boolean isClassDefined(String className);
}
