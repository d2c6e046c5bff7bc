/*
 * Base string editor for inspector properties: the value is the text itself, and a null value
 * shows as an empty string. It also keeps the XML editing context given through setContext: the
 * XML context, key, node and owner node. From these it lazily derives an IDE Context and the
 * attribute's grammar definition, and each context change clears both cached values.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.beans.PropertyEditorSupport;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.metadata.grammar.GrammarUtils;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.ContextualPropertyEditor;
import oracle.bali.xml.model.metadata.PropertyEditorContext;
import oracle.ide.Context;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

import org.w3c.dom.Attr;
import org.w3c.dom.Node;

public class StringPropertyEditor 
  extends PropertyEditorSupport 
  implements ContextualPropertyEditor 
{
  public StringPropertyEditor() {
  }

  /**
   * @return The empty string if the property value is null
   */
  public String getAsText() {
    return (getValue() == null) ? "" : super.getAsText();
  }
  
  /**
   * There is no parsing or checking here: the text, null included, becomes the value unchanged.
   */
  public void setAsText(String text) {
    setValue(text);
  }
    
  public void clearContext() {
    _setContext(null, null, null, null);
  }
 
  public void setContext(PropertyEditorContext propertyEditorContext) {
    // The argument is dereferenced, so it must not be null; use clearContext to drop the context.
    _setContext(propertyEditorContext.getXmlContext(), propertyEditorContext.getKey(),
        propertyEditorContext.getNode(), propertyEditorContext.getOwnerNode());
  }
  
  private void _setContext(XmlContext xmlContext,  XmlKey key, Node node, Node ownerNode) {
    m_XmlContext = xmlContext;
    m_Key = key;
    m_Node = node;
    m_OwnerNode = ownerNode;
    // Clearing the caches keeps a Context or AttributeDef built for an earlier node from being
    // reused for the next one.
    m_Context = null;
    m_AttributeDef = null;
  }
  
  protected final XmlContext getXmlContext() 
  {
    return m_XmlContext;
  }
  
  protected final XmlKey getKey() {
    return m_Key;
  }
  
  protected final Node getNode() {
    return m_Node;
  }
  
  protected final Node getOwnerNode() {
    return m_OwnerNode;
  }
  
  /**
   * Built on first use after each setContext, from the XML context, which must be a JDevXmlContext. Returns null
   * while no XML context is set.
   */
  protected final Context getContext() 
  {
    if (m_Context == null && m_XmlContext != null) {
      m_Context = JDevXmlContext.createContext((JDevXmlContext)m_XmlContext); 
    }
    
    return m_Context;
  }
  
  protected final AttributeDef getAttributeDef() 
  {
    // The lookup runs only for attribute nodes with both the XML context and key set, so for
    // elements this stays null. A null lookup result is not cached, so the lookup repeats on the
    // next call.
    if (m_AttributeDef == null && m_XmlContext != null && m_Key != null && 
        m_Node instanceof Attr) 
    {
      m_AttributeDef = GrammarUtils.getAttributeDef(m_XmlContext.getGrammarResolver(), m_Key);
    }
    
    return m_AttributeDef;
  }
  
  /**
   * 
   * @return Always null
   */
  protected final ONode getONode() {
    return null;
  }
  
  private XmlContext m_XmlContext;
  private XmlKey m_Key;  
  private Node m_Node;
  private Node m_OwnerNode;
  private Context m_Context;
  private AttributeDef m_AttributeDef;
  
}
