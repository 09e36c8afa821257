/*
 * Handles the /vote command and its subcommands, all backed by the plugin config that the VoteMain
 * instance holds. With no arguments it shows the configured message and each "websites" entry.
 * "add" appends a URL and saves the config, "reload" re-reads it from disk, and "reward" and
 * "guide" print configured text. "help" and "commands" print fixed text, and permission checks
 * gate add and reload.
 */
package me.sydanor.vote;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class VoteList implements CommandExecutor {
	
	/**
	 * Plugin instance used only to read, change, save and reload the shared config.
	 */
	private VoteMain main;
	
	public VoteList (VoteMain main) { this.main = main; }
	
	/**
	 * Every path returns true, so an unknown subcommand or a command with another name prints
	 * nothing at all.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("vote")) {
			if (args.length < 1) {
				sender.sendMessage(ChatColor.AQUA + main.getConfig().getString("message"));
				
				// Each entry's & codes are translated, so a stored "&9site" shows in that colour,
				// and red applies only where the entry sets none.
				for(String s: main.getConfig().getStringList("websites")) {
					sender.sendMessage(ChatColor.RED + ChatColor.translateAlternateColorCodes('&', s));
				}
				return true;
	}
    		else if (args[0].equalsIgnoreCase("add")) {
    			if (!sender.hasPermission("vote.add")) {
					sender.sendMessage(ChatColor.RED + "You Are Not Permitted To Do This!");
					return true;
				}
    			
    			// Only args[1] is stored, so in "/vote add a b" the "b" is ignored.
    			if (args.length < 2) {
    				sender.sendMessage(ChatColor.RED + "Usage: /Vote Add <url>");
    				return true;
    			}
    			
    			// The list is written back with set and then saved, so the URL persists; with
    			// websites [x], "/vote add y" saves [x, y], and a repeated URL is added again.
    			List<String> list = main.getConfig().getStringList("websites");
    			
    			list.add(args[1]);
    			main.getConfig().set("websites", list);
    			
    			main.saveConfig();
    			
    			sender.sendMessage(ChatColor.GOLD + args[1] + ChatColor.GREEN + " Has Been Successfully Added To The Vote List!");
    			Bukkit.getServer().getLogger().info("[VoteLister] " + sender.getName() + " Has Used The /Vote Add Command To Add " + args[1] + " To The Website List!");
    		}
    		
    		else if (args[0].equalsIgnoreCase("help")) {
    			sender.sendMessage(ChatColor.RED + "[VoteLister] Created By Examplename");
    			sender.sendMessage(ChatColor.AQUA + "For A List Of Commands Type /Vote Commands");
    		}
    		
    		else if (args[0].equalsIgnoreCase("commands")) {
    			sender.sendMessage(ChatColor.RED + "[VoteLister] Command Help");
    			sender.sendMessage(ChatColor.AQUA + "/Vote - Lists All Vote Websites");
    			sender.sendMessage(ChatColor.AQUA + "/Vote Help - Brings You To The Help Menu");
    			sender.sendMessage(ChatColor.AQUA + "/Vote Reward - Info On What You Get From Voting");
    			sender.sendMessage(ChatColor.AQUA + "/Vote Guide - In-game Guide On Voting");
    			// Admin lines appear only for holders of each permission.
    			if (sender.hasPermission("vote.add")) {
    			sender.sendMessage(ChatColor.RED + "[Admin]" + ChatColor.AQUA + " /Vote Add - Add A Url To The Vote List In-game");
    		}
    			if (sender.hasPermission("vote.reload")) {
        			sender.sendMessage(ChatColor.RED + "[Admin]" + ChatColor.AQUA + " /Vote Reload - Reload The Config From The Disk");
        		}
    		}
    		
    		else if (args[0].equalsIgnoreCase("reload")) {
    			
    			if (!sender.hasPermission("vote.reload")) {
    				sender.sendMessage(ChatColor.RED + "You Are Not Permitted To Do This!");
    				Bukkit.getServer().getLogger().info("[VoteLister] " + sender.getName() + " Has Used The /Vote Reload Command!");
    				return true;
    			}
    			
    			// Replaces the in-memory config with the disk copy; added URLs survive because add
    			// saves first.
    			main.reloadConfig();
    			sender.sendMessage(ChatColor.GREEN + "The Config Was Successfully Reloaded!");
    		}
    		else if (args[0].equalsIgnoreCase("reward")) {
    			sender.sendMessage(ChatColor.RED + "[VoteRewards]" + ChatColor.AQUA + "Every Vote You Will Receive The Reward: " + main.getConfig().getString("reward"));
    		}
    		else if (args[0].equalsIgnoreCase("guide")) {
    			sender.sendMessage(ChatColor.RED + "[VoteGuide]" + ChatColor.AQUA + main.getConfig().getString("guide"));
    		}
    	}
		return true;
}
}
