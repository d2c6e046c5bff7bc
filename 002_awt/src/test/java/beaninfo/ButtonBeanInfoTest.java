/*
 * Checks the bean information the JDK introspector returns for java.awt.Button. The button must
 * report at least label, actionCommand, font and background as properties, with label marked
 * bound. It must also report the action, propertyChange and component event sets, and its bean
 * descriptor must name Button as the bean class.
 */
package beaninfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class ButtonBeanInfoTest {
    @Test
    void introspectorUsesTheExplicitBeanInfo() throws Exception {
        BeanInfo info = Introspector.getBeanInfo(java.awt.Button.class);
        Set<String> props = Arrays.stream(info.getPropertyDescriptors())
            .map(PropertyDescriptor::getName).collect(Collectors.toSet());
        // containsAll allows further properties beyond the listed ones, and the set is printed in
        // the failure message.
        assertTrue(props.containsAll(Set.of("label", "actionCommand", "font", "background")), props.toString());
        PropertyDescriptor label = Arrays.stream(info.getPropertyDescriptors())
            .filter(p -> p.getName().equals("label")).findFirst().get();
        // Bound means that changes to label fire property-change events.
        assertTrue(label.isBound());
        Set<String> events = Arrays.stream(info.getEventSetDescriptors())
            .map(EventSetDescriptor::getName).collect(Collectors.toSet());
        assertTrue(events.containsAll(Set.of("action", "propertyChange", "component")), events.toString());
        assertEquals(java.awt.Button.class, info.getBeanDescriptor().getBeanClass());
    }
}
