/*
 * Holds a message-driven bean's destination, made of a required destination type and an optional
 * subscription durability, converted to and from a message-driven-destination DOM element.
 */
package oracle.toplink.workbench.model.ejbjar;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class MessageDrivenDestination extends DomObject {
    String destinationType;
    String subscriptionDurability;

    public String getDestinationType() {
        return destinationType;
    }

    public String getSubscriptionDurability() {
        return subscriptionDurability;
    }

    public void setDestinationType(String destType) {
        destinationType = destType;
    }

    public void setSubscriptionDurability(String dur){
        subscriptionDurability = dur;
    }

    /**
     * Reads the two children directly, and no superclass load is called.
     */
    public void loadFromElement(Element e) {
        destinationType = stringFromElement(e,"destination-type");
        subscriptionDurability = optionalStringFromElement(e, "subscription-durability");
    }

    public Element toElement(Document doc) {
        Element e = doc.createElement("message-driven-destination");

        addText(doc,e,"destination-type",destinationType);
        // Durability goes through the optional helper, matching the optional read in
        // loadFromElement.
        optionallyAddText(doc,e,"subscription-durability",subscriptionDurability);

        return e;
    }


}
