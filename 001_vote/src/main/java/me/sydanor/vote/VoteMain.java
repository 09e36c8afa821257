/*
 * Plugin entry point: on enable it binds /vote to its handler and writes the bundled default
 * config if none exists.
 */
package me.sydanor.vote;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class VoteMain extends JavaPlugin {
	
	public void onEnable(){
		getCommand("vote").setExecutor(new VoteList(this));
		Bukkit.getServer().getLogger().info("Vote Lister v" + this.getDescription().getVersion() + " Is Now Online!");
		saveDefaultConfig();
		
	}
	
	public void onDisable(){
		getLogger().info(this.getDescription().getVersion() + " Is Now Offline!");
		
	}

}
