/*
 * Handles chat commands that broadcast imitation join, leave, op and deop lines to every online
 * player, and logs a line when the plugin is enabled or disabled. Bukkit calls onEnable and
 * onDisable at those lifecycle points and passes each typed command to onCommand. onCommand
 * compares the label against five names in turn, and only the branch whose name matches does
 * anything. Replies about success, missing arguments or missing permission go back to the sender
 * alone.
 */
package midevia;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin that broadcasts fake join, leave, op and deop lines; every command except /midevia needs
 * its own midevia.* permission.
 */
public class main extends JavaPlugin
{
    /**
     * Looks up the java.util.logging logger by this fixed name, so every lookup with that name
     * gets the same logger object.
     */
    public final Logger logger = Logger.getLogger("Minecraft");
    public static main plugin;

    public void onDisable()
    {
        PluginDescriptionFile pdfFile = this.getDescription();
        // Name and version come from the plugin's description file, so the log line follows that
        // file rather than anything in this class.
        this.logger.info("[" + pdfFile.getName() + "] (v" + pdfFile.getVersion() + ") Has been disabled!");
    }

    public void onEnable()
    {
        PluginDescriptionFile pdfFile = this.getDescription();
        this.logger.info("[" + pdfFile.getName() + "] (v" + pdfFile.getVersion() + ") Has been enabled!");
    }

    /**
     * Matching uses commandLabel, the label the sender typed, not cmd.getName().
     */
    public boolean onCommand(CommandSender player, Command cmd, String commandLabel, String[] args) {
        // equalsIgnoreCase lets /MIDEVIA or /Midevia match too; the five labels differ, so at most
        // one of these separate if blocks runs per call.
        if(commandLabel.equalsIgnoreCase("midevia")) // /midevia command
        {
            // /midevia only prints help and has no permission check.
            player.sendMessage(ChatColor.GRAY + "[Midevia]" + ChatColor.WHITE + " Use /trollop or /trolldeop to send the fake OP or DEOP message to all online players!");
            player.sendMessage(ChatColor.GRAY + "[Midevia]" + ChatColor.WHITE + " Use /trolljoin <player> or /trollleft <player> to send the fake join or left message to all online players!");
        }


        if(commandLabel.equalsIgnoreCase("trolljoin")) // /trolljoin <player> command
        {
            if(player.hasPermission("midevia.trolljoin")) {
                // Checking the length before reading args[0] avoids an
                // ArrayIndexOutOfBoundsException when the command is typed with no name.
                if(args.length < 1) {
                    player.sendMessage(ChatColor.GRAY + "[Midevia]" + ChatColor.WHITE + " Enter a player name after the command!");
                } else {
                // Only the first argument is used and it is not checked against real players:
                // "/trolljoin Steve extra" broadcasts "Steve joined the game." in yellow.
                Bukkit.broadcastMessage(ChatColor.YELLOW + args[0] + " joined the game.");
                player.sendMessage(ChatColor.GRAY + "[Midevia]" + ChatColor.WHITE + " Join message send to all online players!");
                }
            } else {
                player.sendMessage(ChatColor.GRAY + "[Midevia]" + ChatColor.WHITE + " You dont have the permissions for this command! :(");
            }
        }


        if(commandLabel.equalsIgnoreCase("trollleft")) // /trollleft <player> command
        {
            if(player.hasPermission("midevia.trollleft")) {
                if(args.length < 1) {
                    player.sendMessage(ChatColor.GRAY + "[Midevia]" + ChatColor.WHITE + " Enter a player name after the command!");
                } else {
                // Same flow as the join branch, with "left the game." as the suffix.
                Bukkit.broadcastMessage(ChatColor.YELLOW + args[0] + " left the game.");
                player.sendMessage(ChatColor.GRAY + "[Midevia]" + ChatColor.WHITE + " Left message send to all online players!");
                }
            } else {
                player.sendMessage(ChatColor.GRAY + "[Midevia]" + ChatColor.WHITE + " You dont have the permissions for this command! :(");
            }
        }


        if(commandLabel.equalsIgnoreCase("trollop")) // /trollop command
        {
            if(player.hasPermission("midevia.trollop")) {
                // Takes no arguments; the same fixed line reaches every online player.
                Bukkit.broadcastMessage(ChatColor.YELLOW + "You are now op!");
                player.sendMessage(ChatColor.GRAY + "[Midevia]" + ChatColor.WHITE + " OP message send to all online players!");
            } else {
                player.sendMessage(ChatColor.GRAY + "[Midevia]" + ChatColor.WHITE + " You dont have the permissions for this command! :(");
            }
        }


        if(commandLabel.equalsIgnoreCase("trolldeop")) // /trolldeop command
        {
        if(player.hasPermission("midevia.trolldeop")) {
                    Bukkit.broadcastMessage(ChatColor.YELLOW + "You are no longer op!");
                player.sendMessage(ChatColor.GRAY + "[Midevia]" + ChatColor.WHITE + " DEOP message send to all online players!");
            } else {
                player.sendMessage(ChatColor.GRAY + "[Midevia]" + ChatColor.WHITE + " You dont have the permissions for this command! :(");
            }
        }
        // Returning true for every label, matched or not, tells Bukkit the command was handled, so
        // it never prints the command's usage text.
        return true;
    }
}
