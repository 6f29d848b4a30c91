// Stand-in for the Bukkit server: loads a plug-in and hands it the players' commands.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit
{
    private static final Map<String, CommandSender> players = new LinkedHashMap<>();

    /**
     * Returns nothing here, unlike Bukkit's broadcastMessage, which returns the number of players
     * reached.
     */
    public static void broadcastMessage(String message)
    {
        System.out.println("console: " + message);
        players.values().forEach(player -> player.sendMessage(message));
    }

    // Arguments: the plug-in jar, then the players (ops end in *). Reads "<player> /<command> ..." lines.
    public static void main(String[] args) throws Exception
    {
        ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Bukkit.class.getClassLoader());
        PluginDescriptionFile description = new PluginDescriptionFile(loader);
        JavaPlugin plugin = (JavaPlugin)loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        for (String arg : Arrays.copyOfRange(args, 1, args.length)) {
            String name = arg.replace("*", "");
            players.put(name, new CommandSender()
            {
                public void sendMessage(String message)
                {
                    System.out.println("to " + name + ": " + message);
                }

                // Only ops hold the plug-in's permissions.
                public boolean hasPermission(String permission)
                {
                    // The permission name is ignored here, unlike Bukkit, which checks each
                    // permission node on its own.
                    return arg.endsWith("*");
                }
            });
        }
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            String line = input.nextLine();
            String[] words = (line.trim() + " /").split(" +");
            CommandSender sender = players.get(words[0]);
            String label = words[1].substring(1);
            if (sender != null && words[1].startsWith("/") && description.getCommands().containsKey(label.toLowerCase())) {
                plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, 2, words.length - 1));
            } else {
                System.out.println("Unknown player or command: " + line);
            }
        }
        plugin.onDisable();
    }
}
