/*
 * Handles the /vote command for a Bukkit plugin, reading and writing the plugin config owned by
 * the VoteMain instance given to the constructor. With no arguments it prints the "message" entry
 * and every line of the "websites" list. Otherwise the first argument selects a subcommand: add a
 * site, show help or the command list, reload the config, or show the "reward" and "guide"
 * entries. Add persists its change through saveConfig, and reload replaces the in-memory config
 * with the file on disk.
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
	 * Source of the live config; each branch reads it when the command runs, so additions and
	 * reloads show up on the next use.
	 */
	private VoteMain main;
	
	public VoteList(VoteMain main) {
		this.main = main;
	}
	
	public boolean onCommand (CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		//The base command
		if (cmd.getName().equalsIgnoreCase("vote"))
		{
			//just a vote, no args
			if (args.length<1)
			{
				sender.sendMessage(ChatColor.AQUA + main.getConfig().getString("message"));
				for (String s : main.getConfig().getStringList("websites"))
				{
					// Each stored entry has its '&' colour codes translated and every "%p"
					// replaced by the sender's name, so "&avote for %p" sent by Steve shows as a
					// green "vote for Steve", because the translated code follows the red one.
					sender.sendMessage(ChatColor.RED + ChatColor.translateAlternateColorCodes('&', s).replace("%p", sender.getName()));
				}
			return true;
			}
				//Admin stuff: adds websites in-game to the list.
				if (args[0].equalsIgnoreCase("add"))
				{
					// Permission is checked before the argument count, so a sender without
					// vote.add gets the refusal even when no URL is given.
					if (!sender.hasPermission("vote.add"))
					{
						sender.sendMessage(ChatColor.RED + "You Are Not Permitted To Do This!");
						return true;
					}
					if (args.length < 2)
					{
						sender.sendMessage(ChatColor.RED + "Usage: /Vote Add <url>");
						return true;
					}
					// The whole list is read, extended and written back; only args[1] is stored,
					// so a URL containing spaces keeps just its first word, and an entry already
					// present is added again.
					List<String> list = main.getConfig().getStringList("websites");
					list.add(args[1]);
					main.getConfig().set("websites", list);
					// Writing to disk makes the new entry survive a reload or restart.
					main.saveConfig();
					sender.sendMessage(ChatColor.GOLD + args[1] + ChatColor.GREEN + " Has Been Successfully Added To The Vote List!");
					Bukkit.getServer().getLogger().info("[VoteLister] " + sender.getName() + " Has Used The /Vote Add Command To Add " + args[1] + " To The Website List!");
				return true;
				}
				//command help menu
				else if (args[0].equalsIgnoreCase("help"))
				{
					sender.sendMessage(ChatColor.RED + "[VoteLister] Created By Sample Dev");
					sender.sendMessage(ChatColor.AQUA + "For A List Of Commands Type /Vote Commands");
					return true;
				}
				//command list
				else if (args[0].equalsIgnoreCase("commands"))
				{
					sender.sendMessage(ChatColor.RED + "[VoteLister] Command Help");
					sender.sendMessage(ChatColor.AQUA + "/Vote - Lists All Vote Websites");
					sender.sendMessage(ChatColor.AQUA + "/Vote Help - Brings You To The Help Menu");
					sender.sendMessage(ChatColor.AQUA + "/Vote Reward - Info On What You Get From Voting");
					sender.sendMessage(ChatColor.AQUA + "/Vote Guide - In-game Guide On Voting");
					// Admin lines are shown only to senders holding the matching permission.
					if (sender.hasPermission("vote.add"))
					{
						sender.sendMessage(ChatColor.RED + "[Admin]" + ChatColor.AQUA + " /Vote Add" + " - Add A Url To The Vote List In-game");
					}
					if (sender.hasPermission("vote.reload"))
					{
						sender.sendMessage(ChatColor.RED + "[Admin]" + ChatColor.AQUA + " /Vote Reload" + " - Reload The Config From The Disk");
					return true;
					}
				}
					//reload the config
					else if (args[0].equalsIgnoreCase("reload"))
					{
						if (!sender.hasPermission("vote.reload"))
						{
							sender.sendMessage(ChatColor.RED + "You Are Not Permitted To Do This!");
							return true;
						}
						Bukkit.getServer().getLogger().info("[VoteLister] " + sender.getName() + " Has Used The /Vote Reload Command!");
						// Replaces the in-memory config with the file's contents; add has already
						// saved its changes, so they are kept.
						main.reloadConfig();
						sender.sendMessage(ChatColor.GREEN + "The Config Was Successfully Reloaded!");
					return true;
					}
						//display reward from config
						else if (args[0].equalsIgnoreCase("reward"))
						{
							// The reward text is printed as stored, without the '&' translation
							// applied to websites.
							sender.sendMessage(ChatColor.RED + "[VoteRewards]" + ChatColor.AQUA + "Every Vote You Will Receive The Reward: " + main.getConfig().getString("reward"));
						return true;
						}
						//display guide from config
						else if (args[0].equalsIgnoreCase("guide"))
						{
							sender.sendMessage(ChatColor.RED + "[VoteGuide]" + ChatColor.AQUA + main.getConfig().getString("guide"));
						return true;
						}
		}
		// Any other first argument sends nothing and still returns true, so Bukkit never prints
		// the command's usage message.
		return true;
	}

}
