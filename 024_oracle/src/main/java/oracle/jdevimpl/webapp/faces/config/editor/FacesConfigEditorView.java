package oracle.jdevimpl.webapp.faces.config.editor;

import oracle.bali.xml.model.XmlView;

/**
 * The view of a faces-config document that the overview editor edits through
 * (FacesConfigEditor.FACES_CONFIG_EDITOR_USAGE).
 */
class FacesConfigEditorView extends XmlView
{
}
