// Stand-in for Bukkit's chat colour codes.
package org.bukkit;

public final class ChatColor
{
    /**
     * Plain strings here, whereas Bukkit's ChatColor is an enum whose toString gives these codes.
     */
    public static final String GRAY = "\u00a77", WHITE = "\u00a7f", YELLOW = "\u00a7e";
}
