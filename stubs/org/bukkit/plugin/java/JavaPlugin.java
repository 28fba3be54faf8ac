// Stand-in for Paper's API.
package org.bukkit.plugin.java;

import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Path configFile = Path.of("plugins", getClass().getSimpleName(), "config.yml");
    private Server server;
    private Config config;

    public abstract void onEnable();
    public abstract void onDisable();
    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    public void init(Server server) { this.server = server; }
    public Server getServer() { return server; }
    public Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }

    public void saveDefaultConfig() {
        try {
            Files.createDirectories(configFile.getParent());
            if (Files.notExists(configFile)) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Config getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    /**
     * Unlike Bukkit, this does not set the jar's config.yml as defaults, so a missing key yields
     * only the getter's fallback.
     */
    public void reloadConfig() {
        try {
            config = new Yaml().loadAs(Files.readString(configFile), Config.class);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static class Config extends HashMap<String, Object> {
        public List<String> getStringList(String path) { return (List<String>) getOrDefault(path, List.of()); }
        public String getString(String path, String fallback) { return (String) getOrDefault(path, fallback); }
    }
}
