/*
 * Checks that the version command's first reply is the green version line. It uses TheMCSLTest's
 * helper on a Server over a fresh temporary folder, and that Server passes the version from
 * plugin.yml to the plug-in's description.
 */
package com.github.welrinia.themcsl;

import static org.junit.Assert.assertEquals;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VersionTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void versionPrintsPluginVersion() throws Exception {
        Server server = new Server(folder.getRoot(), "Steve");
        assertEquals(ChatColor.GREEN + "TheMCSL - Version 1.1", TheMCSLTest.themcsl(server, "version", 0));
    }
}
