// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

    private PluginDescriptionFile description;
    private File configFile;
    private FileConfiguration config;

    public void init(PluginDescriptionFile description, File dataFolder) {
        this.description = description;
        configFile = new File(dataFolder, "config.yml");
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    public Logger getLogger() {
        return Logger.getLogger(getClass().getSimpleName());
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public void saveDefaultConfig() {
        configFile.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            if (!configFile.exists()) {
                Files.copy(in, configFile.toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        try {
            // A missing or unreadable file throws here, and no defaults are taken from the jar.
            // Bukkit's reloadConfig logs the error and uses the jar's config.yml as defaults.
            config = new FileConfiguration(configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
