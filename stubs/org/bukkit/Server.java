// Stand-in for Paper's server.
package org.bukkit;

import static net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer.legacyAmpersand;

import java.util.*;
import net.kyori.adventure.text.Component;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<?, ?> description;
    private final JavaPlugin plugin;

    public Server() throws Exception {
        description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this);
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Scanner console = new Scanner(System.in);
        for (String line; console.hasNextLine() && !(line = console.nextLine()).equals("stop"); ) System.out.println(server.dispatch(line));
        server.stop();
    }

    /**
     * Returns the server itself, unlike Paper, where getPluginManager returns a separate
     * PluginManager.
     */
    public Server getPluginManager() { return this; }
    /**
     * The plugin argument is ignored here, while Paper ties the listener to that plugin.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    public void stop() { plugin.onDisable(); }

    // Returns what a console line prints (messages in & codes).
    public String dispatch(String line) throws Exception {
        String[] words = line.split(" ", 3);
        if (((Map<?, ?>) description.get("commands")).containsKey(words[0])) {
            StringJoiner replies = new StringJoiner("\n");
            plugin.onCommand(replies::add, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
            return replies.toString();
        }
        if (words.length < 2 || !words[0].matches("join|quit")) return "Unknown command.";
        Player player = new Player(words[1], legacyAmpersand().deserialize(words[words.length - 1]));
        Component message = legacyAmpersand().deserialize("&e" + words[1] + (words[0].equals("join") ? " joined" : " left") + " the game");
        Object event = words[0].equals("join") ? new PlayerJoinEvent(player, message) : new PlayerQuitEvent(player, message);
        for (var listener : listeners) {
            for (var method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
            }
        }
        return legacyAmpersand().serialize((Component) event.getClass().getMethod(words[0] + "Message").invoke(event));
    }
}
