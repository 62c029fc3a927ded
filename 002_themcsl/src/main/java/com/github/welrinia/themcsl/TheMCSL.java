/*
 * Lets an in-game player store a claim code in the plugin config and submit it through PHPPost,
 * with extra subcommands to reload the config and show the version. onEnable registers the class
 * as a listener and writes the default config. onCommand then dispatches on the arguments, reading
 * or writing the shared "claim.message" config key. The intended order is claim set, then claim
 * send. Anything unrecognised or too short falls back to sendHelp.
 */
package com.github.welrinia.themcsl;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class TheMCSL extends JavaPlugin implements Listener{
	
/**
 * saveDefaultConfig writes the bundled config only when no config file exists yet. That gives
 * "claim.message" the starting value that the send branch checks against.
 */
public void onEnable() {
    PluginManager pm = Bukkit.getServer().getPluginManager();
    pm.registerEvents(this, this);
    this.saveDefaultConfig();
}

public void onDisable() {
        getLogger().info("TheMCSL Disabled");
}

public void sendHelp(CommandSender sender) {
	
			sender.sendMessage(ChatColor.GOLD + "+===========================================+");
			sender.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "   The Minecraft Server List Configuration");
			sender.sendMessage(ChatColor.AQUA + " /themcsl claim set <code> <-- Set your claim code");
			sender.sendMessage(ChatColor.AQUA + " /themcsl claim show <-- See the current code");
			sender.sendMessage(ChatColor.AQUA + " /themcsl claim send <-- Send the claim code");
			sender.sendMessage(ChatColor.AQUA + " /themcsl reload <-- Reload the config");
			sender.sendMessage(ChatColor.AQUA + " /themcsl version <-- Get current version #");
			sender.sendMessage(" ");
			sender.sendMessage(ChatColor.AQUA + "  -- More support at theminecraftserverlist.com --");
			sender.sendMessage(ChatColor.GOLD + "+===========================================+");
}
    	
    	/**
    	 * The length of args is checked before each deeper index is read, so a missing word shows
    	 * the help text instead of throwing. Every path returns true, so Bukkit never prints its
    	 * own usage message.
    	 */
    	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){

			// A Player object is needed for the claim branches and for phpSend, so non-players are
			// refused before any subcommand runs.
			if(!(sender instanceof Player)) {
				sender.sendMessage("Please run TheMCSL in-game with the player claiming the server. ");
				return true;
			}

			Player player = (Player)sender;
			
    		// Only the "themcsl" label is handled; any other label reaching here just gets the
    		// help text.
    		if(commandLabel.equalsIgnoreCase("themcsl")){
    			
    			
    				if(args.length < 1) {
    					sendHelp(sender);
    					return true;
    				}

        			          		
    		if(args[0].equalsIgnoreCase("claim")){
    			if(args.length < 2) {
					sendHelp(sender);
					return true;
				}
    			
    			if(args[1].equalsIgnoreCase("set")) {
    				if(args.length < 3) {
    					sendHelp(sender);
    					return true;
    				}
    				
    				player.sendMessage(ChatColor.GREEN + "Setting claim code to " + args[2]);
    				player.sendMessage(ChatColor.GREEN + "To complete claim, type /themcsl claim send");
    				// Only args[2] is stored, so "/themcsl claim set ab cd" saves "ab". saveConfig
    				// writes the code to disk so it survives a restart.
    				this.getConfig().set("claim.message", args[2]);
    				this.saveConfig();
    				return true; 
    			}
    			
    			if(args[1].equalsIgnoreCase("send")) {
    				String defChk = this.getConfig().getString("claim.message");
    				// An exact match with the placeholder text means the code was never set, so
    				// nothing is sent.
    				if(defChk.contentEquals("Place message here")) {
    		    		
    					sender.sendMessage(ChatColor.GREEN + "You need to change the claim code to the one you were provided.");
    					sender.sendMessage(ChatColor.GREEN + "Usage: /themcsl claim set <code>");
    					return true;
    					
    				}
    				
    				player.sendMessage(ChatColor.GREEN + "Sending claim code " + defChk);
    				String claimerName = player.getName();
    				PHPPost p = new PHPPost();
    				
					
					// Catching every exception keeps the command returning true and shows the
					// failure text to the player.
					try {
						p.phpSend(claimerName, player, defChk);
					} catch (Exception e) {
						e.printStackTrace();
						player.sendMessage("Sending claim code failed: " + e);
					}
    				return true;
    			}
    			
    			if(args[1].equalsIgnoreCase("show")) {
    				String defChk = this.getConfig().getString("claim.message");
    				sender.sendMessage(ChatColor.GREEN + "Currently your code is:");
    				sender.sendMessage(ChatColor.GREEN + defChk );
    				return true;
    			}
    			
    			sendHelp(sender);
				return true;
    			
    		}
    		
    		if(args[0].equalsIgnoreCase("reload")) {
    			sender.sendMessage(ChatColor.GREEN + "Reloading TheMCSL Config...");
    			// reloadConfig rereads the file from disk, so hand edits to "claim.message" apply
    			// without a restart.
    			this.reloadConfig();
    			return true;
    		}
    		

    		if(args[0].equalsIgnoreCase("version")) {
    			sender.sendMessage(ChatColor.GREEN + "TheMCSL - Version " + this.getDescription().getVersion());
    			this.reloadConfig();
    			return true;
    		}
    		
    		sendHelp(sender);
			return true;
			}
    		
    		sendHelp(sender);
			return true;
    	}
}
