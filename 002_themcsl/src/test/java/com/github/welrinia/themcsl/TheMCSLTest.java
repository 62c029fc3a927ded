/*
 * Drives the TheMCSL plug-in through the org.bukkit Server. Each test builds a Server over a JUnit
 * temporary folder, types themcsl commands as the player, and checks one of the replies. Servers
 * started on the same folder share its plugins/TheMCSL/config.yml, so a value saved by one server
 * is seen by the next.
 */
package com.github.welrinia.themcsl;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.util.ArrayList;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import stubs.ClaimSite;

public class TheMCSLTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Clears earlier replies first, so index counts only this command's messages, and a missing
     * reply throws IndexOutOfBoundsException. With empty args the line is "themcsl ", and split
     * drops the trailing empty string, so the plug-in gets no arguments.
     */
    static String themcsl(Server server, String args, int index) {
        server.player.messages().clear();
        server.dispatch(server.player, "themcsl " + args);
        return server.player.messages().get(index);
    }

    private Server start() throws Exception {
        return new Server(folder.getRoot(), "Steve");
    }

    @Test
    public void missingOrUnknownArgumentsShowHelp() throws Exception {
        Server server = start();
        for (String args : new String[] {"", "claim", "claim set", "claim nothing", "nothing"}) {
            assertEquals(args, ChatColor.GOLD + "+===========================================+", themcsl(server, args, 0));
        }
    }

    @Test
    public void setCodeIsShownAfterRestart() throws Exception {
        // The second start() reads the same folder, so ZQ42 shows only if claim set wrote it to
        // config.yml on disk rather than only in memory.
        themcsl(start(), "claim set ZQ42", 0);
        assertEquals(ChatColor.GREEN + "ZQ42", themcsl(start(), "claim show", 1));
    }

    @Test
    public void reloadReadsEditedConfig() throws Exception {
        Server server = start();
        // Shows the code once before the file is edited, so the later K7P1 is expected to come
        // from the reload.
        themcsl(server, "claim show", 1);
        Files.writeString(folder.getRoot().toPath().resolve("plugins/TheMCSL/config.yml"), "claim:\n  message: K7P1\n");
        themcsl(server, "reload", 0);
        assertEquals(ChatColor.GREEN + "K7P1", themcsl(server, "claim show", 1));
    }

    @Test
    public void sendPostsSetCodeToClaimSite() throws Exception {
        // Port 0 picks a free port, and the site accepts ZQ42 once, because each accepted code is
        // removed from its issued set.
        var site = ClaimSite.start(0, "ZQ42");
        // PHPPost reads this property on every send, so it only has to be set before the first
        // claim send. It stays set for the rest of the JVM.
        System.setProperty("themcsl.url", "http://localhost:" + site.getAddress().getPort() + "/claim.php");
        Server server = start();
        // No code has been set yet, so send answers with the usage hint as its second message.
        assertEquals(ChatColor.GREEN + "Usage: /themcsl claim set <code>", themcsl(server, "claim send", 1));
        themcsl(server, "claim set ZQ42", 0);
        assertEquals(ChatColor.GREEN + "Server claimed by Steve", themcsl(server, "claim send", 1));
        site.stop(0);
    }

    @Test
    public void consoleIsTurnedAway() throws Exception {
        var console = new ArrayList<String>();
        // CommandSender has one method, so console::add turns the list into a sender whose
        // toString shows the single reply in brackets.
        start().dispatch(console::add, "themcsl claim show");
        assertEquals("[Please run TheMCSL in-game with the player claiming the server. ]", console.toString());
    }
}
