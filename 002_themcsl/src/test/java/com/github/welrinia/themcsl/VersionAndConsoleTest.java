package com.github.welrinia.themcsl;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VersionAndConsoleTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void versionPrintsPluginVersion() throws Exception {
        Server server = new Server(folder.getRoot(), "Steve");
        assertEquals(ChatColor.GREEN + "TheMCSL - Version 1.1", TheMCSLTest.themcsl(server, "version", 0));
    }

    @Test
    public void consoleIsTurnedAway() throws Exception {
        var console = new ArrayList<String>();
        new Server(folder.getRoot(), "Steve").dispatch(console::add, "themcsl claim show");
        assertEquals("[Please run TheMCSL in-game with the player claiming the server. ]", console.toString());
    }
}
