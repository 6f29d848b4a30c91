// Stand-in for Bukkit's plug-in base class.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin
{
    private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader());

    public PluginDescriptionFile getDescription()
    {
        return description;
    }

    /**
     * Abstract here; in Bukkit all three have default bodies, and onCommand returns false.
     */
    public abstract void onEnable();

    public abstract void onDisable();

    public abstract boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);
}
