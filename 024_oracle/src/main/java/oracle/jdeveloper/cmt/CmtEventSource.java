package oracle.jdeveloper.cmt;

import oracle.javatools.parser.java.v2.model.JavaMethod;

/**
 * An event backed by a listener interface's method.
 */
public interface CmtEventSource extends CmtEvent
{
  /** The listener interface's method this event stands for. */
  JavaMethod getListenerMethod();
}
