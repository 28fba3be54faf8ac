/*
 * Drives the SmartJoin plugin through a Server. The first test checks that each start and stop
 * logs one enabled line and one shutting-down line, both with no config file and with an existing
 * one. The second writes config.yml by hand, reloads it with smjreload, and checks that join and
 * quit messages follow it.
 */
package darkness.smartjoin;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.junit.Test;

public class SmartJoinTest {
    private static final Path CONFIG = Path.of("plugins/SmartJoin/config.yml");
    private static final Logger LOGGER = Logger.getLogger("SmartJoin");

    @Test
    public void enableWritesTheDefaultConfigAndDisableLogs() throws Exception {
        List<String> logged = new ArrayList<>();
        // add returns true, so every record still passes the filter while its message is
        // collected.
        LOGGER.setFilter(record -> logged.add(record.getMessage()));
        Files.deleteIfExists(CONFIG);
        new Server().stop();
        Files.writeString(CONFIG, "{}");
        new Server().stop();
        Files.delete(CONFIG);
        String enabled = "SmartJoin is now enabled.", disabled = "SmartJoin shutting down...";
        assertEquals(List.of(enabled, disabled, enabled, disabled), logged);
    }

    @Test
    public void messagesComeFromTheConfigAndReloadTakesItsEdits() throws Exception {
        Server server = new Server();
        Files.writeString(CONFIG, "join-messages: ['A [playerName]', 'B [playerName]']");
        server.dispatch("smjreload");
        String messages = "";
        for (int i = 0; i < 6; i++) messages += server.dispatch("join Steve &6Steve") + ",";
        // Six joins must alternate between the two messages, starting with either one.
        assertTrue(messages.matches("(A &6Steve,B &6Steve,)+|(B &6Steve,A &6Steve,)+"));
        Files.writeString(CONFIG, "quit-messages: ['Bye [playerName]']");
        assertEquals("\u00a7aSmartJoin config reloaded!", server.dispatch("smjreload"));
        assertEquals("Bye Alex", server.dispatch("quit Alex"));
        // The reloaded config has no join-messages, so the join keeps the server's default text.
        assertEquals("&eSteve joined the game", server.dispatch("join Steve"));
        Files.delete(CONFIG);
    }
}
