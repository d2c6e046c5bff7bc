/*
 * Models a message-driven bean, adding a transaction type, an optional selector, an acknowledge
 * mode and a destination to what EnterpriseObject provides. loadFromElement lets the superclass
 * read its part first and then fills these fields. toElement writes a message-driven element that
 * mixes its own children with inherited ones, such as the bean class, references and security
 * identity, in a fixed order.
 */
package oracle.toplink.workbench.model.ejbjar;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class MessageDriven extends EnterpriseObject {
    String transactionType;
    String messageSelector;
    String acknowledgeMode;
    MessageDrivenDestination destination;

    public String getAcknowledgeMode() {
        return acknowledgeMode;
    }

    public MessageDrivenDestination getMessageDrivenDestination() {
        return destination;
    }

    public String getMessageSelector() {
        return messageSelector;
    }

    public String getTransactionType() {
        return transactionType;
    }

    /**
     * Overrides the type check so that it reports true for this kind of bean.
     */
    public boolean isMessageDriven() {
        return true;
    }

    public void setAcknowledgeMode(String ackMode) {
        acknowledgeMode = ackMode;
    }

    public void setMessageDrivenDestination(MessageDrivenDestination dest) {
        destination = dest;
    }

    public void setMessageSelector(String msgSelector) {
        messageSelector = msgSelector;
    }

    public void setTransactionType(String transType) {
        transactionType = transType;
    }

    public void loadFromElement(Element e) {
        super.loadFromElement(e);
        transactionType = stringFromElement(e,"transaction-type");
        messageSelector = optionalStringFromElement(e, "message-selector");
        acknowledgeMode = optionalStringFromElement(e, "acknowledge-mode");
        destination = (MessageDrivenDestination) optionalObjectFromElement(e, "message-driven-destination",  new MessageDrivenDestination());
    }


    public org.w3c.dom.Element toElement(org.w3c.dom.Document doc) {
        Element e = doc.createElement("message-driven");
        inheritedFields(doc,e);
        // ejb-class is written here rather than by inheritedFields, which places it right after
        // the inherited header fields and before transaction-type.
        addText(doc,e,"ejb-class", ejbClass);
        
        addText(doc,e,"transaction-type", transactionType);
        optionallyAddText(doc,e,"message-selector",messageSelector);
        optionallyAddText(doc,e,"acknowledge-mode",acknowledgeMode);
        // A null destination or security identity leaves that element out rather than writing an
        // empty one.
        if (destination != null)
            e.appendChild(destination.toElement(doc));
        // The optional collections follow in the order shown, so moving any of these calls
        // reorders the written XML.
        optionallyAddCollection(doc,e,envEntries);
        optionallyAddCollection(doc,e,ejbReferences);
        optionallyAddCollection(doc,e,ejbLocalReferences);
        if (securityIdentity != null)
          e.appendChild(securityIdentity.toElement(doc));
        optionallyAddCollection(doc,e,resourceReferences);
        optionallyAddCollection(doc,e,resourceEnvReferences);

        return e;
    }

}
