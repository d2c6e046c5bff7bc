package oracle.jdeveloper.xml.j2ee;

/**
 * <p>Java API representation of the following XML element, as defined in J2EE
 * 1.4 specification:
 * </p>
 * 
 * <pre>
 *   &lt;message-destination-ref&gt;
 *     &lt;description/&gt;?
 *     &lt;display-name/&gt;?
 *     &lt;icon/&gt;?
 *     &lt;message-destination-ref-name/&gt;
 *     &lt;message-destination-type/&gt;
 *     &lt;message-destination-usage/&gt;
 *     &lt;message-destination-link/&gt;?
 *   &lt;/message-destination-ref&gt;
 * </pre>
 */
public interface MessageDestinationRef extends Describable13
{
  /**
   * Returns the <code>message-destination-ref-name</code> attribute: The name of the message destination.
   * @return The destination name.
   */
  public String getMessageDestinationRefName();

  /**
   * Sets the <code>message-destination-ref-name</code> attribute: The name of the message destination.
   * @param destinationName The destination name (required).
   */
  public void setMessageDestinationRefName(final String destinationName);

  /**
   * Returns the <code>message-destination-type</code> attribute: The message destination type.
   * @return The destination type.
   */
  public String getMessageDestinationType();

  /**
   * Sets the <code>message-destination-type</code> attribute: The message destination type.
   * @param destinationType The destination type (required).
   */
  public void setMessageDestinationType(String destinationType);

  /**
   * Returns the <code>message-destination-usage</code> attribute: The message-destination-usage element specifies the use of the message destination indicated by the reference.
   * The value of the message-destination-usage element must be one of the following:
   * <ul>
   * <li><code>Consumes</code> indicates that the application component only consumes messages from the destination.</li>
   * <li><code>Produces</code> indicates that the application component only produces messages for the destination.</li>
   * <li><code>ConsumesProduces</code> indicates that the application component both produces and consumes messages for the destination.</li>
   * </ul>
   * @return The destination usage.
   */
  public String getMessageDestinationUsage();
  
  /**
   * Sets the <code>message-destination-usage</code> attribute: The message-destination-usage element specifies the use of the message destination indicated by the reference.
   * The value of the message-destination-usage element must be one of the following:
   * <ul>
   * <li><code>Consumes</code> indicates that the application component only consumes messages from the destination.</li>
   * <li><code>Produces</code> indicates that the application component only produces messages for the destination.</li>
   * <li><code>ConsumesProduces</code> indicates that the application component both produces and consumes messages for the destination.</li>
   * </ul>
   * @param destinationUsage The destination usage (required).
   */
  public void setMessageDestinationUsage(final String destinationUsage);

  /**
   * Returns the <code>message-destination-link</code> attribute: The name of the message destination defined in the Deployment Descriptor.
   * @return The destination link, or <code>null</code> if none is set.
   */
  public String getMessageDestinationLink();

  /**
   * Sets the <code>message-destination-link</code> attribute: The name of the message destination defined in the Deployment Descriptor.
   * @param destinationLink The destination link.
   */
  public void setMessageDestinationLink(final String destinationLink);
}
