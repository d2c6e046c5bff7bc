package oracle.jdeveloper.webservices.model.java;

/**
 * What an Annotator sees of the element being read or written: whether the
 * service has a service endpoint interface (the annotations then belong on it),
 * and all the annotations found on the element (on the implementation class
 * and on the SEI together).
 */
class AnnotationContext
{
  private final boolean m_hasSEI;
  private final Annotation[] m_annotations;

  AnnotationContext(boolean hasSEI, Annotation[] annotations)
  {
    m_hasSEI = hasSEI;
    m_annotations = annotations;
  }

  /**
   * @return <b>true</b> If the service has a service endpoint interface
   */
  public boolean hasSEI()
  {
    return m_hasSEI;
  }

  /**
   * @return The annotations of the element, each once (the same annotation on
   *         the implementation and the SEI is merged)
   */
  public Annotation[] getAnnotations()
  {
    return m_annotations;
  }
}
