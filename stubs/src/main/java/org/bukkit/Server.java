// Stand-in for the Minecraft server: loads the plug-in and types commands to it.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    public final Player player;
    private final JavaPlugin plugin;

    public Server(File folder, String playerName) throws Exception {
        Bukkit.server = this;
        player = new Player(playerName, new ArrayList<>());
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.init(new PluginDescriptionFile(String.valueOf(yml.get("version"))), new File(folder, "plugins/" + yml.get("name")));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return new PluginManager();
    }

    /**
     * Hands the first word, as the label, straight to the one plug-in's onCommand and ignores its
     * result. Bukkit's dispatchCommand instead looks the command up in its command map and answers
     * unknown commands itself.
     */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public record Player(String getName, List<String> messages) implements org.bukkit.entity.Player {

        public void sendMessage(String message) {
            System.out.println(message);
            messages.add(message);
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), args.length > 0 ? args[0] : "Steve");
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            try {
                if (line.startsWith("/")) {
                    server.dispatch(server.player, line.substring(1));
                } else if (!line.isBlank()) {
                    server.dispatch(System.out::println, line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        server.plugin.onDisable();
    }
}
