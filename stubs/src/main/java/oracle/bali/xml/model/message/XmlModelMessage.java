// Stand-in for the IDE's XML model message: an error or warning about a range of a model's document text.
package oracle.bali.xml.model.message;

import java.util.logging.Level;

import oracle.bali.xml.model.XmlModel;

public abstract class XmlModelMessage
{
  public static final Level ERROR = Level.SEVERE;
  public static final Level WARNING = Level.WARNING;

  private final XmlModel model;

  protected XmlModelMessage(XmlModel model)
  {
    this.model = model;
  }

  public XmlModel getModel()
  {
    return model;
  }

  public abstract Level getLevel();

  public abstract String getShortDescription();

  public abstract MessageCategory getCategory();

  public abstract int getTextStartOffset();

  public abstract int getTextEndOffset();

  // the message's kind, and the node it is about (none unless a message knows it)
  public boolean isError()
  {
    return getLevel() != null && getLevel().intValue() >= ERROR.intValue();
  }

  public boolean isWarning()
  {
    return WARNING.equals(getLevel());
  }

  public org.w3c.dom.Node getNode()
  {
    return null;
  }
}
