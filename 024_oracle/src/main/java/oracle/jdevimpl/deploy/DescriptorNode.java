package oracle.jdevimpl.deploy;

import java.io.IOException;

import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.common.DescriptorIO;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.DomIO;

/**
 * A descriptor node whose descriptor is a bean model read and written by a DescriptorIO (the
 * Struts config node): the text goes through the descriptor node's document I/O.
 */
public abstract class DescriptorNode extends oracle.jdevimpl.xml.DescriptorNode
{
  private Object _descriptor;

  /** The descriptor I/O of this kind of descriptor. */
  protected abstract DescriptorIO getDescriptorIO();

  /** This node's descriptor is not bound to interfaces: its DescriptorIO reads it. */
  protected BindingIO newBindingIO()
  {
    return null;
  }

  /** The descriptor, read from the node's text the first time. */
  public Object getDescriptor() throws IOException
  {
    if (_descriptor == null)
    {
      _descriptor = getDescriptorIO().load(getDomIO().load());
    }
    return _descriptor;
  }

  public void rollback()
  {
    _descriptor = null;
    super.rollback();
  }

  /** Writes descriptor into the node's text (the node stays dirty until saved). */
  public void writeToBuffer(Object descriptor) throws DeployException
  {
    writeToBuffer(descriptor, getTextBufferDirectly());
  }

  /**
   * Writes descriptor into the node's text; buffer is the node's own buffer, which the
   * descriptor node's document I/O replaces.
   */
  protected void writeToBuffer(Object descriptor, TextBuffer buffer) throws DeployException
  {
    try
    {
      DomIO domIO = getDomIO();
      domIO.save(getDescriptorIO().toDocument(descriptor, domIO));
      _descriptor = descriptor;
    }
    catch (IOException e)
    {
      throw new DeployException(e);
    }
  }
}
