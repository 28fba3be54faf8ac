/*
 * Starts the plugin: it saves the default config if none exists, builds the join/quit listener
 * (which reads its message lists at construction) and registers it. The smjreload command re-reads
 * the config and then refreshes the listener's lists.
 */
package darkness.smartjoin;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public final class SmartJoin extends JavaPlugin {

    private RandomJoinLeaveListener randomJoinLeaveListener;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        randomJoinLeaveListener = new RandomJoinLeaveListener(this);
        getServer().getPluginManager().registerEvents(randomJoinLeaveListener, this);
        getLogger().info("SmartJoin is now enabled.");
    }

    @Override
    public void onDisable() {
        // Translating '&' codes first lets stripColor remove them, so the console gets plain text.
        String msg = ChatColor.translateAlternateColorCodes('&',
                getConfig().getString("console-shutdown-message", "&cSmartJoin shutting down..."));
        getLogger().info(ChatColor.stripColor(msg));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("smjreload")) {
            reloadConfig();
            // Must follow reloadConfig, or the listener keeps the old lists.
            randomJoinLeaveListener.loadMessages();
            sender.sendMessage(ChatColor.GREEN + "SmartJoin config reloaded!");
            return true;
        }
        return false;
    }
}
