// Stand-in for Paper's API.
package org.bukkit.event.player;

import net.kyori.adventure.text.Component;
import org.bukkit.entity.Player;

/**
 * Extends no event class, unlike Paper's PlayerQuitEvent, which extends PlayerEvent.
 */
public class PlayerQuitEvent {
    private final Player player;
    private Component message;

    public PlayerQuitEvent(Player player, Component message) { this.player = player; this.message = message; }

    public Player getPlayer() { return player; }
    public Component quitMessage() { return message; }
    public void quitMessage(Component message) { this.message = message; }
}
