/*
 * Exercises a run configuration's profiler settings: the default event lists, a text round trip,
 * turning an event on by editing its text, and the sample interval's floor. The included and
 * excluded ids are compared as sets through ids.
 */
package oracle.jdevimpl.runner.profile;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import oracle.jdeveloper.runner.RunConfiguration;

class ProfileConfigurationTest
{
    /**
     * Drops the list's first character and splits the rest on commas, so ",0,10" becomes {"0",
     * "10"} and order is ignored.
     */
    private static Set<String> ids(String list)
    {
        return new HashSet<>(Arrays.asList(list.substring(1).split(",")));
    }

    /**
     * A run configuration's profiler settings: the default events tree (GC on, the others off),
     * its text form read back unchanged, unknown events kept, the sampling interval's lower bound.
     */
    @Test
    void eventsTreeAndSettings()
    {
        ProfileConfiguration pc = ProfileConfiguration.getInstance(new RunConfiguration());
        assertEquals("GC", pc.eventFromId(0).getName());
        assertEquals(Set.of("0"), ids(pc.inclEventList()));
        assertEquals(Set.of("10", "11", "12", "13", "20", "21", "22"), ids(pc.exclEventList()));

        BasicEvent tree = BasicEvent.parseFromString(pc.getEvents());
        assertEquals(pc.getEvents(), tree.getStringValue());

        // Changing the last field of event 10 from 0 to 1 moves it from the excluded list to the
        // included one.
        pc.setEvents(pc.getEvents().replace("E(10;Wait;-65485;0)", "E(10;Wait;-65485;1)"));
        assertEquals(Set.of("0", "10"), ids(pc.inclEventList()));

        BasicEvent unknown = pc.eventFromId(77);
        assertEquals(77, unknown.getId());
        assertTrue(pc.getEvents().contains("E(77;"), "an unknown event is kept in the settings");
        assertEquals(77, pc.eventFromId(77).getId());
        assertTrue(ids(pc.inclEventList()).contains("77"));

        // 2 is below the floor, so the interval reads back as 5; 20 is kept as given.
        pc.setSampleInterval(2);
        assertEquals(5, pc.getSampleInterval());
        pc.setSampleInterval(20);
        assertEquals(20, pc.getSampleInterval());
    }
}
