/*
 * Checks that hostdns.getappuser and playlist are built from the current panelurl, so changing it
 * moves both.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.After;
import org.junit.Test;

public class hostdnsTest {
    /**
     * The value is saved so that restorePanel can put the static back and later tests don't see
     * the test URL.
     */
    private final String original = hostdns.panelurl;

    @After
    public void restorePanel() {
        hostdns.panelurl = original;
    }

    @Test
    public void panelUrlsFollowTheCurrentPanel() {
        // Each tail is whatever follows the panel URL; the asserts below also prove that both URLs
        // start with it.
        String userTail = hostdns.getappuser().substring(original.length());
        String playlistTail = hostdns.playlist().substring(original.length());

        hostdns.panelurl = "http://127.0.0.1:8080/";

        assertEquals("http://127.0.0.1:8080/" + userTail, hostdns.getappuser());
        assertEquals("http://127.0.0.1:8080/" + playlistTail, hostdns.playlist());
        assertNotEquals(hostdns.getappuser(), hostdns.playlist());
        assertEquals(hostdns.whatsapp, hostdns.telegram);
    }
}
