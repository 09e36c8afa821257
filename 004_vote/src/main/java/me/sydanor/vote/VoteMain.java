/*
 * Bukkit plugin entry point that registers a VoteList handler for the "vote" command and logs
 * startup and shutdown.
 */
package me.sydanor.vote;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class VoteMain extends JavaPlugin {

	public void onEnable() {
		
		getCommand("vote").setExecutor(new VoteList(this));
		Bukkit.getServer().getLogger().info("Vote Lister v" + getDescription().getVersion() + " initialize!");
		// Copies the bundled config.yml into the data folder only when no config file exists yet.
		saveDefaultConfig();
		
		
	}
	
	public void onDisable() {
		
		getLogger().info(getDescription().getVersion() + " stopped!");

		
	}

}
