/*
 * Handles the /vote command for a plugin that lists voting websites. With no arguments it prints
 * the configured message and site list. A subcommand shows help, guide, reward, goal or
 * leaderboard text from the config, or runs a permission-gated admin action: adding a site,
 * reloading the config or showing the version. Texts and feature flags are read from the config on
 * each call, so an add or reload shows up on the next command.
 */
package me.sydanor.vote;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class VoteList implements CommandExecutor {
	
	/**
	 * Owning plugin, used to read, save and reload the config and to read the plugin description.
	 */
	private VoteMain main;
	
	public VoteList(VoteMain main) {
		this.main = main;
		
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("vote")){
			if (args.length < 1) {
				sender.sendMessage(ChatColor.AQUA + main.getConfig().getString("message"));
				// %p in a website entry is replaced with the sender's name
				for(String s: main.getConfig().getStringList("websites")) {
					// Colour codes written with & in the config, such as &c, are converted before
					// sending, so a code in the entry can override the red prefix.
					sender.sendMessage(ChatColor.RED + ChatColor.translateAlternateColorCodes('&', s).replace("%p", sender.getName()));
				}
				return true;
			}else
				if (args[0].equalsIgnoreCase("help")) {
					sender.sendMessage(ChatColor.BLUE + "[VoteLister] " + "Help Menu");
					sender.sendMessage(ChatColor.AQUA + "/Vote - List voting websites");
					// Goal and leaderboard lines appear only when their feature flags are on, and
					// admin lines only for senders with the matching permission, mirroring the
					// checks in each handler below.
					if (main.getConfig().getBoolean("enablegoal") == true) {
						sender.sendMessage(ChatColor.AQUA + "/Vote Goal - View the servers monthly goal on votes");
					}
					sender.sendMessage(ChatColor.AQUA + "/Vote Guide - Quick guide to voting & the voting system");
					sender.sendMessage(ChatColor.AQUA + "/Vote Reward - Information on voting rewards");
					if (main.getConfig().getBoolean("enableleaderboard") == true) {
						sender.sendMessage(ChatColor.AQUA + "/Vote Leaderboard - Top voters leaderboard");
					}
					
					if (sender.hasPermission("vote.add")) {
						sender.sendMessage(ChatColor.DARK_RED + "[Admin]" + ChatColor.AQUA + "/Vote Add <URL> - Add a URL to the website list");
					}
					if (sender.hasPermission("vote.reload")) {
						sender.sendMessage(ChatColor.DARK_RED + "[Admin]" + ChatColor.AQUA + "/Vote Reload - Reload the config");
					}
					if (sender.hasPermission("vote.version")) {
						sender.sendMessage(ChatColor.DARK_RED + "[Admin]" + ChatColor.AQUA + "/Vote Version - View the current plugin version");
					}
					return true;
					} else if (args[0].equalsIgnoreCase("guide")) {
						sender.sendMessage(ChatColor.BLUE + "[VoteLister] " + "Guide");
						sender.sendMessage(ChatColor.AQUA + main.getConfig().getString("guide"));
						return true;
					}else if(args[0].equalsIgnoreCase("reward")) {
						sender.sendMessage(ChatColor.BLUE + "[VoteLister] " + "Reward");
						sender.sendMessage(ChatColor.AQUA + "Every time you vote you will receive: " + main.getConfig().getString("reward"));
						return true;
					}else if(args[0].equalsIgnoreCase("goal")) {
						if (main.getConfig().getBoolean("enablegoal") == true) {
						sender.sendMessage(ChatColor.BLUE + "[VoteLister] " + "Monthly Goal");
						sender.sendMessage(ChatColor.DARK_RED + "The monthly vote goal is: " + ChatColor.GOLD + main.getConfig().getString("goal"));
						} else if (main.getConfig().getBoolean("enabledisabledmessage") == true) {
							sender.sendMessage(ChatColor.DARK_RED +"The goal function is disabled!");
						}
					}else if(args[0].equalsIgnoreCase("leaderboard")) {
						if (main.getConfig().getBoolean("enableleaderboard") == true) {
							sender.sendMessage(ChatColor.BLUE + "[VoteLister] " + "Leader Board");
							for(String line : main.getConfig().getStringList("leaderboard")) {
								sender.sendMessage(ChatColor.AQUA + ChatColor.translateAlternateColorCodes('&', line));
							}
							return true;
						} else if (main.getConfig().getBoolean("enabledisabledmessage") == true) {
							sender.sendMessage(ChatColor.DARK_RED + "The leaderboard function is disabled!");
						}
					}else if(args[0].equalsIgnoreCase("add")) {
						if (!sender.hasPermission("vote.add")) {
							sender.sendMessage(ChatColor.DARK_RED + "You are not permitted to do this!");
							return true;
						}
						// Only args[1] is stored, so a URL typed with spaces keeps just its first
						// word.
						if (args.length < 2) {
							sender.sendMessage(ChatColor.DARK_RED + "Usage: /Vote Add <URL>");
							return true;
						}
						// The edited list is written back with set, and saveConfig then writes it
						// to the config file, so the new site survives a reload or restart.
						List<String> list = main.getConfig().getStringList("websites");
						list.add(args[1]);
						main.getConfig().set("websites", list);
						main.saveConfig();
						sender.sendMessage(ChatColor.GOLD + args[1] + ChatColor.GREEN + " Has been successfully added to the vote list!");
						return true;
					}else if(args[0].equalsIgnoreCase("reload")) {
						if (!sender.hasPermission("vote.reload")) {
							sender.sendMessage(ChatColor.DARK_RED + "You are not permitted to do this!");
							return true;
						}
						// Rereads the config file from disk, so hand edits to it show up in the
						// next /vote output.
						main.reloadConfig();
						sender.sendMessage(ChatColor.GREEN + "The config was successfully reloaded!");
						return true;
					}else if(args[0].equalsIgnoreCase("version")) {
						if (!sender.hasPermission("vote.version")) {
							sender.sendMessage(ChatColor.DARK_RED + "You are not permitted to do this!");
							return true;
						}
						sender.sendMessage(ChatColor.BLUE + "[VoteLister] " + "Version");
						sender.sendMessage(ChatColor.AQUA + main.getDescription().getVersion());
				}
		}
			return true;
		}
	
}
