// Stand-in for the IDE's XML library: a view that shows the nodes of its base model that its acceptNode lets through.
package oracle.bali.xml.model.view;

import oracle.bali.xml.model.XmlView;

public abstract class FilteredView extends XmlView
{
}
