package oracle.jdevimpl.webapp.faces.config.editor;

import oracle.bali.xml.model.XmlView;

/**
 * The view of a faces-config document that its structure pane shows.
 */
class FacesConfigExplorerView extends XmlView
{
}
