// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    AQUA, BOLD, GOLD, GREEN, YELLOW;

    public String toString() {
        return "\u00a7" + "bl6ae".charAt(ordinal());
    }
}
