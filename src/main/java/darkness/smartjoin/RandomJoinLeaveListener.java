package darkness.smartjoin;

import java.util.List;
import java.util.Random;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Sets join and quit messages from the config lists at random, never repeating the last pick while
 * a list holds two or more entries.
 */
public class RandomJoinLeaveListener implements Listener {

    private final SmartJoin plugin;
    private List<String> joinMessages;
    private List<String> quitMessages;

    private final Random random = new Random();
    /**
     * -1 matches no index, so the first pick is unrestricted; after a reload shortens a list, a
     * stale index simply never matches.
     */
    private int lastJoinIndex = -1;
    private int lastQuitIndex = -1;

    public RandomJoinLeaveListener(SmartJoin plugin) {
        this.plugin = plugin;
        loadMessages();
    }

    public void loadMessages() {
        this.joinMessages = plugin.getConfig().getStringList("join-messages");
        this.quitMessages = plugin.getConfig().getStringList("quit-messages");
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        // With no configured messages the server's default join message is left in place.
        if (joinMessages.isEmpty()) return;

        // Pick a random message, avoiding the previous one when there is a choice
        int index;
        // Ends because with two or more entries some other index exists; with one entry that index
        // is reused.
        do {
            index = random.nextInt(joinMessages.size());
        } while (index == lastJoinIndex && joinMessages.size() > 1);

        lastJoinIndex = index;
        String rawMsg = joinMessages.get(index);

        // Replace the [playerName] placeholder
        rawMsg = rawMsg.replace("[playerName]", player.getName());

        // Parse with color codes into Adventure Component
        Component msg = LegacyComponentSerializer.legacyAmpersand().deserialize(rawMsg);

        // Replace any player name in message with display name
        msg = msg.replaceText(builder -> builder
                .matchLiteral(player.getName())
                .replacement(player.displayName()));

        event.joinMessage(msg);
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();

        // As with joins, an empty list keeps the default quit message.
        if (quitMessages.isEmpty()) return;

        // Pick a random message, avoiding the previous one when there is a choice
        int index;
        do {
            index = random.nextInt(quitMessages.size());
        } while (index == lastQuitIndex && quitMessages.size() > 1);

        lastQuitIndex = index;
        String rawMsg = quitMessages.get(index);

        // Replace the [playerName] placeholder
        rawMsg = rawMsg.replace("[playerName]", player.getName());

        // Parse with color codes into Adventure Component
        Component msg = LegacyComponentSerializer.legacyAmpersand().deserialize(rawMsg);

        // Replace any player name in message with display name
        msg = msg.replaceText(builder -> builder
                .matchLiteral(player.getName())
                .replacement(player.displayName()));

        event.quitMessage(msg);
    }
}
